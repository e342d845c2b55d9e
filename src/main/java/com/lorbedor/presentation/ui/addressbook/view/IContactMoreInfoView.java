/*
 * View contract for the contact more-info screen, adding nothing to IBaseView.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IContactMoreInfoView extends IBaseView {
}
