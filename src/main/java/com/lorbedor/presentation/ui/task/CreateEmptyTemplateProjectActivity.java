/*
 * A screen for creating an empty project: the user types a name and picks the owning company
 * (network), a charger and a visibility level, and a menu action asks the presenter to create the
 * project. Each picker screen is launched through Bundler and reports back as an event-bus event.
 * This activity receives those events between registering in setView and unregistering in
 * onDestroy, and each handler filters by origin class or tag before storing the choice in a field.
 * The presenter holds the visibility and answers through the view callbacks renderCompany,
 * onProjectVisibilityUpdated, onSuccessCreate and showFolderCountErrorDialog.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CreateEmptyTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    /**
     * Tag passed to both the contact picker and the company picker so their results can be traced
     * to this screen.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    TextView mTvNetBelong;
    RelativeLayout mRlNetBelong;
    RoundedImageView mIvChargeUser;
    RelativeLayout mRlChargeUser;
    TextView mTvProjectPublic;
    RelativeLayout mRlProjectPublic;
    EditText mEtProjectName;

    //选中的公司id
    private String currentCompanyId;
    //选中的公司
    private String currentCompanyName;
    /**
     * Contact id sent as the charger on create. initData sets it to the current user's id, and a
     * contact picked in the address book replaces it.
     */
    private String selectedChargerId;
    /**
     * Group ids last returned by the openness screen, passed back to it so the earlier selection
     * is shown again; null until the first EventProjectOpenness arrives.
     */
    private ArrayList<String> selectedGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_template_project;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registration has to happen before any picker is opened, or the result events those
        // screens post would not reach this activity.
        MDEventBus.getBus().register(this);
        // The default label matches visibility 0 until the presenter reports another value.
        mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));

        RxViewUtil.clicks(mRlNetBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });

        RxViewUtil.clicks(mRlChargeUser)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The result comes back as a ContactSelectResultEvent carrying this class
                        // and tag, which onChargerSelectedEvent checks.
                        Bundler.addressBookSelectActivity(1, CreateEmptyTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                                .start(CreateEmptyTemplateProjectActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlProjectPublic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ProjectDetail projectDetail = new ProjectDetail();
                        // The openness screen gets null in place of the "project_mine" id; any
                        // other id, including an empty one, is passed through unchanged.
                        projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                        projectDetail.visibility = mPresenter.getVisibility();
                        Bundler.projectOpennessActivity(projectDetail)
                                .selectedGroup(selectedGroup)
                                .isSelectAll(mPresenter.getVisibility() == 2)
                                .start(CreateEmptyTemplateProjectActivity.this);
                    }
                });

    }


    @Override
    protected void initData() {
        // Company data is loaded with empty arguments, and renderCompany is the view callback that
        // fills the company fields and label.
        mPresenter.initCompanyData("", "");
        // The current user is the default charger, both as the id sent on create and as the avatar
        // shown.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the seven view fields from the layout by id, as listed in the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no event is delivered once destruction has begun.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupId) {
        // Only 0, 1 and 2 change the label; any other value keeps the previous text, and groupId
        // is not used here.
        if (visibility == 0) {
            mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        // Stores the id exactly as given, without the "project_mine" to empty mapping that
        // onCompanySelectedEvent applies.
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Override
    public void chooseCompany() {
        // Uses the same tag as the charger picker, but the resulting CompanySelectEvent is matched
        // by class only.
        Bundler.companyListActivity(CreateEmptyTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                .start(CreateEmptyTemplateProjectActivity.this);
    }


    @Override
    public void onSuccessCreate(CreateProjectResponse projectResponse) {
        //保存网络
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        // Tells other subscribers which company received the new project before the project's task
        // list is opened.
        EventCreateProjectSuccess event = new EventCreateProjectSuccess();
        event.companyId = currentCompanyId;
        MDEventBus.getBus().post(event);
        // Opens the task list for the returned folder id and reuses the trimmed name typed here as
        // the folder name.
        Bundler.projectTaskListActivity(projectResponse.folder_id)
                .mFolderName(mEtProjectName.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
    }


    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        //网络选择
        if (companySelectEvent.mFromClass.equals(CreateEmptyTemplateProjectActivity.class)) {
            // "project_mine" is stored as an empty id, so a later create request sends "" for the
            // company.
            if (companySelectEvent.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // Ignores contact results posted for another screen class or another tag.
        if (!event.check(this.getClass(), CREATE_PROJECT_SELECT_CHARGER))
            return;
        Contact contact = event.getSingleSelectedContact();
        // If there is no single selected contact, the previous charger stays.
        if (contact != null) {
            selectedChargerId = contact.contactId;
            ImageLoader.displayAvatar(this, contact.avatar, mIvChargeUser);
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        // Visibility and groups go to the presenter, which holds the visibility. This screen keeps
        // only the selected group ids, for reopening the openness screen.
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        // The cast assumes the event's list is an ArrayList; any other list type would throw
        // ClassCastException here.
        selectedGroup = (ArrayList<String>) event.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            String projectName = mEtProjectName.getText().toString().trim();
            // A name of only whitespace trims to empty and is rejected with a toast, so no create
            // request is sent.
            if (TextUtils.isEmpty(projectName)) {
                util().toastor().showToast(getString(R.string.project_name_not_null));
            } else {
                //创建
                mPresenter.createProject(projectName, selectedChargerId, currentCompanyId, null, null);
            }
        }

        // super is called for every item, including after the create action has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFolderCountErrorDialog() {
        // Shown when the presenter reports the folder-count error through the view interface.
        PriceDialog priceDialog = new PriceDialog(this, 4);
        priceDialog.show();
    }
}
