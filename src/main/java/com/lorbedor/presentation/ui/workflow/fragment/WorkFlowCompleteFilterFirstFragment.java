/*
 * Shows a filter panel for completed workflow items, whose choices live in a WorkFlowFilter object
 * passed in as an argument. mFilterType (0, 1 or 2) picks which sections are visible and the
 * title. Radio buttons and the app, creator-account and duration pickers write into that one
 * filter object. Each change re-renders its section and calls checkIsDefault, which enables Reset
 * only while the filter reports it is not default for mFilterType. Reset and Confirm both post
 * EventConfirmWorkFlowFilter on the app event bus. App and duration picking are handed to the
 * container view, and the creator account comes back as a ContactSelectResultEvent matched by this
 * instance's random id.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterFirstView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Views are attached in onCreateView and released in onDestroyView, while the bus registration
 * spans onCreate to onDestroy.
 */
public class WorkFlowCompleteFilterFirstFragment extends BaseFragmentV2 implements IWorkFlowCompleteFilterFirstView {
    // Views are bound by WorkFlowCompleteFilterFirstFragment$$ViewBinder
    TextView mTvTitle;
    TextView mTvReset;
    TextView mTvConfirm;
    LinearLayout mLlBottom;
    RadioButton mRbHandleResultAll;
    RadioButton mRbHandleResultInput;
    RadioButton mRbHandleResultApproval;
    RadioButton mRbHandleResultRefuse;
    LinearLayout mLlHandleResult;
    RadioButton mRbStatusAll;
    RadioButton mRbStatusPassed;
    RadioButton mRbStatusRefused;
    RadioButton mRbStatusStoped;
    LinearLayout mLlStatus;
    TextView mTvApkName;
    RelativeLayout mRlSelectApk;
    LinearLayout mLlSelectApk;
    TextView mTvAccountName;
    RelativeLayout mRlSelectCreateAccount;
    View mVDivider;
    LinearLayout mLlSelectCreateAccount;
    NestedScrollView mScrollView;
    View mTabShadow;
    RadioButton mRbHandleResultOtherInput;
    RadioButton mRbHandleResultOtherApproval;
    RadioButton mRbHandleResultOtherAdSign;
    TextView mTvTimeDuration;
    RelativeLayout mRlSelectTimeDuration;
    LinearLayout mLlTimeDuration;

    /**
     * Selects the sections in setView (0 shows handle result, 1 shows neither radio group, 2 shows
     * status and hides the creator account). Any other value leaves visibility and title as laid
     * out. The same value is passed to isDefault.
     */
    public int mFilterType;

    /**
     * Bundler.inject in initInjector fills this from the arguments. Every handler edits this
     * object in place, so the container reading getFilter sees the choices without a copy step.
     */
    @Arg
    WorkFlowFilter mWorkFlowFilter;

    Unbinder unbinder;
    /**
     * Generated once per fragment instance and sent to the address-book screen, so a contact
     * result is applied only by the instance that asked for it.
     */
    String mEventbusId = UUID.randomUUID().toString();
    /**
     * Receives the duration and app picking requests, and stays null until
     * setProjectFilterContainerView is called.
     */
    private IWorkFlowCompleteFilterContainerView mContainerView;

    @Override
    public void setProjectFilterContainerView(IWorkFlowCompleteFilterContainerView mContainerView) {
        this.mContainerView = mContainerView;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used, and all filter logic runs in the fragment itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_complete_filter_first;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed so onContactSelectResultEvent receives results from the
        // address-book activity started by this fragment.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public WorkFlowFilter getFilter() {
        // Returns the live filter object, not a copy, so later clicks keep changing what the
        // caller holds.
        return mWorkFlowFilter;
    }

