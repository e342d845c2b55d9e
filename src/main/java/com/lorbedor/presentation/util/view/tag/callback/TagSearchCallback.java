/*
 * Receives search keyword changes and a signal when the search is cleared.
 */
package com.lorbedor.presentation.util.view.tag.callback;

public interface TagSearchCallback {

    void onSearchChanged(String containKeyWord);

    void onSearchClear();
}
