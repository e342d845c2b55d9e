/*
 * Binds an app entity to a row. The row shows the entity's name, a background parsed from its
 * color string, and its icon loaded from data.icon, which is recolored once it loads. The view
 * fields are filled by the matching ViewBinder before bind runs.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import java.util.List;

public class AppEntityDataAdapterItem extends BaseAdapterItem<AppEntityDataVM> {
    /**
     * These are null until the ViewBinder fills them, and null again after the unbinder clears
     * them. bind relies on all three being set.
     */
    RoundedImageView mIvRoundBg;
    TextView mTvName;
    ImageView mIvIcon;

    /**
     * There is nothing to prepare here, because the three views arrive through the ViewBinder.
     */
    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<AppEntityDataVM> items, AppEntityDataVM item, int position) {
        AppEntityData data = item.getData();
        // An empty name clears the text, so a recycled row does not show another entity's name.
        if (!TextUtils.isEmpty(data.displayName)) {
            mTvName.setText(data.displayName);
        } else {
            mTvName.setText("");
        }
        // Color.parseColor throws IllegalArgumentException for any string it cannot parse. With an
        // empty or unparsable color, the background is cleared.
        if (!TextUtils.isEmpty(data.iconColor)) {
            try {
                mIvRoundBg.setBackground(new ColorDrawable(Color.parseColor(data.iconColor)));
            } catch (IllegalArgumentException e) {
                mIvRoundBg.setBackground(null);
            }
        } else {
            mIvRoundBg.setBackground(null);
        }
        // The icon loads asynchronously, so the bitmap and the tint are applied in onSuccess,
        // after bind has returned. R.drawable.ic_default is handed to the loader together with the
        // address.
        ImageLoader.displayImageWithGlide(mIvIcon.getContext(), data.icon, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                // tint the loaded icon white
                ImageUtil.changeImageColor(mIvIcon, -1);
            }

            // A failed load changes nothing in this callback.
            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * ProjectEntityDataAdapterItem uses the same layout, so both items rely on the same view ids.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_app_entities_work_sheet;
    }
}
