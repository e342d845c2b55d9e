/*
 * Callbacks for editing a task comment: switch editability on or off and fill in the data.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ITaskCommentEditView extends IBaseView {
    void setEditable(boolean editable);

    void setData();
}
