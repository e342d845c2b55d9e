/*
 * Throwable carrying Qiniu error text, delivered through onError by upload observables.
 */
package com.lorbedor.domain.interactor.qiniu;

public class QiNiuException extends Throwable {

    public QiNiuException() {
        super();
    }

    public QiNiuException(String message) {
        super(message);
    }
}
