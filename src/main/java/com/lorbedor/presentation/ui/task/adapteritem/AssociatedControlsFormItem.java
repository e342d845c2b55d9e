/*
 * Shows one entry of an AssociatedControlsVM list as a row with a name, a code, a time and an
 * image, using the item_associated_controls_form layout. The matching view binder fills the view
 * fields before bind runs. bind then copies the data's name, ext1 and ext2 into the three text
 * views and sets the image according to the entry's selection.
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

public class AssociatedControlsFormItem extends BaseAdapterItem<AssociatedControlsVM> {

    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @Override
    public void bind(List<AssociatedControlsVM> dataList, AssociatedControlsVM associatedControlsVM, int position) {
        mTvValue.setText(associatedControlsVM.getData().name);
        mTvCode.setText(associatedControlsVM.getData().ext1);
        mTvTime.setText(associatedControlsVM.getData().ext2);
        // A selected entry shows the choice drawable in place of the avatar. An unselected one
        // loads the avatar as a circle, with default_avatar passed as the stock image. The image
        // is set in both cases, so a recycled row does not keep its previous picture.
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
        return R.layout.item_associated_controls_form;
    }
}
