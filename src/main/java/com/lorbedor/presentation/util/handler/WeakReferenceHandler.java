/*
 * Activity counterpart of WeakFragmentHandler: messages reach the HandlerCallBack only while the
 * weakly held Activity has not been garbage collected. The handler itself holds no strong
 * reference to the Activity, so queued messages do not keep it alive through this class.
 */
package com.lorbedor.presentation.util.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只以弱引用持有对象的 Handler，对象被回收后不再回调
 * @param <T> 需要引用的对象
 */
public class WeakReferenceHandler<T extends Activity> extends Handler {

  private WeakReference<T> mWeakReference;
  private HandlerCallBack mCallBack;

  public WeakReferenceHandler(T target, HandlerCallBack callBack) {
    mWeakReference = new WeakReference<>(target);
    mCallBack = callBack;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (mWeakReference == null || mWeakReference.get() == null) {
      return;
    }
    if (mCallBack != null) {
      mCallBack.handleMessage(msg);
    }
  }
}
