/*
 * Extends ProjectBoard with paging and UI flags so a board can serve as a Page of Tasks in the
 * dragged view pager. The copy constructor takes over the base board's fields and adds its tasks
 * to this board's own list, and getData and setData expose that list to the pager. Parceling
 * writes the superclass fields plus isNewPage only, so nextPage, showLoadMore and isNewCreateTask
 * come back at their defaults after unparceling.
 */
package com.lorbedor.presentation.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;

import java.util.ArrayList;
import java.util.List;

public class PresentationProjectBoard extends ProjectBoard implements Parcelable, Page<Task> {

    public static final String DONE_BOARD_ID = "-1";  // 任务已完成泳道
    public static final String CREATE_NEW_BOARD_ID = "-2";  // "新建看板" 泳道
    public static final String ADD_NEW_STAGE_ID = "-3";  // "添加阶段" 分页

    public boolean isNewPage = false;                 // 是否是新页面
    public boolean isNewCreateTask = false;           // 是否需要将任务加到该组列表顶部
    public int nextPage = 1;                          // 下一页的Index
    public boolean showLoadMore = false;              // 是否在最后一个位置显示"加载更多"

    public String chargeUserAccountId;
    public Contact chargerUser;                       // 页面 的 负责人

    public PresentationProjectBoard() {
        tasks = new ArrayList<>();
    }

    public PresentationProjectBoard(ProjectBoard projectBoard) {
        stage_id = projectBoard.stage_id;
        stage_name = projectBoard.stage_name;
        pageIndex = projectBoard.pageIndex;
        // tasks is created here only if the superclass constructor left it null; an existing list
        // is reused.
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        // Adds the elements instead of taking over the source list itself; a null or empty source
        // adds nothing.
        if (projectBoard.tasks != null && projectBoard.tasks.size() > 0) {
            tasks.addAll(projectBoard.tasks);
        }
        order = projectBoard.order;
        hasMore = projectBoard.hasMore;
        taskCount = projectBoard.taskCount;
        chargeUserAccountId = projectBoard.chargeUserAccountId;
        chargerUser = projectBoard.chargerUser;
    }

    protected PresentationProjectBoard(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: superclass fields first, then the
        // isNewPage byte.
        isNewPage = in.readByte() != 0;
    }

    public static final Creator<PresentationProjectBoard> CREATOR = new Creator<PresentationProjectBoard>() {
        @Override
        public PresentationProjectBoard createFromParcel(Parcel source) {
            return new PresentationProjectBoard(source);
        }

        @Override
        public PresentationProjectBoard[] newArray(int size) {
            return new PresentationProjectBoard[size];
        }
    };

    @Override
    public List<Task> getData() {
        return tasks;
    }

    @Override
    public void setData(List<Task> data) {
        // Replaces contents in place so the list object stays the same; a null tasks list makes
        // this do nothing, and a null data throws.
        if (tasks != null) {
            tasks.clear();
            tasks.addAll(data);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as one byte, 1 for true, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.isNewPage ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
