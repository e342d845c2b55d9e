/*
 * Hosts the statistics fragment in a bare AppCompatActivity, marks it visible, and checks that
 * this starts the worksheet statistics activity. The worksheet id given to the fragment must reach
 * that activity through its extras.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The statistics page of the record screen, which is no no-shadow host: shown, it opens the
 * worksheet's statistics screen instead of nesting the report lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetStasticFragmentTest {

    @Test
    public void shownPageOpensTheWorksheetStatistics() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkSheetStasticFragment page = Bundler.workSheetStasticFragment("ws1").create();
        // commitNow attaches the fragment at once, so it has an activity before the visibility
        // hint is set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.setUserVisibleHint(true);

        // The launched intent is read from the host's shadow, not actually started.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkSheetStatisticActivity.class.getName(), started.getComponent().getClassName());
        // The id "ws1" given when the fragment was created must come back out of the started
        // intent's extras.
        assertEquals("ws1", WorkSheetStatisticActivityBundler.parse(started.getExtras()).mWorksheetId());
    }
}
