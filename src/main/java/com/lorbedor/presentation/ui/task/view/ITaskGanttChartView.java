/*
 * Callbacks for a project's Gantt chart, which receives the chart data and the ProjectDetail
 * separately.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ITaskGanttChartView extends IBaseView {

    void renderData(FolderTaskGanttData data);

    void renderProjectDetail(ProjectDetail projectDetail);
}
