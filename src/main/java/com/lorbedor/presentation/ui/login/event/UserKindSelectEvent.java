package com.lorbedor.presentation.ui.login.event;

/**
 * Carries passportScale as a bare int; the code gives it no range.
 */
public class UserKindSelectEvent {

    public int passportScale;

    public UserKindSelectEvent(int passportScale){
        this.passportScale = passportScale;
    }
}
