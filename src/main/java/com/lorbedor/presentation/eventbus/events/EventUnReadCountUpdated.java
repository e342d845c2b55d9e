/*
 * Carries an UnReadCount to subscribers through a public final field that is assigned once in the
 * constructor.
 */
package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.net.passport.UnReadCount;

public class EventUnReadCountUpdated {

    public final UnReadCount mUnReadCount;

    public EventUnReadCountUpdated(UnReadCount unReadCount) {
        this.mUnReadCount = unReadCount;
    }

}
