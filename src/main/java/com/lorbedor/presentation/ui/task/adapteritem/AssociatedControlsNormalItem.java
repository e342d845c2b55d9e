/*
 * Shows one AssociatedControlsVM entry as a plain row, using the item_associated_controls layout,
 * with the data's name and an image that reflects selection. The view binder fills the fields
 * before bind runs.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class AssociatedControlsNormalItem extends BaseAdapterItem<AssociatedControlsVM> {

    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;

    @Override
    public void bind(List<AssociatedControlsVM> dataList, AssociatedControlsVM associatedControlsVM, int position) {
        mTvValue.setText(associatedControlsVM.getData().name);
        // A selected entry shows the choice drawable. Any other entry loads its circular avatar,
        // with default_avatar passed as the stock image. The image is set in both branches, so a
        // recycled row is always reassigned.
        if (!associatedControlsVM.isSelected()) {
            ImageLoader.displayCircleImage(mView.getContext(), associatedControlsVM.getData().avatar, R.drawable.default_avatar, mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_choose_svg);
        }
    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls;
    }
}
