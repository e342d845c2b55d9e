/*
 * Contract for showing Android toasts from string resources or text, with one switch that silences
 * every variant.
 */
package com.lorbedor.presentation.util.toast;

public interface IToastor {
    boolean isShow();

    void setIsShow(boolean isShow);

    void showSingletonToast(int resId);

    void showSingletonToast(String text);

    void showToast(int resId);

    void showToast(String text);

    void showLongToast(int resId);

    void showLongToast(String text);
}
