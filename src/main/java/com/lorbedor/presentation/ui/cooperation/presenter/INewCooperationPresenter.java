/*
 * Presenter contract for a cooperation screen: start-up loading, reading and saving the card
 * order, loading an APK list, and flags for whether an APK was opened or failed to load.
 */
package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;

import java.util.List;

public interface INewCooperationPresenter extends IPresenter{
    void initData();
    List<Card> getSavedCards();
    void saveCardOrders(List<Integer> orders);
    void getApkList(boolean showLoading,String apkId);
    void saveLoadedAPKStatus();
    void saveSelectApk(ApkInfo apkInfo);
    void setLoadFailedStatus(boolean status);
    boolean hasOpenedApk();
}
