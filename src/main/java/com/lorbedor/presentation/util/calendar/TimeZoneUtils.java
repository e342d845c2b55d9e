/*
 * Builds localized display text for LocalTimeZone records and loads those records from a bundled
 * JSON asset. Language codes 1, 2 and 3 select the Simplified Chinese, Traditional Chinese and
 * English fields, and any other code yields an empty string. getCurrentTimeZone searches a list
 * from getLocalTimeZoneList by English zone name and falls back to a hard-coded GMT+8 record. The
 * remaining helpers list java.util.TimeZone ids that contain a slash and return their display
 * names.
 */
package com.lorbedor.presentation.util.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneUtils {

    /**
     * 获取不同语言的时区数据
     * language: 1 简体中文, 2 繁体中文, 3 英文
     */
    public static String getCountryCity(LocalTimeZone localTimeZone, int language) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (language) {
        case 1:
            // The city is the last segment after splitting on "/", so "Asia/Singapore" gives
            // "Singapore", and a name without a slash is used whole.
            String cityName = localTimeZone.zoneNameHans.split("/")[localTimeZone.zoneNameHans.split("/").length - 1];
            // When country and city match, as with country "Singapore" and zone "Asia/Singapore",
            // the name is shown once instead of "Singapore - Singapore".
            if (localTimeZone.countyHans.equals(cityName)) {
                stringBuilder.append(localTimeZone.countyHans);
            } else {
                // The city is empty only when the zone name itself is empty, and then only the
                // country is shown.
                if (!TextUtils.isEmpty(cityName)) {
                    stringBuilder.append(localTimeZone.countyHans).append(" - ").append(cityName);
                } else {
                    stringBuilder.append(localTimeZone.countyHans);
                }
            }

            break;
        case 2:
            // Same rules as case 1, applied to the Traditional Chinese fields.
            String cityNameTc = localTimeZone.zoneNameHant.split("/")[localTimeZone.zoneNameHant.split("/").length - 1];
            if (localTimeZone.countyHant.equals(cityNameTc)) {
                stringBuilder.append(localTimeZone.countyHant);
            } else {
                if (!TextUtils.isEmpty(cityNameTc)) {
                    stringBuilder.append(localTimeZone.countyHant).append(" - ").append(cityNameTc);
                } else {
                    stringBuilder.append(localTimeZone.countyHant);
                }
            }
            break;
        case 3:
            // Same rules again, applied to the English fields; "United States" with
            // "America/New_York" gives "United States - New_York".
            String cityNameEn = localTimeZone.zoneName.split("/")[localTimeZone.zoneName.split("/").length - 1];
            if (localTimeZone.countyEn.equals(cityNameEn)) {
                stringBuilder.append(localTimeZone.countyEn);
            } else {
                if (!TextUtils.isEmpty(cityNameEn)) {
                    stringBuilder.append(localTimeZone.countyEn).append(" - ").append(cityNameEn);
                } else {
                    stringBuilder.append(localTimeZone.countyEn);
                }
            }
            break;
        }
        // An unknown language code falls through the switch and returns "".
        return stringBuilder.toString();
    }

    /**
     * 获取城市
     * 非搜索模式下最多追加前两个子时区的城市名
     */
    public static String getCity(LocalTimeZone localTimeZone, int language, boolean isSearchMode) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (language) {
        case 1:
            String cityName = localTimeZone.zoneNameHans.split("/")[localTimeZone.zoneNameHans.split("/").length - 1];
            stringBuilder.append(cityName);
            // Sub-zone cities are appended only outside search mode and only when the sub-zone
            // list is non-null and non-empty.
            if (!isSearchMode && localTimeZone.mSubTimeZone != null && !localTimeZone.mSubTimeZone.isEmpty()) {
                for (LocalTimeZone subTimeZone : localTimeZone.mSubTimeZone) {
                    // A sub-zone is appended only when its indexOf position is below 2, so a main
                    // city A with sub-zones B, C and D yields "A/B/C".
                    if (localTimeZone.mSubTimeZone.indexOf(subTimeZone) < 2) {
                        String subCityName = subTimeZone.zoneNameHans.split("/")[subTimeZone.zoneNameHans.split("/").length - 1];
                        stringBuilder.append("/").append(subCityName);
                    }
                }
            }
            break;
        case 2:
            // Same as case 1, using the Traditional Chinese zone names.
            cityName = localTimeZone.zoneNameHant.split("/")[localTimeZone.zoneNameHant.split("/").length - 1];
            stringBuilder.append(cityName);
            if (!isSearchMode && localTimeZone.mSubTimeZone != null && !localTimeZone.mSubTimeZone.isEmpty()) {
                for (LocalTimeZone subTimeZone : localTimeZone.mSubTimeZone) {
                    if (localTimeZone.mSubTimeZone.indexOf(subTimeZone) < 2) {
                        String subCityName = subTimeZone.zoneNameHant.split("/")[subTimeZone.zoneNameHant.split("/").length - 1];
                        stringBuilder.append("/").append(subCityName);
                    }
                }
            }
            break;
        case 3:
            // Same as case 1, using the English zone names.
            cityName = localTimeZone.zoneName.split("/")[localTimeZone.zoneName.split("/").length - 1];
            stringBuilder.append(cityName);
            if (!isSearchMode && localTimeZone.mSubTimeZone != null && !localTimeZone.mSubTimeZone.isEmpty()) {
                for (LocalTimeZone subTimeZone : localTimeZone.mSubTimeZone) {
                    if (localTimeZone.mSubTimeZone.indexOf(subTimeZone) < 2) {
                        String subCityName = subTimeZone.zoneName.split("/")[subTimeZone.zoneName.split("/").length - 1];
                        stringBuilder.append("/").append(subCityName);
                    }
                }
            }
            break;
        }
        return stringBuilder.toString();
    }

    /**
     * 获取本地时区数据列表
     */
    public static ArrayList<LocalTimeZone> getLocalTimeZoneList(Context context) {
        ArrayList<LocalTimeZone> result = new ArrayList<>();
        // The asset is read as one JSON string that is expected to be an array of LocalTimeZone
        // objects.
        String json = FileUtil.getJsonFromAsset(context, "TimeZoneJson.json");
        Gson gson = new Gson();
        // Gson builds an ArrayList for a List type, which lets the result be assigned here; for
        // null or empty JSON text fromJson returns null, and the list created above is discarded
        // in either case.
        result = gson.fromJson(json, new TypeToken<List<LocalTimeZone>>() {
        }.getType());
        return result;
    }

    /**
     * 在时区列表中找到特定的时区，找不到时返回默认时区
     */
    public static LocalTimeZone getCurrentTimeZone(ArrayList<LocalTimeZone> timeZoneList, String currentTimeZone) {
        for (LocalTimeZone localTimeZone : timeZoneList) {
            // Matching is an exact, case-sensitive equals on the English zoneName, and the first
            // match wins.
            if (localTimeZone.zoneName.equals(currentTimeZone)) {
                return localTimeZone;
            }
        }
        // Reached when nothing matches, including for an empty list.
        return getDefaultTimeZone();
    }

    /**
     * A new China Standard Time record is built on every call, so callers may modify it freely.
     */
    public static LocalTimeZone getDefaultTimeZone() {
        LocalTimeZone localTimeZone = new LocalTimeZone();
        localTimeZone.countyHans = "中国";
        localTimeZone.GMTOffset = "GMT+8";
        localTimeZone.hantName = "中國標準時間";
        localTimeZone.hansPY = "zhongguobiaozhunshijian";
        localTimeZone.countyHant = "中國";
        localTimeZone.zoneNameHans = "亚洲\\/上海";
        localTimeZone.countyEn = "China";
        // 28800 seconds = 8 × 3600, which matches GMT+8.
        localTimeZone.secondsFromGMT = 28800L;
        localTimeZone.zoneNameHant = "亞洲\\/上海";
        localTimeZone.enName = "China Standard Time";
        localTimeZone.hansName = "中国标准时间";
        localTimeZone.zoneName = "Asia\\/Shanghai";
        return localTimeZone;
    }

    public static ArrayList<String> getAllIds() {
        String[] id = TimeZone.getAvailableIDs();
        ArrayList<String> validIdList = new ArrayList<>();
        for (String i : id) {
            // Keeps region-style ids such as "Europe/Paris" and drops slash-free ids such as "UTC"
            // or "EST".
            if (i.contains("/")) {
                validIdList.add(i);
            }
        }
        return validIdList;
    }

    public static ArrayList<TimeZone> getAllTimeZoneList() {
        ArrayList<TimeZone> timeZoneArrayList = new ArrayList<>();
        ArrayList<String> validId = getAllIds();
        for (String i : validId) {
            // Each id comes from getAvailableIDs, so getTimeZone resolves it to that zone rather
            // than falling back to GMT.
            timeZoneArrayList.add(TimeZone.getTimeZone(i));
        }
        return timeZoneArrayList;
    }

    public static String getTimeZoneLongName(TimeZone timeZone) {
        // false requests the standard-time name, not the daylight name, in the default locale;
        // Shanghai gives "China Standard Time".
        return timeZone.getDisplayName(false, TimeZone.LONG);
    }

    public static String getTimeZoneShortName(TimeZone timeZone) {
        // The short form is an abbreviation or a GMT offset, depending on the default locale.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }
}
