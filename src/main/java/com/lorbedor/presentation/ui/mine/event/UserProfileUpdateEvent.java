/*
 * Empty marker event; only its type conveys a profile update.
 */
package com.lorbedor.presentation.ui.mine.event;

public class UserProfileUpdateEvent {
    public UserProfileUpdateEvent() {
    }
}
