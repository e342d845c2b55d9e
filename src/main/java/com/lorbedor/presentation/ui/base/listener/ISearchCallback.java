/*
 * Receives search box events: shown, text changed, submitted, debounced submit, cleared and
 * closed.
 */
package com.lorbedor.presentation.ui.base.listener;

public interface ISearchCallback {

    void onShowSearch();

    void onSearchTextChanged(String text);

    void onSearchTextSubmit(String text);

    void onSearchTextDebounceSubmit(String text);

    void onSearchClear();

    void onSearchClose();
}
