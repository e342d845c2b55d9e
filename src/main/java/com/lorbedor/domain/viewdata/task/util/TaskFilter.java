/*
 * Holds the state of a task-list filter and carries it between Android components as a Parcelable.
 * New filters come from the nested Builder. The Builder's defaults are project "all", filter type
 * 6, status 0, sort 10 and sub-task sort 1. The reset methods restore these defaults and the
 * checkIsDefault methods test for them. Each list screen pairs a reset method with a default
 * check: reset with checkIsDefault and getFilterCount, resetForProject with
 * checkIsDefaultForProject and getProjectTaskListFilterCount, and resetForCoolleague with
 * checkIsDefaultForColleague. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.lorbedor.domain.viewdata.task.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.facebook.stetho.common.ArrayListAccumulator;
import com.lorbedor.data.model.net.task.SelectCustomOptions;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskFilter implements Parcelable {
    /**
     * The Builder does not set this, so built filters start at NORMAL_LIST; it changes only
     * through the Parcel constructor or clone().
     */
    private int mStructure = Structure.NORMAL_LIST;
    public static final String TASK_FILTER_PROJECT_ALL = "all";
    /**
     * Holds the same "all" value as TASK_FILTER_PROJECT_ALL; checkIsDefault and getFilterCount
     * treat any other value, including null, as an active project filter.
     */
    public String projectId = "all";
    public String tFolderId;
    public String stageId;
    public boolean isStar;
    public int filterType;
    // 筛选项目时用到 标签数据源
    public List<TaskTagVM> mTagVMList = new ArrayList<>();
    public String other;
    public int classifys;
    public String isTop;
    public int status;
    public String completeTime;
    public String keywords;
    public int sort;
    public int subTaskSort;// 0 手动排序 1 最近更新
    //筛选自定义分类数据源
    public List<SelectCustomOptions> selectCustomList = new ArrayList<>();
    //所有自定义分类数据源
    public List<TaskOptionsInFolder> allCustomList = new ArrayListAccumulator<>();
    /**
     * An empty string means no charge filter; the project checks use TextUtils.isEmpty, so null
     * also counts as no filter.
     */
    public String mChargeIds = "";

    /**
     * SOURCE retention means these annotations only guide lint; the int fields in this class are
     * not annotated with them, so any value can be stored.
     */
    @IntDef(value = {
            Sort.PRIORITY,
            Sort.CHARACTER,
            Sort.EXPIRE_DATE,
            Sort.CREATE_TIME,
            Sort.PROJECT,
            Sort.CHARGER,
            Sort.FINISH_TIME,
            Sort.LAST_MODIFIED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sort {
        int PRIORITY = 0;
        int CHARACTER = 1;
        int EXPIRE_DATE = 2;
        int CREATE_TIME = 3;
        int PROJECT = 4;
        int CHARGER = 5;
        int FINISH_TIME = 8;
        int LAST_MODIFIED = 10;
    }

    @IntDef(value = {
            Status.UNFINISH,
            Status.FINISH,
            Status.DOING,
            Status.NOTSTART,
            Status.OVERNOTSTART,
            Status.EXPIREUNFINISH,
            Status.ALL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int UNFINISH = 0;
        int FINISH = 1;
        int NOTSTART = 2;
        int DOING = 3;
        int OVERNOTSTART = 4;
        int EXPIREUNFINISH = 5;
        int ALL = -1;
    }

    @IntDef(value = {
            FilterType.MY_PARTICIPATE,
            FilterType.MY_CHARGE,
            FilterType.MY_ENTRUST,
            FilterType.STAR,
            FilterType.COOPERATE,
            FilterType.ALL

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int MY_PARTICIPATE = 1;
        int MY_CHARGE = 2;
        int MY_ENTRUST = 3;
        //我负责的 + 我参与的
        int ALL = 6;
        int STAR = 8;
        int COOPERATE = 7;
    }

    @IntDef(value = {
            Structure.NORMAL_LIST,
            Structure.WITH_FOLDER_NAME,
            Structure.PERSONAL_SETTING,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Structure {
        int NORMAL_LIST = 0;
        int WITH_FOLDER_NAME = 1;
        int PERSONAL_SETTING = 2;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. Lists are rebuilt through each element type's CREATOR, so
     * the restored filter holds new list objects.
     */
    protected TaskFilter(Parcel in) {
        projectId = in.readString();
        tFolderId = in.readString();
        stageId = in.readString();
        filterType = in.readInt();
        mTagVMList = in.createTypedArrayList(TaskTagVM.CREATOR);
        other = in.readString();
        classifys = in.readInt();
        isTop = in.readString();
        status = in.readInt();
        completeTime = in.readString();
        keywords = in.readString();
        sort = in.readInt();
        subTaskSort = in.readInt();
        // isStar travels as a single byte, and any non-zero value is read as true.
        isStar = in.readByte() != 0;
        selectCustomList = in.createTypedArrayList(SelectCustomOptions.CREATOR);
        allCustomList = in.createTypedArrayList(TaskOptionsInFolder.CREATOR);
        mChargeIds = in.readString();
        mStructure = in.readInt();
    }

    /**
     * Copies only the builder's values. subTaskSort always arrives as the builder default 1
     * because Builder has no setter for it, which is why clone() assigns it afterwards.
     * selectCustomList, allCustomList and mStructure keep their field initializers.
     */
    private TaskFilter(Builder builder) {
        this.projectId = builder.projectId;
        this.tFolderId = builder.tFolderId;
        this.stageId = builder.stageId;
        this.filterType = builder.filterType;
        this.mTagVMList = builder.mTagVMList;
        this.status = builder.status;
        this.other = builder.other;
        this.classifys = builder.classifys;
        this.isTop = builder.isTop;
        this.sort = builder.sort;
        this.completeTime = builder.completeTime;
        this.keywords = builder.keywords;
        this.isStar = builder.isStar;
        this.subTaskSort = builder.subTaskSort;
        this.mChargeIds = builder.chargeIds;
    }

    @Override
    public TaskFilter clone() {
        // The listed fields are carried over through the builder, the rest are copied after
        // build; the tag list and both custom lists are shared.
        TaskFilter filter = new Builder()
                .projectId(this.projectId)
                .chargeIds(this.mChargeIds)
                .tFolderId(this.tFolderId)
                .stageId(this.stageId)
                .filterType(this.filterType)
                .tagList(this.mTagVMList)
                .status(this.status)
                .other(other)
                .classifys(classifys)
                .isTop(isTop)
                .sort(sort)
                .completeTime(completeTime)
                .keywords(keywords)
                .isStar(isStar)
                .build();
        filter.subTaskSort = this.subTaskSort;
        filter.mStructure = this.mStructure;
        // Because these lists and the tag list are shared, reset() or resetForProject() on either
        // copy also empties the other's tags and custom selections.
        filter.selectCustomList = this.selectCustomList;
        filter.allCustomList = this.allCustomList;
        return filter;
    }

    /**
     * 是否是默认筛选条件
     */
    public boolean checkIsDefault() {
        // Matches the state reset() leaves: project "all", no tags, status 0, filter type 6 and
        // sort 10.
        if (!TextUtils.equals(projectId, "all")) {
            return false;
        }
        if (mTagVMList != null && mTagVMList.size() > 0) {
            return false;
        }
        if (status != 0) {
            return false;
        }
        if (filterType != 6) {
            return false;
        }
        return sort == 10;
    }

    /**
     * 筛选项个数
     */
    public int getFilterCount() {
        // Counts the same conditions checkIsDefault tests, except sort. A filter that differs only
        // by sort returns 0 here while checkIsDefault returns false.
        int count = 0;
        if (!TextUtils.equals(projectId, "all")) {
            count++;
        }
        if (mTagVMList != null && mTagVMList.size() > 0) {
            count++;
        }
        if (status != 0) {
            count++;
        }
        if (filterType != 6) {
            count++;
        }
        return count;
    }

    /**
     * 同事任务列表中 是否是默认筛选条件
     */
    public boolean checkIsDefaultForColleague(boolean isSubordinate) {
        // Subordinates' lists default to filterType 2 (my charge), which the reset below restores.
        if (isSubordinate) {
            return filterType == 2 && status == 0;
        } else {
            // Outside subordinates only status is compared, so any filterType counts as default.
            return status == 0;
        }
    }

    /**
     * 重置同事任务列表筛选条件
     */
    public void resetForCoolleague(boolean isSubordinate) {
        // Only status is reset, plus filterType for subordinates; project, tags and sort keep
        // their values.
        status = 0;
        if (isSubordinate) {
            filterType = 2;
        }
    }

    /**
     * Restores the Builder defaults for the fields checkIsDefault reads; folder, stage, keywords,
     * custom lists, charge ids and the rest keep their values.
     */
    public void reset() {
        this.projectId = TASK_FILTER_PROJECT_ALL;
        if (mTagVMList == null) {
            this.mTagVMList = new ArrayList<>();
        } else {
            this.mTagVMList.clear();
        }
        status = 0;
        filterType = 6;
        sort = 10;
    }

    /**
     * 重置筛选条件。项目任务列表
     */
    public void resetForProject() {
        // Unlike reset(), this leaves projectId unchanged; the values it restores are the ones
        // checkIsDefaultForProject expects.
        if (this.mTagVMList == null) {
            this.mTagVMList = new ArrayList<>();
        } else {
            this.mTagVMList.clear();
        }
        //重置项目任务列表筛选标签
        if (this.selectCustomList == null) {
            this.selectCustomList = new ArrayList<>();
        } else {
            this.selectCustomList.clear();
        }

        //所有自定义分类选项全部置为未选中
        if (this.allCustomList == null) {
            this.allCustomList = new ArrayList<>();
        } else {
            // Selections are cleared on the existing option objects, so anything else holding this
            // list, such as a clone, sees them deselected. Each folder entry's options list must
            // be non-null, or the loop throws NullPointerException.
            for (TaskOptionsInFolder taskOptionsInFolder : this.allCustomList) {
                List<TaskProjectOption> options = taskOptionsInFolder.options;
                for (TaskProjectOption option : options) {
                    if (option.isSelected) {
                        option.isSelected = false;
                    }
                }
            }
        }
        // Besides the shared defaults, sub-task sort goes back to 1 and the charge filter goes
        // back to empty.
        status = 0;
        sort = 10;
        subTaskSort = 1;
        filterType = 6;
        mChargeIds = "";
    }

    /**
     * 项目任务列表中 是否是默认筛选条件
     */
    public boolean checkIsDefaultForProject() {
        // Only selectCustomList is inspected; the isSelected flags inside allCustomList are not.
        return status == 0 && filterType == 6 && sort == 10 && subTaskSort == 1
                && (mTagVMList == null || mTagVMList.size() == 0)
                && (selectCustomList == null || selectCustomList.size() == 0)
                && TextUtils.isEmpty(mChargeIds);
    }

    /**
     * 项目任务列表中 筛选项个数
     */
    public int getProjectTaskListFilterCount() {
        // Adds one for each non-default condition, up to seven. For example, status 1 with sort 3
        // and two tags gives 3, because the tag list counts once however many entries it holds.
        int count = 0;
        if (status != 0) {
            count++;
        }
        if (filterType != 6) {
            count++;
        }
        if (sort != 10) {
            count++;
        }
        if (subTaskSort != 1) {
            count++;
        }
        if (mTagVMList != null && mTagVMList.size() > 0) {
            count++;
        }
        //子任务 自定义筛选
        if (selectCustomList != null && selectCustomList.size() > 0) {
            ++count;
        }
        //筛选负责人
        if (!TextUtils.isEmpty(mChargeIds)) {
            count++;
        }
        return count;
    }

    /**
     * 看板筛选条件是否是默认筛选条件
     */
    public boolean checkIsDefaultStageView() {
        // Same test as checkIsDefaultForProject, except that subTaskSort is ignored.
        return status == 0 && filterType == 6 && sort == 10
                && (mTagVMList == null || mTagVMList.size() == 0)
                && (selectCustomList == null || selectCustomList.size() == 0)
                && TextUtils.isEmpty(mChargeIds);
    }

    public String getSelectOptions() {
        // Takes the list's toString() and turns every square bracket into a brace, so a list
        // printing as "[x, y]" becomes "{x, y}". Brackets inside an element's own text are
        // replaced too, and a null list throws.
        String options = selectCustomList.toString();
        options = options.replace("[", "{");
        options = options.replace("]", "}");
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string or a null list is written as a null marker, so it reads back as null
        // rather than empty.
        dest.writeString(this.projectId);
        dest.writeString(this.tFolderId);
        dest.writeString(this.stageId);
        dest.writeInt(this.filterType);
        dest.writeTypedList(this.mTagVMList);
        dest.writeString(this.other);
        dest.writeInt(this.classifys);
        dest.writeString(this.isTop);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        dest.writeString(this.keywords);
        dest.writeInt(this.sort);
        dest.writeInt(this.subTaskSort);
        dest.writeByte(isStar ? (byte) 1 : (byte) 0);
        dest.writeTypedList(selectCustomList);
        dest.writeTypedList(allCustomList);
        dest.writeString(mChargeIds);
        dest.writeInt(mStructure);
    }

    /**
     * Parcelable requires this; it rebuilds a filter through the Parcel constructor.
     */
    public static final Creator<TaskFilter> CREATOR = new Creator<TaskFilter>() {
        @Override
        public TaskFilter createFromParcel(Parcel source) {
            return new TaskFilter(source);
        }

        @Override
        public TaskFilter[] newArray(int size) {
            return new TaskFilter[size];
        }
    };

    /**
     * Its field defaults define the default filter that the reset and check methods compare
     * against. It is Parcelable in its own right, with a field order separate from TaskFilter's.
     */
    public static final class Builder implements Parcelable {
        private String projectId = "all";
        private String tFolderId;
        private String stageId;
        private int filterType = 6;
        private List<TaskTagVM> mTagVMList = new ArrayList<>();
        private int status = 0;
        private String tags;
        private String other;
        /**
         * Built filters start with classifys at -1, and none of the reset methods change it.
         */
        private int classifys = -1;
        private String isTop;
        private int sort = 10;
        private int subTaskSort = 1;
        private String completeTime;
        private String keywords;
        private String chargeIds = "";
        public boolean isStar;

        public Builder() {
        }

        /**
         * Reads isStar first and tags after status, mirroring Builder.writeToParcel. This layout
         * differs from TaskFilter's own, so neither format can be read as the other.
         */
        protected Builder(Parcel in) {
            isStar = in.readByte() != 0;
            projectId = in.readString();
            tFolderId = in.readString();
            stageId = in.readString();
            filterType = in.readInt();
            mTagVMList = in.createTypedArrayList(TaskTagVM.CREATOR);
            status = in.readInt();
            tags = in.readString();
            other = in.readString();
            classifys = in.readInt();
            isTop = in.readString();
            sort = in.readInt();
            subTaskSort = in.readInt();
            completeTime = in.readString();
            keywords = in.readString();
            chargeIds = in.readString();
        }

        public Builder projectId(String val) {
            projectId = val;
            return this;
        }

        public Builder chargeIds(String val) {
            chargeIds = val;
            return this;
        }


        public Builder tFolderId(String val) {
            tFolderId = val;
            return this;
        }

        public Builder stageId(String val) {
            stageId = val;
            return this;
        }

        public Builder filterType(int val) {
            filterType = val;
            return this;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so the built filter shares it with
         * the caller.
         */
        public Builder tagList(List<TaskTagVM> taskTagVMs) {
            this.mTagVMList = taskTagVMs;
            return this;
        }

        public Builder status(int val) {
            status = val;
            return this;
        }

        public Builder tags(String val) {
            tags = val;
            return this;
        }

        public Builder other(String val) {
            other = val;
            return this;
        }

        public Builder classifys(int val) {
            classifys = val;
            return this;
        }

        public Builder isTop(String val) {
            isTop = val;
            return this;
        }

        public Builder sort(int val) {
            sort = val;
            return this;
        }

        public Builder completeTime(String val) {
            completeTime = val;
            return this;
        }

        public Builder keywords(String val) {
            keywords = val;
            return this;
        }

        public Builder isStar(boolean val) {
            isStar = val;
            return this;
        }

        /**
         * Each call creates a new filter, but every filter built from one builder shares that
         * builder's tag list.
         */
        public TaskFilter build() {
            return new TaskFilter(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
            dest.writeString(this.projectId);
            dest.writeString(this.tFolderId);
            dest.writeString(this.stageId);
            dest.writeInt(this.filterType);
            dest.writeTypedList(this.mTagVMList);
            dest.writeInt(this.status);
            dest.writeString(this.tags);
            dest.writeString(this.other);
            dest.writeInt(this.classifys);
            dest.writeString(this.isTop);
            dest.writeInt(this.sort);
            dest.writeInt(this.subTaskSort);
            dest.writeString(this.completeTime);
            dest.writeString(this.keywords);
            dest.writeString(this.chargeIds);
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
