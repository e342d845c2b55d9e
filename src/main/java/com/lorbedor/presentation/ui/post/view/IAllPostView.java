/*
 * View contract for an all-posts screen that shows a group-creation dialog when told whether the
 * request succeeded.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAllPostView extends IBaseView {
    void showGroupCreateDialog(Boolean requestSucc);
}
