package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.view.View;

import com.lorbedor.presentation.ui.task.ProjectGanttBottomViewDialog;

/**
 * Display settings of the project Gantt chart (scale, weekends, levels), opened from the chart's
 * bottom bar. The choices go out as an EventProjectGanttMode from ProjectGanttBottomViewDialog.
 */
public class ProjectGanttBottomPopWindow {

    private final ProjectGanttBottomViewDialog mDialog;

    public ProjectGanttBottomPopWindow(Context context, int showMode, boolean showWeekend, int showGrade) {
        mDialog = new ProjectGanttBottomViewDialog(context, showMode, showWeekend, showGrade);
    }

    public void show(View parent) {
        mDialog.show();
    }
}
