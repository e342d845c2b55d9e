/*
 * Holds no data; receivers react to the class itself as the signal.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventPushRegisterSuccess {
}
