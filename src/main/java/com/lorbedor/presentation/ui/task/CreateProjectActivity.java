/*
 * Collects the inputs for a new project (title, owning company, visibility and person in charge)
 * and hands them to the injected presenter, which answers through the ICreateProjectView callbacks
 * below. Choices made on other screens come back as event-bus posts, so the bus is registered in
 * setView and unregistered in onDestroy. The company and charger ids wait in fields until the
 * create menu item passes them, with the trimmed title, to the presenter. A successful create
 * opens the new project, broadcasts the company id and finishes this screen.
 */
package com.lorbedor.presentation.ui.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CreateProjectActivity extends BaseActivityV2 implements ICreateProjectView {
    private static final int MAX_COUNT = 100;

    @BindView(R.id.et_frag_task_project_create_title)
    MaterialEditText mEtTitle;
    @BindView(R.id.rl_frag_task_project_create_title)
    RelativeLayout mTitleContainer;
    @BindView(R.id.tv_frag_task_project_create_visibility)
    TextView mVisibilityText;
    @BindView(R.id.rl_frag_task_project_create_visibility)
    RelativeLayout mVisibilityContainer;
    @BindView(R.id.tv_frag_task_project_create_charge_user)
    TextView mChargeUserText;
    @BindView(R.id.rl_frag_task_project_create_charge_user)
    RelativeLayout mChargeUserContainer;
    @BindView(R.id.net)
    TextView mNet;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_container)
    RelativeLayout mCompanyContainer;
    @BindView(R.id.project_icon)
    ImageView mProjectIcon;
    @BindView(R.id.company_icon)
    ImageView mCompanyIcon;
    @BindView(R.id.project_charger_icon)
    ImageView mProjectChargerIcon;
    @BindView(R.id.project_visibility_icon)
    ImageView mProjectVisibilityIcon;
    @BindView(R.id.charger)
    RoundedImageView mIvCharger;


    /**
     * Filled from the launching intent by Bundler.inject in initInjector, then given to the
     * presenter in initData to choose the starting company.
     */
    @Arg
    String companyId;

    /**
     * When false, setView disables the company row, so the company given at launch cannot be
     * switched here.
     */
    @Arg
    boolean canChange;

    private MaterialDialog mLoadingDialog;

    @Inject
    ICreateProjectPresenter mPresenter;

    /**
     * Attached to both the contact picker and the company list launches; onChargerSelectedEvent
     * acts only on results carrying this class and this tag.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";
    /**
     * Contact id of the person in charge. It defaults to the current user in initData and
     * onChangedCompany and is replaced when a contact is picked.
     */
    private String selectedChargerId;
    /**
     * Group ids last reported by the openness screen, passed back to it on the next visit so
     * earlier picks stay selected. It is null until that screen reports once.
     */
    private ArrayList<String> selectedGroup;

    /**
     * Set by renderCompany or by a company selection event, and read both by createProject and by
     * the success handling.
     */
    private String currentCompanyId;
    private String currentCompanyName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Reads companyId and canChange from the intent extras after Dagger has set the presenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Paired with the unregister in onDestroy; the three @Subscribe handlers fire only while
        // this registration holds.
        MDEventBus.getBus().register(this);

        setTitle(R.string.create_project);
        RxViewUtil.clicks(mVisibilityContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ProjectDetail detail = new ProjectDetail();
                        // The company id travels in the project_id field, and the project_mine id
                        // is sent as null.
                        detail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                        detail.visibility = mPresenter.getVisibility();
                        Bundler.projectOpennessActivity(detail)
                                .selectedGroup(selectedGroup)
                                .isSelectAll(mPresenter.getVisibility() == 2)
                                .start(CreateProjectActivity.this);
                    }
                });
        RxViewUtil.clicks(mChargeUserContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.addressBookSelectActivity(1, CreateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                                .start(CreateProjectActivity.this);
                    }
                });
        RxViewUtil.clicks(mCompanyContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
        if (!canChange) {
            mCompanyContainer.setEnabled(false);
        }

        // Starts on the members-only label, which matches visibility 0 until the openness screen
        // reports otherwise.
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mEtTitle.addTextChangedListener(mTextWatcher);
        // Puts the cursor after any text already in the field.
        mEtTitle.setSelection(mEtTitle.length());
    }

    @Override
    protected void initData() {
        mPresenter.initCompanyData(companyId);
        // The current user stays the person in charge until another contact is picked.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvCharger);
    }
    @Override
    public void showMoreThan100word() {
        util().toastor().showToast(getString(R.string.project_too_much_character_tips));
    }

    @Override
    public void chooseCompany() {
        // Reuses the charger tag for the company list. The result arrives in
        // onCompanySelectedEvent, which checks only the sender class.
        Bundler.companyListActivity(CreateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                .start(CreateProjectActivity.this);
    }

    @Override
    public void onChangedCompany() {
        // Resets the label and the presenter's visibility to 0 and the charger to the current
        // user, so choices made under the previous company are dropped. selectedGroup is cleared
        // as well.
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mPresenter.setVisibility(0);
        selectedGroup = null;
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvCharger);
    }

    @Override
    public void onSuccessCreate(final CreateProjectResponse response) {
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        // Order matters here. The task list starts first, the detail screen starts 100 ms later on
        // top of it, and finish() runs at once. The user lands on the detail screen with the task
        // list behind it.
        Bundler.projectTaskListActivity(response.folder_id)
                .mFolderName(mEtTitle.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
        // The delayed start runs on the title view's handler after finish() has been called, and
        // it still starts from this activity's reference.
        mEtTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundler.projectDetailInfoActivity(response.folder_id)
                        .start(CreateProjectActivity.this);
            }
        }, 100);
        // Tells any bus subscriber which company the project was created in.
        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        finish();
    }

    @Override
    public void onCreateProjectFailed() {
        util().toastor().showToast(getString(R.string.project_create_fail));
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupId) {
        // Maps the presenter's visibility levels to labels: 0 is members only, 1 is certain groups
        // and 2 is everyone. Any other value leaves the label unchanged.
        if (visibility == 0) {
            mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        // These fields, not the label, are what createProject and onSuccessCreate read.
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mCompanyName.setText(currentCompanyName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_create_project) {
            // The title is trimmed, so one made only of spaces counts as empty and is rejected
            // with a toast instead of being sent.
            String projectName = mEtTitle.getText().toString().trim();
            if (TextUtils.isEmpty(projectName)) {
                util()
                        .toastor()
                        .showToast(getString(R.string.project_name_not_null));
            } else {
                mPresenter.createProject(projectName, selectedChargerId, currentCompanyId);
            }
        }
        // Always defers to the base class, whether or not the create item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // Ignores picker results meant for other screens or other tags.
        if (!event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            return;
        }
        Contact contact = event.getSingleSelectedContact();
        // A null contact leaves the current charger and avatar unchanged.
        if (contact != null) {
            selectedChargerId = contact.contactId;
            ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        // The cast requires the event to carry an ArrayList or null; any other List type throws
        // ClassCastException.
        selectedGroup = (ArrayList<String>) event.selectedGroup;
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        // Filters only on the sender class, not on the tag.
        if (companySelectEvent.mFromClass.equals(CreateProjectActivity.class)) {
            // project_mine is stored as an empty id, while its name is still shown.
            if (companySelectEvent.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mCompanyName.setText(currentCompanyName);
        }
    }

    // Trims the title from the cursor backwards until it fits the length limit
    private TextWatcher mTextWatcher = new TextWatcher() {
        // Cursor positions captured once per edit and moved back one step for each deleted
        // character.
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtTitle.getSelectionStart();
            editEnd = mEtTitle.getSelectionEnd();
            // Detached during the trim so the deletes below do not re-enter afterTextChanged; it
            // is reattached at the end.
            mEtTitle.removeTextChangedListener(mTextWatcher);
            // With a collapsed cursor, each pass removes the character just before it. Example:
            // pasting up to 201 ASCII characters gives 100.5, which rounds to 101, so one
            // character is removed and the length drops to 100.
            while (calculateLength(s.toString()) > MAX_COUNT) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // Leaves the cursor where the deletions stopped.
            mEtTitle.setSelection(editStart);
            mEtTitle.addTextChangedListener(mTextWatcher);
        }
    };

    // ASCII characters count as half, all others as one
    private long calculateLength(CharSequence c) {
        // Half steps are summed as a double and rounded half up, so 3 ASCII letters give 1.5 and
        // round to 2. The limit of 100 therefore admits 200 ASCII characters or 100 others.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            // Only codes 1 to 126 count as half; code 0, 127 and everything above count as a full
            // unit.
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Built on first use and reused after that. Back and outside touches cannot dismiss it, so
        // only hideLoading closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showFolderCountErrorDialog() {
        new PriceDialog(this, 4).show();
    }

}
