/*
 * Edits a WorkFlowFilter through a filter panel with status radio buttons, a creator account
 * picked from the address book, and a list of apps. initInjector fills mFilterType and
 * mWorkFlowFilter from the arguments, then setView uses the type to choose the visible sections
 * and title and builds the app adapter around the filter's selected app. Each edit is written
 * straight into mWorkFlowFilter and then re-checked by checkIsDefault, so Reset stays enabled only
 * while the filter differs from its default for this type. The contact picker's result arrives as
 * an event bus event matched by mEventbusId. Reset and Confirm post events, and app item clicks
 * are handed to the container fragment.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowToDoAppAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowToDoFilterFirstView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkFlowToDoFilterFirstFragment extends BaseFragmentV2 implements IWorkFlowToDoFilterFirstView {


    @Inject
    IWorkFlowToDoFilterFirstPresenter mPresenter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rb_status_all)
    RadioButton mRbStatusAll;
    @BindView(R.id.rb_status_wait_approval)
    RadioButton mRbStatusWaitApproval;
    @BindView(R.id.rb_status_wait_input)
    RadioButton mRbStatusWaitInput;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.rl_select_create_account)
    RelativeLayout mRlSelectCreateAccount;
    @BindView(R.id.ll_select_create_account)
    LinearLayout mLlSelectCreateAccount;
    @BindView(R.id.recycler_view_app)
    RecyclerView mRecyclerViewApp;
    @BindView(R.id.ll_select_apk)
    LinearLayout mLlSelectApk;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    /**
     * This value comes from the fragment arguments. It selects the sections in setView, is passed
     * to the filter's reset and isDefault, and decides what "all" means in onClick.
     */
    public int mFilterType;
    Unbinder unbinder;
    /**
     * All edits mutate this shared instance in place, and getFilter hands out the same object, so
     * the holder of the filter sees changes without any copy step.
     */
    public WorkFlowFilter mWorkFlowFilter;
    /**
     * The adapter is built over this exact list, so renderApps refills it in place and only has to
     * notify the adapter.
     */
    public ArrayList<HomeApp> mAppList = new ArrayList<>();
    private SelectWorkFlowToDoAppAdapter mAppAdapter;
    /**
     * The id is random for each instance, so contact results meant for another picker, or for
     * another instance of this fragment, fail event.check and are ignored.
     */
    String mEventbusId ;
    /**
     * This is set through setContainerView; while it is null, taps on app items are dropped.
     */
    private WorkFlowToDoFilterContainerFragment mContainerCallBack;


    {
        // The instance initializer runs before any constructor body, so the id exists before the
        // picker can ever be launched with it.
        mEventbusId = UUID.randomUUID().toString();
    }

    @Override
    protected void initInjector() {
        // Argument fields are filled first, because setView later dereferences mWorkFlowFilter and
        // switches on mFilterType.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registration here is paired with unregister in onDestroy, so the contact result
        // subscription lasts for the fragment's whole life.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // the filter type decides which sections are shown and the title
        switch (mFilterType) {
            case 3:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_todo_tab);
                break;
            case 4:
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_wait_look_tab);
                break;
            case 5:
                mLlSelectCreateAccount.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_my_create_tab);
                break;
            case 6:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_work_flow_approval_tab);
                // For types 6 and 7 the status value is fixed here, so refreshStatusShow below
                // checks the matching button: 4 checks "wait approval" and 3 checks "wait input".
                mWorkFlowFilter.mToDoType = 4;
                break;
            case 7:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_work_flow_input_tab);
                mWorkFlowFilter.mToDoType = 3;
                break;
        }

        mRecyclerViewApp.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the shared mAppList and the filter's current selection, so the
        // initial highlight matches the filter.
        mAppAdapter = new SelectWorkFlowToDoAppAdapter(mAppList, mWorkFlowFilter.selectApp);
        mRecyclerViewApp.setAdapter(mAppAdapter);
        // The views are synced from the filter first, then the Reset state is computed, and the
        // listeners are attached last, so no handler fires against half-initialised views.
        refreshAllShow();
        checkIsDefault();
        initClick();
    }

    private void initClick() {
        mAppAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mContainerCallBack != null){
                    // The position indexes mAppList, the same list the adapter displays.
                    mContainerCallBack.onAppClick(mAppList.get(position));
                }
            }
        });

        RxViewUtil.clicks(mRlSelectCreateAccount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ArrayList<Contact> list = new ArrayList<>();
                // The current creator, if any, is passed as both the shielded and the preselected
                // list; with no creator both lists are empty. Selection is capped at one contact.
                if (mWorkFlowFilter.createAccount != null) {
                    list.add(mWorkFlowFilter.createAccount);
                }
                //选择联系人
                Bundler.addressBookSelectActivity(26, WorkFlowToDoFilterFirstFragment.class, mEventbusId)
                        .mMaxSelectableCount(1)
                        .mShieldContactList(list)
                        .mSelectedContactList(list)
                        .start(getActivity());
            }
        });
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reset clears the filter for this type and then re-syncs the Reset button and
                // every view. EventConfirmWorkFlowFilter then announces the change, which is a
                // different event from the one Confirm posts.
                mWorkFlowFilter.reset(mFilterType);
                checkIsDefault();
                refreshAllShow();
                MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm changes nothing here, because the filter has already been edited in
                // place; it only signals subscribers.
                MDEventBus.getBus().post(new EventWorkFlowToDoFilterConfirm());
            }
        });
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {

        // The check matches both this class and this instance's mEventbusId, so only results from
        // the picker launched above are applied.
        if (event.check(getClass(), mEventbusId)) {
            // If this yields null, refreshCreateAccount falls back to the "all" text.
            mWorkFlowFilter.createAccount = event.getSingleSelectedContact();
            refreshCreateAccount();
            checkIsDefault();
        }
    }



    private void checkIsDefault() {
        boolean isDefault = mWorkFlowFilter.isDefault(mFilterType);
        // For example, once a creator is chosen the filter no longer equals its default, so
        // isDefault returns false and Reset is enabled.
        mTvReset.setEnabled(!isDefault);
    }

    private void refreshAllShow() {
        refreshStatusShow();
        refreshCreateAccount();
    }


    private void refreshCreateAccount() {
        // A null creator means there is no creator restriction, so the label shows "all".
        if (mWorkFlowFilter.createAccount == null) {
            mTvAccountName.setText(R.string.all);
        } else {
            mTvAccountName.setText(mWorkFlowFilter.createAccount.fullName);
        }
    }

    private void refreshStatusShow() {
        // Both 0 and -1 check "all". Any value other than the four listed leaves the buttons
        // exactly as they were.
        switch (mWorkFlowFilter.mToDoType) {
            case 4:
                mRbStatusAll.setChecked(false);
                mRbStatusWaitApproval.setChecked(true);
                mRbStatusWaitInput.setChecked(false);
                break;
            case 3:
                mRbStatusAll.setChecked(false);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(true);
                break;
            case 0:
                mRbStatusAll.setChecked(true);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(false);
                break;
            case -1:
                mRbStatusAll.setChecked(true);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(false);
                break;
        }
    }

    @OnClick({R.id.rb_status_all, R.id.rb_status_wait_approval, R.id.rb_status_wait_input})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_status_all:
                // The "all" button stores -1 for type 3 and 0 for type 5; for other types
                // mToDoType keeps its current value. For example, type 3 plus a tap on "all"
                // stores -1, and refreshStatusShow then checks only "all".
                if (mFilterType == 3) {
                    mWorkFlowFilter.mToDoType = -1;
                } else if (mFilterType == 5) {
                    mWorkFlowFilter.mToDoType = 0;
                }
                break;
            case R.id.rb_status_wait_approval:
                mWorkFlowFilter.mToDoType = 4;
                break;
            case R.id.rb_status_wait_input:
                mWorkFlowFilter.mToDoType = 3;
                break;

        }
        // The checks are redrawn from mToDoType, so the buttons always mirror the stored value
        // rather than the tap alone.
        refreshStatusShow();
        checkIsDefault();
    }


    @Override
    protected void initData() {
        // This starts the load of apps; the list on screen changes only when renderApps is called.
        mPresenter.getAppAndProcess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_todo_filter_first;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This binds the @BindView fields and the @OnClick handler to the inflated root; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null and detaches the radio button listeners once the
        // view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void renderApps(List<HomeApp> list) {
        // A null or empty result is ignored, so the previously shown apps stay rather than being
        // cleared.
        if (list != null && list.size() > 0) {
            mAppList.clear();
            mAppList.addAll(list);
            mAppAdapter.notifyDataSetChanged();
        }
    }

    public void setContainerView(WorkFlowToDoFilterContainerFragment containerFragment){
        mContainerCallBack = containerFragment;
    }

    /**
     * This returns the live instance that this fragment keeps editing, not a snapshot.
     */
    public WorkFlowFilter getFilter() {
       return mWorkFlowFilter;
    }

    /**
     * The choice is stored both in the filter and in the adapter's highlight, so the two stay in
     * agreement, and then the Reset state is re-checked.
     */
    public void onAppPorcessClick(HomeApp clickHomeApp) {
        mWorkFlowFilter.selectApp = clickHomeApp;
        mAppAdapter.setSelectAppAndProcess(clickHomeApp);
        checkIsDefault();
    }
}
