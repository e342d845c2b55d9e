/*
 * Lays out the home screen's app list as rows in a fixed order: one row for marked apps, one row
 * per valid project, one personal (alone) apps row, one external apps row, then one row per
 * expired project. A single empty-state row is added when there are no valid, expired, personal or
 * external entries. getItemCount and getItemViewType derive the same section offsets from
 * HomeAppsData, and onBindViewHolder subtracts those offsets again to find the list element for a
 * position. The listener is handed to holders only when they are created, so it should be set
 * before the adapter is attached.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeAppOutViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder;

public class MyHomeAppOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; every type except TYPE_EMPTY is built as a
     * MyHomeAppOutViewHolder, which receives the id.
     */
    public static final int TYPE_MARKED_APP = 1;
    public static final int TYPE_NORMAL_PROJECT = 2;
    public static final int TYPE_PERSONAL_APP = 3;
    public static final int TYPE_EXTERNAL_APP = 4;
    public static final int TYPE_EXPIRE_PROJECT_APP = 5;//无效项目
    private static final int TYPE_EMPTY = 6;

    /**
     * Every row position is derived from this; getItemCount reads it without a null check, so it
     * must be supplied through the constructor before the list is shown.
     */
    private HomeAppsData mHomeAppsData;
    /**
     * Read only in onCreateViewHolder, and setting it does not refresh the list, so set it before
     * holders are created.
     */
    private OnHomeAppActionListener mOnHomeAppActionListener;
    private AppSettingWithCompanies mAppSettingWithCompanies;

    /**
     * Rebinds everything because the row count and every position offset depend on this data.
     */
    public void setHomeAppsData(HomeAppsData homeAppsData) {
        mHomeAppsData = homeAppsData;
        notifyDataSetChanged();
    }

    public MyHomeAppOutAdapter(HomeAppsData homeAppsData) {
        mHomeAppsData = homeAppsData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MARKED_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_NORMAL_PROJECT:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_PERSONAL_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_EXTERNAL_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_EXPIRE_PROJECT_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_EMPTY:
                return new NewMyHomeAppEmptyViewHolder(parent, mOnHomeAppActionListener);
        }
        // Only ids produced by getItemViewType are expected, so any other id yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHomeAppOutViewHolder) {
            // The type is recomputed from the current data rather than taken from the holder.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_MARKED_APP:
                    // Marked, personal and external rows wrap their flat app list in a new
                    // HomeProjectApps so they share the project bind signature; the 0, false,
                    // false arguments are the count and first/last flags that only expired rows
                    // use.
                    HomeProjectApps markedApps = new HomeProjectApps();
                    markedApps.projectApps = mHomeAppsData.markedApps;
                    ((MyHomeAppOutViewHolder) holder).bind(markedApps, 0, false, false, mAppSettingWithCompanies);
                    break;
                case TYPE_NORMAL_PROJECT:
                    ((MyHomeAppOutViewHolder) holder).bind(mHomeAppsData.validProject.get(position - (mHomeAppsData.hasMark() ? 1 : 0)), 0, false, false, mAppSettingWithCompanies);
                    break;

                case TYPE_PERSONAL_APP:
                    HomeProjectApps aloneApps = new HomeProjectApps();
                    aloneApps.projectApps = mHomeAppsData.aloneApps;
                    ((MyHomeAppOutViewHolder) holder).bind(aloneApps, 0, false, false, mAppSettingWithCompanies);
                    break;

                case TYPE_EXTERNAL_APP:
                    HomeProjectApps externalApps = new HomeProjectApps();
                    externalApps.projectApps = mHomeAppsData.externalApps;
                    ((MyHomeAppOutViewHolder) holder).bind(externalApps, 0, false, false, mAppSettingWithCompanies);
                    break;

                case TYPE_EXPIRE_PROJECT_APP:
                    // Expired projects start after the valid projects plus one row each for
                    // marked, personal and external. Example: marks, 2 valid, personal, no
                    // external gives count 2 and offset 4; position 5 binds expireProject[1], is
                    // not first (1 > 0), and is last only if there are 2 expired projects.
                    int count = (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + (mHomeAppsData.hasExternal() ? 1 : 0);
                    ((MyHomeAppOutViewHolder) holder).bind(mHomeAppsData.expireProject.get(position - mHomeAppsData.validProject.size() - count), mHomeAppsData.expireProject.size(), position - mHomeAppsData.validProject.size() - count > 0, position - mHomeAppsData.validProject.size() - count == mHomeAppsData.expireProject.size() - 1, mAppSettingWithCompanies);
                    break;
            }
        } else if (holder instanceof NewMyHomeAppEmptyViewHolder) {
            ((NewMyHomeAppEmptyViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // One row per non-empty grouped section, plus one row per project.
        int count = 0;
        if (mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty()) {
            count = 1;
        }
        if (mHomeAppsData.validProject != null && !mHomeAppsData.validProject.isEmpty()) {
            count += mHomeAppsData.validProject.size();
        }
        if (mHomeAppsData.hasAlone()) {
            count += 1;
        }
        if (mHomeAppsData.externalApps != null && !mHomeAppsData.externalApps.isEmpty()) {
            count += 1;
        }
        if (mHomeAppsData.expireProject != null && !mHomeAppsData.expireProject.isEmpty()) {
            count += mHomeAppsData.expireProject.size();
        }
        // The empty-state row is appended even when a marked row is present, as long as the other
        // four sections are all empty.
        if (!mHomeAppsData.hasValid() && !mHomeAppsData.hasExpire() && !mHomeAppsData.hasAlone() && !mHomeAppsData.hasExternal()) {
            return count + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Walks the same order as getItemCount; validProject.size() is called without a null
        // check, so validProject must be non-null. Example: marks plus 3 valid projects give 0
        // marked and 1 to 3 normal.
        if (mHomeAppsData.hasMark()) {
            if (position == 0) {
                return TYPE_MARKED_APP;
            } else if (position <= mHomeAppsData.validProject.size()) {
                return TYPE_NORMAL_PROJECT;
            }
        } else {
            if (position < mHomeAppsData.validProject.size()) {
                return TYPE_NORMAL_PROJECT;
            }
        }
        // The personal row sits directly after the last valid project.
        if (mHomeAppsData.hasAlone() && position == (mHomeAppsData.hasMark() ? 1 : 0) + mHomeAppsData.validProject.size()) {
            return TYPE_PERSONAL_APP;
        } else if (mHomeAppsData.hasExternal() && position == (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + mHomeAppsData.validProject.size()) {
            return TYPE_EXTERNAL_APP;
        }
        // Every position at or beyond the combined offset of the earlier sections is an expired
        // project.
        if (mHomeAppsData.expireProject != null && !mHomeAppsData.expireProject.isEmpty() && position >= (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + (mHomeAppsData.hasExternal() ? 1 : 0) + mHomeAppsData.validProject.size()) {
            return TYPE_EXPIRE_PROJECT_APP;
        }
        if (!mHomeAppsData.hasValid() && !mHomeAppsData.hasExpire() && !mHomeAppsData.hasAlone() && !mHomeAppsData.hasExternal()) {
            return TYPE_EMPTY;
        }
        // Fallback for any position that no rule matches.
        return TYPE_NORMAL_PROJECT;
    }


    /**
     * The settings are passed to every bind, so all rows are rebound.
     */
    public void setAppSettingCompanines(AppSettingWithCompanies appSettingCompanines) {
        mAppSettingWithCompanies = appSettingCompanines;
        notifyDataSetChanged();
    }

    public void setOnHomeAppActionListener(OnHomeAppActionListener onHomeAppActionListener) {
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    /**
     * Callbacks given to every holder; the host screen implements them.
     */
    public interface OnHomeAppActionListener {

        void onEmptyClick();

        void onAppClick(HomeApp homeApp);

        void dragEnd(String projectId, int layerType, String appId);

        void addApp(String projectId);

        void onExpendToogle();
    }
}
