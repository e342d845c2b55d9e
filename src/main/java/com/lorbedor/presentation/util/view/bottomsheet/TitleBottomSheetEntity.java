package com.lorbedor.presentation.util.view.bottomsheet;

import android.graphics.Color;

/**
 * One row of a TitleBottomSheet: its id (handed back on tap), text, icon (0 for none), text
 * colour, and whether it is shown and enabled. Ids -1 and -2 mark a title row and a separator.
 */
public class TitleBottomSheetEntity implements Cloneable {

    public int id;
    public String value;
    public int iconId;
    public int valueColor = Color.parseColor("#333333");
    public boolean show = true;
    public boolean enable = true;

    public TitleBottomSheetEntity(int id, String value, int iconId) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, int valueColor) {
        this(id, value, iconId);
        this.valueColor = valueColor;
    }

    /**
     * A copy, so a sheet can change its rows without touching the caller's list.
     */
    @Override
    public TitleBottomSheetEntity clone() {
        try {
            return (TitleBottomSheetEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
