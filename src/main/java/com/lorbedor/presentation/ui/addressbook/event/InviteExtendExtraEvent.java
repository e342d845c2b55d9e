/*
 * Carries a success message and an error message for the invite-extend flow.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class InviteExtendExtraEvent {

    public String successMsg, errorMsg;

    public InviteExtendExtraEvent(String successMsg, String errorMsg) {
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }
}
