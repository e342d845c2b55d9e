/*
 * Checks the full-screen sub-table presenter against a recording view. In defSource, an entry with
 * an empty cid supplies its staticValue as the default, and an entry whose cid names another
 * control's mControlId takes that control's current value from the list passed in. The last
 * argument of getFormaluteCurrentControlValue decides whether an existing value may be replaced:
 * with true, the empty fields get their defaults, and with false, a field that already holds text
 * keeps it. addQuerySunRows is checked only for the empty case, where the view must get no rows.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sub-table in full screen: a new sub-row takes its defaults from static values and from the
 * fields they name, and a field without sources keeps what it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetSunRowFullPresenterTest {

    /**
     * A field, so tests can read the calls the presenter made on its view after acting.
     */
    private final ViewRecorder mRecorder = new ViewRecorder();
    private WorkSheetSunRowFullPresenter<IWorkSheetSunRowFullView> mPresenter;

    /**
     * A null defSource leaves mWorkSheetRowAdvanceSetting unset, which gives a control with no
     * default sources.
     */
    private static WorksheetTemplateControl control(String id, int type, String value, String defSource) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = id;
        control.mType = type;
        control.value = value;
        if (defSource != null) {
            control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            control.mWorkSheetRowAdvanceSetting.defSource = defSource;
        }
        return control;
    }

    @Before
    public void setUp() {
        mPresenter = new WorkSheetSunRowFullPresenter<>(new WorksheetViewData(null, null, null));
        // The same recorder instance is used here and in the assertions.
        ViewRecorder.attach(mPresenter, IWorkSheetSunRowFullView.class, mRecorder);
    }

    @Test
    public void defaultsComeFromStaticValuesAndNamedFields() {
        WorksheetTemplateControl city = control("city", 2, "Lyon", null);
        WorksheetTemplateControl staticText = control("note", 2, "", "[{\"cid\":\"\",\"staticValue\":\"Paris\"}]");
        // cid "city" points at the control added first, whose value is "Lyon".
        WorksheetTemplateControl copied = control("copy", 2, "", "[{\"cid\":\"city\",\"staticValue\":\"\"}]");
        // The list is the pool the presenter searches for controls named by cid.
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(city);
        controls.add(staticText);
        controls.add(copied);

        assertEquals("Paris", mPresenter.getFormaluteCurrentControlValue(staticText, controls, true));
        assertEquals("Lyon", mPresenter.getFormaluteCurrentControlValue(copied, controls, true));
        // The call also writes the default into staticText.value instead of only returning it.
        assertEquals("Paris", staticText.value);
    }

    @Test
    public void fieldWithoutSourcesOrWithFilledValueOnEditKeepsIt() {
        WorksheetTemplateControl plain = control("a", 2, "kept", null);
        // This control has both a source and a typed value, so the false flag alone decides that
        // the typed value stays.
        WorksheetTemplateControl filled = control("b", 2, "typed", "[{\"cid\":\"\",\"staticValue\":\"Paris\"}]");
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(plain);
        controls.add(filled);

        assertEquals("kept", mPresenter.getFormaluteCurrentControlValue(plain, controls, true));
        assertEquals("typed", mPresenter.getFormaluteCurrentControlValue(filled, controls, false));
    }

    @Test
    public void queryWithoutResultAddsNoRows() {
        // A null result with a sub-table control of type 34 is the empty query.
        mPresenter.addQuerySunRows(null, control("sub", 34, "", null), null);
        // Both assertions are needed: contains proves no call was recorded, and argsOf returning
        // null confirms the same, because a recorded call with no arguments would give an empty
        // array instead.
        assertFalse(mRecorder.calls.contains("addQuerySunRowsSuccess"));
        assertNull(mRecorder.argsOf("addQuerySunRowsSuccess"));
    }
}
