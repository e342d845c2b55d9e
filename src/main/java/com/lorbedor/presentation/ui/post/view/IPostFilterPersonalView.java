/*
 * Contract for the personal filter page, with one project-kind query and one group-list check.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPostFilterPersonalView extends IBaseView {
    boolean isPersonalProject();

    void checkGroupList();
}
