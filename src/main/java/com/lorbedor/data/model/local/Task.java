package com.lorbedor.data.model.local;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A task: its plan (start_time, dead_line), its actual start and completion, the people on it,
 * and its place in the tree of a project's tasks (parent_task, sub_tasks) and stages.
 */
public class Task implements Parcelable, Comparable<Task> {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    @SerializedName("task_id")
    public String task_id;
    @SerializedName("task_name")
    public String task_name;
    @SerializedName("task_status")
    public int task_status;
    @SerializedName("des")
    public String des;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("dead_line")
    public String dead_line;
    @SerializedName(value = "actual_start_time", alternate = {"actualStartTime"})
    public String actualStartTime;
    @SerializedName("completed_time")
    public String completed_time;
    @SerializedName("charge_user")
    public Contact charge_user;
    @SerializedName("charge_user_account_id")
    public String charge_user_account_id;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("members")
    public ArrayList<TaskMember> members;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("project_name")
    public String project_name;
    @SerializedName("folder")
    public Project folder;
    @SerializedName("stage_id")
    public String stage_id;
    @SerializedName("stage_name")
    public String stage_name;
    @SerializedName("stages")
    public List<ProjectBoard> stages;
    @SerializedName("parent_task_id")
    public String parent_task_id;
    @SerializedName("parent_task")
    public Task parent_task;
    @SerializedName("sub_tasks")
    public List<Task> sub_tasks = new ArrayList<>();
    @SerializedName("ancestors")
    public List<Task> ancestors;
    @SerializedName("sub_count")
    public int sub_count;
    @SerializedName("completed_num")
    public int completed_num;
    @SerializedName("total_item_count")
    public int totalItemCount;
    @SerializedName("completed_item_count")
    public int completedItemCount;
    @SerializedName("permission")
    public int permission;
    @SerializedName("is_lock")
    public boolean is_lock;
    @SerializedName("is_member")
    public boolean is_member;
    @SerializedName("is_favorite")
    public boolean is_favorite;
    @SerializedName("is_notice")
    public boolean is_notice;
    @SerializedName("is_new_task")
    public boolean is_new_task;
    @SerializedName("new_message_count")
    public int new_message_count;
    @SerializedName("attachments")
    public ArrayList<TaskpreviewImagesModel> attachments;
    @SerializedName("attachment_count")
    public int attachmentCount;
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("source_type")
    public int sourceType;
    @SerializedName("classify")
    public int classify;
    @SerializedName("tags")
    public List<TaskTag> mTaskTags;
    @SerializedName("has_controls")
    public boolean hasControls;
    @SerializedName("show_controls")
    public ArrayList<TaskCustomControl> showControls;

    /** The stage whose header this row stands for in a stage list; null for a real task. */
    public ProjectBoard folder_stage;
    /** Set on a task the user has just created, until the list is reloaded. */
    public boolean isNewCreateTask;
    /** Timeline code from updateTimeStatus. */
    public int timelineStatus;

    private boolean mIsExpand;

    public Task() {
    }

    // ---- tree

    public boolean isRoot() {
        return parent_task == null;
    }

