/*
 * Builds the fixed list of field types offered when adding a worksheet field. Each entry pairs a
 * numeric type code with a localized label and an icon. Every entry then gets a background color
 * chosen by its position in the list. The static color array is only read, cycling through its 18
 * entries by index. Two entries appear only when the caller reports a company, which shifts the
 * position, and therefore the color, of everything after them.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;

import java.util.ArrayList;
import java.util.List;

public class AddFieldUtils {
    /**
     * Eighteen colors handed out round-robin by list position, so reordering or adding colors
     * changes which field gets which color.
     */
    private static String[] mIconBgColors = new String[]{
            "#588CEA", "#2EA2FF", "#3CB6F5", "#41D8CD",
            "#41D852", "#69C64C", "#A3D040",
            "#D0C540", "#EACF54", "#EFC154", "#FF9D00",
            "#FF7F00", "#FF6767", "#FF67A1", "#F456D0",
            "#AA56DE", "#876CE3","#5575F7"
    };

    /**
     * Returns a new list on each call, in display order, with 21 entries without a company and 23
     * with one. Labels are resolved through ResUtil at call time.
     */
    public static List<WorkSheetField> getWorkSheetField(boolean mHasCompany) {
        List<WorkSheetField> fieldList = new ArrayList<>();
        fieldList.add(new WorkSheetField(2, ResUtil.getStringRes(R.string.text), R.drawable.ic_text));
        fieldList.add(new WorkSheetField(6, ResUtil.getStringRes(R.string.number_value), R.drawable.ic_number));
        fieldList.add(new WorkSheetField(8, ResUtil.getStringRes(R.string.money), R.drawable.ic_amount));
        fieldList.add(new WorkSheetField(5, ResUtil.getStringRes(R.string.mailbox), R.drawable.ic_mailbox));
        fieldList.add(new WorkSheetField(15, ResUtil.getStringRes(R.string.date), R.drawable.ic_time));
        fieldList.add(new WorkSheetField(3, ResUtil.getStringRes(R.string.phone), R.drawable.ic_field_phone));
        fieldList.add(new WorkSheetField(11, ResUtil.getStringRes(R.string.single_select), R.drawable.ic_selected));
        fieldList.add(new WorkSheetField(10, ResUtil.getStringRes(R.string.multi_choice), R.drawable.ic_option));
        // This is a company-only entry; when it is absent, every later entry moves up one slot and
        // takes the color of the slot before.
        if(mHasCompany){
            fieldList.add(new WorkSheetField(26, ResUtil.getStringRes(R.string.member), R.drawable.ic_people));
        }
        fieldList.add(new WorkSheetField(14, ResUtil.getStringRes(R.string.attachment), R.drawable.ic_document));
        fieldList.add(new WorkSheetField(24, ResUtil.getStringRes(R.string.area), R.drawable.ic_filed_area));
        fieldList.add(new WorkSheetField(40, ResUtil.getStringRes(R.string.location_filed), R.drawable.ic_filed_location));
        fieldList.add(new WorkSheetField(36, ResUtil.getStringRes(R.string.checkbox_control), R.drawable.ic_filed_checkbox_white));
        fieldList.add(new WorkSheetField(28, ResUtil.getStringRes(R.string.grade), R.drawable.ic_level));
        fieldList.add(new WorkSheetField(33, ResUtil.getStringRes(R.string.auto_number), R.drawable.ic_auto_number));
        fieldList.add(new WorkSheetField(41, ResUtil.getStringRes(R.string.rich_text), R.drawable.ic_rich_text_filed_small));
        fieldList.add(new WorkSheetField(7, ResUtil.getStringRes(R.string.certificate), R.drawable.ic_certificate));
        if(mHasCompany){
            fieldList.add(new WorkSheetField(27, ResUtil.getStringRes(R.string.department), R.drawable.ic_department));
        }
        fieldList.add(new WorkSheetField(42, ResUtil.getStringRes(R.string.signature_filed), R.drawable.ic_filed_pen_signature));
        fieldList.add(new WorkSheetField(22, ResUtil.getStringRes(R.string.section), R.drawable.ic_border));
        fieldList.add(new WorkSheetField(10010, ResUtil.getStringRes(R.string.remark), R.drawable.ic_direction));
        fieldList.add(new WorkSheetField(21, ResUtil.getStringRes(R.string.relevance_default_name), R.drawable.ic_connection));
        fieldList.add(new WorkSheetField(25, ResUtil.getStringRes(R.string.capital_amount), R.drawable.ic_amountinwords));

        // Colors are assigned only after the list is final because positions depend on the company
        // flag. With a company, attachment sits at index 9 (without, at 8), index 18 wraps to
        // color 0 (18 % 18) and the last entry, index 22, gets color 4.
        for (int i = 0; i < fieldList.size(); i++) {
            WorkSheetField field = fieldList.get(i);
            field.icon_bg = mIconBgColors[i % mIconBgColors.length];
        }

        return fieldList;
    }
}
