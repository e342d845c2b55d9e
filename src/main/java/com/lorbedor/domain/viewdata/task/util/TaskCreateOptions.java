/*
 * Collects a task's details while it is being created: text, company, folder, stage, owner,
 * members, dates, and flags that lock the folder, company or stage against change. isShowStage
 * reports whether the chosen folder has at least one stage to pick; it is false when no folder is
 * set or its stage list is null or empty.
 */
package com.lorbedor.domain.viewdata.task.util;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;

import java.util.ArrayList;
import java.util.Date;

public class TaskCreateOptions {
    public String title;
    public String description;
    public Company company;
    public ProjectDetail folder;
    public ProjectBoard stage;
    public Contact chargeUser;
    /**
     * Starts as an empty list, so callers can add members without a null check.
     */
    public ArrayList<TaskMember> members = new ArrayList<>();
    public Date startTime;
    public Date deadline;
    /**
     * 如果被设置为true,无法设置文件夹
     */
    public boolean fixedFolder;
    /**
     * 如果被设置为true,无法设置公司
     */
    public boolean fixedCompany;
    /**
     * 如果被设置为true,无法设置看板
     */
    public boolean fixedStage;
    public String itemId;//项目编号
    public boolean isOnlyFriendCompany;//只能是联系人所在的公司

    public boolean isShowStage() {
        return folder != null && folder.stages != null && folder.stages.size() > 0;
    }
}
