/*
 * Callback contract a view implements so its loader can hand over the home app list, one app's
 * detail or custom page data for rendering.
 */
package com.lorbedor.widget.view;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWidgetSelectAppView extends IBaseView {

    void renderData(HomeAppsData data);

    void renderAppDetail(AppDetailData data);

    void renderPageData(CustomPageData data);
}
