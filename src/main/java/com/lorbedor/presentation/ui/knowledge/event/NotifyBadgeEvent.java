/*
 * Carries a badge count in a public field that stays 0 unless set.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class NotifyBadgeEvent {
    @SuppressWarnings("unused")
    public int count;
}
