/*
 * Declares an empty marker event: its type alone carries the meaning, with no fields or behaviour.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventRestoreRow {
}