    @Override
    public void setSelectApp(HomeApp homeApp) {
        // A null app means "all", which refreshAppShow renders with R.string.all.
        this.mWorkFlowFilter.selectApp = homeApp;
        refreshAppShow();
        checkIsDefault();
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The title and visible sections come from mFilterType. For example, type 2 shows the
        // status group, hides the handle-result group and the creator-account row, and sets the
        // filter_already_mycreate title.
        switch (mFilterType){
            case 1:
                mLlHandleResult.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_already_looked);
                break;
            case 0:
                mLlHandleResult.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_already_handled);
                break;
            case 2:
                mLlHandleResult.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.VISIBLE);
                mLlSelectCreateAccount.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_already_mycreate);
                break;
        }

        // The radio groups and labels are synced to the injected filter before Reset's enabled
        // state is computed. Listeners are attached last, after the views are populated.
        refreshAllShow();
        checkIsDefault();

        initClickListener();
    }

    private void refreshAllShow() {
        // All the per-section refreshers below read mWorkFlowFilter without a null check, so this
        // guard is the only one covering them.
        if(mWorkFlowFilter!=null){
            refreshHandleResult();
            refreshStatusResult();
            refreshAppShow();
            refreshCreateAccount();
            refreshTimeDuration();
        }
    }

    private void refreshTimeDuration() {
        // WorkSheetControlUtils turns the stored duration type into the label text.
        mTvTimeDuration.setText(WorkSheetControlUtils.getWorkFlowDurationByTypeEnum(mWorkFlowFilter.mDurationType));
    }

    /**
     * Delegates to the filter, and the default differs by mFilterType.
     */
    public boolean isDefaultFilter() {
        return mWorkFlowFilter.isDefault(mFilterType);
    }

    private void refreshAppShow() {

        // No selected app is shown as the generic "all" label.
        if(mWorkFlowFilter.selectApp==null){
            mTvApkName.setText(R.string.all);
        }else{
            mTvApkName.setText(mWorkFlowFilter.selectApp.name);
        }
    }

    private void refreshCreateAccount() {
        // No creator account is shown as "all"; otherwise the contact's fullName is displayed.
        if(mWorkFlowFilter.createAccount==null){
            mTvAccountName.setText(R.string.all);
        }else{
            mTvAccountName.setText(mWorkFlowFilter.createAccount.fullName);
        }
    }

    private void refreshStatusResult() {
        // The status codes are 0 for all, 2 for passed, 3 for refused and 4 for stopped. Each case
        // checks exactly one button and unchecks the other three. Any other value, including 1,
        // leaves the buttons as they were.
        switch (mWorkFlowFilter.statusResult){
            case 0:
                mRbStatusAll.setChecked(true);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(false);
                break;
            case 2:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(true);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(false);

                break;
            case 3:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(true);
                mRbStatusStoped.setChecked(false);
                break;
            case 4:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(true);
                break;
        }
    }

    private void refreshHandleResult() {
        // Codes 0 to 6 map to the seven handle-result buttons in declaration order, with exactly
        // one checked per case. Any value outside 0 to 6 changes nothing.
        switch (mWorkFlowFilter.handleResult){
            case 0:
                mRbHandleResultAll.setChecked(true);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 1:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(true);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 2:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(true);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);

                break;
            case 3:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(true);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 4:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(true);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 5:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(true);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 6:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(true);
        }
    }


    /**
     * This is the inverse of refreshHandleResult. Tapping rb_handle_result_refuse stores 3, and
     * the refresh then checks only mRbHandleResultRefuse. An unknown id keeps the old code but
     * still re-renders and rechecks the default.
     */
    void  onClick(View view){
        switch (view.getId()){
            case R.id.rb_handle_result_all:
                this.mWorkFlowFilter.handleResult =0;
                break;
            case R.id.rb_handle_result_input:
                this.mWorkFlowFilter.handleResult =1;
                break;
            case R.id.rb_handle_result_approval:
                this.mWorkFlowFilter.handleResult =2;
                break;
            case R.id.rb_handle_result_refuse:
                this.mWorkFlowFilter.handleResult =3;
                break;
            case R.id.rb_handle_result_other_input:
                this.mWorkFlowFilter.handleResult =4;
                break;
            case R.id.rb_handle_result_other_approval:
                this.mWorkFlowFilter.handleResult =5;
                break;
            case R.id.rb_handle_result_other_ad_sign:
                this.mWorkFlowFilter.handleResult =6;
                break;
        }
        refreshHandleResult();
        checkIsDefault();
    }
    /**
     * Only 0, 2, 3 and 4 are ever assigned here, matching the cases refreshStatusResult handles.
     */
    void  onClickStatus(View view){
        switch (view.getId()){
            case R.id.rb_status_all:
                this.mWorkFlowFilter.statusResult =0;
                break;
            case R.id.rb_status_passed:
                this.mWorkFlowFilter.statusResult =2;
                break;
            case R.id.rb_status_refused:
                this.mWorkFlowFilter.statusResult =3;
                break;
            case R.id.rb_status_stoped:
                this.mWorkFlowFilter.statusResult =4;
                break;
        }
        refreshStatusResult();
        checkIsDefault();
    }
    private void initClickListener() {

        // The container opens the duration picker, and the chosen type comes back through
        // selectTime.
        RxViewUtil.clicks(mRlSelectTimeDuration).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.onDurationClick();
                }

            }
        });
       RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
           @Override
           public void call(Void aVoid) {
               // After the filter restores its defaults, Reset is disabled and every section is
               // redrawn. The event is then posted so the new filter applies without pressing
               // Confirm.
               mWorkFlowFilter.reset();//为重置是默认的
               checkIsDefault();
               refreshAllShow();
               MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
           }
       });
       RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
           @Override
           public void call(Void aVoid) {
               // The filter has already been edited in place, so confirming only needs to announce
               // it.
               MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
           }
       });
        RxViewUtil.clicks(mRlSelectApk).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current app is passed along so the picker can start from the existing
                // choice, and setSelectApp stores a new one.
                mContainerView.goToSelectAppFragment(mWorkFlowFilter.selectApp);
            }
        });
        RxViewUtil.clicks(mRlSelectCreateAccount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The list holds the current creator, or nothing, and is passed as both the
                // shielded and the selected list. Together with mMaxSelectableCount(1) this allows
                // at most one account.
                ArrayList<Contact> list = new ArrayList<>();
                if(mWorkFlowFilter.createAccount!=null){
                    list.add(mWorkFlowFilter.createAccount);
                }
                 Bundler
                         .addressBookSelectActivity(26, WorkFlowCompleteFilterFirstFragment.class,mEventbusId)
                         .mMaxSelectableCount(1)
                         .mShieldContactList(list)
                         .mSelectedContactList(list)
                         .start(getActivity());

            }
        });
    }
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // check matches both this class and mEventbusId, so results meant for another screen or
        // instance are ignored.
        if (event.check(WorkFlowCompleteFilterFirstFragment.class, mEventbusId)) {
            // The single selected contact replaces the previous creator, and the row and Reset
            // state are refreshed to match.
            mWorkFlowFilter.createAccount = event.getSingleSelectedContact();
            refreshCreateAccount();
            checkIsDefault();
        }
    }
    private void checkIsDefault() {
        boolean isDefault = isDefaultFilter();
        // Reset is enabled only when there is something to reset.
        mTvReset.setEnabled(!isDefault);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind reaches WorkFlowCompleteFilterFirstFragment$$ViewBinder.bind, which
        // fills the view fields and wires the radio-button clicks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and removes the click listeners, and it may run
        // only once per bind.
        unbinder.unbind();
    }

    public void selectTime(Integer type) {
        // Called with the duration type chosen through the container, then the label and Reset
        // state are refreshed as for the other pickers.
        mWorkFlowFilter.mDurationType =type;
        refreshTimeDuration();
        checkIsDefault();
    }
}
