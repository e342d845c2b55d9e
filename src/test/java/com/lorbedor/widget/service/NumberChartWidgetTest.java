package com.lorbedor.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonConfig;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;

import in.workarounds.bundler.Bundler;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A number-chart widget is configured by picking an app, one of its custom pages and the
 * page's number chart; the widget, at the size the launcher gives it, then shows the chart's name
 * and its figure computed from the worksheet's records (two sites), or the figure alone when it is
 * one cell high. The page's other component, its buttons, is not offered for a number chart.
 * A button of the buttons widget that starts a workflow starts it for its approver.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberChartWidgetTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void theConfiguredWidgetShowsTheChartsFigure() throws Exception {
        board("{\"id\": \"rp-sites\", \"appId\": \"ws-sites\", \"name\": \"Sites\", \"reportType\": 4}");
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        View shown = configured(widgets, 110, 110);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_name).getVisibility());
        assertEquals("Sites", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) shown.findViewById(R.id.tv_data_filed_value)).getText().toString());
        // A widget one cell high has no room for the chart's name: it shows the figure alone.
        View low = configured(widgets, 110, 70);
        assertEquals(View.GONE, low.findViewById(R.id.tv_name).getVisibility());
        assertEquals("2", ((TextView) low.findViewById(R.id.tv_data_filed_value)).getText().toString());
    }

    @Test
    public void aNarrowWidgetShowsTensOfMillionsInM() throws Exception {
        app.record("worksheets", "ws-sites").getAsJsonObject("template").getAsJsonArray("controls")
                .add(new JsonParser().parse("{\"controlId\": \"s-area\", \"controlName\": \"Area\", \"type\": 6}"));
        app.record("rows", "site-north").addProperty("s-area", "10000000");
        app.record("rows", "site-south").addProperty("s-area", "15000000");
        board("{\"id\": \"rp-sites\", \"appId\": \"ws-sites\", \"name\": \"Sites\", \"reportType\": 4, \"yControlId\": \"s-area\", \"normType\": 1}");
        View narrow = configured(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()), 90, 110);
        assertEquals("25M", ((TextView) narrow.findViewById(R.id.tv_data_filed_value)).getText().toString());
    }

    @Test
    public void theWidgetIsDrawnWhenItsWorkEnds() throws Exception {
        board("{\"id\": \"rp-sites\", \"appId\": \"ws-sites\", \"name\": \"Sites\", \"reportType\": 4}");
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        configured(widgets, 110, 110);
        app.put("rows", "{\"id\": \"site-west\", \"worksheetId\": \"ws-sites\", \"status\": 1, \"ctime\": \"2024-01-04 09:00:00\"}");
        int widgetId = widgets.getAppWidgetIds(new ComponentName(RuntimeEnvironment.getApplication(), WidgetNumberChartProvider.class))[0];
        Intent work = Bundler.widgetNumberService(new int[]{widgetId}).intent(RuntimeEnvironment.getApplication());
        Robolectric.buildService(WidgetNumberService.class, work).create().get().onHandleWork(work);
        // nothing of the work is left to come after it
        assertEquals("3", ((TextView) shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.tv_data_filed_value)).getText().toString());
    }

    /** A report (JSON) and a dashboard page showing it as "Sites", designed on the web front-end, the page listed in the app. */
    private void board(String report) {
        app.put("reports", report);
        app.put("pages", "{\"id\": \"pg-board\", \"name\": \"Board\", \"apkId\": \"b0000001\", \"components\": ["
                + "{\"id\": \"c1\", \"type\": 1, \"reportType\": 4, \"value\": \"rp-sites\", \"name\": \"Sites\"},"
                + "{\"id\": \"c2\", \"type\": 4, \"name\": \"Actions\"}]}");
        app.record("apps", "b0000001").getAsJsonArray("appSections").get(0).getAsJsonObject().getAsJsonArray("workSheetInfo")
                .add(new JsonParser().parse("{\"workSheetId\": \"pg-board\", \"workSheetName\": \"Board\", \"type\": 1, \"status\": 1}"));
    }

    /**
     * A widget that the launcher places at that width and height (dp), configured with the chart "Sites" of the
     * page "Board" of the app "Purchasing", then drawn by the work its provider queues for it.
     */
    private View configured(AppWidgetManager widgets, int width, int height) throws InterruptedException {
        int widgetId = shadowOf(widgets).createWidget(WidgetNumberChartProvider.class, R.layout.layout_widget_numberdata_chart);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
        widgets.updateAppWidgetOptions(widgetId, size);
        Intent configure = new Intent(RuntimeEnvironment.getApplication(), NumberChartWidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        NumberChartWidgetConfigActivity config = app.open(NumberChartWidgetConfigActivity.class, configure);
        tap(config, "Purchasing");
        // each step covers the last: only its words show, none over another's
        assertEquals("[]", SignedInApp.wordsOverWords(config.getWindow().getDecorView()).toString());
        assertFalse(SignedInApp.shownWords(config.getWindow().getDecorView()).contains("Purchasing"));
        tap(config, "Board");
        assertEquals("[]", SignedInApp.wordsOverWords(config.getWindow().getDecorView()).toString());
        assertFalse(SignedInApp.shownWords(config.getWindow().getDecorView()).contains("Purchasing"));
        assertEquals(1, SignedInApp.shown(lastList(config)).size());
        tap(config, "Sites");
        assertTrue(config.isFinishing());

        Intent work = Bundler.widgetNumberService(new int[]{widgetId}).intent(RuntimeEnvironment.getApplication())
                .putExtra("WidgetNumberOptionsBundle" + widgetId, widgets.getAppWidgetOptions(widgetId));
        Robolectric.buildService(WidgetNumberService.class, work).create().get().onHandleWork(work);
        SignedInApp.idle();
        return shadowOf(widgets).getViewFor(widgetId);
    }

    @Test
    public void aButtonOfTheButtonsWidgetStartsItsWorkflow() throws Exception {
        ComponentButton.ButtonListBean button = new ComponentButton.ButtonListBean();
        button.name = "Request a purchase";
        button.action = 6;
        button.processId = "p0000001";
        button.config = new ComponentButtonConfig();
        CustomPageData page = new CustomPageData();
        page.apk = new HomeApp("b0000001");
        app.open(WidgetCustomBtnClickHandleActivity.class, Bundler.widgetCustomBtnClickHandleActivity(button, page)
                .intent(RuntimeEnvironment.getApplication()));

        app.signIn("bob@example.test", "bob-pass-2");
        assertEquals(1, app.component.workflowRepository().getWorkFlowNewToDoCount().toBlocking().single().mWaitApprovalCount);
    }

    /** Taps the row showing that text in the step now on top. */
    private static void tap(NumberChartWidgetConfigActivity config, String text) throws InterruptedException {
        for (View row : SignedInApp.shown(lastList(config))) {
            if (text.equals(name(row))) {
                SignedInApp.tap(row);
                SignedInApp.idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static String name(View row) {
        TextView name = (TextView) row.findViewById(R.id.tv_name);
        return name == null ? null : name.getText().toString();
    }

    private static RecyclerView lastList(NumberChartWidgetConfigActivity config) {
        java.util.List<Fragment> steps = config.getSupportFragmentManager().getFragments();
        return (RecyclerView) steps.get(steps.size() - 1).getView().findViewById(R.id.recycler_view);
    }
}
