/*
 * Carries a target node and a list of file path strings. The class and id given to the constructor
 * are passed unchanged to CheckableEvent.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

import java.util.ArrayList;

public class KcFileSelectEvent extends CheckableEvent {

    @SuppressWarnings("unused")
    public Node uploadLocation;
    public ArrayList<String> fileList;

    public KcFileSelectEvent(Class mClass, String mId) {
        super(mClass, mId);
    }
}
