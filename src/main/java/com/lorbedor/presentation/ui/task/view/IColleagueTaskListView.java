package com.lorbedor.presentation.ui.task.view;

/**
 * Adds nothing, so colleague task lists reuse the IStarTaskListView contract unchanged.
 */
public interface IColleagueTaskListView extends IStarTaskListView {
}
