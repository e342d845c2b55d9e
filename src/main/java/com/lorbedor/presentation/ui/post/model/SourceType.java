/*
 * Int codes for a post document's origin: the local device or the knowledge source.
 */
package com.lorbedor.presentation.ui.post.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {
    int FROM_LOCAL = 1;
    int FROM_KENOWLEDGE = 2;
}
