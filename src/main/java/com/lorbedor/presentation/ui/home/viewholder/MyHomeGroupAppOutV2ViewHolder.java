/*
 * Shows one group of home-screen apps as a header (icon, title, app count) above a four-column
 * grid, laid out by the view type fixed at construction. bind first works out whether the user may
 * create apps in the given project, using the OEM type, per-project settings JSON and admin flags;
 * that result only chooses which empty-state tip appears. It then sets the header for the view
 * type and builds a new HomeAppV2Adapter over the group's apps. It also attaches a fresh
 * ItemTouchHelper whose drag end reports the app ids, in list order, to the listener as JSON.
 * mBoundIconUrl is shared between bind and the asynchronous icon callback so that a late icon load
 * is dropped.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.HomeAppV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHomeGroupAppOutV2ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the ViewBinder can assign them; ButterKnife.bind in the constructor fills
     * them, and later code expects them to be non-null.
     */
    ImageView mIvTypeIcon;
    TextView mTvTypeName;
    LinearLayout mLlExpireExpend;
    RecyclerView mRecyclerView;
    TextView mTvAppCount;
    TextView mTvEmptyTips;
    TextView mTvAllProjects;
    LinearLayout mWndEmpty;

    private final MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener;
    private final Context mContext;
    /**
     * Fixed for the life of the holder. The switch in bind styles the header for 1, 2, 3, 4 and 6;
     * any other value leaves the header as inflated.
     */
    private final int mViewType;
    /**
     * Kept across binds so that the helper from the previous bind can be detached before a new one
     * is attached to the same RecyclerView.
     */
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    /**
     * URL of the group icon most recently requested for view type 6, or null; the load callback
     * compares against it.
     */
    private String mBoundIconUrl;

    public MyHomeGroupAppOutV2ViewHolder(ViewGroup parent, int viewType, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_out_v2, parent, false));
        // Must run before mRecyclerView is used on the following lines, because the view fields
        // are null until they are bound.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mViewType = viewType;
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    /**
     * homeAppGroup may be null, which hides the grid and leaves the count blank. mProjectId and
     * the settings only feed the create permission and the drag-end report; mHomeAppsData only
     * affects the all-projects marker.
     */
    public void bind(HomeAppGroup homeAppGroup, String mProjectId, AppSettingWithCompanies mAppSettingWithCompanieds, HomeAppsOutDataV2 mHomeAppsData) {

        // Whether the current user may create apps in this project; decides the empty tip below
        boolean canCreate = false;
        // The permission is computed only for view types 2 and 6 with a non-empty project id,
        // under one of the OEM types accepted here. Every other case keeps false.
        if (OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate()) {
            if ((mViewType == 2 || mViewType == 6) && !TextUtils.isEmpty(mProjectId)) {
                // Under isPrivate, createAppDicts is read as a JSON object that maps project ids
                // to booleans. For example, {"p1":true} with project "p1" gives true. A missing
                // key, an empty string, malformed JSON, or a value getBoolean cannot read all give
                // false.
                if (OemTypeEnumBiz.isPrivate()) {
                    if (mAppSettingWithCompanieds != null && mAppSettingWithCompanieds.mAppSetting != null) {
                        // Looked up before the JSON is parsed; this is null when the project id
                        // matches no company or there are no settings companies.
                        Company company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                        if (!TextUtils.isEmpty(mAppSettingWithCompanieds.mAppSetting.createAppDicts)) {
                            try {
                                JSONObject createJson = new JSONObject(mAppSettingWithCompanieds.mAppSetting.createAppDicts);
                                if (createJson.has(mProjectId)) {
                                    canCreate = createJson.getBoolean(mProjectId);
                                } else {
                                    canCreate = false;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                canCreate = false;
                            }
                        } else {
                            canCreate = false;
                        }
                        // When only admins may create, the JSON grant survives only for an admin
                        // of the matching company. A non-admin, or a project with no matching
                        // company, ends with false.
                        if (mAppSettingWithCompanieds.mAppSetting.onlyAdminCreateApp) {
                            if (company != null && company.isAdmin && canCreate) {
                                canCreate = true;
                            } else {
                                canCreate = false;
                            }
                        }
                    }
                } else {
                    // In the other OEM branch, missing settings or no matching company default to
                    // allowed. Otherwise the company's mOnlyManagerCreateApp flag limits creation
                    // to admins.
                    Company company;
                    if (mAppSettingWithCompanieds != null && (company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId)) != null) {
                        if (company.mOnlyManagerCreateApp) {
                            canCreate = company.isAdmin;
                        } else {
                            canCreate = true;
                        }
                    } else {
                        canCreate = true;
                    }
                }
            }
        }

        // Each handled type sets its icon and title and shows the expand row and the grid. Only
        // type 6 takes its title and icon from the group itself.
        switch (mViewType) {
            case 1: // starred apps
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_home_app_star);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.star_app));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2: // all apps of the project
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_all_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.all_app));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 3: // personal apps
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_task_principal);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.personal));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 4: // external apps
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_extenal_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.cooperation_outside));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 6: // app group
                mIvTypeIcon.setVisibility(View.VISIBLE);
                // The group icon is loaded asynchronously and tinted on success. On failure, or
                // when there is no URL, the view is left empty; a load started by an earlier bind
                // is ignored when it finishes.
                mTvTypeName.setText(null == homeAppGroup ? "" : homeAppGroup.name);
                // Cleared first so that a recycled holder never shows the previous group's icon
                // while the new one loads, or when the new group has no icon.
                mIvTypeIcon.setImageDrawable(null);
                // Recorded even when null, so that a load still pending from an earlier bind no
                // longer matches.
                mBoundIconUrl = null == homeAppGroup ? null : homeAppGroup.iconUrl;
                if (null != homeAppGroup && !TextUtils.isEmpty(homeAppGroup.iconUrl)) {
                    final String iconUrl = homeAppGroup.iconUrl;
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Example: the holder is bound to group A, then recycled to group B
                            // before A's icon arrives. A's URL no longer equals mBoundIconUrl, so
                            // A's bitmap is discarded. If both groups share a URL, the bitmap is
                            // kept, since it is the same image.
                            if (!iconUrl.equals(mBoundIconUrl)) {
                                return;
                            }
                            mIvTypeIcon.setImageBitmap(bitmap);
                            // The tint is applied after the bitmap is set, so it colours the new
                            // image.
                            ImageUtil.changeImageColor(mIvTypeIcon, ResUtil.getColorRes(R.color.home_app_icon));
                        }
                    });
                }
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // A list of 3 apps shows "3". A null group, a null list or an empty list show "" rather
        // than "0".
        mTvAppCount.setText(String.valueOf(
                null != homeAppGroup && null != homeAppGroup.mApps && homeAppGroup.mApps.size() > 0 ?
                        homeAppGroup.mApps.size() : ""));

        if (null != homeAppGroup) {
            // A new adapter is built on every bind; its last argument is true only for view type
            // 6. The same mApps list goes to the adapter, to the sort callback, and to the
            // drag-end handler, which reads the final order from it.
            final HomeAppV2Adapter adapter = new HomeAppV2Adapter(homeAppGroup.mApps, mViewType, mOnHomeAppActionListener, mProjectId, mAppSettingWithCompanieds, homeAppGroup, mViewType == 6);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            (mSortCallback = new DragToSortCallback(adapter, homeAppGroup.mApps) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    return super.onMove(recyclerView, source, target);
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }
            }).setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
                @Override
                public void onDragSwipeEnd() {
                    // Collects app ids in the list's current order. Gson turns them into a JSON
                    // array such as ["a1","a2"]. The array is passed on with the view type, the
                    // project id (or "" when the id is empty) and the group.
                    List<String> ids = new ArrayList<>();
                    for (HomeApp app : homeAppGroup.mApps) {
                        ids.add(app.appId);
                    }

                    int requestType = mViewType;

                    if (mViewType == 1) {
                        if (mHomeAppsData != null && mHomeAppsData.isShowAllProjectMarked()) {
                            requestType = mViewType;
                        }
                    }

                    if (mOnHomeAppActionListener != null) {
                        mOnHomeAppActionListener.dragEnd(new Gson().toJson(ids), mViewType, TextUtils.isEmpty(mProjectId) ? "" : mProjectId, homeAppGroup);
                    }
                }
            });

            // Detaches the previous bind's helper so that two helpers never handle touches on the
            // same recycled RecyclerView.
            if (mItemSortHelper != null) {
                mItemSortHelper.attachToRecyclerView(null);
            }
            mItemSortHelper = new ItemTouchHelper(mSortCallback);
            mItemSortHelper.attachToRecyclerView(mRecyclerView);
            adapter.setTouchHelper(mItemSortHelper);
        } else {
            // Without a group there is no adapter or drag helper to install, so the grid is
            // hidden.
            mRecyclerView.setVisibility(View.GONE);
        }

        // In the empty state, type 4 always shows the external-app tip. For type 2, the isPrivate
        // and default OEM branches show a text tip only when the user cannot create, while isWND
        // shows the mWndEmpty panel instead. Other types hide the tip.
        if (homeAppGroup == null || homeAppGroup.mApps == null || homeAppGroup.mApps.isEmpty()) {
            if (mViewType == 4) {//共享应用特殊处理
                mTvEmptyTips.setVisibility(View.VISIBLE);
                mTvEmptyTips.setText(R.string.no_external_app);
            } else if (mViewType == 2) {
                if (OemTypeEnumBiz.isPrivate()) {
                    mWndEmpty.setVisibility(View.GONE);
                    mTvEmptyTips.setText(R.string.not_dispatch_app);
                    mTvEmptyTips.setVisibility(canCreate ? View.GONE : View.VISIBLE);
                } else if (OemTypeEnumBiz.isWND()) {
                    mWndEmpty.setVisibility(View.VISIBLE);
                    mTvEmptyTips.setVisibility(View.GONE);
                } else {
                    mWndEmpty.setVisibility(View.GONE);
                    mTvEmptyTips.setText(R.string.not_dispatch_app_publish_version);
                    mTvEmptyTips.setVisibility(canCreate ? View.GONE : View.VISIBLE);
                }
            } else {
                mTvEmptyTips.setVisibility(View.GONE);
            }
        } else {
            mTvEmptyTips.setVisibility(View.GONE);
            mWndEmpty.setVisibility(View.GONE);
        }

        // The all-projects marker appears only for starred apps (type 1), and only when the data
        // asks for it.
        mTvAllProjects.setVisibility(mViewType == 1 && mHomeAppsData != null && mHomeAppsData.isShowAllProjectMarked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by companyId. A null or empty list returns null; when ids repeat, the first
     * match wins.
     */
    private Company getCompanyById(ArrayList<Company> companies, String projectId) {
        if (companies != null && companies.size() > 0) {
            for (Company company : companies) {
                if (company.companyId.equals(projectId)) {
                    return company;
                }
            }
        }
        return null;
    }
}
