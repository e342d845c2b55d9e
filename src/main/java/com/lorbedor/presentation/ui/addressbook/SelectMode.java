/*
 * Int codes for the fragment's mSelectMode, which its item-click handler passes to isSelect and to
 * the system-field picker; lint checks them through IntDef, and the values run 0 to 4, then 6.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        SelectMode.NORMAL,
        SelectMode.SINGLE_SELECT,
        SelectMode.MULTI_SELECT,
        SelectMode.SELECT_GROUP,
        SelectMode.SELECT_EXAMINE,
        SelectMode.SELECT_EXAMINE_DEFAULT
})
@Retention(RetentionPolicy.SOURCE)
public @interface SelectMode {
    int NORMAL = 0;

    int SINGLE_SELECT = 1;

    int MULTI_SELECT = 2;

    int SELECT_GROUP = 3;

    int SELECT_EXAMINE = 4;

    int SELECT_EXAMINE_DEFAULT = 6;
}
