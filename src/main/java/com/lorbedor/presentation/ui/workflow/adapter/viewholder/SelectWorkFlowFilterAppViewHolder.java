/*
 * Shows one app in the workflow app filter: its name, its icon loaded by URL and tinted white, a
 * colored background behind the icon, and a check when the app's id equals the selected id. A row
 * click passes the bound HomeApp, not a position, to the app-select listener. bind saves the app
 * in mApp before starting the image load. The load callback compares against mApp so it can drop a
 * result for an app the row no longer shows.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowFilterAppViewHolder extends RecyclerView.ViewHolder{

    ImageView mIvAppIcon;
    RelativeLayout mRlAppIcon;
    TextView mTvApkName;
    ImageView mIvSelected;


    /**
     * Stored by bind only; the check's visibility is decided there from this value.
     */
    private    String       mSelectId;
    /**
     * The row's current app. The click handler sends it and the image callback compares against
     * it. It is null until the first bind, so an earlier click passes null.
     */
    private    HomeApp      mApp;
    private final Context   mContext;

    public SelectWorkFlowFilterAppViewHolder(ViewGroup parent
            , final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppSelectClickListener != null){
                    onAppSelectClickListener.onAppClick(mApp);
                }
            }
        });
    }

    public void bind(HomeApp app , String selectId){
        this.mSelectId = selectId;
        this.mApp = app;
        // app.appId must be non-null; a null selectId simply hides the check.
        mIvSelected.setVisibility(app.appId.equals(mSelectId) ? View.VISIBLE : View.GONE);
        mTvApkName.setText(app.name);
        // 加载应用图标
        // A failed load leaves the icon empty; a callback for an earlier bind of this holder is
        // ignored.
        mIvAppIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, app.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The comparison is by identity, so two binds with equal but distinct HomeApp
                // objects still count as different apps, and the older result is dropped.
                if (app != mApp)
                    return;
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {
            }
        });
        // 应用图标颜色
        try {
            // Any exception from parsing or applying the app's color, such as an unreadable color
            // string, falls back to a transparent background rather than keeping a recycled row's
            // old color.
            ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.parseColor(app.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
            ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.TRANSPARENT);
        }
    }
}
