/*
 * Carries one boolean, mIsRunningBackground, which is fixed in the constructor and read directly
 * by subscribers.
 */
package com.lorbedor.presentation.eventbus.events;

public class EventAppForeBackgroundChanged {

    public final boolean mIsRunningBackground;

    public EventAppForeBackgroundChanged(boolean isRunningBackground) {
        this.mIsRunningBackground = isRunningBackground;

    }
}
