/*
 * Carries no data; its type alone signals a company card update.
 */
package com.lorbedor.presentation.ui.mine.event;

public class CompanyCardUpdateEvent {
    public CompanyCardUpdateEvent() {
    }
}
