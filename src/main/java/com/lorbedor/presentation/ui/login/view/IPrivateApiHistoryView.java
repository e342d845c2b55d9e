/*
 * Renders a private deployment setting together with an API URL on the host history screen.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPrivateApiHistoryView extends IBaseView {
    void renderSettingInfo(PrivateDeploySetting setting, String apiUrl);
}
