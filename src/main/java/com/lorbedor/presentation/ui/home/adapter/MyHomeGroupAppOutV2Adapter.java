/*
 * Lays out a home app list whose rows, in order, are: an optional empty-state row, a marked apps
 * row, one row per marked group, a group tab row, an all-apps row when a project id is set, an
 * external row and a personal row. The empty, external and personal rows depend on flags the host
 * sets, while the rest come from HomeAppsOutDataV2. getItemCount adds one row per present section,
 * and getItemViewType walks the same order with a running index. onBindViewHolder wraps flat app
 * lists in a new HomeAppGroup, or looks up a marked group by its offset. setProjectID and the two
 * visibility setters do not refresh the list, so call them before a refreshing setter.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeAppGroupTabViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeGroupAppOutV2ViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder2;

public class MyHomeGroupAppOutV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The five app row types share MyHomeGroupAppOutV2ViewHolder, which receives the id; 100 and
     * 101 get their own holders.
     */
    public static final int TYPE_MARKED_GROUP = 6;
    public static final int TYPE_MARKED_APP = 1;
    public static final int TYPE_ALL_APPS = 2;
    public static final int TYPE_ALONE = 3;
    public static final int TYPE_EXTERNAL_APP = 4;
    public static final int TYPE_GROUP_TAB_INTO = 100;
    public static final int TYPE_EMPTY = 101;

    private HomeAppsOutDataV2 mHomeAppsData;
    private OnHomeAppActionListener mOnHomeAppActionListener;
    private AppSettingWithCompanies mAppSettingWithCompanies;
    /**
     * The all-apps row exists only while this is non-empty; setProjectID blanks it for the
     * outside-company id.
     */
    private String mProjectId;
    private boolean mIsShowExternal;
    /**
     * When true, the empty-state row takes position 0 and shifts every other row down by one.
     */
    private boolean mHasEmpty;
    /**
     * The personal row shows only when this is set and aloneApps is non-empty.
     */
    private boolean mShowPersonal;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MARKED_APP
                || viewType == TYPE_ALL_APPS
                || viewType == TYPE_MARKED_GROUP
        || viewType == TYPE_EXTERNAL_APP
        || viewType == TYPE_ALONE) {
            return new MyHomeGroupAppOutV2ViewHolder(parent, viewType, mOnHomeAppActionListener);
        } else if (viewType == TYPE_GROUP_TAB_INTO) {
            return new MyHomeAppGroupTabViewHolder(parent, mOnHomeAppActionListener);
        } else if (viewType == TYPE_EMPTY) {
            return new NewMyHomeAppEmptyViewHolder2(parent, mOnHomeAppActionListener);
        }
        // Unknown ids fall back to the app holder instead of null.
        return new MyHomeGroupAppOutV2ViewHolder(parent, viewType, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHomeGroupAppOutV2ViewHolder) {
            // The group tab holder matches neither branch, so it is not bound here.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_MARKED_APP:
                    // Flat app lists are wrapped in a fresh HomeAppGroup so that every app row
                    // binds through the same method.
                    HomeAppGroup markDatas = new HomeAppGroup();
                    markDatas.mApps = mHomeAppsData.markedApps;
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(markDatas, mProjectId, mAppSettingWithCompanies, mHomeAppsData);
                    break;
                case TYPE_ALL_APPS:
                    HomeAppGroup groupDatas = new HomeAppGroup();
                    groupDatas.mApps = mHomeAppsData.allApps;
                    ((MyHomeGroupAppOutV2ViewHolder)holder).bind(groupDatas, mProjectId, mAppSettingWithCompanies, mHomeAppsData);
                    break;
                case TYPE_ALONE:
                    HomeAppGroup aloneDatas = new HomeAppGroup();
                    aloneDatas.mApps = mHomeAppsData.aloneApps;
                    ((MyHomeGroupAppOutV2ViewHolder)holder).bind(aloneDatas, mProjectId, mAppSettingWithCompanies, mHomeAppsData);
                    break;
                case TYPE_EXTERNAL_APP:
                    HomeAppGroup externalGroup = new HomeAppGroup();
                    externalGroup.mApps = mHomeAppsData.externalApps;
                    ((MyHomeGroupAppOutV2ViewHolder)holder).bind(externalGroup, mProjectId, mAppSettingWithCompanies, mHomeAppsData);
                    break;
                case TYPE_MARKED_GROUP:
                    // The offset must match getItemViewType, which tests hasMark() instead of this
                    // list check. Example: with an empty row and marked apps, position 2 looks up
                    // group 0.
                    boolean hasMarkedApp = mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty();
                    // Removes the empty row and the marked-apps row before the group lookup.
                    int currentPosition = position - (mHasEmpty ? 1 : 0) - (hasMarkedApp ? 1 : 0);
                    ((MyHomeGroupAppOutV2ViewHolder)holder).bind(mHomeAppsData.getGroupByPosition(currentPosition), mProjectId, mAppSettingWithCompanies, mHomeAppsData);
                    break;
            }

        } else if (holder instanceof NewMyHomeAppEmptyViewHolder2) {
            ((NewMyHomeAppEmptyViewHolder2) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the sections in display order and returns only the empty row's count while the
        // data is null.
        int count = mHasEmpty ? 1 : 0;
        if (mHomeAppsData != null) {
            if (mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty()) {
                count += 1;
            }
            if (mHomeAppsData.markedGroupIds != null && !mHomeAppsData.markedGroupIds.isEmpty()) {
                count += mHomeAppsData.markedGroupIds.size();
            }
            // A single tab row is added whenever isGroupsAllEmpty is false.
            if (!mHomeAppsData.isGroupsAllEmpty()) {
                count += 1;
            }
            if (!TextUtils.isEmpty(mProjectId)) {
                count += 1;
            }
            if (mIsShowExternal) {
                count += 1;
            }
            if (mHomeAppsData.aloneApps != null && !mHomeAppsData.aloneApps.isEmpty() && mShowPersonal) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example layout with the empty row, marks, 2 marked groups, non-empty groups, a project
        // id, external and personal: 0 empty, 1 marked, 2 and 3 groups, 4 tab, 5 all-apps, 6
        // external, 7 personal.
        if (mHasEmpty && position == 0) {
            return TYPE_EMPTY;
        }
        if (mHomeAppsData.hasMark() && position == (mHasEmpty ? 1 : 0)) {
            return TYPE_MARKED_APP;
        }
        if (mHomeAppsData.markedGroupIds != null && !mHomeAppsData.markedGroupIds.isEmpty()) {
            int index = mHasEmpty ? 1 : 0;
            if (mHomeAppsData.hasMark()) {
                index++;
            }
            if (position < mHomeAppsData.markedGroupIds.size() + index) {
                return TYPE_MARKED_GROUP;
            }
        }
        if (!mHomeAppsData.isGroupsAllEmpty()) {
            int index = mHasEmpty ? 1 : 0;
            if (mHomeAppsData.hasMark()){
                index++;
            }

            if (mHomeAppsData.markedGroupIds != null && mHomeAppsData.markedGroupIds.size() > 0) {
                index += mHomeAppsData.markedGroupIds.size();
            }
            if (position == index) {
                return TYPE_GROUP_TAB_INTO;
            }
        }
        // Rebuilds the running index up to the trailing optional rows; each of those rows either
        // matches the position or moves the index forward by one.
        int index = mHasEmpty ? 1 : 0;
        if (mHomeAppsData.hasMark()) {
            index++;
        }
        if (mHomeAppsData.markedGroupIds != null) {
            index += mHomeAppsData.markedGroupIds.size();
        }
        if (!mHomeAppsData.isGroupsAllEmpty()) {
            index++;
        }
        if (!TextUtils.isEmpty(mProjectId)) {
            if (position == index) {
                return TYPE_ALL_APPS;
            } else {
                index ++;
            }
        }
        if (mIsShowExternal) {
            if (position == index) {
                return TYPE_EXTERNAL_APP;
            } else {
                index ++;
            }
        }
        if (mShowPersonal && mHomeAppsData.aloneApps != null && !mHomeAppsData.aloneApps.isEmpty()) {
            if (position == index) {
                return TYPE_ALONE;
            }
        }
        // Fallback for positions that no rule matches.
        return TYPE_ALL_APPS;
    }

    public void setData(HomeAppsOutDataV2 homeAppsData) {
        mHomeAppsData = homeAppsData;
        notifyDataSetChanged();
    }

    public void setProjectID(String projectId) {
        mProjectId = projectId;
        // Maps the outside-company id to an empty string, which removes the all-apps row once the
        // list is next refreshed.
        if (projectId.equals(ResUtil.getStringRes(R.string.company_outside_id))) {
            mProjectId = "";
        }
    }

    public void setOnHomeAppActionListener(OnHomeAppActionListener onHomeAppActionListener) {
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    public void setHasEmpty(boolean hasEmpty) {
        // Refreshes because the empty row shifts every position.
        mHasEmpty = hasEmpty;
        notifyDataSetChanged();
    }

    public void setPersonalVisiable(boolean currentCompanyIsExternal) {
        // Takes effect only on the next refresh, because this setter does not notify.
        mShowPersonal = currentCompanyIsExternal;
    }

    public void setExternalVisiable(boolean showExternal) {
        mIsShowExternal = showExternal;
    }

    public void setAppSettingCompanines(AppSettingWithCompanies appSettingCompanines) {
        mAppSettingWithCompanies = appSettingCompanines;
        notifyDataSetChanged();
    }

    /**
     * Callbacks given to every holder this adapter creates, including the tab and empty holders.
     */
    public interface OnHomeAppActionListener {
        void onEmptyClick();
        void onGroupTabClick();
        void onAppClick(HomeApp homeApp);
        void addApp(String projectId, HomeAppGroup groupData);
        void dragEnd(String projectId, int layerType, String appId, HomeAppGroup group);
        void onExpendToogle();
    }
}
