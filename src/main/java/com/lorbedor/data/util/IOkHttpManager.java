/*
 * Cancels in-flight HTTP requests, either all of them or only those tagged with the given object.
 */
package com.lorbedor.data.util;

public interface IOkHttpManager {

    void cancelAllRequests();

    void cancelRequests(Object tag);

}
