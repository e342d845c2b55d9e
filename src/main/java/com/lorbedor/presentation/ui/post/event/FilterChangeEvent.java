/*
 * Signal object with no fields; receivers can act on its type alone.
 */
package com.lorbedor.presentation.ui.post.event;

public class FilterChangeEvent {
}
