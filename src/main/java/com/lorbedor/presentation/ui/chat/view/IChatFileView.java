/*
 * Chat file list view that adds nothing to the load-more base view contract.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IChatFileView extends IBaseLoadMoreView {
}
