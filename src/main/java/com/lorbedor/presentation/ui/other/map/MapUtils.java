/*
 * Static factories for the AMap objects the location screen uses. One builds a location client
 * configured by generateLocationClientOption; the other builds a POI search over a fixed category
 * list with an empty keyword.
 */
package com.lorbedor.presentation.ui.other.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.poisearch.PoiSearch;

public class MapUtils {
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;

    /**
     * One page is requested per search and the list is cleared before refilling, so the location
     * list never holds more than 20 entries.
     */
    public static final int DEFAULT_POI_SEARCH_PAGE_SIZE = 20;

    public static AMapLocationClient createLocationClient(Context context) {
        AMapLocationClient locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(generateLocationClientOption());
        return locationClient;
    }

    public static AMapLocationClientOption generateLocationClientOption() {
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClientOption.setNeedAddress(true);
        // Requests a single fix rather than continuous updates.
        locationClientOption.setOnceLocation(true);
        locationClientOption.setWifiActiveScan(false);
        locationClientOption.setMockEnable(false);
        return locationClientOption;
    }

    public static PoiSearch createPoiSearch(Context context, String cityCode) {
        // An empty keyword with '|'-separated type names searches by category alone. The activity
        // passes a null cityCode and narrows the results with a circular bound set before each
        // search.
        PoiSearch.Query query = new PoiSearch.Query("",
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|" +
                        "金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", cityCode);
        query.setPageSize(DEFAULT_POI_SEARCH_PAGE_SIZE);// 设置每页最多返回多少条poiitem

        return new PoiSearch(context, query);

    }

}
