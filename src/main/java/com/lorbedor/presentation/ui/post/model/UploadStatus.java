/*
 * Int codes for an attachment's upload state, kept in the status fields and parcelled as ints.
 */
package com.lorbedor.presentation.ui.post.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadStatus {
    int WAIT = 0;
    int DONE = 1;
    int UPLOADING = 2;
    int FAILED = 3;
    int PAUSE = 4;
}
