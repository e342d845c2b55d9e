/*
 * Handler that passes each message to a HandlerCallBack only while the Fragment given at
 * construction is still reachable. The handler holds the Fragment only through a WeakReference, so
 * it does not keep the Fragment alive. Once the Fragment is collected, messages are dropped
 * without reaching the callback.
 */
package com.lorbedor.presentation.util.handler;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * 只以弱引用持有对象的 Handler，对象被回收后不再回调
 * @param <T> 需要引用的对象
 */
public class WeakFragmentHandler<T extends Fragment> extends Handler {

  private WeakReference<T> mWeakReference;
  private HandlerCallBack mCallBack;

  public WeakFragmentHandler(T target, HandlerCallBack callBack) {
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
