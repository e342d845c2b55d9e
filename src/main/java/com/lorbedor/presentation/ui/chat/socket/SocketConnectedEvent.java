/*
 * Empty marker class with no data; its type alone carries the signal.
 */
package com.lorbedor.presentation.ui.chat.socket;

public class SocketConnectedEvent {

}
