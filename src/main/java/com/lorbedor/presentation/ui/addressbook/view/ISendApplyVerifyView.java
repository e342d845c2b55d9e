/*
 * Contract for a friend-request screen that shows or hides company and job info, sends the request
 * and receives its AddFriendResult.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISendApplyVerifyView extends IBaseView {
    void showWorkInfo(String company, String job);
    void hideWorkInfo();
    void sendApplyVerify();
    void sendApplyMsgResult(AddFriendResult result);
}
