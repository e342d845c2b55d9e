/*
 * Contract for routing: load an Android Uri, fetch a knowledge node by URL, install an app by id,
 * list companies for an AppLibrary.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.net.Uri;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRouterPresenter extends IPresenter {

    void load(Uri uri);

    void getKnowledgeNode(String url);

    void installApp(String languageHeader, String appId);

    void getCompanies(AppLibrary appLibrary);

}
