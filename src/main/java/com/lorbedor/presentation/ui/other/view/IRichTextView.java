/*
 * Declares a rich-text view that receives QiNiuInfo upload tokens, either as a list with a note or
 * as a single one.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IRichTextView extends IBaseView {

    void renderNewToken(List<QiNiuInfo> asList, String note);

    void renderQiniuToken(QiNiuInfo info);
}
