/*
 * Calls WidgetCustomBtnProvider.onReceive, GridCustomBtnRemoteService's view factory and
 * WidgetCustomBtnClickHandleActivity directly, under a plain Application except in the scanner
 * test, which runs under LorbedorApp. gridClick builds the broadcast a grid tap delivers: two
 * named buttons in a CustomPageComponent, parcelled in a bundle whose keys carry the widget id.
 * What the provider opens is read from the application's started-activity queue.
 */
package com.lorbedor.widget.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * A tap on a button of the home-screen custom-buttons widget opens the click handler with
 * exactly that button; a tap outside the list opens nothing. A button without a colour still shows
 * in the grid, and a scan button of a page without its app opens the scanner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetCustomBtnProviderTest {

    /**
     * Activities started from this application are recorded by its shadow, which is where the
     * tests look for what a tap opened.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds two buttons, "New record" at position 0 and "Scan" at position 1, so a position of 2
     * lies past the end of the list.
     */
    private Intent gridClick(int appWidgetId, int position) {
        ComponentButton buttons = new ComponentButton();
        buttons.buttonList = new ArrayList<>();
        for (String name : new String[]{"New record", "Scan"}) {
            ComponentButton.ButtonListBean button = new ComponentButton.ButtonListBean();
            button.name = name;
            buttons.buttonList.add(button);
        }
        CustomPageData.CustomPageComponent component = new CustomPageData.CustomPageComponent();
        component.mComponentButton = buttons;
        Bundle bundle = new Bundle();
        // Both the parcel key and the bundle extra key end with the widget id, so id 7 gives
        // "component7" inside "component_bundle7"; a reader using another id would not find them.
        bundle.putParcelable("component" + appWidgetId, component);
        Intent intent = new Intent(WidgetCustomBtnProvider.GRID_CLICK_ACTION);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("component_bundle" + appWidgetId, bundle);
        intent.putExtra("Grid_click_position", position);
        return intent;
    }

    @Test
    public void tapOpensTheHandlerWithTheTappedButton() {
        // Position 1 selects the second button, "Scan".
        new WidgetCustomBtnProvider().onReceive(app, gridClick(7, 1));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetCustomBtnClickHandleActivity.class.getName(), started.getComponent().getClassName());
        // The Bundler-generated parser reads the button back out of the started intent, showing it
        // travelled with the intent.
        ComponentButton.ButtonListBean button = WidgetCustomBtnClickHandleActivityBundler.parse(started).mBtn();
        assertEquals("Scan", button.name);
    }

    @Test
    public void tapOutsideTheListOpensNothing() {
        // Position 2 equals the list size, so there is no button at that index and no activity is
        // started.
        new WidgetCustomBtnProvider().onReceive(app, gridClick(7, 2));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aButtonWithoutAColourShowsInTheGrid() {
        // the grid's adapter gets the same widget id and buttons as a tap carries
        View cell = Robolectric.setupService(GridCustomBtnRemoteService.class).onGetViewFactory(gridClick(7, 0))
                .getViewAt(1).apply(app, new FrameLayout(app));

        // None of the buttons built by gridClick has a colour set, yet the cell at position 1
        // still shows its name.
        assertEquals("Scan", ((TextView) cell.findViewById(R.id.tv_btn)).getText().toString());
    }

    @Test
    @Config(application = LorbedorApp.class)
    public void aScanButtonOfAPageWithoutItsAppOpensTheScanner() {
        ComponentButton.ButtonListBean scan = new ComponentButton.ButtonListBean();
        scan.name = "Scan";
        scan.action = 5;
        // The CustomPageData passed in is empty, so the page has no app; setup runs the activity
        // through create, start and resume, and the scanner must have been started by then.
        WidgetCustomBtnClickHandleActivity handler = Robolectric.buildActivity(WidgetCustomBtnClickHandleActivity.class,
                Bundler.widgetCustomBtnClickHandleActivity(scan, new CustomPageData()).intent(app)).setup().get();

        assertEquals(QRCodeScannerActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }
}
