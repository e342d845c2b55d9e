/*
 * View contract for a screen that receives fetched APK data to render.
 */
package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IApkView extends IBaseView {


    void renderApkList(ApkOutData data);
}
