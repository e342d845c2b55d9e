/*
 * Home-screen data that is read from JSON and passed between components as a Parcelable. Groups
 * carry only appIds: handleGroupDatas resolves them against allApps into each group's mApps, so it
 * has to run before those lists are read. markedGroupIds holds group ids in display order;
 * getGroupByPosition turns a position into an id and then searches personal groups first, then
 * project groups. The Parcel writer and both readers share one field order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeAppsOutDataV2 implements Parcelable {

    /**
     * 外部应用
     */
    @SerializedName("externalApps")
    public ArrayList<HomeApp> externalApps;

    /**
     * 星标应用
     */
    @SerializedName("markedApps")
    public ArrayList<HomeApp> markedApps;

    /**
     * 分组按id从中查找应用
     */
    @SerializedName("apps")
    public ArrayList<HomeApp> allApps;

    /**
     * 单独的应用
     */
    @SerializedName("aloneApps")
    public ArrayList<HomeApp> aloneApps;

    /**
     * 按顺序存放分组的id
     */
    @SerializedName("markedGroupIds")
    public ArrayList<String> markedGroupIds;

    /**
     * 组织分组
     */
    @SerializedName("projectGroups")
    public ArrayList<HomeAppGroup> projectGroups;

    /**
     * 个人分组
     */
    @SerializedName("personalGroups")
    public ArrayList<HomeAppGroup> personalGroups;

    /**
     * 配置
     */
    @SerializedName("homeSetting")
    public HomeAppShowSetting homeAppShowSetting;

    public boolean hasMark() {
        return markedApps != null && !markedApps.isEmpty() && markedApps.size() > 0;
    }

    /**
     * When true, getGroupByPosition and getGroupById return null without searching.
     */
    public boolean isGroupsAllEmpty() {
        return isPersonalGroupEmpty() && isProjectGroupEmpty();
    }

    public boolean isPersonalGroupEmpty() {
        return personalGroups == null || personalGroups.isEmpty();
    }

    public boolean isProjectGroupEmpty() {
        return projectGroups == null || projectGroups.isEmpty();
    }

    public boolean hasAlone() {
        return aloneApps != null && !aloneApps.isEmpty() && aloneApps.size() > 0;
    }

    public boolean hasExternal() {
        return externalApps != null && !externalApps.isEmpty() && externalApps.size() > 0;
    }

    public HomeAppsOutDataV2() {
    }

    /**
     * The merged list sets only the upper bound for position. The group itself is chosen by the id
     * at that position in markedGroupIds. For example, with markedGroupIds [g7, g3], position 1
     * returns whichever group has id g3, or null if none does.
     */
    public HomeAppGroup getGroupByPosition(int position) {
        if (isGroupsAllEmpty()) {
            return null;
        }

        ArrayList<HomeAppGroup> groups = new ArrayList<>();
        if (personalGroups != null) {
            groups.addAll(personalGroups);
        }
        if (projectGroups != null) {
            groups.addAll(projectGroups);
        }

        if (position < groups.size()) {
            HomeAppGroup homeAppGroup = null;
            String targetId = markedGroupIds.get(position);
            for(HomeAppGroup item : groups){
                if (item.id.equals(targetId)) {
                    homeAppGroup = item;
                    break;
                }
            }
            return homeAppGroup;
        }
        return null;
    }

    /**
     * Searches personal groups before project groups and returns the first id match, so a personal
     * group wins when both lists share an id; returns null if nothing matches.
     */
    public HomeAppGroup getGroupById(String id) {
        if (isGroupsAllEmpty()) {
            return null;
        }

        ArrayList<HomeAppGroup> groups = new ArrayList<>();
        if (personalGroups != null) {
            groups.addAll(personalGroups);
        }
        if (projectGroups != null) {
            groups.addAll(projectGroups);
        }

        HomeAppGroup homeAppGroup = null;

        for(HomeAppGroup item : groups){
            if (item.id.equals(id)) {
                homeAppGroup = item;
                break;
            }
        }
        return homeAppGroup;
    }


    /**
     * Removes every group with this id from both lists. Iterator.remove avoids the
     * ConcurrentModificationException that removing inside a for-each loop would throw.
     * markedGroupIds is left as it is.
     */
    public void removeGroupById(String id) {
        if (personalGroups != null) {
            for(Iterator<HomeAppGroup> iterator = personalGroups.iterator(); iterator.hasNext();){
                HomeAppGroup item = iterator.next();
                if (item.id.equals(id)) {
                    iterator.remove();
                }
            }
        }

        if (projectGroups != null) {
            for(Iterator<HomeAppGroup> iterator = projectGroups.iterator(); iterator.hasNext();){
                HomeAppGroup item = iterator.next();
                if (item.id.equals(id)) {
                    iterator.remove();
                }
            }
        }
    }


    public void handleGroupDatas() {
        // Each list that is present gets its mApps, whether or not the other is.
        if(personalGroups!=null){
            handleGroupDatasByList(personalGroups);
        }
        if (projectGroups != null) {
            handleGroupDatasByList(projectGroups);
        }
    }

    /**
     * Each group's mApps is replaced, not appended to, so repeated calls do not duplicate entries.
     * Ids keep their order and unknown ones are skipped: appIds [a, x, b] with allApps holding a
     * and b gives [a, b]. The added objects are the same instances held in allApps.
     */
    private void handleGroupDatasByList(ArrayList<HomeAppGroup> groups) {
        for(HomeAppGroup item : groups){
            item.mApps=new ArrayList<>();
            if (item.appIds!=null&&item.appIds.size()>0) {
                HomeApp app;
                for (String id : item.appIds){
                    app = getHomeAppById(allApps, id);
                    if (app != null) {
                        item.mApps.add(app);
                    }
                }
            }
        }
    }

    /**
     * Linear scan that returns the first app whose appId equals id, or null when the list is null
     * or nothing matches.
     */
    private HomeApp getHomeAppById(ArrayList<HomeApp> apps, String id) {
        if (apps != null) {
            for(HomeApp item : apps){
                if (item.appId.equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * A missing setting counts as showing external apps.
     */
    public boolean isShowExternal() {
        return homeAppShowSetting == null || homeAppShowSetting.isShowExternal;
    }

    /**
     * Only markedAppDisplay exactly 1 gives true; a missing setting gives false.
     */
    public boolean isShowAllProjectMarked() {
        return homeAppShowSetting != null && 1 == homeAppShowSetting.markedAppDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: markedApps, externalApps, aloneApps, markedGroupIds, allApps,
        // personalGroups, projectGroups, then the setting. This differs from the field order, and
        // readFromParcel and the Parcel constructor must read in exactly this order.
        dest.writeTypedList(this.markedApps);
        dest.writeTypedList(this.externalApps);
        dest.writeTypedList(this.aloneApps);
        dest.writeStringList(this.markedGroupIds);
        dest.writeTypedList(this.allApps);
        dest.writeTypedList(this.personalGroups);
        dest.writeTypedList(this.projectGroups);
        dest.writeParcelable(this.homeAppShowSetting, flags);
    }

    /**
     * Overwrites every field of this existing instance, reading in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.markedApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.externalApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.aloneApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.markedGroupIds = source.createStringArrayList();
        this.allApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.personalGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
        this.projectGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
        // The class loader of HomeAppShowSetting is passed so the nested Parcelable can be
        // instantiated.
        this.homeAppShowSetting = source.readParcelable(HomeAppShowSetting.class.getClassLoader());
    }

    protected HomeAppsOutDataV2(Parcel in) {
        this.markedApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.externalApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.aloneApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.markedGroupIds = in.createStringArrayList();
        this.allApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.personalGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
        this.projectGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
        this.homeAppShowSetting = in.readParcelable(HomeAppShowSetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeAppsOutDataV2> CREATOR = new Parcelable.Creator<HomeAppsOutDataV2>() {
        public HomeAppsOutDataV2 createFromParcel(Parcel source) {
            return new HomeAppsOutDataV2(source);
        }

        public HomeAppsOutDataV2[] newArray(int size) {
            return new HomeAppsOutDataV2[size];
        }
    };
}
