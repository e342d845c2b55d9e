/*
 * Lets the user open a place in an installed map app. It checks three map packages, lists the
 * installed ones in a bottom sheet, and then sends an ACTION_VIEW intent. The intent carries a URI
 * in the chosen app's own scheme. The string resource id of each app name is also its sheet item
 * id, and mapUri uses that id to pick the URI format.
 */
package com.lorbedor.presentation.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;

import com.cocosw.bottomsheet.BottomSheet;
import com.dalteza.assist.Toastor;
import com.lorbedor.R;
import com.lorbedor.data.model.net.post.UpLoadLocation;

/**
 * The location client and POI search of the map screens, and opening a place in a map app that is
 * installed on the device.
 */
public class MapUtils extends com.lorbedor.presentation.ui.other.map.MapUtils {

    /**
     * These are the package names checked for installation, one for each app that can appear in
     * the sheet.
     */
    static final String PACKAGE_AMAP = "com.autonavi.minimap";
    static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    static final String PACKAGE_GOOGLE = "com.google.android.apps.maps";

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * result is true only when the package is found.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void selectOpenMapType(Activity activity, UpLoadLocation location) {
        selectOpenMapTypeSheet(activity, location);
    }

    /**
     * Lists the installed map apps in a bottom sheet and opens the place in the one picked; with
     * none installed it says so.
     */
    public static void selectOpenMapTypeSheet(final Activity activity, final UpLoadLocation location) {
        // Does nothing with a null activity or place.
        if (activity == null || location == null) {
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(activity);
        boolean any = false;
        if (isAvilible(activity, PACKAGE_AMAP)) {
            // The resource id is given as the item id, so onMenuItemClick can tell which app was
            // picked through getItemId.
            builder.sheet(R.string.map_amap, activity.getString(R.string.map_amap));
            any = true;
        }
        if (isAvilible(activity, PACKAGE_BAIDU)) {
            builder.sheet(R.string.map_baidu, activity.getString(R.string.map_baidu));
            any = true;
        }
        if (isAvilible(activity, PACKAGE_GOOGLE)) {
            builder.sheet(R.string.map_google, activity.getString(R.string.map_google));
            any = true;
        }
        // When none of the three apps is installed, a toast is shown instead of an empty sheet.
        if (!any) {
            Toastor.showToast(activity, activity.getString(R.string.no_map_app_installed));
            return;
        }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUri(menuItem.getItemId(), location))));
                return true;
            }
        }).show();
    }

    /**
     * The name is URL-encoded, and null becomes empty. The Amap and Baidu ids get their own
     * schemes, and any other id gets a geo URI. For example, latitude 30.25, longitude 120.16 and
     * name "Cafe" give "geo:30.25,120.16?q=30.25,120.16(Cafe)".
     */
    static String mapUri(int mapNameRes, UpLoadLocation location) {
        String name = Uri.encode(location.name == null ? "" : location.name);
        if (mapNameRes == R.string.map_amap) {
            return "androidamap://viewMap?sourceApplication=lorbedor&poiname=" + name
                    + "&lat=" + location.latitude + "&lon=" + location.longitude + "&dev=0";
        } else if (mapNameRes == R.string.map_baidu) {
            // Only Baidu also carries the encoded address, as content, and states the coordinate
            // type gcj02.
            return "baidumap://map/marker?location=" + location.latitude + "," + location.longitude
                    + "&title=" + name + "&content=" + Uri.encode(location.address == null ? "" : location.address)
                    + "&coord_type=gcj02";
        }
        return "geo:" + location.latitude + "," + location.longitude + "?q=" + location.latitude + ","
                + location.longitude + "(" + name + ")";
    }
}
