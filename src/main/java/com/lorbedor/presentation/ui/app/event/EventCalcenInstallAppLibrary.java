/*
 * Empty marker type with no fields; only its type carries meaning.
 */
package com.lorbedor.presentation.ui.app.event;

public class EventCalcenInstallAppLibrary {
}
