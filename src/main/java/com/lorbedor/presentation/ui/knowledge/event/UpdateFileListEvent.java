/*
 * Carries no data, so receiving it is the whole signal.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class UpdateFileListEvent {}
