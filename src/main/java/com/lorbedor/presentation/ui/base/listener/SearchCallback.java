/*
 * Implements every search callback as an empty method, so a subclass can override only the events
 * it handles and ignore the rest.
 */
package com.lorbedor.presentation.ui.base.listener;

public class SearchCallback implements ISearchCallback {

    @Override
    public void onShowSearch() {

    }

    @Override
    public void onSearchTextChanged(String newText) {

    }

    @Override
    public void onSearchTextSubmit(String query) {

    }

    @Override
    public void onSearchTextDebounceSubmit(String newText) {

    }

    @Override
    public void onSearchClear() {

    }

    @Override
    public void onSearchClose() {

    }
}
