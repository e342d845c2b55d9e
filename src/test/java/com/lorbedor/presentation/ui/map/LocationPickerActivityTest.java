/*
 * Tests two place-picker screens under Robolectric, each of which returns the location tapped in
 * its list. The test object subscribes to MDEventBus and records every LocationSelectEvent in
 * mPicked, which the first test reads after the tap. The second test captures the start-for-result
 * intent that actionStart sends, builds the other picker from it, and reads the result intent back
 * through a Parcel. Both tests fill the picker's private list by reflection and then tap a row.
 */
package com.lorbedor.presentation.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The two place pickers hand back the place tapped in the list of places near the map's
 * centre: one by an event addressed to the asking field, the other as the
 * result of the screen that asked. The map search is not rebuilt, so the places it would find
 * are put in the list the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerActivityTest {

    /**
     * Filled only by onEvent while registered, and checked right after tapPlace returns, so the
     * tests expect the event to arrive during the tap.
     */
    private final List<LocationSelectEvent> mPicked = new ArrayList<>();

    /**
     * Receives each LocationSelectEvent posted on MDEventBus between register in setUp and
     * unregister in tearDown.
     */
    @Subscribe
    public void onEvent(LocationSelectEvent event) {
        mPicked.add(event);
    }

    @Before
    public void setUp() {
        // work sent to the io scheduler runs at once
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Fine-location permission is granted before any picker is built, so the screens find it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Registering before the picker is built ensures no event posted during the test is
        // missed.
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the immediate IO hook and any Android scheduler
        // change do not leak into later tests.
        RxJavaHooks.reset();
        AndroidSchedulers.reset();
        // Unregistering stops this test instance from receiving events posted by the next test.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Index 0 is the library with a district set and index 1 is the park with an empty address.
     * The first test taps row 1 and the second taps row 0, whose title, address, district and
     * coordinates it checks.
     */
    private static ArrayList<Location> places() {
        PoiItem library = new PoiItem("p1", new LatLonPoint(31.23, 121.47), "Central Library", "1 Main St");
        library.setAdName("Huangpu");
        PoiItem park = new PoiItem("p2", new LatLonPoint(31.24, 121.48), "River Park", "");
        return Location.transformPoiItemList2LocationList(java.util.Arrays.asList(library, park));
    }

    /** What the map search would have found, in the list the screen shows, then a tap on a row. */
    @SuppressWarnings("unchecked")
    private static void tapPlace(Activity picker, List<Location> found, int row) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so each picker class must
        // declare its own locationList field.
        Field field = picker.getClass().getDeclaredField("locationList");
        field.setAccessible(true);
        ((List<Location>) field.get(picker)).addAll(found);
        RecyclerView list = picker.findViewById(R.id.rv_location);
        // addAll through reflection bypasses the adapter, so it must be told about the change;
        // idle then lets the RecyclerView lay out rows so the view holder lookup for the row finds
        // one.
        list.getAdapter().notifyDataSetChanged();
        SignedInApp.idle();
        SignedInApp.tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    @Test
    public void aQuickInputFieldGetsThePickedPlaceByItsClassAndId() throws Exception {
        Activity field = Robolectric.buildActivity(Activity.class).setup().get();
        // The request carries the id "f1" and the asking class, which the event is expected to
        // carry back unchanged.
        Intent asked = Bundler.locationActivity("f1", TaskControlInputActivity.class).intent(field);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, asked).setup().get();

        ArrayList<Location> found = places();
        tapPlace(picker, found, 1);
        assertEquals(1, mPicked.size());
        assertEquals("f1", mPicked.get(0).id);
        assertSame(TaskControlInputActivity.class, mPicked.get(0).mClass);
        // assertSame shows the event holds the very Location object from the list, not a copy.
        assertSame(found.get(1), mPicked.get(0).mLocation);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theOtherPickerAnswersTheAskingScreenWithThePlaceAcrossAParcel() throws Exception {
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        Location start = places().get(1);
        com.lorbedor.presentation.ui.other.map.LocationActivity.actionStart(asking, start);
        // Shows that actionStart launched the picker for a result; that intent, with the starting
        // location, is the one the picker is built from.
        ShadowActivity.IntentForResult asked = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals(com.lorbedor.presentation.ui.other.map.LocationActivity.REQUEST_CODE_LOCATION, asked.requestCode);
        com.lorbedor.presentation.ui.other.map.LocationActivity picker =
                Robolectric.buildActivity(com.lorbedor.presentation.ui.other.map.LocationActivity.class, asked.intent).setup().get();

        tapPlace(picker, places(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Writing the result intent to a Parcel and reading it back marshals the extras, so
        // Location's parcel writing and reading are both exercised.
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // Without this class loader the Location extra could not be unparcelled from the rebuilt
        // intent.
        back.setExtrasClassLoader(Location.class.getClassLoader());
        Location picked = back.getParcelableExtra(com.lorbedor.presentation.ui.other.map.LocationActivity.EXTRA_LOCATION_INFO);
        assertEquals("Central Library", picked.getTitle());
        assertEquals("1 Main St", picked.getPosition());
        assertEquals("Huangpu", picked.getDistrict());
        assertEquals(31.23, picked.getLatitude(), 1e-9);
        assertEquals(121.47, picked.getLongitude(), 1e-9);
        assertTrue(picker.isFinishing());
        // Returns the parcel to the pool; this line runs only if every assertion above passed.
        parcel.recycle();
    }
}
