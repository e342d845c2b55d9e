/*
 * Declares a single token request and a batch token request for a file list string.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRichTextPresenter extends IPresenter {
    void getQiNiuToken();

    void getTokenBatch(String fileList);
}
