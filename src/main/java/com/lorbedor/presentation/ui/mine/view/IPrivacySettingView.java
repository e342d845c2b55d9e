/*
 * Renders two privacy switches: whether the mobile and the email are shown.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPrivacySettingView extends IBaseView {
    void renderView(boolean showMobile, boolean showEmail);
}
