/*
 * Configures attendance device q0000001 through SendWifiActivity and SendAddressActivity, then
 * reads back what was uploaded by fetching the device record from the rule's server. The Wi-Fi
 * manager's shadow is given scan results, and a connection in the second test, before the screen
 * is set up, because the screen reads them as it opens. The place is picked by feeding a
 * hand-built PoiResult into SearAddressActivity.onPoiSearched and tapping its first row, so no map
 * service is called. Each device() call is a new request, so it shows the state after the latest
 * upload.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * An attendance device's code gets the Wi-Fi networks picked from the scan (none picked is
 * refused) and a place picked through the address search (the map host's part played); the
 * device then reads both from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceConfigTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Only SSID and BSSID are set, which are the fields the picker rows and the upload are checked
     * against.
     */
    private static ScanResult network(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        return result;
    }

    private JSONObject device() throws Exception {
        // A plain GET on the server host; the record sits under the response's "data" object.
        String answer = new String(new URL(app.server.getHost() + "/check/api/QRCode/q0000001").openStream().readAllBytes(), "UTF-8");
        return new JSONObject(answer).getJSONObject("data");
    }

    @Test
    public void wifiAndPlaceReachTheDevice() throws Exception {
        // Location permissions are granted before the screen opens, so it does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Built with a controller rather than app.open, so the Wi-Fi manager can be prepared
        // before setup creates the screen.
        ActivityController<SendWifiActivity> opening = Robolectric.buildActivity(SendWifiActivity.class,
                Bundler.sendWifiActivity("q0000001").intent(RuntimeEnvironment.getApplication()));
        // the phone's Wi-Fi is on and its scan found two networks
        WifiManager wifi = (WifiManager) opening.get().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The scan finds two networks, listed in this order.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Office", "aa:bb:cc:00:00:01"), network("Lab", "aa:bb:cc:00:00:02")));
        // setup runs the activity through create, start, resume and visible.
        SendWifiActivity send = opening.setup().get();
        // The focus callback is called by hand, then the loopers are idled, so whatever it starts
        // finishes before rows are counted.
        send.onWindowFocusChanged(true);
        SignedInApp.idle();
        RecyclerView networks = send.findViewById(R.id.wifi_recyclerview);
        assertEquals(2, SignedInApp.shown(networks).size());
        ((Toolbar) send.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.action_upload_wifi, 0);
        SignedInApp.idle();
        // Uploading with no row picked leaves "wifi" absent or null on the device.
        assertTrue(device().isNull("wifi") || !device().has("wifi")); // nothing picked, nothing sent
        // each picked by a touch on its row's box
        SignedInApp.touch(networks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wifi_checkbox));
        // Both rows are picked by touching their check boxes.
        SignedInApp.touch(networks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_wifi_checkbox));
        ((Toolbar) send.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.action_upload_wifi, 0);
        SignedInApp.idle();
        // Index 1 is "Lab", so the uploaded array keeps the scan order: Office, then Lab.
        assertEquals("Lab", device().getJSONArray("wifi").getJSONObject(1).getString("wifi_name"));

        SendAddressActivity address = app.open(SendAddressActivity.class, Bundler.sendAddressActivity("q0000001", SendAddressActivity.TYPE_ATTENDANCE)
                .intent(RuntimeEnvironment.getApplication()));
        // Tapping search starts SearAddressActivity; the rule opens it from the started intent.
        SignedInApp.tap(address.findViewById(R.id.tv_search));
        SearAddressActivity search = app.open(SearAddressActivity.class, shadowOf(address).getNextStartedActivity());
        // Waits 700 ms of wall time before idling, so work timed on the real clock has run before
        // the query is read.
        Thread.sleep(700);
        SignedInApp.idle();
        // query is a private field, read by reflection.
        Field query = SearAddressActivity.class.getDeclaredField("query");
        query.setAccessible(true);
        // the device found no fix, so the search keeps to its default city, not the failed fix's empty one (all the country)
        assertEquals("上海市", ((PoiSearch.Query) query.get(search)).getCity());
        // Two places in a fixed order; the first, "Harbour Office", is the one tapped below.
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("p1", new LatLonPoint(31.2, 121.4), "Harbour Office", "1 Quay Road"));
        places.add(new PoiItem("p2", new LatLonPoint(31.3, 121.5), "Hill Library", "9 Hill Street"));
        // Delivers the places as if the search service had answered the screen's own query.
        search.onPoiSearched(PoiResult.createPagedResult((PoiSearch.Query) query.get(search), null, null, null, 30, 1, places), 1000);
        SignedInApp.idle();
        // Taps the first row shown in the filtered list.
        SignedInApp.tap(SignedInApp.shown(search.findViewById(R.id.rv_filter)).get(0));
        SignedInApp.idle();
        ((Toolbar) address.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);
        SignedInApp.idle();
        // The device's address title is the title of the picked place.
        assertEquals("Harbour Office", device().getJSONObject("address").getString("title"));
    }

    @Test
    public void aConnectedNetworkOutsideTheScanPicksNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SendWifiActivity> opening = Robolectric.buildActivity(SendWifiActivity.class,
                Bundler.sendWifiActivity("q0000001").intent(RuntimeEnvironment.getApplication()));
        // the phone is on a network its last scan did not find
        WifiManager wifi = (WifiManager) opening.get().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The phone is connected to BSSID ...:09, which the scan below does not contain.
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID("aa:bb:cc:00:00:09");
        shadowOf(wifi).setConnectionInfo(connected);
        // The scan finds only ...:01, so the connected network matches no row.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Office", "aa:bb:cc:00:00:01")));
        SendWifiActivity send = opening.setup().get();
        send.onWindowFocusChanged(true);
        SignedInApp.idle();
        ((Toolbar) send.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.action_upload_wifi, 0);
        SignedInApp.idle();
        // The failure message shows whatever "wifi" the device holds.
        assertTrue(String.valueOf(device().opt("wifi")), device().isNull("wifi") || !device().has("wifi")); // nothing picked, nothing sent
    }
}
