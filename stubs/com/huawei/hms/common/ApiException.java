// Stand-in for Huawei HMS (push vendor, not rebuilt): its API error.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
