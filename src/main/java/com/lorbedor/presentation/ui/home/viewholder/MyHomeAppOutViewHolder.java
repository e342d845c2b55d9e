/*
 * Renders one section of the home screen as a RecyclerView row: a header, a four-column grid of
 * the section's apps, and empty-state views. The constructor inflates the row and binds its views.
 * bind then runs for each section. It sets the header by the fixed view type, decides for type 2
 * sections whether the user may create apps, and picks between grid, no-app tip and empty layout
 * based on the list and the build type. Last, it attaches a drag-to-sort helper that reports the
 * new app-id order to the listener when a drag ends.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.HomeAppAdapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.dalteza.assist.L;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MyHomeAppOutViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    /**
     * May be null; the expand click and the drag-end callback both check it before calling.
     */
    private final MyHomeAppOutAdapter.OnHomeAppActionListener mOnHomeAppActionListener;

    /**
     * Fixed at construction. It selects the header branch in bind and is passed to the adapter and
     * to dragEnd. A value outside 1 to 5 matches no case, so the header views keep whatever the
     * layout or an earlier bind left.
     */
    private final int mViewType;

    @BindView(R.id.iv_type_icon)
    ImageView mIvTypeIcon;

    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;

    @BindView(R.id.iv_expend)
    ImageView mIvExpend;

    @BindView(R.id.ll_expire_expend)
    LinearLayout mLlExpireExpend;

    @BindView(R.id.tv_expire_project_name)
    TextView mTvExpireProjectName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.tv_no_app_dispatch)
    TextView mTvNoAppDispatch;

    @BindView(R.id.ll_no_app)
    LinearLayout mWndEmpty;

    /**
     * Both are replaced on every bind so that they track the list just bound.
     */
    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;

    public MyHomeAppOutViewHolder(ViewGroup parent, int viewType, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        // attachToRoot is false because the RecyclerView adds item views to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_out, parent, false));
        // Must run before any field below is used, since every view field is assigned here.
        ButterKnife.bind(this, itemView);
        mViewType = viewType;
        mContext = parent.getContext();
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    /**
     * expirSize and hideExpireLayout are read only for type 5. appSettingWithCompanies may be
     * null; the permission check treats null as having no settings.
     */
    public void bind(final HomeProjectApps homeProjectApps, int expirSize, boolean hideExpireLayout, boolean hideDivider, AppSettingWithCompanies appSettingWithCompanies) {
        // Set before the switch so that types with no case still get a divider state; type 5 may
        // override it below.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        // Only type 2 can change this. For every other type it stays false, so in private and
        // default builds an empty list shows the no-app tip instead of the grid.
        boolean isAdmin = false;
        switch (mViewType) {
            case 1:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.task_detail_menu_star);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.star_app));

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The divider follows the hideDivider choice made above.
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 3:
                mIvTypeIcon.setVisibility(View.GONE);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.personal));

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 2:
                mIvTypeIcon.setVisibility(View.GONE);
                mTvTypeName.setText(homeProjectApps.projectName);

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 4:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_extenal_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.cooperation_outside));

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 5:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_expire);
                // The count of expired companies is formatted into the title string, for example 3
                // in a "%d"-style resource.
                mTvTypeName.setText(ResUtil.getStringRes(R.string.num_of_expire_company, expirSize));

                mIvExpend.setVisibility(View.VISIBLE);
                mTvExpireProjectName.setVisibility(View.VISIBLE);
                mTvExpireProjectName.setText(homeProjectApps.projectName);
                // hideExpireLayout hides the whole header row, which also hides the toggle inside
                // it.
                mLlExpireExpend.setVisibility(hideExpireLayout ? View.GONE : View.VISIBLE);
                // A collapsed type 5 section hides its grid, divider and project name. The
                // grid stays hidden in the branches further down.
                if (homeProjectApps.isHidden) {
                    mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
                    mRecyclerView.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mTvExpireProjectName.setVisibility(View.GONE);
                } else {
                    mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                    mTvExpireProjectName.setVisibility(View.VISIBLE);
                }
                // The click only notifies the listener and leaves isHidden unchanged. The
                // collapsed state on screen comes from homeProjectApps the next time bind runs.
                RxViewUtil.clicks(mLlExpireExpend).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnHomeAppActionListener != null) {
                            mOnHomeAppActionListener.onExpendToogle();
                        }
                    }
                });
                break;
        }
        // A new layout manager and adapter are created on each bind. The adapter receives the same
        // projectApps list that the drag callback below reorders and reads.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeAppAdapter adapter = new HomeAppAdapter(homeProjectApps.projectApps, mViewType, mOnHomeAppActionListener, homeProjectApps.projectId, appSettingWithCompanies);
        mRecyclerView.setAdapter(adapter);

        // Only project sections may let the user create apps
        if (mViewType == 2) {
            boolean isOnlyManagerCreateWorkSheet;
            if (!OemTypeEnumBiz.isPrivate()) {
                // Public builds: if settings exist, a matching company is found and its
                // mOnlyManagerCreateApp is set, the result is that company's isAdmin; in every
                // other case it is true. For example, a company with the flag set and isAdmin
                // false yields false.
                isOnlyManagerCreateWorkSheet = (appSettingWithCompanies != null && getCompanyById(appSettingWithCompanies.mCompanies, homeProjectApps.projectId) != null && getCompanyById(appSettingWithCompanies.mCompanies, homeProjectApps.projectId).mOnlyManagerCreateApp) ? getCompanyById(appSettingWithCompanies.mCompanies, homeProjectApps.projectId).isAdmin : true;
            } else {
                // Private builds read createAppDicts as a JSON object keyed by project id. For
                // example, {"p1":true} gives true for project "p1". A missing key, empty text or a
                // parse error leaves this false.
                boolean isCreateAppDict = false;
                if (appSettingWithCompanies != null && appSettingWithCompanies.mAppSetting != null) {
                    if (!TextUtils.isEmpty(appSettingWithCompanies.mAppSetting.createAppDicts)) {
                        try {
                            JSONObject json = new JSONObject(appSettingWithCompanies.mAppSetting.createAppDicts);
                            if (json.has(homeProjectApps.projectId))
                                isCreateAppDict = json.getBoolean(homeProjectApps.projectId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isCreateAppDict = false;
                        }
                    }
                    boolean onlyAdminCreateWorkSheet;
                    // Without the admin-only rule, the dictionary entry alone decides. With the
                    // rule, the user must also be admin of the matching company. A missing company
                    // gives false.
                    if (!appSettingWithCompanies.mAppSetting.onlyAdminCreateApp) {
                        onlyAdminCreateWorkSheet = isCreateAppDict;
                    } else {
                        onlyAdminCreateWorkSheet = (getCompanyById(appSettingWithCompanies.mCompanies, homeProjectApps.projectId) != null && getCompanyById(appSettingWithCompanies.mCompanies, homeProjectApps.projectId).isAdmin)
                        && isCreateAppDict;
                    }
                    isOnlyManagerCreateWorkSheet = onlyAdminCreateWorkSheet;
                } else {
                    // A private build with no settings never allows app creation.
                    isOnlyManagerCreateWorkSheet = false;
                }
            }
            // From here isAdmin means "may create apps". It lets an empty type 2 grid stay visible
            // for such users.
            isAdmin = isOnlyManagerCreateWorkSheet;
        }

        // A non-empty list shows the grid unless its type 5 section is collapsed. In this branch
        // the private-build checks below repeat the same outcome, because the list is known to be non-empty.
        boolean collapsed = mViewType == 5 && homeProjectApps.isHidden;
        if (!homeProjectApps.projectApps.isEmpty()) {
            mTvNoAppDispatch.setVisibility(View.GONE);
            mWndEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(collapsed ? View.GONE : View.VISIBLE);

            try {
                if (OemTypeEnumBiz.isPrivate()) {
                    mWndEmpty.setVisibility(View.GONE);

                    boolean showNoAppTip = !isAdmin && (homeProjectApps.projectApps == null || homeProjectApps.projectApps.isEmpty());
                    mTvNoAppDispatch.setVisibility(showNoAppTip ? View.VISIBLE : View.GONE);

                    boolean showAppRecyclerView = isAdmin || ((homeProjectApps.projectApps != null) && !homeProjectApps.projectApps.isEmpty());
                    mRecyclerView.setVisibility(showAppRecyclerView && !collapsed ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Hidden by default for an empty list; each build branch below then decides again.
            mRecyclerView.setVisibility(View.GONE);
            if (OemTypeEnumBiz.isPrivate()) {
                mWndEmpty.setVisibility(View.GONE);

                // Users who may create apps see the empty grid; everyone else sees the
                // not-dispatched tip.
                mTvNoAppDispatch.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
                mTvNoAppDispatch.setText(R.string.not_dispatch_app);
            } else if (OemTypeEnumBiz.isWND()) {
                mWndEmpty.setVisibility(View.VISIBLE);
                mTvNoAppDispatch.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                // The default build uses a different tip text but the same show-or-hide rule as
                // the private build.
                mTvNoAppDispatch.setText(R.string.not_dispatch_app_publish_version);
                mWndEmpty.setVisibility(View.GONE);
                mTvNoAppDispatch.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            }
        }

        // The listener changes no view state; it passes a fixed label for each scroll state to L.d
        // and then calls the base method.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        L.d("滑动静止");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        L.d("正在滑动");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        L.d("开始滑动");
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Long-press dragging is off, so with ItemTouchHelper a drag starts only when startDrag is
        // called on the helper. The adapter is given that helper at the end of bind. onMove just
        // defers to DragToSortCallback.
        mSortCallback = new DragToSortCallback(adapter, homeProjectApps.projectApps) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, viewHolder, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                // Reads the list order as it stands when the drag ends. For example, apps a, b, c
                // become the JSON array ["a","b","c"] through Gson. A null or empty projectId is
                // sent as an empty string.
                ArrayList<String> resultList = new ArrayList<>();
                for (HomeApp homeApp : homeProjectApps.projectApps) {
                    resultList.add(homeApp.appId);
                }
                if (mOnHomeAppActionListener != null) {
                    mOnHomeAppActionListener.dragEnd(new Gson().toJson(resultList), mViewType, TextUtils.isEmpty(homeProjectApps.projectId) ? "" : homeProjectApps.projectId);
                }
            }
        });
        // A new helper is attached on every bind, after the previous one is detached from this
        // RecyclerView.
        if (mItemSortHelper != null) {
            // Detaching the previous helper removes its touch handling from this RecyclerView
            // before the new one is attached.
            mItemSortHelper.attachToRecyclerView(null);
        }
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        // The adapter receives the helper so that drags can be started from its items.
        adapter.setTouchHelper(mItemSortHelper);
    }

    /**
     * Linear search that returns the first company whose companyId equals projectId. A null or
     * empty list, or no match, returns null.
     */
    private Company getCompanyById(ArrayList<Company> companys, String projectId) {
        if (companys != null && companys.size() > 0) {
            for (Company company : companys) {
                if (company.companyId.equals(projectId)) {
                    return company;
                }
            }
        }
        return null;
    }
}
