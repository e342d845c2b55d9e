/*
 * Shows one AssociatedControlsVM entry as a file row, using the item_associated_controls_file
 * layout. The row has a text made of the name followed directly by ext1 with no separator, a round
 * avatar, and a file-type icon picked from ext1. The view binder sets the fields before bind is
 * called.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class AssociatedControlsNodeItem extends BaseAdapterItem<AssociatedControlsVM> {

    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.image_avatar)
    public ImageView mImageAvatar;

    @Override
    public void bind(List<AssociatedControlsVM> dataList, AssociatedControlsVM associatedControlsVM, int position) {
        mTvValue.setText(associatedControlsVM.getData().name + associatedControlsVM.getData().ext1);
        // Selection is not read here, so the avatar is loaded on every bind, with default_avatar
        // passed as the stock image.
        ImageLoader.displayCircleImage(mView.getContext(), associatedControlsVM.getData().avatar, R.drawable.default_avatar, mImageAvatar);
        // With an empty ext1 the icon is cleared, so a recycled row does not keep the icon from its
        // earlier binding.
        if (!TextUtils.isEmpty(associatedControlsVM.getData().ext1))
            mImage.setImageResource(FileUtil.getFileTypeImgRes(associatedControlsVM.getData().ext1));
        else
            mImage.setImageDrawable(null);
    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls_file;
    }
}
