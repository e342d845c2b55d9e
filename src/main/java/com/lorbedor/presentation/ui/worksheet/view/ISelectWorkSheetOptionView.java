/*
 * Declares one callback, on top of IBaseView, that passes a TaskProjectOption to the implementing
 * screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectWorkSheetOptionView extends IBaseView {
    void addOptionSunccess(TaskProjectOption option);
}
