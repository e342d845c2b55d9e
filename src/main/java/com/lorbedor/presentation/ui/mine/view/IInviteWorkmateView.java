/*
 * View for inviting workmates; it declares nothing beyond IBaseView.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteWorkmateView extends IBaseView {
}
