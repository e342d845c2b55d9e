/*
 * Signal object with no fields; its type alone carries the meaning.
 */
package com.lorbedor.presentation.ui.post.event;

public class FilterTimeChangeEvent {
}
