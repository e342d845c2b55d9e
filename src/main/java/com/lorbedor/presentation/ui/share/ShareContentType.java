/*
 * Source-only int annotation naming five kinds of share payload, numbered 0 to 4, from plain text
 * up to several files.
 */
package com.lorbedor.presentation.ui.share;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    int SHARE_TEXT = 0;
    int SHARE_SINGLE_IMAGE = 1;
    int SHARE_MULTI_IMAGES = 2;
    int SHARE_FILE = 3;
    int SHARE_MULTI_FILES = 4;
}
