/*
 * Contract for the ambassador screen's presenter: load the spread URL into the view, then share a
 * given URL in a way picked by an int type.
 */
package com.lorbedor.presentation.ui.share.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAmbassadorPresenter extends IPresenter {
    void getAmbassadorSpreadUrl();

    /**
     * type 0 to 3 selects the share channel, and AmbassadorPresenter ignores other values.
     */
    void shareAmbassador(String url, int type);
}
