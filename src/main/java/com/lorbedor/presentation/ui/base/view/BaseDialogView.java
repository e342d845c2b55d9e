/*
 * Contract for views that request runtime permissions through RxJava, either directly as an
 * Observable or as a Transformer applied to another stream.
 */
package com.lorbedor.presentation.ui.base.view;

import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.rx.permission.RxPermissions;

import rx.Observable;

public interface BaseDialogView {

    Observable<Permission> requestRxPermission(String... permissions);

    RxPermissions getRXPermissions();

    Observable.Transformer<Object, Permission> requestRxPermissionTransform(String... permissions);
}
