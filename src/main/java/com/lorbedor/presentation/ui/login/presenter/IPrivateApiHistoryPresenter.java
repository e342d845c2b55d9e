/*
 * Contract for looking up a private deployment by URL and saving its settings along with that URL.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivateApiHistoryPresenter extends IPresenter{

    void getInfoByUrl(String url);

    void savePrivateHostInfo(PrivateDeploySetting deploySetting, String url);

}
