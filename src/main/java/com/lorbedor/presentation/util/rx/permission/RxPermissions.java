/*
 * Wraps the RxPermissions library bound to a framework Fragment and converts each of its
 * permission answers into this package's Permission. requestEach asks at once, while ensureEach is
 * composed onto a trigger stream.
 */
package com.lorbedor.presentation.util.rx.permission;

import android.app.Fragment;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runtime permission requests for the framework DialogFragments (BaseDialogFragment), answered
 * with this package's Permission; the asking is done by the RxPermissions library.
 */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions.RxPermissions mDelegate;

    public RxPermissions(Fragment fragment) {
        mDelegate = new com.tbruyelle.rxpermissions.RxPermissions(fragment);
    }

    /**
     * Copies the name, the granted flag and the rationale flag unchanged.
     */
    private static final Func1<com.tbruyelle.rxpermissions.Permission, Permission> CONVERT =
            new Func1<com.tbruyelle.rxpermissions.Permission, Permission>() {
                @Override
                public Permission call(com.tbruyelle.rxpermissions.Permission permission) {
                    return new Permission(permission.name, permission.granted, permission.shouldShowRequestPermissionRationale);
                }
            };

    /**
     * Emits one Permission for each requested name.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return mDelegate.requestEach(permissions).map(CONVERT);
    }

    public Observable.Transformer<Object, Permission> ensureEach(final String... permissions) {
        return new Observable.Transformer<Object, Permission>() {
            @Override
            public Observable<Permission> call(Observable<Object> source) {
                // Every item of source starts a request, which is answered with one Permission per
                // name.
                return source.compose(mDelegate.ensureEach(permissions)).map(CONVERT);
            }
        };
    }
}
