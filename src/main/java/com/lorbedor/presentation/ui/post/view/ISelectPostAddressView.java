package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Empty contract for the post address picker, adding no methods beyond IBaseView.
 */
public interface ISelectPostAddressView extends IBaseView {
}
