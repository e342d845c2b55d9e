/*
 * Supplies a RecyclerView with home app cells from mDataList, optionally followed by one trailing
 * add cell. getItemCount decides whether that cell exists, and getItemViewType marks every
 * position at or past the list size as the add type. onCreateViewHolder then builds the matching
 * holder. Only app cells are bound with data; the add cell receives the listener and project id
 * when it is created.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppAddViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用项
 */
public class HomeAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList = new ArrayList<>();
    /**
     * Set through setTouchHelper and handed to each app holder at creation, so it must be set
     * before cells are created for them to receive it.
     */
    private ItemTouchHelper mItemSortHelper;
    private final MyHomeAppOutAdapter.OnHomeAppActionListener mOnHomeAppActionListener;
    private int TYPE_ITEM = 1;
    private int TYPE_ADD = 2;
    private final int mViewType;
    private final AppSettingWithCompanies mAppSettingWithCompanieds;
    private final String mProjectId;


    public HomeAppAdapter(ArrayList<HomeApp> items, int viewType, MyHomeAppOutAdapter.OnHomeAppActionListener itemSortHelper, String projectId, AppSettingWithCompanies appSettingWithCompanies) {
        mDataList = items;
        mViewType = viewType;
        mOnHomeAppActionListener = itemSortHelper;
        mProjectId = projectId;
        mAppSettingWithCompanieds = appSettingWithCompanies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than TYPE_ITEM or TYPE_ADD also falls through to an app cell.
        if (i == TYPE_ITEM) {
            return new HomeAppViewHolder(viewGroup, mItemSortHelper, mOnHomeAppActionListener);
        } else if (i == TYPE_ADD) {
            return new HomeAppAddViewHolder(viewGroup, mOnHomeAppActionListener, mProjectId);
        }
        return new HomeAppViewHolder(viewGroup, mItemSortHelper, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeAppViewHolder) {
            ((HomeAppViewHolder)viewHolder).bind(mDataList.get(i));
        }
    }

    /**
     * The count is the list size plus one trailing add cell. That cell appears only when mViewType
     * is 2 on a LorbeDor or private build, and the current user is allowed to create apps in
     * mProjectId.
     */
    @Override
    public int getItemCount() {
        boolean isAdd = false;
        if ((OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate()) && mViewType == 2) {
            // This path defaults to showing the add cell. Only a matching company that limits app
            // creation to managers can turn it off, and then isAdmin decides. For example, with no
            // company matching mProjectId, the cell is shown.
            if (!OemTypeEnumBiz.isPrivate()) {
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
                    // createAppDicts is read as a JSON object keyed by project id with boolean
                    // values. For example, {"p1":true} with mProjectId "p1" gives true. A missing
                    // key, unparsable text or a non-boolean value leaves hasCreateApp false.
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
                    // With onlyAdminCreateApp off, the per-project flag alone decides. With it on,
                    // the user must also be admin of a matching company. Without mAppSetting, no
                    // add cell is added.
                    if (!mAppSettingWithCompanieds.mAppSetting.onlyAdminCreateApp) {
                        isAdd = hasCreateApp;
                    } else {
                        isAdd = company != null && company.isAdmin && hasCreateApp;
                    }
                }
            }
        }
        return mDataList.size() + (isAdd ? 1 : 0);
    }

    /**
     * Linear search that returns the first company whose companyId equals projectId. It returns
     * null for a null or empty list, or when nothing matches.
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
        if (position < mDataList.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_ADD;
        }
    }

    public void setTouchHelper(ItemTouchHelper itemSortHelper) {
        mItemSortHelper = itemSortHelper;
    }
}
