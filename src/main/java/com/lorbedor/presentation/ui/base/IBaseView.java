/*
 * Contract a presenter's view fulfils: it shows and hides loading, error, retry and search UI,
 * shows messages and loading dialogs, and requests runtime permissions as RxPermissions streams.
 * It also gives access to context, resources and the UtilComponent. BasePresenter uses util(),
 * gotoLoginPage() and finishView() from it.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showError(Throwable t);

    void showError(Throwable throwable, String errorCode);

    void showError(Throwable throwable, int noNetResId);

    View getRootView();

    void showRetry();

    void hideRetry();

    void addSearchCallback(ISearchCallback callback);

    void removeSearchCallback(ISearchCallback callback);

    boolean isSearched();

    void showSearch();

    void showSearch(CharSequence hint);

    void hideSearch();

    void showMsg(String msg);

    void showMsg(int id);

    UtilComponent util();

    void showLoadingDialog();

    void showLoadingDialog(DialogInterface.OnCancelListener cancelListener);

    void hideLoadingDialog();

    void showLoadingDialogCancel();


    void finishView();

    void gotoLoginPage();

    Observable<Permission> requestPermission(String... permissions);

    /**
     * Unlike requestPermission, this returns a transformer, so a permission request can be chained
     * after any upstream emission and turn it into Permission results.
     */
    Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions);

    Context context();

    RxPermissions getRxPermissions();

    IResUtil res();


}
