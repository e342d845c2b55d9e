/*
 * Int codes 1 to 10 that choose a preview mode; SOURCE retention drops the annotation after
 * compilation.
 */
package com.lorbedor.presentation.ui.preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PreviewType {
    int Normal = 1;
    int KC = 2;
    int Downloaded = 3;
    int Editing = 4;
    int OriginSelector = 5;
    int NoBottomBar = 6;
    int SIGNATURE = 7;
    int WorkSheetCanDelete = 8;
    int Chat = 9;
    int RowPrint = 10;
}
