/*
 * Contract for the time filter page, which sets, picks and clears start and end dates.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPostFilterTimeView extends IBaseView {
    void initDate();

    void chooseStartDate();

    void chooseEndDate();

    void clearDate();
}
