/*
 * Plain event whose public class and id fields are set by the poster.
 */
package com.lorbedor.presentation.ui.dispatch.event;

public class EventFileDispatchSuccess {

    public Class mClass;
    public String id;
}
