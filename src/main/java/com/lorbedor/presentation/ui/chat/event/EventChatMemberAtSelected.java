/*
 * Immutable triple of a Session with the account id and name chosen for it, all set once in the
 * constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;

public class EventChatMemberAtSelected {
    public final Session session;
    public final String accountId;
    public final String name;

    public EventChatMemberAtSelected(Session session, String accountId, String name) {
        this.session = session;
        this.accountId = accountId;
        this.name = name;
    }
}
