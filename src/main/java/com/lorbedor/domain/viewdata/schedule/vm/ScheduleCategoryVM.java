/*
 * Wraps a ScheduleCategory for display and selection and supplies two built-in categories with
 * fixed ids and colours. Instances compare by the wrapped category. As a Parcelable it carries the
 * category plus its selected flag. cloneNewOne returns a copy backed by a new ScheduleCategory.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.util.VMUtil;

public class ScheduleCategoryVM extends ViewModel<ScheduleCategory> implements Parcelable{

    /**
     * Ids and colour codes of the two built-in categories that the factory methods below build.
     */
    public final static String SCHEDULE_WORK_CATE_ID = "1";

    public final static int SCHEDULE_WORK_COLOR_TYPE = 99;

    public final static String SCHEDULE_TASK_CATE_ID = "2";

    public final static int SCHEDULE_TASK_COLOR_TYPE = 5;

    public ScheduleCategoryVM() {
    }

    /**
     * Builds the built-in task category with id 2 and colour 5; no name is set, and
     * createWorkCategory does the same with id 1 and colour 99.
     */
    public static ScheduleCategoryVM createTaskCategory() {
        ScheduleCategory defaultCategory = new ScheduleCategory();
        defaultCategory.categoryId = SCHEDULE_TASK_CATE_ID;
        defaultCategory.color = SCHEDULE_TASK_COLOR_TYPE;
        return VMUtil.toVM(defaultCategory,ScheduleCategoryVM.class);
    }

    public static ScheduleCategoryVM createWorkCategory() {
        ScheduleCategory defaultCategory = new ScheduleCategory();
        defaultCategory.categoryId = SCHEDULE_WORK_CATE_ID;
        defaultCategory.color = SCHEDULE_WORK_COLOR_TYPE;
        return VMUtil.toVM(defaultCategory,ScheduleCategoryVM.class);
    }

    /**
     * Equal when the wrapped categories are equal, whether the other side is a ScheduleCategoryVM
     * or a bare ScheduleCategory, so a VM can match a raw category; any other object is unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ScheduleCategoryVM) {
            return getData().equals(((ScheduleCategoryVM)object).getData());
        } else if (object instanceof  ScheduleCategory){
            return getData().equals(object);
        } else {
            return false;
        }
    }

    /**
     * Reads the category first and then the selection byte, the order writeToParcel uses.
     */
    protected ScheduleCategoryVM(Parcel in) {
        mT = in.readParcelable(ScheduleCategory.class
                .getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mT,flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ScheduleCategoryVM> CREATOR = new Parcelable
            .Creator<ScheduleCategoryVM>() {
        @Override
        public ScheduleCategoryVM createFromParcel(Parcel source) {
            return new ScheduleCategoryVM(source);
        }

        @Override
        public ScheduleCategoryVM[] newArray(int size) {
            return new ScheduleCategoryVM[size];
        }
    };

    /**
     * Copies colour, name and id into a new ScheduleCategory, so changing the copy's data leaves
     * this instance's category untouched; the selected flag is not copied.
     */
    public ScheduleCategoryVM cloneNewOne() {
        ScheduleCategory detail = new ScheduleCategory();
        detail.color = getData().color;
        detail.categoryName = getData().categoryName;
        detail.categoryId = getData().categoryId;
        return VMUtil.toVM(detail,ScheduleCategoryVM.class);
    }
}
