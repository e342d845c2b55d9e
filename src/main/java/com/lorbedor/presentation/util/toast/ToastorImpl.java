/*
 * Shows short and long toasts through the application context, all gated by one on/off flag. The
 * singleton variant reuses a single Toast instance, so each new message replaces the last one
 * instead of queuing.
 */
package com.lorbedor.presentation.util.toast;

import android.app.Application;
import android.widget.Toast;

import javax.inject.Singleton;

@Singleton
public class ToastorImpl implements IToastor {

    private final Application mApplication;
    /**
     * Created lazily on the first singleton call and reused afterwards.
     */
    private Toast mToast;
    /**
     * Starts enabled; when false every show method returns without displaying anything.
     */
    private boolean mIsShow = true;


    public ToastorImpl(Application application) {
        mApplication = application;
    }

    @Override
    public boolean isShow() {
        return mIsShow;
    }

    @Override
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }

    @Override
    public void showSingletonToast(int resId) {
        // Resource ids are resolved to text first, so the flag check in the text overload applies
        // to them too.
        showSingletonToast(mApplication.getResources().getString(resId));
    }

    @Override
    public void showSingletonToast(String text) {
        if (!mIsShow) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(mApplication, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    @Override
    public void showToast(int resId) {
        showToast(mApplication.getResources().getString(resId));
    }

    @Override
    public void showToast(String text) {
        if (!mIsShow) {
            return;
        }
        Toast.makeText(mApplication, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(int resId) {
        showLongToast(mApplication.getResources().getString(resId));
    }

    @Override
    public void showLongToast(String text) {
        if (!mIsShow) {
            return;
        }
        Toast.makeText(mApplication, text, Toast.LENGTH_LONG).show();
    }
}
