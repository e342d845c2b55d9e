package com.lorbedor.presentation.util.rn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

public class RNIntentUtil {

    /**
     * 跳转到rn
     */
    public static void newJumpToRN(Context context, UtilComponent util, String company, String renZheng) {
        // The organisation JSON is parsed to read its companyId. An empty or null company string
        // leaves projectId empty, and a null company also leaves orgnizationObject empty. The
        // query values are joined raw with no URL encoding, so JSON characters go into the URI as
        // they are.
        JSONObject initialRoute = new JSONObject();
        initialRoute.put("path", renZheng);
        String projectId = "";
        if (!TextUtils.isEmpty(company)) {
            CompanyVM companyVM = new Gson().fromJson(company, CompanyVM.class);
            projectId = ((Company) companyVM.getData()).companyId;
        }
        String url = "mingdaohr://approvaldetail?" +
                "projectId=" + (TextUtils.isEmpty(projectId) ? "" : projectId) +
                "&orgnizationObject=" + ((company != null) ? company.toString() : "") +
                "&initialRouteObject=" + initialRoute.toString();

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
                "&orgnizationObject=" + ((company != null) ? company.toString() : "") +
                "&initialRouteObject=" + (initialRoute != null ? initialRoute.toString() : "");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
