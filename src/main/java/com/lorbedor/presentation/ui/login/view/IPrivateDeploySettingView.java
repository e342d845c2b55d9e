/*
 * Has the same single render call as the history view, here for the private deployment settings
 * screen.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPrivateDeploySettingView extends IBaseView {
    void renderSettingInfo(PrivateDeploySetting setting, String apiUrl);
}
