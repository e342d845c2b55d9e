/*
 * Int constants for dispatch target modules; SOURCE retention drops the annotation after
 * compilation.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DispatchModuleType {
    int MESSAGE = 1;
    int POST = 2;
    int TASK = 3;
}
