/*
 * Carries no data; its type alone is the signal to subscribers.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class AddFriendSuccessEvent {
}
