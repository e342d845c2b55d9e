/*
 * Receives QiNiuInfo upload credentials: a list with a key from renderNewToken, or a single value
 * from renderQiniuToken.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IEditAppDescriptionView extends IBaseView {
    void renderNewToken(List<QiNiuInfo> qiNiuInfoList, String key);

    void renderQiniuToken(QiNiuInfo qiniuToken);
}
