/*
 * Carries no data; only its type tells subscribers something happened.
 */
package com.lorbedor.presentation.ui.mine.event;

public class CompanyCreateEvent {
    public CompanyCreateEvent() {
    }
}
