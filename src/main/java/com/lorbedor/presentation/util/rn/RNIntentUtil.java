package com.lorbedor.presentation.util.rn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

public class RNIntentUtil {

    /**
     * 跳转到rn
     */
    public static void newJumpToRN(Context context, UtilComponent util, String company, String renZheng) {
        // The organisation JSON is parsed to read its companyId. An empty or null company string
        // leaves projectId empty, and a null company also leaves orgnizationObject empty. The
        // JSON query values go into the URI as they are, save "&" and "#" (see queryValue).
        JSONObject initialRoute = new JSONObject();
        initialRoute.put("path", renZheng);
        String projectId = "";
        if (!TextUtils.isEmpty(company)) {
            CompanyVM companyVM = new Gson().fromJson(company, CompanyVM.class);
            projectId = companyVM.getData().companyId;
        }
        String url = "mingdaohr://approvaldetail?" +
                "projectId=" + (TextUtils.isEmpty(projectId) ? "" : projectId) +
                "&orgnizationObject=" + ((company != null) ? queryValue(company.toString()) : "") +
                "&initialRouteObject=" + queryValue(initialRoute.toString());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is set because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到rn
     */
    public static void newJumpToRN(Context context, UtilComponent util, String projectId, JSONObject company, JSONObject initialRoute) {
        String url = "mingdaohr://approvaldetail?" +
                "projectId=" + (TextUtils.isEmpty(projectId) ? "" : projectId) +
                "&orgnizationObject=" + ((company != null) ? queryValue(company.toString()) : "") +
                "&initialRouteObject=" + (initialRoute != null ? queryValue(initialRoute.toString()) : "");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * "&" would end the query value and "#" the query, so only these two are percent-encoded; the
     * rest of the JSON goes into the URI as it is.
     */
    public static String queryValue(String value) {
        return value.replace("&", "%26").replace("#", "%23");
    }
}
