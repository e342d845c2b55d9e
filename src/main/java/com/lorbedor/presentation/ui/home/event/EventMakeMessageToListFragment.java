/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.lorbedor.presentation.ui.home.event;

public class EventMakeMessageToListFragment {
}
