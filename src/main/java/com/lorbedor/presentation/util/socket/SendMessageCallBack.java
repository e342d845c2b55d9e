/*
 * Callback contract for an upload reply: code and url, an error, completion.
 */
package com.lorbedor.presentation.util.socket;

public interface SendMessageCallBack {
    /**
     * 处理上传msg的返回值
     */
    void onNext(String code, String url);

    void onError(Throwable throwable) throws Throwable;

    void onCompleted();
}
