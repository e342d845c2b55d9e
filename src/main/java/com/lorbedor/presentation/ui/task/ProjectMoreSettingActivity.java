/*
 * Shows and edits the settings of one project: openness, sticky-to-top, hidden and archived
 * switches, board and stage settings, folder, template scope, copying, QR sharing, and deleting or
 * leaving. initInjector injects the presenter and registers on MDEventBus, and initData asks the
 * presenter for the detail of projectId. loadData stores that detail in projectDetail, fills the
 * widgets, and shows or disables rows by the user's permission. Clicks either open another screen
 * through Bundler or call the presenter, and several handlers first check that projectDetail is
 * loaded. The IProjectMoreSettingView callbacks and bus events then update projectDetail in place
 * and post refresh or deletion events for list screens.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.SpinnerToolBarAdapter;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.IProjectMoreSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ProjectMoreSettingActivity extends BaseActivityV2 implements IProjectMoreSettingView {

    /**
     * Id of the project this screen edits. initData requests its detail, and it is the id carried
     * by refresh events, copy requests and the QR share link.
     */
    String projectId;
    /**
     * Company preselected in the copy dialog's spinner, and the copy target while the user picks
     * nothing else.
     */
    String companyId;
    /**
     * A separate object from projectDetail. The QR title, the copy dialog's original charge user
     * and the EventProjectDeleted ids are read from here, while the rest of the class uses
     * projectDetail.
     */
    ProjectDetail mProjectDetail;

    @Inject
    IProjectMoreSettingPresenter mPresenter;

    /**
     * Widget fields are package-private because the ViewBinder assigns them directly; renaming or
     * retyping one must be matched there.
     */
    ImageView mImgTop;
    RelativeLayout mTopContainer;
    TextView mOpennessText;
    RelativeLayout mOpennessContainer;
    TextView mStageSettingText;
    RelativeLayout mStageSettingContainer;
    TextView mAddToFolderText;
    RelativeLayout mAddToFolderContainer;
    RelativeLayout mHideContainer;
    RelativeLayout mFieldContainer;
    Button mBtnDelete;
    SwitchButton mHiddenSwitch;
    SwitchButton mFiledSwitch;
    TextView mHiddenStatusText;
    TextView mFiledStatusText;
    RelativeLayout mRlProjectConfig;
    TextView mTvProjectConfig;
    RelativeLayout mRlSaveAsMyTemplate;
    LinearLayout mLlSaveAsMyTamplate;
    LinearLayout mLlProjectOpenness;
    LinearLayout mLlProjectConfig;
    LinearLayout mLlStageConfig;
    TextView mHiddenLabelText;
    View mVDivider;
    TextView mFiledLabelText;
    LinearLayout mLlThirdPart;
    FrameLayout mFrFieldContainer;
    TextView mTvProjectConfigTitle;
    LinearLayout mLlCustomShow;
    TextView mTvCustomShowCurrent;
    RelativeLayout mRlCopyProject;
    TextView mTvCustomShowTitle;
    LinearLayout mRlCustomShow;
    TextView mTvQrCode;

    private MaterialDialog mDialog;
    /**
     * The detail handed to loadData, null until then; checkIsNull reports exactly this. Handlers
     * and bus events change its fields in place, so later actions on this screen use the edited
     * values.
     */
    private ProjectDetail projectDetail;
    /**
     * Role flags set from permission in loadData; each compares against a different value, so at
     * most one is true.
     */
    private boolean isCharged;
    private boolean isAdmin;
    private boolean isMember;
    /**
     * Contact id of the signed-in user, passed to quitProject when leaving the project.
     */
    private String currentUserId;
    private int mStageConfig;
    /**
     * Charger for the copy dialog. It is passed to the contact picker as its shield list and
     * replaced by onContactSelectResultEvent.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    /**
     * Target company id for a copy. It starts as companyId and follows the spinner only when an
     * enabled company is picked.
     */
    private String selectProjectId;
    /**
     * Avatar view inside the copy dialog. It is non-null only once a copy dialog has been built,
     * and onContactSelectResultEvent checks that.
     */
    private RoundedImageView mIvCharger;
    /**
     * Charger id sent to copyFolder: the current user by default, the original charge user while
     * that box is ticked, or the contact picked last.
     */
    private String currentChargerId;
    private boolean isFirstShow;
    private boolean mSelectCopyCharger;
    /**
     * True only while loadData writes the loaded values into the two switches.
     */
    private boolean mSyncingSwitches;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here. Registering on the bus pairs with the unregister in
        // onDestroy, and every @Subscribe method below is reached only through this registration.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.project_setting));
        initClick();
        // Sends the archive request on user toggles only. updateArchivedStatus sets the state
        // already shown, which does not fire, and the setChecked calls in loadData send nothing.
        mFiledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Until loadData stores a detail, toggles send no request and post no refresh
                // events.
                if (checkIsNull() || mSyncingSwitches) {
                    return;
                }
                mPresenter.makeProjectArchived(projectDetail.folder_id, isChecked, projectDetail.project_id);
                // The status text follows isChecked right after the request is handed to the
                // presenter, not after any answer.
                if (isChecked) {
                    mFiledStatusText.setText(getString(R.string.already_field));
                } else {
                    mFiledStatusText.setText(getString(R.string.not_yet_field));
                }
                // Three refresh events go out, one per screen class named in mClass, each carrying
                // this project's id.
                EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
                eventRefreshProjectList.mId = projectId;
                eventRefreshProjectList.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(eventRefreshProjectList);

                EventRefreshProjectList eventRefreshProjectList1 = new EventRefreshProjectList();
                eventRefreshProjectList1.mId = projectId;
                eventRefreshProjectList1.mClass = ProjectHomeFragment.class;
                MDEventBus.getBus().post(eventRefreshProjectList1);

                EventRefreshProjectList eventRefreshProjectList2 = new EventRefreshProjectList();
                eventRefreshProjectList2.mId = projectId;
                eventRefreshProjectList2.mClass = ProjectOfCompanyFragment.class;
                MDEventBus.getBus().post(eventRefreshProjectList2);
            }
        });
        // Same as the archive switch: setChecked from loadData sends nothing.
        mHiddenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkIsNull() || mSyncingSwitches) return;
                mPresenter.makeProjectHidden(projectDetail.folder_id, isChecked, projectDetail.project_id);
                if (isChecked) {
                    mHiddenStatusText.setText(getString(R.string.already_hidden));
                } else {
                    mHiddenStatusText.setText(getString(R.string.not_yet_hidden));
                }
                // 通知父页面项目变动
                EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
                eventRefreshProjectList.mId = projectId;
                eventRefreshProjectList.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(eventRefreshProjectList);

                EventRefreshProjectList eventRefreshProjectList1 = new EventRefreshProjectList();
                eventRefreshProjectList1.mId = projectId;
                eventRefreshProjectList1.mClass = ProjectHomeFragment.class;
                MDEventBus.getBus().post(eventRefreshProjectList1);

                EventRefreshProjectList eventRefreshProjectList2 = new EventRefreshProjectList();
                eventRefreshProjectList2.mId = projectDetail.project_id;
                eventRefreshProjectList2.mClass = ProjectOfCompanyFragment.class;
                MDEventBus.getBus().post(eventRefreshProjectList2);
            }
        });
        // Passes folder_id and the current stage_config to the project config screen; clicks
        // before the detail is loaded do nothing.
        RxViewUtil.clicks(mRlProjectConfig).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (projectDetail != null) {
                    Bundler.projectConfigActivity(projectDetail.folder_id, projectDetail.stage_config).start(ProjectMoreSettingActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlSaveAsMyTamplate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.saveAsMyTemplate(projectDetail.folder_id);
            }
        });
        // Opens the custom display screen with the current templateScope flag; onTemplateScope
        // later applies an EventUpdateFolderTemplateScope to that same flag.
        RxViewUtil.clicks(mLlCustomShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.projectCustomConfigActivity(projectDetail.folder_id,projectDetail.templateScope).start(ProjectMoreSettingActivity.this);
            }
        });

        // Copying starts by fetching all companies; the dialog itself opens only from
        // loadCompaines, once the list has arrived.
        RxViewUtil.clicks(mRlCopyProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getAllCompanies();
            }
        });
    }

    /**
     * Sets click handlers for the openness, sticky, folder, stage and QR rows. Each handler reads
     * projectDetail at click time, not when it is registered.
     */
    private void initClick(){
        RxViewUtil.clicks(mOpennessContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // isSelectAll is true only for visibility 2, which updateProjectVisibility
                        // labels as public.
                        if (projectDetail != null) {
                                Bundler.projectOpennessActivity(projectDetail).isSelectAll(projectDetail.visibility == 2).start(ProjectMoreSettingActivity.this);
                        }
                    }
                });

        RxViewUtil.clicks(mTopContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (checkIsNull()) return;
                        // Requests the opposite of the icon's selected state, so clicking a sticky
                        // project asks to unstick it. The icon itself changes only when
                        // updateIsTopStatus is called.
                        mPresenter.makeProjectToTop(projectDetail.folder_id, !mImgTop.isSelected(), projectDetail.project_id);
                    }
                });

        RxViewUtil.clicks(mAddToFolderContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The current file_id goes in as originalFolder; onChooseProjectFolder
                        // applies an EventSetProjectFolder to the label and to file_id.
                        Bundler.projectFolderSettingActivity().type(1).companyId(projectDetail.project_id).originalFolder(projectDetail.file_id).projectId(projectDetail.folder_id).start(ProjectMoreSettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mStageSettingContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A stage_config of 0 lets only the owner (5) or an admin (8) open board
                        // settings. A value of 1 lets anyone with a non-zero permission in.
                        // Nothing happens before the detail has loaded.
                        if (checkIsNull()) return;
                        if (projectDetail.stage_config == 0 && (isCharged || isAdmin)) {
                            if (projectDetail != null)
                                Bundler.newProjectBoardSettingActivity(projectDetail, projectDetail.stage_config).projectId(projectDetail.project_id).start(ProjectMoreSettingActivity.this);
                        } else if (projectDetail.stage_config == 1 && projectDetail.permission != 0) {
                            if (projectDetail != null)
                                Bundler.newProjectBoardSettingActivity(projectDetail, projectDetail.stage_config).projectId(projectDetail.project_id).start(ProjectMoreSettingActivity.this);
                        }
                    }
                });

        RxViewUtil.clicks(mTvQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The share link joins the host, the share path and projectId with no
                        // separator; for projectId "p1" it is HOST + PROJECT_SHARE_URL + "p1".
                        Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.PROJECT_SHARE_URL + projectId,mProjectDetail.folder_name, 4)
                                .enterAnimRes(R.anim.page_scale_in)
                                .exitAnimRes(R.anim.page_scale_out)
                                .start(ProjectMoreSettingActivity.this);
                    }
                });
    }

    /**
     * Builds and shows the copy dialog for the given companies. Nine checkbox states live in
     * booleanArray under keys 0 to 8, each written by its box's checkedChanges subscriber. On
     * confirm, copyFolder receives keys 0, 1, 2 and 4 to 8, currentChargerId in the charger's
     * place, and the selected company. The boxes are linked: ticking any task box ticks board info
     * and the other task boxes, and toggling board info sets the four task boxes to match it.
     */
    private void showProjectCopyDialog(final List<Company> companies) {
        isFirstShow = true;
        final SparseBooleanArray booleanArray = new SparseBooleanArray(9);
        // The original charge user is kept so cbCharger can switch the copy back to it.
        final Contact chargeUser = mProjectDetail.charge_user;
        final Contact curUser = mPresenter.getCurUser();
        // The copy starts with the current user as charger, both as currentChargerId and as the
        // shielded contact.
        currentChargerId = curUser.contactId;
        mSelectCharger.add(curUser);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_project_copy, null);
        final MaterialEditText etTitle = (MaterialEditText) view.findViewById(R.id.et_dialog_project_copy_title);
        final CheckBox cbBoardInfo = (CheckBox) view.findViewById(R.id.cb_dialog_board_info);
        final CheckBox cbProjectDesc = (CheckBox) view.findViewById(R.id.cb_dialog_project_desc);
        final CheckBox cbCustomContainer = (CheckBox) view.findViewById(R.id.cb_dialog_custom_container);
        final CheckBox cbCharger = (CheckBox) view.findViewById(R.id.cb_dialog_charger);
        final CheckBox cbAllProjectTask = (CheckBox) view.findViewById(R.id.cb_dialog_all_project_task);
        final CheckBox cbTaskDesc = (CheckBox) view.findViewById(R.id.cb_dialog_task_desc);
        final CheckBox cbTaskAttachments = (CheckBox) view.findViewById(R.id.cb_dialog_task_attachments);
        final CheckBox cbProjectMember = (CheckBox) view.findViewById(R.id.cb_dialog_project_member);
        final CheckBox cbTaskMembers = (CheckBox) view.findViewById(R.id.cb_dialog_task_members);
        final Spinner spProject = (Spinner) view.findViewById(R.id.sp_project);
        mIvCharger = (RoundedImageView) view.findViewById(R.id.iv_charge_user);
        RxViewUtil.clicks(mIvCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the contact picker with mSelectCharger as mShieldContactList;
                // onContactSelectResultEvent applies the contact that is picked.
                Bundler.addressBookSelectActivity(20, ProjectMoreSettingActivity.class, projectId).mShieldContactList(mSelectCharger).start(ProjectMoreSettingActivity.this);
            }
        });
        ImageLoader.displayAvatar(this, curUser.avatar, mIvCharger);
        selectProjectId = companyId;
        String[] ss = new String[companies.size()];
        // If companyId matches no company, the spinner starts at index 0 while selectProjectId
        // stays companyId. If several match, the last one wins.
        int orginSelectPos = 0;
        for (int i = 0; i < companies.size(); i++) {
            ss[i] = companies.get(i).companyName;
            if (companies.get(i).companyId.equals(companyId)) {
                orginSelectPos = i;
            }
        }
        spProject.setAdapter(new SpinnerToolBarAdapter(this, ss));
        spProject.setSelection(orginSelectPos);
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a disabled company snaps the spinner to the first enabled one and shows
                // a toast, and selectProjectId is not changed here.
                if (companies.get(position).isEnabled()) {
                    selectProjectId = companies.get(position).companyId;
                } else {
                    spProject.setSelection(getFirstEnabledCompanyPos(companies));
                    Toastor.showToast(ProjectMoreSettingActivity.this, R.string.company_over_time);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Prefills the title with the project's name, a hyphen and the localized copy suffix; a
        // project named "Plan" gives "Plan-" followed by that suffix.
        etTitle.append(projectDetail.folder_name + "-" + util().res().getString(R.string.task_copy));
        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(view, true)
                .title(R.string.project_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        etTitle.getText().toString();
                        // Keys 3 and up are read by position. Key 3, the charger box, is not sent
                        // as a flag; currentChargerId takes its place. Keys never written read as
                        // false from SparseBooleanArray.
                        mPresenter.copyFolder(projectId, selectProjectId, etTitle.getText().toString().trim(),
                                booleanArray.get(0), booleanArray.get(1), booleanArray.get(2),
                                currentChargerId, booleanArray.get(4), booleanArray.get(5),
                                booleanArray.get(6), booleanArray.get(7), booleanArray.get(8));
                    }
                }).show();
        // textChangeEvents also emits the current text on subscribe, so the prefilled title
        // enables the positive button at once, and a blank title disables it.
        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                String tile = textViewTextChangeEvent.text().toString();
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(tile));
            }
        });
        // Each checkedChanges subscription emits the box's current state as soon as it subscribes,
        // which seeds that box's key. Board info sets all four task boxes to its own state, so
        // unticking it clears them.
        RxCompoundButton.checkedChanges(cbBoardInfo).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(0, aBoolean);
                cbAllProjectTask.setChecked(aBoolean);
                cbTaskDesc.setChecked(aBoolean);
                cbTaskAttachments.setChecked(aBoolean);
                cbTaskMembers.setChecked(aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbProjectDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(1, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbCustomContainer).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(2, aBoolean);
            }
        });
        final Contact finalCurUser = curUser;
        RxCompoundButton.checkedChanges(cbCharger).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(3, aBoolean);
                // Ticking hides the avatar picker and uses chargeUser's id. Unticking returns to
                // the current user, not to a contact picked earlier, and redraws that user's
                // avatar.
                if (aBoolean) {
                    mIvCharger.setVisibility(View.GONE);
                    currentChargerId = chargeUser.contactId;
                } else {
                    mIvCharger.setVisibility(View.VISIBLE);
                    currentChargerId = finalCurUser.contactId;
                    ImageLoader.displayAvatar(ProjectMoreSettingActivity.this, finalCurUser.avatar, mIvCharger);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbAllProjectTask).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(4, aBoolean);
                // Unticking all tasks clears the three task-detail boxes only while board info is
                // ticked; ticking it ticks board info and all three.
                if (!aBoolean) {
                    if (cbBoardInfo.isChecked()) {
                        cbTaskMembers.setChecked(aBoolean);
                        cbTaskDesc.setChecked(aBoolean);
                        cbTaskAttachments.setChecked(aBoolean);
                    }
                } else {
                    cbBoardInfo.setChecked(true);
                    cbTaskDesc.setChecked(true);
                    cbTaskAttachments.setChecked(true);
                    cbTaskMembers.setChecked(true);
                }

            }
        });
        RxCompoundButton.checkedChanges(cbTaskDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(5, aBoolean);
                // Example: ticking the description box ticks board info, whose subscriber ticks
                // the other task boxes. setChecked on an already ticked box fires nothing, so the
                // cascade ends with keys 0, 4, 5, 7 and 8 true.
                if (aBoolean) {
                    cbBoardInfo.setChecked(true);
                    cbAllProjectTask.setChecked(true);
                    cbTaskMembers.setChecked(true);
                    cbTaskAttachments.setChecked(true);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbProjectMember).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(6, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbTaskMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(7, aBoolean);
                if (aBoolean) {
                    cbBoardInfo.setChecked(true);
                    cbAllProjectTask.setChecked(true);
                    cbTaskDesc.setChecked(true);
                    cbTaskAttachments.setChecked(true);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbTaskAttachments).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(8, aBoolean);
                if (aBoolean) {
                    cbBoardInfo.setChecked(true);
                    cbAllProjectTask.setChecked(true);
                    cbTaskDesc.setChecked(true);
                    cbTaskMembers.setChecked(true);
                }
            }
        });
        // isFirstShow is still true here, so the members box is unticked at the end of setup; if
        // it is already unticked, nothing fires.
        if (isFirstShow)  cbTaskMembers.setChecked(false);
        isFirstShow = false;
    }

    /**
     * Returns the index of the first enabled company, or 0 when none is enabled; [disabled,
     * enabled, enabled] gives 1.
     */
    private int getFirstEnabledCompanyPos(List<Company> companies) {
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).isEnabled()) {
                return i;
            }
        }
        return 0;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent){
        // Results are ignored until a copy dialog has created mIvCharger. After that, each picked
        // contact replaces the shield list and becomes the charger sent with the copy.
        if (mIvCharger != null) {
            Contact contact = contactSelectResultEvent.getSingleSelectedContact();
            ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
            mSelectCharger.clear();
            mSelectCharger.add(contact);
            currentChargerId = contact.contactId;
        }
    }

    /**
     * True until loadData stores a non-null detail, and true again if loadData is later given
     * null.
     */
    private boolean checkIsNull() {
        if (projectDetail == null) return true;
        return false;
    }

    @Override
    protected void initData() {
        // Only starts the request; the widgets keep their layout state until loadData is called.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further bus events reach this finished
        // activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        // Public visibility (2) sends no group list. The selected groups are written to
        // projectDetail right after the request is handed over, and both lines need a loaded
        // detail.
        if (event.visibility == 2) {
            event.groups = null;
        }
        mPresenter.updateProjectVisibility(projectDetail.folder_id, event.groups, event.visibility,projectDetail.project_id);
        projectDetail.accessible_groups = event.selectedGroup;
    }

    @Override
    public void updateHiddenStatus(boolean hide) {
        mHiddenSwitch.setChecked(hide);
    }

    @Override
    public void updateArchivedStatus(boolean archived) {
        mFiledSwitch.setChecked(archived);
    }

    @Override
    public void updateIsTopStatus(boolean isTop) {
        // Besides setting the icon, asks ProjectOfCompanyFragment to refresh this project.
        mImgTop.setSelected(isTop);
        EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
        eventRefreshProjectList.mClass = ProjectOfCompanyFragment.class;
        eventRefreshProjectList.mId = projectId;
        MDEventBus.getBus().post(eventRefreshProjectList);
    }

    @Override
    public void onDeleteProjectSuccess() {
        // The list to refresh depends on where the project was shown. Sticky projects refresh
        // ProjectMainFragment. A project in no folder that is neither hidden nor archived
        // refreshes ProjectOfCompanyFragment by project_id, and any other refreshes
        // CommonProjectActivity. The deleted event and finish follow in every case.
        if (projectDetail.is_top) {
            EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
            eventRefreshProjectList.mClass = ProjectMainFragment.class;
            MDEventBus.getBus().post(eventRefreshProjectList);
        } else {
            if (TextUtils.isEmpty(projectDetail.file_id) && !projectDetail.is_hidden && !projectDetail.archived) {
                EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
                eventRefreshProjectList.mClass = ProjectOfCompanyFragment.class;
                eventRefreshProjectList.mId = projectDetail.project_id;
                MDEventBus.getBus().post(eventRefreshProjectList);
            } else {
                EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
                eventRefreshProjectList.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(eventRefreshProjectList);
            }
        }
        EventProjectDeleted eventProjectDeleted = new EventProjectDeleted();
        eventProjectDeleted.isDelete = true;
        eventProjectDeleted.projectId = mProjectDetail.folder_id;
        MDEventBus.getBus().post(eventProjectDeleted);
        finish();
    }

    @Override
    public void updateProjectVisibility(int visibility, String groups) {
        // Maps visibility 0, 2 and 1 to the private, public and group texts; other values leave
        // the text unchanged. The posted event carries projectDetail itself, so later edits here
        // stay visible to any subscriber that keeps it.
        if (visibility == 0) {
            mOpennessText.setText(getResources().getString(R.string.task_project_private));
        } else if (visibility == 2) {
            mOpennessText.setText(getResources().getString(R.string.task_project_public));
        } else if (visibility == 1) {
            mOpennessText.setText(getResources().getString(R.string.open_to_certain_group));
        }
        projectDetail.visibility = visibility;
        ProjectDetail projectDetailClone = projectDetail;
        EventProjectEdit editProjectEvent = new EventProjectEdit();
        editProjectEvent.mProject = projectDetailClone;
        MDEventBus.getBus().post(editProjectEvent);
    }

    @Override
    public void onSuccessQuitProject() {
        // Leaving a project that is in no folder refreshes the company list for that project,
        // while a project in a folder refreshes that folder by file_id. EventProjectDeleted then
        // goes out with isDelete false, unlike after a deletion.
        if (TextUtils.isEmpty(projectDetail.file_id)) {
            EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
            eventRefreshProjectList.mClass = ProjectOfCompanyFragment.class;
            eventRefreshProjectList.mId = projectDetail.project_id;
            MDEventBus.getBus().post(eventRefreshProjectList);
        } else {
            EventRefreshProjectFolder eventRefreshProjectFolder = new EventRefreshProjectFolder();
            eventRefreshProjectFolder.mClass = ProjectOfCompanyFragment.class;
            eventRefreshProjectFolder.mId = projectDetail.file_id;
            MDEventBus.getBus().post(eventRefreshProjectFolder);
        }
        EventProjectDeleted eventProjectDeleted = new EventProjectDeleted();
        eventProjectDeleted.isDelete = false;
        eventProjectDeleted.projectId = mProjectDetail.folder_id;
        MDEventBus.getBus().post(eventProjectDeleted);
        finish();
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        // The detail is stored before the null check, so a null result drops any previously loaded
        // detail while the widgets keep their old content.
        this.projectDetail = projectDetail;
        currentUserId = mPresenter.getCurUser().contactId;
        if (this.projectDetail == null) {
            return;
        }
        // permission: 5 owner, 8 admin, 6 member
        isCharged = this.projectDetail.permission == 5;
        isAdmin = this.projectDetail.permission == 8;
        isMember = this.projectDetail.permission == 6;
        // is_sticky drives the top icon here, while onDeleteProjectSuccess reads is_top.
        mImgTop.setSelected(this.projectDetail.is_sticky);
        mImgTop.setVisibility(View.VISIBLE);
        if (this.projectDetail.visibility == 0) {
            mOpennessText.setText(R.string.task_project_private);
        } else if (this.projectDetail.visibility == 1) {
            mOpennessText.setText(R.string.open_to_certain_group);
        } else if (this.projectDetail.visibility == 2) {
            mOpennessText.setText(R.string.task_project_public);
        }
        // stage_config 0 and 1 choose the edit-rule text; other values leave it unchanged.
        if (this.projectDetail.stage_config == 0) {
            mTvProjectConfig.setText(R.string.only_admin_can_edit);
        } else if (this.projectDetail.stage_config == 1) {
            mTvProjectConfig.setText(R.string.project_member_all_can_edit);
        }
        mStageSettingText.setText("");
        // These setChecked calls only show the loaded state; the switch listeners send nothing
        // while they run.
        mSyncingSwitches = true;
        mFiledSwitch.setChecked(this.projectDetail.archived);
        mHiddenSwitch.setChecked(this.projectDetail.is_hidden);
        mSyncingSwitches = false;
        mFiledSwitch.setVisibility(View.VISIBLE);
        mHiddenSwitch.setVisibility(View.VISIBLE);
        if (projectDetail.is_hidden) {
            mHiddenStatusText.setText(getString((R.string.already_hidden)));
        } else {
            mHiddenStatusText.setText(getString((R.string.not_yet_hidden)));
        }
        if (projectDetail.archived) {
            mFiledStatusText.setText(getString((R.string.already_field)));
        } else{
            mFiledStatusText.setText(getString((R.string.not_yet_field)));
        }
        // Only the owner can archive and gets a delete button. Admins and members get an exit
        // button with archiving disabled, and members also lose the openness row. Members can open
        // project config only when stage_config is not 0. Any other permission disables openness,
        // archiving and config and leaves the delete button as the layout set it.
        if (isCharged) {
            mBtnDelete.setText(getString(R.string.task_delete_project));
            mFiledSwitch.setEnabled(true);
            mBtnDelete.setVisibility(View.VISIBLE);
        } else if (isAdmin) {
            mBtnDelete.setText(getString(R.string.project_exit));
            mFiledSwitch.setEnabled(false);
            mBtnDelete.setVisibility(View.VISIBLE);
        } else if (isMember) {
            mOpennessContainer.setEnabled(false);
            mBtnDelete.setText(getString(R.string.project_exit));
            mFiledSwitch.setEnabled(false);
            mBtnDelete.setVisibility(View.VISIBLE);
            if (projectDetail.stage_config == 0) {
                mRlProjectConfig.setEnabled(false);
            } else {
                mRlProjectConfig.setEnabled(true);
            }
        } else {
            mOpennessContainer.setEnabled(false);
            mFiledSwitch.setEnabled(false);
            mRlProjectConfig.setEnabled(false);
        }

        // The owner gets the two-choice delete dialog; everyone else confirms and then calls
        // quitProject for the current user with false.
        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isCharged) {
                    showDeleteProjectDialog();
                } else {
                    //exit project dialog
                    new DialogBuilder(ProjectMoreSettingActivity.this)
                            .title(isCharged ? R.string.task_delete_project : R.string.project_exit)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.quitProject(ProjectMoreSettingActivity.this.projectDetail.folder_id, currentUserId, false, ProjectMoreSettingActivity.this.projectDetail.project_id);
                                }
                            })
                            .show();
                }
            }
        });

        int permission = projectDetail.permission;
        // Permission 5 or 8 shows the six management sections; every other value, 6 included,
        // hides the same six.
        if (permission != 8 && permission != 5) {
            if (permission == 6) {
                mLlProjectOpenness.setVisibility(View.GONE);
                mLlProjectConfig.setVisibility(View.GONE);
                mLlStageConfig.setVisibility(View.GONE);
                mFrFieldContainer.setVisibility(View.GONE);
                mLlCustomShow.setVisibility(View.GONE);
                mRlCopyProject.setVisibility(View.GONE);
            } else {
                mLlProjectOpenness.setVisibility(View.GONE);
                mLlProjectConfig.setVisibility(View.GONE);
                mLlStageConfig.setVisibility(View.GONE);
                mFrFieldContainer.setVisibility(View.GONE);
                mLlCustomShow.setVisibility(View.GONE);
                mRlCopyProject.setVisibility(View.GONE);
            }
        } else {
            mLlProjectOpenness.setVisibility(View.VISIBLE);
            mLlProjectConfig.setVisibility(View.VISIBLE);
            mLlStageConfig.setVisibility(View.VISIBLE);
            mFrFieldContainer.setVisibility(View.VISIBLE);
            mLlCustomShow.setVisibility(View.VISIBLE);
            mRlCopyProject.setVisibility(View.VISIBLE);
        }
        // renderTemplateScope reads projectDetail, so it runs after the detail is stored and is
        // reached only with a non-null one.
        renderTemplateScope();
    }

    @Override
    public void loadCompaines(List<Company> companies) {

        // Each call builds and shows a new copy dialog from the company list.
        showProjectCopyDialog(companies);
    }

    /**
     * The dialog offers only its own actions, with no standard buttons, and cannot be dismissed by
     * touching outside. The "current" and "all" actions call deleteProject with false and true.
     */
    private void showDeleteProjectDialog() {
        mDialog = new DialogDeleteTaskProjectBuilder(this)
                .setContent(R.string.delete_project_warn_info)
                .setOnlyDeleteText(R.string.only_delete_current_project)
                .setDeleteAllText(R.string.delete_all_projects)
                .setCancelText(R.string.cancel)
                .setHasSubTask(true)
                .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                    @Override
                    public void onDeleteCurrentClick() {
                        mPresenter.deleteProject(projectDetail, false);
                    }

                    @Override
                    public void onDeleteAllClick() {
                        mPresenter.deleteProject(projectDetail, true);
                    }

                    @Override
                    public void oncancelClick() {
                        // Only cancel dismisses the dialog through dismisDialog; the two delete
                        // actions leave it open.
                        dismisDialog();
                    }
                })
                .showNegativeButton(false).showPositiveButton(false).canceledOnTouchOutside(false)
                .title(R.string.dialog_delete_project_title)
                .build();
        mDialog.show();
    }

    /**
     * When no dialog exists this only clears the field.
     */
    private void dismisDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Subscribe
    public void onChooseProjectFolder(EventSetProjectFolder event){
        // The label and file_id change together, so later folder navigation and the delete or quit
        // refreshes use the new folder.
        mAddToFolderText.setText(event.folderName);
        projectDetail.file_id = event.folderId;
    }

    @Subscribe
    public void onPorjectConfig(EventProjectConfig event){
        // stage_config feeds both this text and the board-settings rule in initClick, so the next
        // click follows the change without a reload.
        projectDetail.stage_config = event.stageConfig;
        if (projectDetail.stage_config  == 0) {
            mTvProjectConfig.setText(R.string.only_admin_can_edit);
        } else if (projectDetail.stage_config  == 1) {
            mTvProjectConfig.setText(R.string.project_member_all_can_edit);
        }
    }

    @Subscribe
    public void onTemplateScope(EventUpdateFolderTemplateScope event){
        // Needs a loaded detail; the flag is stored first, then the text is redrawn from it.
        projectDetail.templateScope = event.templateScope;
        renderTemplateScope();
    }

    private void renderTemplateScope() {
        // true shows the next-level-only text, false the show-all text.
        if (projectDetail.templateScope) {
            mTvCustomShowCurrent.setText(R.string.only_project_next_level_show);
        } else {
            mTvCustomShowCurrent.setText(R.string.project_all_show);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

}
