package com.lorbedor.presentation.service.event;

/**
 * Event with no fields; its type alone is the message.
 */
public class EventUpdateProjectList {
}
