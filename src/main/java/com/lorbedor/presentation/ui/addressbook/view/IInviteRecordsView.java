/*
 * View contract for invite records, built on the load-more view with no members of its own.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IInviteRecordsView extends IBaseLoadMoreView{
}
