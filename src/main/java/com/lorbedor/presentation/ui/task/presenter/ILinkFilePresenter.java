/*
 * Presenter contract for link files: it detects a title for a URL, and edits a link's URL and
 * title by id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILinkFilePresenter extends IPresenter {
    void detectTitle(String url);
    void editLinkFile(String id, String url, String title);
}
