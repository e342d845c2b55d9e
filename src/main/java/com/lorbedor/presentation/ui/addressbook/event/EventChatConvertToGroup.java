/*
 * Carries no data; subscribers react to its type alone.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class EventChatConvertToGroup {
}
