/*
 * Declares what a filter-condition container offers its step pages. These are moves between rule
 * selection, value input, date input and back, and setters for the pending filter's rule, range,
 * text, list, city and min/max values. Further calls clear values, or finish the filter and
 * dismiss.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public interface IAddWorkSheetFilterConditionContainer {
    int getAddFilterType();

    void goToSelectRulesFragment(WorksheetTemplateControl control);

    void goToInputValueFragment(int addFilterType, int ruleId, WorksheetTemplateControl control);

    void goToInputDateValueFragment(int addFilterType);

    void setRuleType(int ruleType);

    void createFilterAndDismiss();

    void setDataRange(int dataRange);

    void setTextValue(String value);

    void setValues(ArrayList<String> values);

    void goBack();

    void clearCityValue();

    void removeAllCitys();

    void addCityValueAndDismiss();

    void setMinValue(String value);

    void setMaxValue(String value);

    void clearMinAndMaxValue();
}