    public boolean isLeaf() {
        return sub_tasks == null || sub_tasks.isEmpty();
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public void setExpand(boolean expand) {
        mIsExpand = expand;
    }

    /** Level 1 is a top-level task; each parent adds one. */
    public int getLevel() {
        return parent_task == null ? 1 : parent_task.getLevel() + 1;
    }

    /** True when every task above this one is expanded, so that this row is shown. */
    public boolean isParentExpand() {
        if (parent_task == null) {
            return true;
        }
        return parent_task.isExpand() && parent_task.isParentExpand();
    }

    /** True for the top-level task (or a task under it) that closes its stage's list. */
    public boolean isLastOfStage() {
        Task root = this;
        while (root.parent_task != null) {
            root = root.parent_task;
        }
        ProjectBoard stage = root.folder_stage;
        if (stage == null || stage.tasks == null || stage.tasks.isEmpty()) {
            return false;
        }
        Task last = stage.tasks.get(stage.tasks.size() - 1);
        return last == root && (this == root ? isLeaf() || !isExpand() : isLastDescendant(root));
    }

    private boolean isLastDescendant(Task root) {
        Task t = root;
        while (t.sub_tasks != null && !t.sub_tasks.isEmpty() && t.isExpand()) {
            t = t.sub_tasks.get(t.sub_tasks.size() - 1);
        }
        return t == this;
    }

    public int getSubTaskCount() {
        return sub_tasks == null ? 0 : sub_tasks.size();
    }

    public int getUnFinishedSubTasksCount() {
        return getSubTaskCount() - getFinishedSubTaskCount();
    }

    public int getFinishedSubTaskCount() {
        int count = 0;
        if (sub_tasks != null) {
            for (Task t : sub_tasks) {
                if (t.task_status == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    // ---- people

    /** The charger as a member of the task. */
    public TaskMember getTaskChargeMmeber() {
        TaskMember member = new TaskMember(charge_user != null ? charge_user : new Contact());
        member.member_type = TaskMember.MemberType.Releaser;
        member.isCharger = true;
        return member;
    }

    /** Members who have joined (neither invited, pending nor denied). */
    public List<TaskMember> getOfficialMembers() {
        List<TaskMember> list = new ArrayList<>();
        if (members != null) {
            for (TaskMember m : members) {
                if (m.member_type < TaskMember.MemberType.Invited) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Members still waiting to be let in (invited or pending). */
    public List<TaskMember> getUnApprovedMembers() {
        List<TaskMember> list = new ArrayList<>();
        if (members != null) {
            for (TaskMember m : members) {
                if (m.member_type == TaskMember.MemberType.Invited || m.member_type == TaskMember.MemberType.Pending) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    // ---- tags and controls

    /** The colours of the task's tags, in their order; tags without a readable colour are left out. */
    public List<Integer> getColorTags() {
        List<Integer> colors = new ArrayList<>();
        if (mTaskTags != null) {
            for (TaskTag tag : mTaskTags) {
                if (!TextUtils.isEmpty(tag.mTagColor)) {
                    try {
                        colors.add(Color.parseColor(tag.mTagColor));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        }
        return colors;
    }

    /** The custom fields shown on the card: those this app can show and that hold a value. */
    public ArrayList<TaskCustomControl> getFilterShowControls() {
        ArrayList<TaskCustomControl> list = new ArrayList<>();
        if (showControls != null) {
            for (TaskCustomControl control : showControls) {
                if (control.isSupportFiled() && !TextUtils.isEmpty(control.value)) {
                    list.add(control);
                }
            }
        }
        return list;
    }

    // ---- plan and timeline

    private static long time(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            Date date = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(value);
            return date == null ? -1 : date.getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Brings the plan in line with the state: an unfinished task has no completion time, and a
     * finished one that never recorded an actual start counts as started at its completion.
     */
    public void updatePlanStatus() {
        if (task_status != 1) {
            completed_time = null;
        } else if (TextUtils.isEmpty(actualStartTime) && !TextUtils.isEmpty(completed_time)
                && time(start_time) != -1 && time(completed_time) < time(start_time)) {
            actualStartTime = completed_time;
        }
    }

    /**
     * Sets timelineStatus, the picture of the plan the detail screen draws: 0 no full plan or not
     * yet due (gray), 12 due but not started (yellow to now), 15 started on time (blue to now),
     * 16 started late (yellow, then blue to now), 7 past its deadline unfinished (red), 19 done
     * with no recorded start (green to completion), 21 done after a late start (yellow, green),
     * 1 done after the deadline (green).
     */
    public void updateTimeStatus() {
        long start = time(start_time);
        long end = time(dead_line);
        long now = System.currentTimeMillis();
        long actual = time(actualStartTime);
        long done = time(completed_time);
        if (start == -1 || end == -1 || end <= start) {
            timelineStatus = 0;
        } else if (task_status == 1) {
            if (done == -1 || done > end) {
                timelineStatus = 1;
            } else if (actual > start) {
                timelineStatus = 21;
            } else {
                timelineStatus = 19;
            }
        } else if (now > end) {
            timelineStatus = 7;
        } else if (now < start) {
            timelineStatus = 0;
        } else if (actual == -1) {
            timelineStatus = 12;
        } else if (actual > start) {
            timelineStatus = 16;
        } else {
            timelineStatus = 15;
        }
    }

    /** Unfinished tasks come before finished ones; a stable sort keeps the order within each. */
    @Override
    public int compareTo(Task other) {
        return (task_status == 1 ? 1 : 0) - (other.task_status == 1 ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Task)) return false;
        Task other = (Task) o;
        return task_id != null && task_id.equals(other.task_id);
    }

    @Override
    public int hashCode() {
        return task_id != null ? task_id.hashCode() : 0;
    }

    // ---- Parcelable: the task's own fields and lists; parent_task and folder_stage stay behind

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_id);
        dest.writeString(task_name);
        dest.writeInt(task_status);
        dest.writeString(des);
        dest.writeString(start_time);
        dest.writeString(dead_line);
        dest.writeString(actualStartTime);
        dest.writeString(completed_time);
        dest.writeParcelable(charge_user, flags);
        dest.writeString(charge_user_account_id);
        dest.writeParcelable(create_user, flags);
        dest.writeTypedList(members);
        dest.writeString(project_id);
        dest.writeString(project_name);
        dest.writeParcelable(folder, flags);
        dest.writeString(stage_id);
        dest.writeString(stage_name);
        dest.writeTypedList(stages);
        dest.writeString(parent_task_id);
        dest.writeTypedList(sub_tasks);
        dest.writeTypedList(ancestors);
        dest.writeInt(sub_count);
        dest.writeInt(completed_num);
        dest.writeInt(totalItemCount);
        dest.writeInt(completedItemCount);
        dest.writeInt(permission);
        dest.writeByte((byte) (is_lock ? 1 : 0));
        dest.writeByte((byte) (is_member ? 1 : 0));
        dest.writeByte((byte) (is_favorite ? 1 : 0));
        dest.writeByte((byte) (is_notice ? 1 : 0));
        dest.writeByte((byte) (is_new_task ? 1 : 0));
        dest.writeInt(new_message_count);
        dest.writeTypedList(attachments);
        dest.writeInt(attachmentCount);
        dest.writeString(sourceId);
        dest.writeInt(sourceType);
        dest.writeInt(classify);
        dest.writeTypedList(mTaskTags);
        dest.writeByte((byte) (hasControls ? 1 : 0));
        dest.writeTypedList(showControls);
        dest.writeByte((byte) (isNewCreateTask ? 1 : 0));
        dest.writeInt(timelineStatus);
    }

    protected Task(Parcel in) {
        task_id = in.readString();
        task_name = in.readString();
        task_status = in.readInt();
        des = in.readString();
        start_time = in.readString();
        dead_line = in.readString();
        actualStartTime = in.readString();
        completed_time = in.readString();
        charge_user = in.readParcelable(Contact.class.getClassLoader());
        charge_user_account_id = in.readString();
        create_user = in.readParcelable(Contact.class.getClassLoader());
        members = in.createTypedArrayList(TaskMember.CREATOR);
        project_id = in.readString();
        project_name = in.readString();
        folder = in.readParcelable(Project.class.getClassLoader());
        stage_id = in.readString();
        stage_name = in.readString();
        stages = in.createTypedArrayList(ProjectBoard.CREATOR);
        parent_task_id = in.readString();
        sub_tasks = in.createTypedArrayList(CREATOR);
        ancestors = in.createTypedArrayList(CREATOR);
        sub_count = in.readInt();
        completed_num = in.readInt();
        totalItemCount = in.readInt();
        completedItemCount = in.readInt();
        permission = in.readInt();
        is_lock = in.readByte() != 0;
        is_member = in.readByte() != 0;
        is_favorite = in.readByte() != 0;
        is_notice = in.readByte() != 0;
        is_new_task = in.readByte() != 0;
        new_message_count = in.readInt();
        attachments = in.createTypedArrayList(TaskpreviewImagesModel.CREATOR);
        attachmentCount = in.readInt();
        sourceId = in.readString();
        sourceType = in.readInt();
        classify = in.readInt();
        mTaskTags = in.createTypedArrayList(TaskTag.CREATOR);
        hasControls = in.readByte() != 0;
        showControls = in.createTypedArrayList(TaskCustomControl.CREATOR);
        isNewCreateTask = in.readByte() != 0;
        timelineStatus = in.readInt();
    }

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
