/*
 * Empty class: an instance carries no data beyond its own type.
 */
package com.lorbedor.presentation.ui.cooperation.event;

public class ApprovalCardClick {
}
