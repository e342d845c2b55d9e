/*
 * Models one Gantt task as Gson reads it: id, name, start, deadline, completion time, status,
 * parent, ancestor and subtask ids, and an event type. isShow, isExpend and isSubordinateTask are
 * local flags with plain getters. Those flags and the event field are not written to the Parcel,
 * so they reset after a round trip. getTimeType parses the three time strings and returns one of
 * ten codes, 0 to 9. The code depends on which times are present and how the deadline compares
 * with now or with the completion time.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;

public class GanttTasks implements Parcelable {

    public boolean isExpend() {
        return isExpend;
    }

    public boolean isShow() {
        return isShow;
    }


    /**
     * 是否需要展示在默认的列表中
     */
    public boolean isShow;
    /**
     * 是否展开子任务
     */
    public boolean isExpend;

    /**
     * 是否是下属任务(如果不需要展示，则不需要)
     */
    public boolean isSubordinateTask;

    @SerializedName("taskId")
    public String taskId;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("startTime")
    public String start_time;
    @SerializedName("deadline")
    public String dead_line;
    @SerializedName("status")
    public int status;
    @SerializedName("completeTime")
    public String completeTime;
    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;
    @SerializedName("subTaskIds")
    public ArrayList<String> subTaskIds;
    @SerializedName("parentId")
    public String parentId;
    /**
     * 事件类型，add为添加，其他为移除或转移
     */
    @SerializedName("eventType")
    public String event;

    public GanttTasks() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.start_time);
        dest.writeString(this.dead_line);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        // Both id lists go through writeStringList and come back through createStringArrayList, so
        // a null list stays null after a round trip.
        dest.writeStringList(this.ancestorIds);
        dest.writeStringList(this.subTaskIds);
        dest.writeString(this.parentId);
    }

    protected GanttTasks(Parcel in) {
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.start_time = in.readString();
        this.dead_line = in.readString();
        this.status = in.readInt();
        this.completeTime = in.readString();
        this.ancestorIds = in.createStringArrayList();
        this.subTaskIds = in.createStringArrayList();
        this.parentId = in.readString();
    }

    public static final Creator<GanttTasks> CREATOR = new Creator<GanttTasks>() {
        @Override
        public GanttTasks createFromParcel(Parcel source) {
            return new GanttTasks(source);
        }

        @Override
        public GanttTasks[] newArray(int size) {
            return new GanttTasks[size];
        }
    };

    /**
     * 获取时间类型
     */

    public int getTimeType() {

        // Each date defaults to the current moment and is replaced only when its string is not
        // blank, parsed with the pattern "yyyy-MM-dd HH:mm:ss"; the branches below then test the
        // raw strings with TextUtils.isEmpty. With a start only, the code is 1 while uncompleted
        // and 6 once completed; with neither start nor deadline, it is 3 or 7. With a deadline, an
        // uncompleted task is compared with now: past it gives 5 without a start or 4 with one,
        // otherwise 2 or 0. A completed task gives 8 or 9 when completed after the deadline, else
        // 7 or 6.
        Date xStartTime = new Date();
        Date xDeadTime = new Date();
        Date xCompleteTime = new Date();
        Long currentTime = System.currentTimeMillis();
        if (!StringUtil.isBlank(start_time)) {
            xStartTime = DateUtil.getDate(start_time, "yyyy-MM-dd HH:mm:ss");

        }
        if (!StringUtil.isBlank(dead_line)) {
            xDeadTime = DateUtil.getDate(dead_line, "yyyy-MM-dd HH:mm:ss");
        }
        if (!StringUtil.isBlank(completeTime)) {
            xCompleteTime = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
        }


        /**
         * 开始时间不为空，截止时间为空
         */
        if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line))

            //未完成判断下执行为正常
            if (TextUtils.isEmpty(completeTime))
                return 1;
            else
                return 6;


        //开始时间为空，截止时间不为空
        else if (TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line))

            if (TextUtils.isEmpty(completeTime))
                //未完成碰见超时算超时执行为超时
                if (currentTime > xDeadTime.getTime()) {
                    // For example, a deadline one hour ago with no start and no completion time
                    // gives 5; the same task with a start time gives 4 through the next branch.
                    return 5;
                }
                else
                    return 2;
            else
                //完成时间超出截止时间
                if (xCompleteTime.getTime() > xDeadTime.getTime())
                    return 8;
                //否则正常
                else
                    return 7;


            //开始时间不为空，截止时间不为空
        else if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line))

                //未完成判断下执行为超时
            if (TextUtils.isEmpty(completeTime))
                if (currentTime > xDeadTime.getTime())
                    return 4;
                else
                    return 0;
            else
                //完成
                if (xCompleteTime.getTime() > xDeadTime.getTime())
                    //完成时间超出截止时间
                    return 9;
                else
                    //否则正常
                    return 6;

            //开始时间与截止时间均为空
        else if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line))
            if (TextUtils.isEmpty(completeTime))
                //未完成判断下执行为正常
                return 3;
            else
                return 7;
        else
            return 0;

    }
}
