/*
 * Extends the base view contract with a single refresh() call.
 */
package com.lorbedor.presentation.ui.base;

public interface IBaseLoadMoreView extends IBaseView {
    void refresh();
}
