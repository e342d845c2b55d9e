/*
 * Plays the same role as HomeAppAdapter for grouped home pages: app cells from mDataList plus an
 * optional trailing add cell tied to mHomeGroup. It also accepts view type 6, requires a non-empty
 * project id for the add cell and treats a null list as empty. setAppSetting can replace the
 * permission data after construction and redraw the list.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppAddV2ViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppV2ViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用项
 */
public class HomeAppV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList = new ArrayList<>();
    private ItemTouchHelper mItemSortHelper;
    private final MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener;
    private int TYPE_ITEM = 1;
    private int TYPE_ADD = 2;
    private final int mViewType;
    /**
     * Not final, unlike the other settings, because setAppSetting replaces it after construction.
     */
    private AppSettingWithCompanies mAppSettingWithCompanieds;
    private final String mProjectId;
    private final HomeAppGroup mHomeGroup;
    private final boolean mNeedAdminShowAdd;


    public HomeAppV2Adapter(ArrayList<HomeApp> items, int viewType, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener itemSortHelper, String projectId, AppSettingWithCompanies appSettingWithCompanies, HomeAppGroup homeAppGroup, boolean needAdminShowAdd) {
        mDataList = items;
        mViewType = viewType;
        mOnHomeAppActionListener = itemSortHelper;
        mProjectId = projectId;
        mAppSettingWithCompanieds = appSettingWithCompanies;
        mHomeGroup = homeAppGroup;
        mNeedAdminShowAdd = needAdminShowAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_ITEM) {
            return new HomeAppV2ViewHolder(viewGroup, mItemSortHelper, mOnHomeAppActionListener);
        } else if (i == TYPE_ADD) {
            // The add holder is the only one given mHomeGroup, so the add action knows which group
            // it belongs to.
            return new HomeAppAddV2ViewHolder(viewGroup, mOnHomeAppActionListener, mProjectId, mHomeGroup);
        }
        return new HomeAppV2ViewHolder(viewGroup, mItemSortHelper, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeAppV2ViewHolder) {
            ((HomeAppV2ViewHolder)viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        boolean isAdd = false;
        // The add cell is considered only for view types 2 and 6. Any other type shows just the
        // app cells.
        if ((OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate()) && (mViewType == 2 || mViewType == 6)) {
            // An empty or null project id means no add cell at all, because both permission paths
            // look up settings by project id.
            if (!TextUtils.isEmpty(mProjectId)) {
                if (!OemTypeEnumBiz.isPrivate()) {
                    // This path defaults to showing the add cell unless a matching company
                    // restricts creation to managers, in which case isAdmin decides. With
                    // mAppSettingWithCompanieds null, the cell is always shown here.
                    isAdd = true;
                    if (mAppSettingWithCompanieds != null) {
                        Company company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                        if (company != null && company.mOnlyManagerCreateApp) {
                            isAdd = company.isAdmin;
                        }
                    }
                } else {
                    if (mAppSettingWithCompanieds != null && mAppSettingWithCompanieds.mAppSetting != null) {
                        Company company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                        boolean hasCreateApp = false;
                        // createAppDicts is a JSON object mapping project ids to booleans. For
                        // example, {"p1":false} with mProjectId "p1" gives false and hides the
                        // cell. Parse failures and missing keys also leave it false.
                        if (!TextUtils.isEmpty(mAppSettingWithCompanieds.mAppSetting.createAppDicts)) {
                            try {
                                JSONObject jsonObject = new JSONObject(mAppSettingWithCompanieds.mAppSetting.createAppDicts);
                                if (jsonObject.has(mProjectId)) {
                                    hasCreateApp = jsonObject.getBoolean(mProjectId);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // If creation is not limited to admins, the per-project flag is enough.
                        // Otherwise, the user must also be admin of the company whose id equals
                        // mProjectId.
                        if (!mAppSettingWithCompanieds.mAppSetting.onlyAdminCreateApp) {
                            isAdd = hasCreateApp;
                        } else {
                            isAdd = company != null && company.isAdmin && hasCreateApp;
                        }
                    }
                }
            }
        }
        // For example, 3 apps with permission gives 4 positions. A null list with permission gives
        // 1, which is the add cell alone.
        return (mDataList != null ? mDataList.size() : 0) + (isAdd ? 1 : 0);
    }

    /**
     * Returns the first company whose companyId equals projectId, or null for a null or empty list
     * or no match.
     */
    private Company getCompanyById(ArrayList<Company> companies, String projectId) {
        if (companies != null && companies.size() > 0) {
            for (Company company: companies) {
                if (company.companyId.equals(projectId)) {
                    return company;
                }
            }
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // A null mDataList counts as zero, the same as in getItemCount.
        if (mDataList != null && position < mDataList.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_ADD;
        }
    }

    public void setTouchHelper(ItemTouchHelper itemSortHelper) {
        mItemSortHelper = itemSortHelper;
    }

    /**
     * The item count depends on these settings, so the whole list is refreshed. For example,
     * gaining permission makes a trailing add cell appear.
     */
    public void setAppSetting(AppSettingWithCompanies appSettingWithCompanies) {
        mAppSettingWithCompanieds = appSettingWithCompanies;
        notifyDataSetChanged();
    }

}
