/*
 * Shows one app in a selectable to-do app list. The constructor runs once per holder: it inflates
 * the row, binds its views and sends row taps to the listener. bind runs each time the holder is
 * reused for another item. It sets the name, icon, icon background colour and selected-process
 * label, so every view it touches is set again in each branch. mBoundIconUrl records which icon
 * the holder currently wants, so a late image callback from an earlier bind can be dropped.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowToDoAppViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * Icon URL of the item most recently passed to bind, compared against in the image callback.
     */
    private String mBoundIconUrl;
    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.rl_app_icon)
    RelativeLayout mRlAppIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;

    public SelectWorkFlowToDoAppViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onItemViewClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_todo_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The listener is checked for null on every tap. getLayoutPosition is read at tap time
        // rather than at creation, so a reused holder reports the row it now shows.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onItemViewClickListener != null)
                            onItemViewClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                });
    }

    public void bind(HomeApp item, HomeApp selectedApp) {
        mTvAppName.setText(item.name);

        // The icon loads asynchronously and is tinted white only once the bitmap arrives. A failed
        // load leaves the icon empty. A callback for an earlier bind of this holder is ignored.
        final String iconUrl = item.iconUrl;
        mBoundIconUrl = iconUrl;
        // Clears the bitmap a reused holder still shows from its previous item while the new one
        // loads.
        mIvAppIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, item.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Example: the holder is bound to app A, then to app B before A's image arrives.
                // A's callback holds A's URL, mBoundIconUrl is B's URL, so it returns without
                // touching the view. TextUtils.equals also treats two null URLs as a match.
                if (!TextUtils.equals(iconUrl, mBoundIconUrl))
                    return;
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {
            }
        });

        // A null or malformed iconColor makes parseColor throw. Catching it lets the row still
        // bind, with the background cleared.
        try {
            ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.parseColor(item.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
            ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.TRANSPARENT);
        }

        // item.appId must be non-null here, since equals is called on it. Only the row whose appId
        // matches the current selection shows the process label.
        if (selectedApp != null && item.appId.equals(selectedApp.appId)) {
            mTvProcessName.setVisibility(View.VISIBLE);
            // A selected app with no chosen process is shown with the "all" string.
            if (selectedApp.mSelectedProcess == null)
                mTvProcessName.setText(R.string.all);
            else
                mTvProcessName.setText(selectedApp.mSelectedProcess.processName);
        } else {
            // Hidden in the else branch so a reused holder does not keep a label from a previously
            // selected row.
            mTvProcessName.setVisibility(View.GONE);
        }
    }
}
