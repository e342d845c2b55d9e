/*
 * Forwards the task-comment edit screen's actions to its view: setting editability, loading data,
 * and copying text. copyAll passes the text to AppUtil.copy and then shows the copy_success
 * message.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentEditView;

public class TaskCommentEditPresenter extends BasePresenter<ITaskCommentEditView> implements ITaskCommentEditPresenter {

    public TaskCommentEditPresenter() {
    }

    @Override
    public void setEditable(boolean editable) {
        mView.setEditable(editable);
    }

    @Override
    public void copyAll(String copyData) {
        AppUtil.copy(copyData);
        mView.showMsg(R.string.copy_success);
    }

    @Override
    public void initData() {
        mView.setData();
    }
}
