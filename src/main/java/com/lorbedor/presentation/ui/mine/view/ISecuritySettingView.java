/*
 * Rendering callbacks for security settings: email verify data, mobile, email, an Integer for
 * whether the account can be deleted, and a Boolean send result.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISecuritySettingView extends IBaseView {
    void renderView();
    void renderData(EmailVerfyData emailVerfyData);
    void renderMobile(String mobile);
    void renderEmail(String email);
    void renderCanDeleteAccount(Integer value);
    void renderSendResult(Boolean result);
}
