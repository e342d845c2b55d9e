/*
 * Runs the screen where a user fills in or edits a company card (department, job, work site, job
 * number, work phone), or where an approver confirms a pending member's card. The required `type`
 * argument picks the mode and steers the title, which fields show, what taps do, which presenter
 * call loads data, how saving works and which dialog the back key shows. Bundler fills the
 * arguments, Dagger injects the presenter, and the activity listens on the event bus for
 * department and job picks. Picked ids are kept in the mSelect* fields, filled from pickers,
 * dialogs or the approval prefill, and read when saving or approving. Presenter results come back
 * through the view callbacks, which show messages and close the screen.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements IEditCompanyCardView, so the presenter drives this screen only through the overridden
 * callbacks below.
 */
public class EditCompanyCardActivity extends BaseActivityV2 implements IEditCompanyCardView {

    /**
     * Filled by DaggerMineComponent in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IEditCompanyCardPresenter mPresenter;

    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.ll_bottom_action)
    LinearLayout mLlBottomAction;
    @BindView(R.id.et_name)
    MaterialEditText mEtName;
    @BindView(R.id.et_email)
    MaterialEditText mEtEmail;
    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.et_company)
    MaterialEditText mEtCompany;
    @BindView(R.id.ll_company_layout)
    LinearLayout mLlCompanyLayout;
    @BindView(R.id.et_department)
    MaterialEditText mEtDepartment;
    @BindView(R.id.et_job)
    MaterialEditText mEtJob;
    @BindView(R.id.et_job_number)
    MaterialEditText mEtJobNumber;
    @BindView(R.id.et_work_location)
    MaterialEditText mEtWorkLocation;
    @BindView(R.id.et_work_phone)
    MaterialEditText mEtWorkPhone;
    @BindView(R.id.sv_root)
    RelativeLayout mSvRoot;
    @BindView(R.id.et_verify_code)
    MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img)
    ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another)
    TextView mTvAnother;
    @BindView(R.id.ll_verify_code)
    LinearLayout mLlVerifyCode;

    /**
     * Source retention means these constants are plain ints at runtime; the annotation only lets
     * tools check that `type` holds one of the four values.
     */
    @IntDef({EditType.CODE, EditType.INVITATION, EditType.MODIFY, EditType.APPROVAL_USER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
        int CODE = 0;
        int INVITATION = 1;
        int MODIFY = 2;
        int APPROVAL_USER = 3;
    }

    /**
     * Required argument. It is never reassigned, so the mode stays fixed for the life of the
     * screen.
     */
    @Arg
    int type;
    /**
     * Optional; when empty, setView copies it from companySetting so the department and job
     * pickers have an id to work with.
     */
    @Arg(optional = true)
    String companyId;
    @Arg(optional = true)
    String companyCode;
    /**
     * When passed in, setView prefills the form from it through refreshView.
     */
    @Arg(optional = true)
    Company.CompanyCard companyCard;
    /**
     * When absent, initData fetches a setting by companyCode; when present, loading starts at
     * once.
     */
    @Arg(optional = true)
    CompanySetting companySetting;
    @Arg(optional = true)
    GetApprovalUser mApprovalUser;

    /**
     * Kept in the same order as the names shown in the job dialog, so a dialog index picks the
     * matching job_id.
     */
    private ArrayList<CompanyJob> mJobsList;


    /**
     * Required argument, passed unchanged to joinCompanyByCode when saving in CODE mode.
     */
    @Arg
    String verifyCode;
    boolean showVerifyCodeInput = false;

    /**
     * Set from the approval prefill, the picker events and the work-site dialog; an empty string
     * means the user chose to clear the value, null means nothing was ever set.
     */
    private String mSelectDepartmentId;
    private String mSelectJobId;
    private String mSelectWorkSiteId;

    @Override
    protected void initInjector() {
        // Arguments must be injected first, because every later step reads `type` and the ids.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Needed for onDepartSelected and onJobSelected; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_card;
    }

    @Override
    protected void setView() {
        // Example: companyId null and companySetting.companyId "c1" gives companyId "c1"; an id
        // that was already passed in is never overwritten.
        if (companySetting != null && TextUtils.isEmpty(companyId)) companyId = companySetting.companyId;
        switch (type) {
            case EditType.APPROVAL_USER:
                setTitle(R.string.confirm_approval_info);
                renderApprovalUserView();
                // The job field cannot take keyboard focus here, so a tap goes to the click
                // handler that opens the job picker.
                mEtJob.setFocusable(false);
                break;
            case EditType.MODIFY:
                setTitle(R.string.modify_company_card);
                break;
            default:
                setTitle(R.string.fill_company_card);
                break;
        }
        // Email and phone rows appear only when approving someone; the other modes show just the
        // name.
        mEtEmail.setVisibility(type == EditType.APPROVAL_USER ? View.VISIBLE : View.GONE);
        mEtPhone.setVisibility(type == EditType.APPROVAL_USER ? View.VISIBLE : View.GONE);

        // Name, email and phone are read-only; a tap only shows the cannot-modify message.
        // bindToDestroyEvent ends each subscription when the activity is destroyed.
        RxViewUtil.clicks(mEtName).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMsg(getString(R.string.cant_modify));
            }
        });
        RxViewUtil.clicks(mEtEmail).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMsg(getString(R.string.cant_modify));
            }
        });
        RxViewUtil.clicks(mEtPhone).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMsg(getString(R.string.cant_modify));
            }
        });

        RxViewUtil.clicks(mEtDepartment).compose(this.bindToDestroyEvent()).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // Every mode except MODIFY opens the department picker; the choice comes back as a
                // SelectDepartmentEvent.
                if (type == EditType.APPROVAL_USER || type == EditType.CODE || type == EditType.INVITATION) {
                    Bundler.selectDepartmentActivity(companyId)
                            .start(EditCompanyCardActivity.this);
                } else {
                    showMsg(getString(R.string.cant_modify));
                }

            }
        });
        // In approval mode the name comes from the pending user, so mApprovalUser must be set for
        // that mode; otherwise the signed-in user's name is shown.
        if (type == EditType.APPROVAL_USER) {
            mEtName.setText(mApprovalUser.full_name);
        } else {
            mEtName.setText(mPresenter.getCurUser().fullName);
        }
        // Runs after the name is set, so card values take priority over the empty form.
        if (companyCard != null) {
            refreshView(companyCard);
        }

        RxViewUtil.clicks(mEtJob).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Outside MODIFY the job picker opens only when companyId is known; with an empty
                // id the tap does nothing.
                if (type == EditType.MODIFY) {
                    showMsg(getString(R.string.cant_modify));
                } else {
                    if (!TextUtils.isEmpty(companyId)) {
                        Bundler.selectJobsActivity(companyId)
                                .start(EditCompanyCardActivity.this);
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvAnother).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Asks for a fresh verification image, which the presenter delivers to
                // loadVerifyCodeImage.
                mPresenter.getVerifyCodeImage();
            }
        });
    }

    /**
     * Sets up approval mode: hides the company rows, shows work phone and the refuse/agree bar,
     * fills the fields from mApprovalUser and wires the work-site, refuse and agree taps.
     */
    private void renderApprovalUserView() {
        mLlCompanyLayout.setVisibility(View.GONE);
        mEtCompany.setVisibility(View.GONE);
        mEtWorkPhone.setVisibility(View.VISIBLE);
        mLlBottomAction.setVisibility(View.VISIBLE);
        if (mApprovalUser != null) {
            mEtEmail.setText(mApprovalUser.email);
            mEtPhone.setText(mApprovalUser.mobile_phone);
            // Empty names from the server are skipped, so the field keeps its hint instead of
            // showing blank text.
            if (!TextUtils.isEmpty(mApprovalUser.department_name)) {
                mEtDepartment.setText(mApprovalUser.department_name);
            }

            if (!TextUtils.isEmpty(mApprovalUser.job_name)) {
                mEtJob.setText(mApprovalUser.job_name);
            }

            if (!TextUtils.isEmpty(mApprovalUser.work_site_name)) {
                mEtWorkLocation.setText(mApprovalUser.work_site_name);
            }

            if (!TextUtils.isEmpty(mApprovalUser.job_number)) {
                mEtJobNumber.setText(mApprovalUser.job_number);
            }

            // Seeding the ids means that agreeing without re-picking sends the member's current
            // department, work site and job.
            mSelectDepartmentId = mApprovalUser.department_id;
            mSelectWorkSiteId = mApprovalUser.work_site_id;
            mSelectJobId = mApprovalUser.job_id;

        }

        // Work sites are fetched for companyId and shown by showWorkLocationPickDialog.
        RxViewUtil.clicks(mEtWorkLocation).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == EditType.MODIFY) {
                    showMsg(getString(R.string.cant_modify));
                } else {
                    mPresenter.getWorkLocations(companyId);
                }
            }
        });
        RxViewUtil.clicks(mTvRefuse).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The result arrives in refuseSuccess.
                mPresenter.refuseApprovalUser(companyId, mApprovalUser.account_id);
            }
        });

        RxViewUtil.clicks(mTvAgree).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String companyName = mEtCompany.getText().toString();
                String workLocation = mEtWorkLocation.getText().toString();
                String job = mEtJob.getText().toString();
                String jobNumber = mEtJobNumber.getText().toString();
                String workPhone = mEtWorkPhone.getText().toString();
                String departName = mEtDepartment.getText().toString();

                // Department, work site and job are sent as the selected ids, not the names on
                // screen; job number and work phone are sent as typed.
                mPresenter.agreeApprovalUser(companyId, mApprovalUser.account_id, mSelectDepartmentId, mSelectWorkSiteId, mSelectJobId, jobNumber, workPhone);
            }
        });
    }

    @Override
    public void refuseSuccess(Boolean aBoolean) {
        // The screen closes only on a true result; the posted event carries false for a refusal.
        if (aBoolean) {
            MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(false));
            finish();
        }
    }

    /**
     * Copies the card into the form; in MODIFY mode the email, phone, company, job number and work
     * location fields are disabled, while work phone stays editable.
     */
    @Override
    public void refreshView(Company.CompanyCard card) {
        mEtCompany.setText(card.companyName);
        mEtDepartment.setText(card.department);
        mEtJob.setText(card.job);
        mEtJobNumber.setText(card.jobNumber);
        mEtWorkLocation.setText(card.workSite);
        mEtWorkPhone.setText(card.contactPhone);

        if (type == EditType.MODIFY) {
            mEtEmail.setEnabled(false);
            mEtPhone.setEnabled(false);

            mEtCompany.setEnabled(false);
            mEtJobNumber.setEnabled(false);
            mEtWorkLocation.setEnabled(false);
        }
    }

    @Override
    public void showWorkLocationPickDialog(final List<CompanyWorkSite> locations) {
        // Entry 0 is always the "not available" choice, so site i of `locations` sits at dialog
        // index i + 1.
        final ArrayList<String> workSiteStrs = new ArrayList<>();
        workSiteStrs.add(res().getString(R.string.not_available));
        if (locations != null && locations.size() > 0) {
            for (CompanyWorkSite site : locations) {
                workSiteStrs.add(site.work_site_name);
            }
        }

        new DialogBuilder(this)
                .items(workSiteStrs)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // -1 means nothing is selected. Example with sites [A, B]: index 2 sets
                        // the text "B" and the id of locations.get(1). Returning true accepts the
                        // choice.
                        if (which != -1) {
                            if (which == 0) {
                                // The "not available" entry clears both the text and the id, and
                                // the empty id is sent as is.
                                mEtWorkLocation.setText("");
                                mSelectWorkSiteId = "";
                            } else {
                                mEtWorkLocation.setText(workSiteStrs.get(which));
                                mSelectWorkSiteId = locations.get(which - 1).work_site_id;
                            }
                            return true;
                        }
                        return false;
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // With no setting and no companyCode, nothing is loaded and the form stays as setView left
        // it.
        if (companySetting == null) {
            if (!TextUtils.isEmpty(companyCode)) {
                mPresenter.getComanySetting(companyCode);
            }
        } else {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // APPROVAL_USER loads nothing because its data came in as mApprovalUser; any unknown type
        // reports an error, and onDataError closes the screen.
        switch (type) {
            case EditType.INVITATION:
                mPresenter.initDataById(companyId, companySetting);
                break;
            case EditType.CODE:
                mPresenter.initDataByCode(companyCode, companySetting);
                break;
            case EditType.MODIFY:
                mPresenter.initDataById(companyId, companySetting, companyCard);
                break;
            case EditType.APPROVAL_USER:
                break;
            default:
                onDataError(new IllegalArgumentException(util().res().getString(R.string.miss_params)));
                break;
        }
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting) {
        // A null result is ignored, so a setting that was already known is kept.
        if (companySetting != null) {
            this.companySetting = companySetting;
        }
    }

    @Override
    public void loadVerifyCodeImage(String url) {
        L.d("加载验证码图片");
        // Loading without the cache makes each request show a new image even when the URL repeats.
        ImageLoader.displayImageWithoutCache(this, url, mIvVerifyCodeImg);
    }

    /**
     * Stores the fetched setting and applies it to the form: company name, a work-site tap that
     * uses the setting's companyId, automatic error clearing on the checked fields, and which rows
     * are visible.
     */
    @Override
    public void onRequestSettingSuccess(final CompanySetting companySetting) {
        this.companySetting = companySetting;
        mEtCompany.setText(companySetting.companyName);

        RxViewUtil.clicks(mEtWorkLocation).compose(EditCompanyCardActivity.this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getWorkLocations(companySetting.companyId);
            }
        });
        RxViewUtil.autoClearError(mEtJob);
        RxViewUtil.autoClearError(mEtCompany);
        RxViewUtil.autoClearError(mEtWorkLocation);
        RxViewUtil.autoClearError(mEtJobNumber);

        // Visibility matters beyond display: checkContentNotEmpty only requires the fields that
        // are visible.
        mLlCompanyLayout.setVisibility(companySetting.setting.companyNameEnabled ? View.VISIBLE : View.GONE);
        mEtWorkLocation.setVisibility(companySetting.setting.workSiteEnabled ? View.VISIBLE : View.GONE);
        mEtJobNumber.setVisibility(companySetting.setting.jobNumberEnabled ? View.VISIBLE : View.GONE);
        mEtDepartment.setVisibility(companySetting.setting.departmentEnabled ? View.VISIBLE : View.GONE);
        mEtJob.setVisibility(companySetting.setting.jobEnabled ? View.VISIBLE : View.GONE);
        // Work phone is hidden when joining by code or invitation and shown in the other modes.
        mEtWorkPhone.setVisibility(type == EditType.CODE || type == EditType.INVITATION
                ? View.GONE
                : View.VISIBLE);

    }

    @Override
    public void onDataError(Throwable error) {
        // Any load failure shows its message and closes the screen.
        util().toastor().showSingletonToast(error.getMessage());
        finishView();
    }

    @Override
    public void showSelectJobDialog(ArrayList<CompanyJob> jobs) {
        // Names and jobs share one index, so the index picked in the dialog selects both the text
        // shown and the job_id stored.
        mJobsList = jobs;
        final ArrayList<String> mJobNames = new ArrayList<>();
        for (CompanyJob job : jobs) {
            mJobNames.add(job.job_name);
        }
        new DialogBuilder(this)
                .items(mJobNames)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which != -1) {
                            mEtJob.setText(mJobNames.get(which));
                            mSelectJobId = mJobsList.get(which).job_id;
                            return true;
                        }
                        return false;
                    }
                })
                .show();
    }

    @Override
    public void onUpdateCompanyCardSuccess() {
        util().toastor().showToast(R.string.modify_success);
        // Other screens listening for CompanyCardUpdateEvent can reload the card before this
        // screen closes.
        MDEventBus.getBus().post(new CompanyCardUpdateEvent());
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Approval mode has no save item; it uses the refuse and agree buttons instead.
        if (type != EditType.APPROVAL_USER) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // The call still falls through to super, so the base class also sees every item.
            onSaveClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard, stops at the first empty required field, then reads the form and sends
     * it through the presenter call for the mode. APPROVAL_USER has no case here.
     */
    private void onSaveClick() {
        KeyBoardUtils.hideKeyboard(mRootView);
        if (!checkContentNotEmpty()) return;

        final String companyName = mEtCompany.getText().toString();
        final String workLocation = mEtWorkLocation.getText().toString();
        final String job = mEtJob.getText().toString();
        final String jobNumber = mEtJobNumber.getText().toString();
        final String workPhone = mEtWorkPhone.getText().toString();
        final String departName = mEtDepartment.getText().toString();
        switch (type) {
            case EditType.CODE:
                // In CODE mode the join request waits for MyTencentCodeDialog; sinfo and randStr
                // from that dialog are sent along with verifyCode.
                new MyTencentCodeDialog(this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                    @Override
                    public void onValueResult(String sinfo, String randStr, String AppId) {
                        mPresenter.joinCompanyByCode(companyCode, verifyCode, companyName, workLocation, job, jobNumber, workPhone, departName, sinfo, randStr, mSelectJobId, mSelectDepartmentId);

                    }
                }).show();

                break;
            case EditType.INVITATION:
                mPresenter.joinCompanyById(companyId, companyName, workLocation, job, jobNumber, workPhone, departName, mSelectJobId, mSelectDepartmentId);
                break;
            case EditType.MODIFY:
                // Without a setting the save does nothing. Only the typed texts are sent; the
                // department and the selected ids are not part of this call.
                if (companySetting != null)
                    mPresenter.updateCompanyCard(companySetting.companyId, companyName, job, jobNumber, workLocation, workPhone);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super; the screen closes only through the positive button of the
        // confirmation dialog.
        if (type == EditType.MODIFY) {
            showConfirmCancelModifyDialog();
        } else if (type == EditType.APPROVAL_USER) {
            showConfirmCancelApprovalDialog();
        } else showConfirmCancelJoinDialog();
    }

    private void showConfirmCancelApprovalDialog() {
        new DialogBuilder(this).content(R.string.ask_exit_approval).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finishView();
            }
        }).show();
    }

    @Override
    public void showJoinSuccessMessage() {
        // For an invitation the message depends on projectUserAuditEnabled; if the setting or its
        // inner setting is null, no toast is shown, but the screen still closes.
        if (type == EditType.INVITATION) {
            if (companySetting != null && companySetting.setting != null) {
                if (companySetting.setting.projectUserAuditEnabled) {
                    util().toastor().showToast(getString(R.string.join_company_network_success));
                } else {
                    util().toastor().showToast(getString(R.string.join_company_network_success_no_validate));
                }
            }

        } else {
            util().toastor().showToast(getString(R.string.join_company_network_success));
        }
        finishView();
    }

    @Override
    public void showNeedAuditMessage(int message) {
        // The dialog cannot be dismissed and has no negative button, so confirming it, which
        // closes the screen, is the only way out.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .content(message)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void showConfirmCancelJoinDialog() {
        new DialogBuilder(this)
                .content(R.string.confirm_cancel_to_join_company)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void showConfirmCancelModifyDialog() {
        new DialogBuilder(this)
                .content(R.string.confirm_cancel_modify_company_card)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public boolean checkContentNotEmpty() {
        // Modifying skips all checks, because the locked fields could not be filled anyway.
        if (type == EditType.MODIFY) return true;
        // The && chain stops at the first failure, so only one field gets an error at a time, in
        // this order: company, job number, department, work location, job.
        return checkNotEmpty(mEtCompany, mEtCompany.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtJobNumber, mEtJobNumber.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtDepartment, mEtDepartment.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtWorkLocation, mEtWorkLocation.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtJob, mEtJob.getVisibility() == View.VISIBLE);
    }

    private boolean checkNotEmpty(MaterialEditText editText, boolean flag) {
        // Hidden fields pass at once; a visible field fails when StringUtil.isBlank reports its
        // text as blank.
        if (flag && StringUtil.isBlank(editText.getText().toString())) {
            editText.setError(getString(R.string.content_cant_be_empty));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the @BindView views up in the activity, so the content view must
        // already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector, so the bus no longer delivers events to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onDepartSelected(SelectDepartmentEvent selectDepartmentEvent) {
        // A null department in the event means "none": both the text and the id are cleared.
        if (selectDepartmentEvent.mSelectDepartment != null) {
            mEtDepartment.setText(selectDepartmentEvent.mSelectDepartment.departmentName);
            mSelectDepartmentId = selectDepartmentEvent.mSelectDepartment.departmentId;
        } else {
            mEtDepartment.setText("");
            mSelectDepartmentId = "";

        }
    }

    @Subscribe
    public void onJobSelected(SelectJobEvent selectJobEvent) {
        // Same rule as departments: a null job clears the text and sets the id to an empty string.
        if (selectJobEvent.mCompanyJob != null) {
            mEtJob.setText(selectJobEvent.mCompanyJob.job_name);
            mSelectJobId = selectJobEvent.mCompanyJob.job_id;
        } else {
            mEtJob.setText("");
            mSelectJobId = "";

        }
    }
}
