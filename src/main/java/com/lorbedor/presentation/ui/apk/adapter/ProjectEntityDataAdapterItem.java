/*
 * Binds an entity as a project row in the shared work-sheet layout. It takes only the display name
 * from the data, and always draws a fixed background color and the bundled project icon.
 */
package com.lorbedor.presentation.ui.apk.adapter;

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
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import java.util.List;

public class ProjectEntityDataAdapterItem extends BaseAdapterItem<AppEntityDataVM> {
    RoundedImageView mIvRoundBg;
    TextView mTvName;
    ImageView mIvIcon;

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
        // The color string is a constant rather than entity data, so no fallback is needed here.
        mIvRoundBg.setBackground(new ColorDrawable(Color.parseColor("#607D8B")));
        // The icon comes from resources and is set at once, without a loader, so the tint applies
        // immediately.
        mIvIcon.setImageResource(R.drawable.ic_project);
        // tint the project icon white
        ImageUtil.changeImageColor(mIvIcon, -1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_app_entities_work_sheet;
    }
}
