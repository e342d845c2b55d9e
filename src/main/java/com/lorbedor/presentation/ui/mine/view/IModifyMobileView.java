/*
 * Navigation callbacks for changing a mobile number; the captcha page takes the country number and
 * the mobile number separately.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IModifyMobileView extends IBaseView {
    void showBackConfirmDialog();
    void gotoPasswordVerifyPage();
    void gotoMobileBindPage();
    void gotoCaptchaVerifyPage(String countryNumber, String mobileNumber);
}
