/*
 * Tests the static helpers in WorkSheetControlUtils using small WorksheetTemplateControl and
 * WorkSheetFilterItem objects made by the three helpers at the top. A control is given a type code
 * and a value string, with formatting and range options set on its advance setting; a filter
 * carries a filter type and a list of values. The tests pass these straight to the formatting,
 * range-check, filter-match, summary, colour and date helpers and compare the strings and booleans
 * they return.
 */
package com.lorbedor.presentation.util.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The worksheet control rules the record, list, filter and report screens rest on: how
 * values read, range checks, filter matching, summaries of related records and colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetControlUtilsTest {

    /**
     * The id is "c" plus the type, so the text control (type 2) is "c2" and the number control
     * (type 6) is "c6"; the filter-kind test points at controls by these ids.
     */
    private static WorksheetTemplateControl control(int type, String value) {
        WorksheetTemplateControl control = new WorksheetTemplateControl(type);
        control.mControlId = "c" + type;
        control.value = value;
        return control;
    }

    /**
     * Replaces any earlier setting on the control and returns the instance the control now holds,
     * so options set on it take effect.
     */
    private static WorkSheetRowAdvanceSetting setting(WorksheetTemplateControl control) {
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        return control.mWorkSheetRowAdvanceSetting;
    }

    private static WorkSheetFilterItem filter(int filterType, String... values) {
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.filterType = filterType;
        item.values = new ArrayList<>(Arrays.asList(values));
        return item;
    }

    @Test
    public void numberAndMoneyValuesKeepDecimalsSeparatorsPercentAndUnit() {
        WorksheetTemplateControl number = control(6, "1234.5");
        number.mDot = 2;
        // With two decimals the value is padded to 1234.50 and grouped by thousands; with the
        // suffix set, the third argument true appends it.
        assertEquals("1,234.50", WorkSheetControlUtils.formatControlTitleValue(number, null));
        setting(number).suffix = "kg";
        assertEquals("1,234.50kg", WorkSheetControlUtils.formateNormControlValue(number, null, true));
        // thousandth "1" turns grouping off, giving 1234.50 with no comma.
        number.mWorkSheetRowAdvanceSetting.thousandth = "1";
        assertEquals("1234.50", WorkSheetControlUtils.formatControlTitleValue(number, null));

        WorksheetTemplateControl rate = control(6, "0.125");
        rate.mDot = 1;
        // numshow "1" shows the value as a percent: 0.125 × 100 = 12.5, kept to one decimal, then
        // "%".
        setting(rate).numshow = "1";
        assertEquals("12.5%", WorkSheetControlUtils.formatControlTitleValue(rate, null));

        // Another sheet's money field reads as money.
        WorksheetTemplateControl otherSheetMoney = control(30, "-3");
        // Type 30 takes its formatting from source type 8.
        otherSheetMoney.mSourceControlType = 8;
        assertEquals("-3", WorkSheetControlUtils.formatControlTitleValue(otherSheetMoney, null));
        // A value that does not parse as a number comes back unchanged, and an empty value stays
        // empty.
        assertEquals("abc", WorkSheetControlUtils.formatControlTitleValue(control(6, "abc"), null));
        assertEquals("", WorkSheetControlUtils.formatControlTitleValue(control(6, ""), null));
    }

    @Test
    public void optionMemberAreaAndDateValuesReadAsText() {
        // The value is a JSON array of option keys; each key becomes its option's text, and the
        // texts are joined with 、.
        WorksheetTemplateControl options = control(10, "[\"k1\",\"k3\"]");
        options.mOptions = new ArrayList<>(Arrays.asList(new TaskProjectOption(1, "k1", "Red", false, "#F52222"),
                new TaskProjectOption(2, "k2", "Green", false, "#00C345"), new TaskProjectOption(3, "k3", "Blue", false, "#2196F3")));
        assertEquals("Red、Blue", WorkSheetControlUtils.formatControlTitleValue(options, null));
        // Member and area values are JSON; only fullname and name appear in the text.
        assertEquals("Li、Wang", WorkSheetControlUtils.formatControlTitleValue(
                control(26, "[{\"accountId\":\"a1\",\"fullname\":\"Li\"},{\"accountId\":\"a2\",\"fullname\":\"Wang\"}]"), null));
        assertEquals("Shanghai", WorkSheetControlUtils.formatControlTitleValue(control(24, "{\"code\":\"310000\",\"name\":\"Shanghai\"}"), null));

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Dates written with Chinese year, month and day markers or with dots normalise to the
        // given pattern; unparsable text gives "".
        assertEquals("2024-01-02", WorkSheetControlUtils.formateOcrDateValue("2024年1月2日", day));
        assertEquals("2024-01-02", WorkSheetControlUtils.formateOcrDateValue("2024.01.02", day));
        assertEquals("", WorkSheetControlUtils.formateOcrDateValue("not a date", day));
        // A static date written with slashes comes back with a zero time added.
        assertEquals("2024-01-02 00:00", WorkSheetControlUtils.formateDateStaticValue("2024/01/02"));
    }

    @Test
    public void rangesBoundNumbersTextLengthAndTickedOptions() {
        WorksheetTemplateControl number = control(6, "");
        WorkSheetRowAdvanceSetting range = setting(number);
        range.min = "1";
        range.max = "10";
        // Without checkrange the bounds are ignored, so 99 passes despite max 10.
        assertTrue("no range check set", WorkSheetControlUtils.checkRangePass(number, "99"));
        range.checkrange = "1";
        // Bounds are inclusive: 10 passes, 10.5 fails, and non-numeric text fails.
        assertTrue(WorkSheetControlUtils.checkRangePass(number, "10"));
        assertFalse(WorkSheetControlUtils.checkRangePass(number, "10.5"));
        assertFalse(WorkSheetControlUtils.checkRangePass(number, "abc"));
        assertTrue("empty is left to the required check", WorkSheetControlUtils.checkRangePass(number, ""));

        WorksheetTemplateControl text = control(2, "");
        setting(text).checkrange = "1";
        text.mWorkSheetRowAdvanceSetting.min = "2";
        text.mWorkSheetRowAdvanceSetting.max = "4";
        // For a text control the bounds limit length: 3 characters passes and 5 fails against max
        // 4.
        assertTrue(WorkSheetControlUtils.checkRangePass(text, "abc"));
        assertFalse(WorkSheetControlUtils.checkRangePass(text, "abcde"));

        WorksheetTemplateControl ticks = control(10, "");
        setting(ticks).checkrange = "1";
        ticks.mWorkSheetRowAdvanceSetting.min = "1";
        ticks.mWorkSheetRowAdvanceSetting.max = "2";
        // For a checkbox control the number of ticks must lie within 1 to 2 inclusive, so 0 and 3
        // fail.
        assertFalse(WorkSheetControlUtils.checkCheckBoxRange(ticks, 0));
        assertTrue(WorkSheetControlUtils.checkCheckBoxRange(ticks, 2));
        assertFalse(WorkSheetControlUtils.checkCheckBoxRange(ticks, 3));
    }

    @Test
    public void filtersMatchNumbersTextOptionsAndJoinWithAndBeforeOr() {
        WorkSheetFilterItem between = filter(WorkSheetFilterItem.FilterType.Between);
        between.minValue = "1";
        between.maxValue = "5";
        // 3 lies between 1 and 5 and matches; 6 does not.
        assertTrue(WorkSheetControlUtils.checkNumberTypeFilterMatch(between, "3"));
        assertFalse(WorkSheetControlUtils.checkNumberTypeFilterMatch(between, "6"));
        assertTrue(WorkSheetControlUtils.checkNumberTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.Gt, "2"), "3"));
        // IsNull matches the empty string but not "0", which is a value.
        assertTrue(WorkSheetControlUtils.checkNumberTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.IsNull), ""));
        assertFalse(WorkSheetControlUtils.checkNumberTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.IsNull), "0"));

        // Like matches a substring and NContain is its negation; Start and End test the prefix and
        // suffix.
        assertTrue(WorkSheetControlUtils.checkTextTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.Like, "ab"), "xaby", false));
        assertFalse(WorkSheetControlUtils.checkTextTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.NContain, "ab"), "xaby", false));
        assertTrue(WorkSheetControlUtils.checkTextTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.Start, "x"), "xaby", false));
        assertFalse(WorkSheetControlUtils.checkTextTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.End, "z"), "xaby", false));

        WorksheetTemplateControl options = control(10, "[\"k1\",\"k2\"]");
        // AllContain needs every filter key among the selected keys, so k1 and k3 fail against k1
        // and k2; Eq k2 matches a selected key, and Ne k3 matches because k3 is not selected.
        assertTrue(WorkSheetControlUtils.checkOptionTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.AllContain, "k1", "k2"), options, false, null, null));
        assertFalse(WorkSheetControlUtils.checkOptionTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.AllContain, "k1", "k3"), options, false, null, null));
        assertTrue(WorkSheetControlUtils.checkOptionTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.Eq, "k2"), options, false, null, null));
        assertTrue(WorkSheetControlUtils.checkOptionTypeFilterMatch(filter(WorkSheetFilterItem.FilterType.Ne, "k3"), options, false, null, null));

        // Read with operator i between result i and result i+1, and && before ||, the three cases
        // give true || (false && false) = true, (false && true) || true = true, and true && false
        // = false.
        assertTrue(WorkSheetControlUtils.getFormulateBoolean(new ArrayList<>(Arrays.asList(true, false, false)),
                new ArrayList<>(Arrays.asList("||", "&&", "&&")), "rule"));
        assertTrue(WorkSheetControlUtils.getFormulateBoolean(new ArrayList<>(Arrays.asList(false, true, true)),
                new ArrayList<>(Arrays.asList("&&", "||", "&&")), "rule"));
        assertFalse(WorkSheetControlUtils.getFormulateBoolean(new ArrayList<>(Arrays.asList(true, false)),
                new ArrayList<>(Arrays.asList("&&", "&&")), "rule"));
    }

    @Test
    public void summariesAggregateTheRelatedRecordsField() {
        ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
        // Three related rows carry field n as 2, 5 and empty; each row's id comes from the list
        // size before it is added, giving row0, row1 and row2.
        for (String n : new String[]{"2", "5", ""}) {
            WorkSheetRelevanceRowData row = new WorkSheetRelevanceRowData();
            row.sid = "row" + rows.size();
            row.sourcevalue = "{\"n\":\"" + n + "\"}";
            rows.add(row);
        }
        // The relation control's value is those rows serialised as JSON, which formulateSummary
        // reads back.
        WorksheetTemplateControl relevance = control(29, new Gson().toJson(rows));
        WorksheetTemplateControl summary = control(37, "");
        summary.mSourceContrilId = "n";
        int[][] aggregateAndDot = {{WorksheetTemplateControl.GatherType.csum, 0}, {WorksheetTemplateControl.GatherType.cavg, 1},
                {WorksheetTemplateControl.GatherType.cmax, 0}, {WorksheetTemplateControl.GatherType.ccounta, 0},
                {WorksheetTemplateControl.GatherType.ccountn, 0}};
        // Sum 2 + 5 = 7; average 7 / 2 = 3.5 with one decimal, so the empty row is left out of the
        // average; max 5; ccounta counts the two filled values and ccountn the one empty value.
        String[] expected = {"7", "3.5", "5", "2", "1"};
        for (int i = 0; i < expected.length; i++) {
            summary.mEnumDefault = aggregateAndDot[i][0];
            summary.mDot = aggregateAndDot[i][1];
            WorkSheetControlUtils.formulateSummary(summary, relevance);
            assertEquals(expected[i], summary.value);
        }
        // With no source field, the summary counts the related rows: 3.
        summary.mSourceContrilId = "";
        WorkSheetControlUtils.formulateSummary(summary, relevance);
        assertEquals("3", summary.value);
    }

    @Test
    public void kindsColoursAndFinishedWorkflowPeriods() {
        WorksheetTemplateControl text = control(2, "");
        WorkSheetFilterItem quick = filter(WorkSheetFilterItem.FilterType.Like);
        quick.controlId = text.mControlId;
        // The filter's controlId is looked up among the given controls: c2 is a text control and
        // matches, c6 is a number control and does not.
        assertTrue(WorkSheetControlUtils.isSheetFilterTextType(quick, Arrays.asList(text)));
        quick.controlId = "c6";
        assertFalse(WorkSheetControlUtils.isSheetFilterTextType(quick, Arrays.asList(text, control(6, ""))));
        // "ctime" is recognised as a system field, while an ordinary control id is not.
        assertTrue(WorkSheetControlUtils.checkIsSystemFiled("ctime"));
        assertFalse(WorkSheetControlUtils.checkIsSystemFiled("c2"));

        assertTrue(WorkSheetControlUtils.isLightColor("#FEF6C6"));
        assertFalse(WorkSheetControlUtils.isLightColor("#2196F3"));
        // Alpha 0.1 × 255 = 25.5, written as hex 1A (26), is prefixed to the colour in upper case.
        assertEquals("#1A2196F3", WorkSheetControlUtils.addAlphaByColor("#2196f3", 0.1f));
        // getOptionColor returns the palette entry after the given one, and the last entry wraps
        // round to the first.
        assertEquals("#08C9C9", WorkSheetControlUtils.getOptionColor("#2196F3"));
        assertEquals("the palette wraps round", "#2196F3", WorkSheetControlUtils.getOptionColor("#484848"));

        Calendar now = Calendar.getInstance();
        now.set(2024, Calendar.MAY, 15);
        // Counting from the set day, with true period 2 gives the day three months earlier, period
        // 4 the start of the current year and period 5 the start of the previous year; with false,
        // period 2 gives the day itself and period 5 the last day of the previous year.
        assertEquals("2024-02-15", WorkSheetControlUtils.getWorkFlowDurationDate(2, true, now));
        assertEquals("2024-05-15", WorkSheetControlUtils.getWorkFlowDurationDate(2, false, now));
        assertEquals("2024-01-01", WorkSheetControlUtils.getWorkFlowDurationDate(4, true, now));
        assertEquals("2023-01-01", WorkSheetControlUtils.getWorkFlowDurationDate(5, true, now));
        assertEquals("2023-12-31", WorkSheetControlUtils.getWorkFlowDurationDate(5, false, now));
    }

    @Test
    public void anUploadedValueKeepsTypedQuotesAndBracketsAndEmbedsAJsonList() {
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = "c2";
        // The value holds quotes, a backslash and a newline; toString must escape them so that
        // Gson reads back the same string.
        bean.value = "Say \"hi\"\\\nnext line";
        assertEquals(bean.value, new Gson().fromJson(bean.toString(), JsonObject.class).get("value").getAsString());
        WorkSheetSunRowControlUploadBean cell = new WorkSheetSunRowControlUploadBean();
        cell.controlid = "c2";
        // A value that only starts with a bracket stays a string, while a value that is a JSON
        // array is embedded as an array.
        cell.value = "[1] first point";
        assertEquals(cell.value, new Gson().fromJson(cell.toString(), JsonObject.class).get("value").getAsString());
        cell.value = "[\"a\"]";
        assertEquals("a", new Gson().fromJson(cell.toString(), JsonObject.class).getAsJsonArray("value").get(0).getAsString());
    }
}
