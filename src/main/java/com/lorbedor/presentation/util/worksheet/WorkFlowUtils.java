/*
 * Builds due-time text and a matching color for a workflow from its work items. The first item
 * supplies the due, receive and execute times, and the finish time is the latest operation time
 * across all items. Finished flows compare the due time against that finish time; unfinished flows
 * compare it against the current time. Durations become day, hour and minute text through a
 * private formatter, reached through a lazily created singleton.
 */
package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WorkFlowUtils {


    /**
     * Volatile so the double-checked creation in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile WorkFlowUtils instance = null;

    private WorkFlowUtils() {
    }

    public static WorkFlowUtils getInstance() {
        if (instance == null) {
            synchronized (WorkFlowUtils.class) {
                if (instance == null) {
                    instance = new WorkFlowUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns empty when there is no due time, or when a finished flow has no parseable operation
     * time. Example: a due time of 18:00 and a last operation at 16:30 give +5,400,000 ms, so the
     * result is the advance-finished text with 1 hour 30 minutes.
     */
    public static String getFormatHasDueTimeString(WorkflowBean workflowBean) {
        StringBuilder stringBuilder = new StringBuilder();
        if (workflowBean.isFinished()) {
            Date finishFlowOperationDate = getMaxDateByWorkItems(workflowBean);
            if (finishFlowOperationDate != null) {
                String dueDateString = getDuteTimeStr(workflowBean);
                if (!TextUtils.isEmpty(dueDateString)) {
                    Date dueDate = DateUtil.getDateFromAPI(dueDateString, "yyyy-MM-dd HH:mm:ss");
                    long subDurationMs = dueDate.getTime() - finishFlowOperationDate.getTime();
                    String formatSubDurationStr = WorkFlowUtils.getInstance().getFormatDurationString(Math.abs(subDurationMs));
                    // Finishing exactly on time shows the time taken from receipt to finish
                    // instead of a difference.
                    if (subDurationMs == 0) {//工作流准点完成
                        stringBuilder.append(WorkFlowUtils.getInstance().getWorkFlowFinishTimeConsumString(workflowBean));
                    } else if (subDurationMs >= 0) {//工作流提前完成
                        stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_advance_finished, formatSubDurationStr));
                    } else {//工作流逾期完成
                        stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_over_time_finished, formatSubDurationStr));
                    }
                }
            }
        } else {
            Date currentDate = new Date();
            String dueDateString = getDuteTimeStr(workflowBean);
            if (TextUtils.isEmpty(dueDateString)) {
                return "";
            }
            Date dueDate = DateUtil.getDateFromAPI(dueDateString, "yyyy-MM-dd HH:mm:ss");
            long subDurationMs = dueDate.getTime() - currentDate.getTime();
            String formatSubDurationStr = WorkFlowUtils.getInstance().getFormatDurationString(Math.abs(subDurationMs));

            // Reaching the due instant already counts as overdue.
            if (currentDate.getTime() >= dueDate.getTime()) {
                stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_over_time_no_finished, formatSubDurationStr));
            } else {
                stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_formate_advance_no_finished, formatSubDurationStr));
            }

        }
        return stringBuilder.toString();
    }


    /**
     * Follows getFormatHasDueTimeString case by case and returns the value from
     * ResUtil.getColorRes, which stays gray when no case applies.
     */
    public static int getFormatHasDueTimeColor(WorkflowBean workflowBean) {
        int colorResId = ResUtil.getColorRes(R.color.text_gray_75);
        if (workflowBean.isFinished()) {
            Date finishFlowOperationDate = getMaxDateByWorkItems(workflowBean);
            if (finishFlowOperationDate != null) {
                String dueDateString = getDuteTimeStr(workflowBean);
                if (!TextUtils.isEmpty(dueDateString)) {
                    Date dueDate = DateUtil.getDateFromAPI(dueDateString, "yyyy-MM-dd HH:mm:ss");
                    long subDurationMs = dueDate.getTime() - finishFlowOperationDate.getTime();
                    String formatSubDurationStr = WorkFlowUtils.getInstance().getFormatDurationString(Math.abs(subDurationMs));
                    if (subDurationMs == 0) {//工作流准点完成
                        colorResId = ResUtil.getColorRes(R.color.text_gray_75);
                    } else if (subDurationMs >= 0) {//工作流提前完成
                        colorResId = ResUtil.getColorRes(R.color.green_progress);
                    } else {//工作流逾期完成
                        colorResId = ResUtil.getColorRes(R.color.red);
                    }
                }
            }
        } else {
            Date currentDate = new Date();
            String dueDateString = getDuteTimeStr(workflowBean);
            if (TextUtils.isEmpty(dueDateString)) {
                return colorResId;
            }
            Date dueDate = DateUtil.getDateFromAPI(dueDateString, "yyyy-MM-dd HH:mm:ss");
            long subDurationMs = dueDate.getTime() - currentDate.getTime();
            String formatSubDurationStr = WorkFlowUtils.getInstance().getFormatDurationString(Math.abs(subDurationMs));

            if (currentDate.getTime() >= dueDate.getTime()) {
                colorResId = ResUtil.getColorRes(R.color.red);
            } else {
                // Before the due time, the first item's execute time splits unfinished flows: once
                // it has passed the color is yellow, and if it is unset or not yet reached the
                // color is blue. Any exception thrown here leaves the gray default.
                try {
                    if (!TextUtils.isEmpty(workflowBean.mWorkItems.get(0).executeTime)) {
                        Date executeDate = DateUtil.getDateFromAPI(workflowBean.mWorkItems.get(0).executeTime);
                        if (currentDate.getTime() >= executeDate.getTime()) {//超过今天开始执行的时间但是还没有完成的任务
                            colorResId = ResUtil.getColorRes(R.color.yellow_progress);
                        } else {
                            colorResId = ResUtil.getColorRes(R.color.blue_lorbedor);
                        }
                    } else {
                        colorResId = ResUtil.getColorRes(R.color.blue_lorbedor);
                    }
                } catch (Exception e) {

                }
            }

        }
        return colorResId;
    }

    /**
     * Time from the first item's receive time to the latest operation time. It is empty unless the
     * flow is finished, has items, and both dates resolve.
     */
    public String getWorkFlowFinishTimeConsumString(WorkflowBean workflowBean) {
        StringBuilder stringBuilder = new StringBuilder();
        if (workflowBean.isFinished() && getReceiveDateByWorkflowBean(workflowBean) != null) {
            Date receiveDate = DateUtil.getDateFromAPI(getReceiveDateByWorkflowBean(workflowBean).mReceiveTime, "yyyy-MM-dd HH:mm:ss");
            Date lastOperationDate = getMaxDateByWorkItems(workflowBean);
            if (receiveDate != null && lastOperationDate != null) {
                stringBuilder.append(ResUtil.getStringRes(R.string.workflow_operation_use_time, getFormatDurationString(lastOperationDate.getTime() - receiveDate.getTime())));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the first work item itself, or null for a null bean or an empty list; callers read
     * its mReceiveTime.
     */
    public static WorkItemEntity getReceiveDateByWorkflowBean(WorkflowBean workflowBean) {
        if (workflowBean != null && workflowBean.mWorkItems != null && workflowBean.mWorkItems.size() > 0) {
            return workflowBean.mWorkItems.get(0);
        } else {
            return null;
        }
    }

    /**
     * Items whose operation time throws during parsing are skipped; if none are left, the result
     * is null.
     */
    public static Date getMaxDateByWorkItems(WorkflowBean workflowBean) {
        if (workflowBean != null && workflowBean.mWorkItems != null) {
            List<Date> dates = new ArrayList<>();
            for (WorkItemEntity workItemEntity : workflowBean.mWorkItems) {
                try {
                    Date date = DateUtil.getDateFromAPI(workItemEntity.mOperationTime, "yyyy-MM-dd HH:mm:ss");
                    dates.add(date);
                } catch (Exception e) {

                }
            }
            if (dates.isEmpty()) {
                return null;
            }
            return Collections.max(dates);
        } else {
            return null;
        }
    }

    /**
     * Splits the absolute value into whole days, hours and minutes, drops seconds and leaves out
     * zero parts, so anything under a minute shows as 1 minute. Example: 90,061,000 ms is 1 day,
     * the 3,661,000 ms left is 1 hour, and the remaining 61,000 ms is 1 minute.
     */
    private String getFormatDurationString(long consumeTimeMsec) {
        StringBuilder stringBuilder = new StringBuilder();
        consumeTimeMsec = Math.abs(consumeTimeMsec);
        long day = consumeTimeMsec / 1000 / 60 / 60 / 24;
        consumeTimeMsec = consumeTimeMsec - day * 1000 * 60 * 60 * 24;
        long hour = consumeTimeMsec / 1000 / 60 / 60;
        consumeTimeMsec = consumeTimeMsec - hour * 1000 * 60 * 60;
        long minute = consumeTimeMsec / 1000 / 60;
        if (day == 0 && hour == 0 && minute == 0) {
            minute = 1;
        }
        if (day > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_day, day));
        }
        if (hour > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_hour, hour));
        }
        if (minute > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_minute, minute));
        }
        return stringBuilder.toString();
    }

    /**
     * Due time of the first work item, or empty for a null bean or no items; every due check above
     * depends on this.
     */
    public static String getDuteTimeStr(WorkflowBean workflowBean) {
        return workflowBean != null && workflowBean.mWorkItems != null && workflowBean.mWorkItems.size() > 0 ? workflowBean.mWorkItems.get(0).dueTime : "";
    }
}
