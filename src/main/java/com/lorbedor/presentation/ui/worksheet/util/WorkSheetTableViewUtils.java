/*
 * Stateless static helpers for a worksheet table. Each control's column width in pixels is chosen
 * from its mType, and getTotalWidthByControls adds those widths for a whole row of controls.
 * getSunRowData picks one of a control's sub-rows by position, skipping rows flagged as deleted.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewUtils {
    public static final float Default_show_scale = 0.8f;

    /**
     * Widths are set in dp and converted by DisplayUtil.dp2Px. Types 0 and 36 get 70.4dp, and
     * types 1, 2, 5, 29, 32, 40 and 41 get 192dp. The long 96dp list gives the same result as the
     * default branch, so any other type is 96dp. The control must be non-null because mType is
     * read directly.
     */
    public static int getItemWidthByType(WorksheetTemplateControl control) {
        switch (control.mType) {
            case 0:
                return DisplayUtil.dp2Px(70.4f);
            case 1:
            case 2:
            case 5:
            case 29:
            case 32:
            case 40:
            case 41:
                return DisplayUtil.dp2Px(192f);
            case 36:
                return DisplayUtil.dp2Px(70.4f);
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            case 37:
            case 38:
            case 42:
            case 46:
            case 48:
                return DisplayUtil.dp2Px(96f);
            default:
                return DisplayUtil.dp2Px(96f);
        }
    }

    /**
     * Returns 0 for a null or empty list. Otherwise each control is converted to whole pixels
     * before adding, so types 0, 1 and 3 give dp2Px(70.4) + dp2Px(192) + dp2Px(96). List elements
     * must be non-null.
     */
    public static int getTotalWidthByControls(ArrayList<WorksheetTemplateControl> controls) {
        int totalWidth = 0;
        if (null != controls
                && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                totalWidth = totalWidth + getItemWidthByType(control);
            }
        }
        return totalWidth;
    }

    /**
     * Positions count only sub-rows whose isDelete is false: with sub-rows A, B (deleted) and C,
     * position 1 returns C. mControl must be non-null. A null or empty mSunRows leaves the list
     * empty, so any position then returns null.
     */
    public static SunRowData getSunRowData(WorksheetTemplateControl mControl, int mSunRowPosition) {
        ArrayList<SunRowData> sunRowDatas = new ArrayList<>();
        if (null != mControl.mSunRows
                && mControl.mSunRows.size() > 0) {
            for (SunRowData item : mControl.mSunRows) {
                if (!item.isDelete) {
                    sunRowDatas.add(item);
                }
            }
        }
        // An out-of-range position is caught here, and no sub-row is returned for it.
        try {
            return sunRowDatas.get(mSunRowPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No live sub-row exists at this position.
        return null;
    }
}
