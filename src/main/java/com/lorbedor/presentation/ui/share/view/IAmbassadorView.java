/*
 * Lets a presenter tell its view to load a URL.
 */
package com.lorbedor.presentation.ui.share.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAmbassadorView extends IBaseView {

    void loadData(String url);
}
