/*
 * Binds one worksheet row for the multi-item adapter library. It sets the name, loads the icon
 * through Glide and tints it gray, and adds a sort handle whose long press asks the listener to
 * start dragging this holder. Whether the handle shows depends on the app's lock state, permission
 * type and expiry, all read from AppDetailData.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorksheetItemRvManager extends BaseViewHolderManager<AppWorkSheet> {

    private final Context mContext;
    private final EditAppDetailAdapter.OnWorkSheetActionListener mOnWorkSheetActionListener;
    private final AppDetailData mAppDetailData;

    /**
     * mAppDetailData is read on every bind without a null check, so it must not be null.
     */
    public AppWorksheetItemRvManager(int sectionPos, Context context, EditAppDetailAdapter.OnWorkSheetActionListener onWorkSheetActionListener, AppDetailData appDetailData) {
        super();
        this.mContext = context;
        this.mOnWorkSheetActionListener = onWorkSheetActionListener;
        this.mAppDetailData = appDetailData;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_app_worksheet;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, AppWorkSheet appWorkSheet) {
        View itemView = holder.itemView;
        final ImageView mIvIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        ImageView ivSort = itemView.findViewById(R.id.iv_sort);
        // The handle is made visible first because a recycled view may still be GONE from an
        // earlier bind. It is hidden when the app is locked and permissionType is not 300, or when
        // the app has expired.
        ivSort.setVisibility(View.VISIBLE);
        if (mAppDetailData.isLock && mAppDetailData.permissionType != 300) {
            ivSort.setVisibility(View.GONE);
        }
        if (mAppDetailData.isExpire()) {
            ivSort.setVisibility(View.GONE);
        }
        tvName.setText(appWorkSheet.workSheetName);
        // A new token is stored on each bind, under the icon's id as tag key. The callback
        // compares it by identity, so an image arriving after the view was rebound to another
        // worksheet is dropped rather than shown on the wrong row.
        final Object loadToken = new Object();
        mIvIcon.setTag(R.id.iv_icon, loadToken);
        ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mIvIcon.getTag(R.id.iv_icon) != loadToken) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.text_gray_75));
            }

            @Override
            public void onFailed() {

            }
        });

        // Only a long press on the handle starts a drag, and nothing happens when no listener was
        // given.
        RxViewUtil.longClicks(ivSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWorkSheetActionListener != null) {
                    mOnWorkSheetActionListener.startDrag(holder);
                }
            }
        });
    }

}
