/*
 * Carries no fields, so only the type of an instance holds meaning.
 */
package com.lorbedor.presentation.ui.login.event;

public class ExitLoginPageEvent {
    public ExitLoginPageEvent() {
    }
}
