/*
 * Carries no data; its class alone is the signal, so receivers match on the type.
 */
package com.lorbedor.presentation.ui.chat.event;

public class ChatFileRefresh {
}
