/*
 * Presenter contract for picking members to mention, fetched by int type and keyword.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectAtMemberPresenter extends IPresenter{
    void getMembers(int type, String keyword);
}
