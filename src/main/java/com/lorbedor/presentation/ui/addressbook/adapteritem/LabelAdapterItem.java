/*
 * Renders a GroupMemberHeader as a single title line in item_label_new. The text is set from the
 * header on every bind, so recycled rows always show their own header.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class LabelAdapterItem extends BaseAdapterItem<GroupMemberHeader> {

    TextView mTvLabelTitle;

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GroupMemberHeader> items, GroupMemberHeader item, int position) {
        mTvLabelTitle.setText(item.getText());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_label_new;
    }
}
