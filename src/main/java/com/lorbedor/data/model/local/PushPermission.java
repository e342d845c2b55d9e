/*
 * Pairs a description with a status code from the four Status ints. The SOURCE-retained annotation
 * only marks which values are meant, and nothing enforces them at run time.
 */
package com.lorbedor.data.model.local;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushPermission {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int LOADING = 0;
        int SUCCESS = 1;
        int FAIL = 2;
        int NO_STATUS = 3;
    }

    public String desc;
    public @Status
    int status;

    public PushPermission(String desc, @Status int status) {
        this.desc = desc;
        this.status = status;
    }
}
