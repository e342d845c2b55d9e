/*
 * View contract for an invite page with an input dialog, a URL edit dialog and a bottom sheet tied
 * to a list row's ViewHolder.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteOtherView extends IBaseView {
    void refresh();

    void showInputDialog();

    void showBottomSheet(RecyclerView.ViewHolder viewHolder);

    void showEditDialog(String url);
}
