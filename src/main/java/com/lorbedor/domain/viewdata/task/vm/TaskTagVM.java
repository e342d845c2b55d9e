/*
 * Wraps a TaskTag with a selection flag so tags can be parcelled, compared, sorted and joined into
 * an id string. Equality matches by id when both tags have one, and otherwise by name plus whether
 * a color is present. compareTo only orders color tags ahead of plain ones.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.dalteza.utils.StringUtil;

import java.util.List;

public class TaskTagVM extends ViewModel<TaskTag> implements Parcelable, Comparable<TaskTagVM> {

    public TaskTagVM() {
    }

    protected TaskTagVM(Parcel in) {
        // Reads in the same order writeToParcel writes: mT first, then the selection flag as one
        // byte, where any nonzero value means selected.
        mT = in.readParcelable(TaskTag.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    public static final Creator<TaskTagVM> CREATOR = new Creator<TaskTagVM>() {
        @Override
        public TaskTagVM createFromParcel(Parcel source) {
            return new TaskTagVM(source);
        }

        @Override
        public TaskTagVM[] newArray(int size) {
            return new TaskTagVM[size];
        }
    };

    public static String getTagIdString(List<TaskTagVM> tagVMList){
        if(tagVMList == null){
            // A null list gives null, while an empty list, or one where every id is empty, gives
            // an empty string.
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for(TaskTagVM vm : tagVMList){
            if(!TextUtils.isEmpty(vm.getTagId())){
                sb.append(vm.getTagId()).append(",");
            }
        }
        // Each kept id is followed by a comma, so the last comma is the trailing one. For example,
        // ids "a", "" and "b" build "a,b," and end as "a,b".
        if(sb.lastIndexOf(",") != -1){
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.toString();
    }

    public String getTagId(){
        return getData().mTagId == null ? "" : getData().mTagId;
    }

    public String getTagName(){
        return getData().mTagName;
    }

    public boolean isColorTag(){
        return !TextUtils.isEmpty(getData().mTagColor);
    }

    public int getTagColor(){
        if(!TextUtils.isEmpty(getData().mTagColor)){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. With
            // no color string, the method returns 0.
            return Color.parseColor(getData().mTagColor);
        }
        return 0;
    }

    @Override
    public boolean equals(Object another) {
        if(!(another instanceof TaskTagVM)){
            return false;
        }
        // Ids decide only when both are non-blank, so tags with ids "7" and "7" are equal whatever
        // their names. If either id is blank, two tags named "Urgent" are equal only if both have
        // a color or both lack one.
        if(!StringUtil.isBlank(getTagId()) && !StringUtil.isBlank(((TaskTagVM) another).getTagId())){
            return TextUtils.equals(getTagId(), ((TaskTagVM) another).getTagId());
        }
        return TextUtils.equals(getTagName(), ((TaskTagVM) another).getTagName()) && isColorTag() == ((TaskTagVM) another).isColorTag();
    }

    @Override
    public int hashCode() {
        // equals may match two tags by id or by name and color, so no single field is shared by
        // every pair of equal tags; a constant keeps equal tags in the same bucket.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int compareTo(TaskTagVM another) {
        // Colored tags sort before plain ones. Tags in the same group compare as 0, so a stable
        // sort keeps their earlier order.
        if(isColorTag() && !another.isColorTag()){
            return -1;
        }
        if(another.isColorTag() && !isColorTag()){
            return 1;
        }
        return 0;
    }
}
