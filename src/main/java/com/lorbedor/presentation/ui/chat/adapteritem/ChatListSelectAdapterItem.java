/*
 * Shows one chat session as a selectable row: avatar, name, optional member count, optional
 * project name and a tick. bind reads all of this from the session's data on each call, and
 * setViews wires nothing. Every optional view is set to shown or hidden on each bind, so a reused
 * row never keeps the state of its earlier item.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

import butterknife.BindView;

public class ChatListSelectAdapterItem extends BaseAdapterItem<SessionVM> {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.iv_tick)
    ImageView mIvTick;

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_select;
    }

    /**
     * The row has no click handlers of its own, and its selection is shown only through mIvTick.
     */
    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<SessionVM> dataList, SessionVM vm, int position) {
        ImageLoader.displayAvatar(mIvAvatar.getContext(), vm.getData().avatar, mIvAvatar);
        mTvName.setText(vm.getData().name);
        mTvName.requestLayout();
        // Only group sessions show a member count, and other rows hide the view as GONE so it
        // takes no space.
        if (vm.getData().group != null) {
            // memberCount fills the resource's format placeholder, so a group of 5 shows the
            // string with 5 in place.
            mTvCount.setText(String.format(mView.getContext().getString(R.string.file_dispatch_group_people_count), vm.getData().group.memberCount));
            mTvCount.setVisibility(View.VISIBLE);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
        // The project name is shown only when the session has a project.
        if (vm.getData().project != null) {
            mTvCompany.setText(vm.getData().project.projectName);
            mTvCompany.setVisibility(View.VISIBLE);
        } else {
            mTvCompany.setVisibility(View.GONE);
        }

        // The tick shows the view model's current selection through the view's selected state.
        mIvTick.setSelected(vm.isSelected());
    }
}
