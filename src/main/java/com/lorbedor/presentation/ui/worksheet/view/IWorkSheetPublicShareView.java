/*
 * Declares two callbacks over IBaseView: one takes a share-status flag, and one takes a chat id.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetPublicShareView extends IBaseView{
    void updateShareStatus(boolean isAddShare);

    void jumpToChatSelect(String chatId);
}
