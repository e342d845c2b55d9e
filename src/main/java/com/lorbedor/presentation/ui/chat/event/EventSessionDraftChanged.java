/*
 * Pairs a session id with an org.json JSONObject draft; the object reference is stored as given.
 */
package com.lorbedor.presentation.ui.chat.event;

import org.json.JSONObject;

public class EventSessionDraftChanged {
    public String sessionId;
    public JSONObject draftJson;

    public EventSessionDraftChanged(String sessionId, JSONObject draftJson) {
        this.sessionId = sessionId;
        this.draftJson = draftJson;
    }
}
