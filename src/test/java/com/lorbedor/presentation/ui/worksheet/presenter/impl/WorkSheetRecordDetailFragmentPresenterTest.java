/*
 * Checks how the record-detail presenter's getFormaluteCurrentControlValue turns a control's
 * static default source into a value. The presenter is built with a WorksheetViewData and null for
 * every other collaborator, then attached to a ViewRecorder, so only code paths that need none of
 * those collaborators can run. Each control carries a one-entry defSource whose cid is empty and
 * whose staticValue is the text under test. All three calls pass the same two flags, so the
 * results differ only by the control's mType and settings.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertEquals;

import com.dalteza.utils.DateUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Record create: static default values of a new record's fields, by field type (text as
 * given, numbers rounded to the field's decimals, "tomorrow" for a date).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetRecordDetailFragmentPresenterTest {

    private WorkSheetRecordDetailFragmentPresenter<IWorkSheetRecordDetailFragmentView> mPresenter;

    /**
     * staticValue is pasted into the JSON unescaped, so it must contain no quote or backslash.
     */
    private static WorksheetTemplateControl staticDefault(int type, String staticValue) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        // The id is built from the type, so controls made here have distinct ids only while their
        // types differ.
        control.mControlId = "c" + type;
        control.mType = type;
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        control.mWorkSheetRowAdvanceSetting.defSource = "[{\"cid\":\"\",\"staticValue\":\"" + staticValue + "\"}]";
        return control;
    }

    @Before
    public void setUp() {
        // Any presenter path that reaches one of the null collaborators would throw a
        // NullPointerException.
        mPresenter = new WorkSheetRecordDetailFragmentPresenter<>(new WorksheetViewData(null, null, null),
                null, null, null, null, null, null, null, null, null);
        // attach swallows the exception setView throws for a view that is not a screen.
        ViewRecorder.attach(mPresenter, IWorkSheetRecordDetailFragmentView.class, new ViewRecorder());
    }

    @Test
    public void staticDefaultsFollowTheFieldType() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        WorksheetTemplateControl text = staticDefault(2, "Paris");
        WorksheetTemplateControl number = staticDefault(6, "3.14159");
        // With mDot 2, "3.14159" is expected back as "3.14".
        number.mDot = 2;
        // The test does not rely on what "3" means; it only expects the resulting value to start
        // with tomorrow's date.
        WorksheetTemplateControl date = staticDefault(15, "3");
        controls.add(text);
        controls.add(number);
        controls.add(date);

        assertEquals("Paris", mPresenter.getFormaluteCurrentControlValue(text, controls, false, true));
        assertEquals("3.14", mPresenter.getFormaluteCurrentControlValue(number, controls, false, true));
        // The expected date is taken from the current clock, then moved forward by one calendar
        // day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Only the first ten characters, the yyyy-MM-dd part, are compared, so any time the
        // presenter appends is ignored.
        assertEquals(DateUtil.getStr(tomorrow.getTime(), "yyyy-MM-dd"),
                mPresenter.getFormaluteCurrentControlValue(date, controls, false, true).substring(0, 10));
    }
}
