/*
 * Carries no data; posting an instance is the whole signal, recognised by its type.
 */
package com.lorbedor.presentation.ui.worksheet.event.list;

public class EventWorksheetSearchFromFragment {

}
