/*
 * Builds the screen for creating a project from a template. It fills the form from the template in
 * the launch extras and lets the user change the network, the person in charge and the visibility.
 * The create menu item then hands all of it to the presenter. Pickers are opened with Bundler, and
 * their answers come back as event bus events, which the activity receives only between setView
 * and onDestroy. The methods overridden from ICreateTemplateProjectView update the form or react
 * to a finished creation. The fields currentCompanyId and selectedChargerId hold the choices that
 * the create item sends.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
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

public class CreateTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    /**
     * Template, app id and project id are filled through Bundler.inject in initInjector; setView
     * reads the template, so it must be non-null with a non-null templateName.
     */
    ProjectTemplate mProjectTemplate;
    String mAppId;
    String mProjectId;

    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    ImageView mIvTemplateIcon;
    Toolbar mTemplateToolbar;
    TextView mTvTemplateTitle;
    EditText mTvTemplateName;
    TextView mTvNetBelong;
    RoundedImageView mIvChargeUser;
    TextView mTvProjectPublic;
    ImageView mIvTemplateShadow;
    RelativeLayout mRlNetBelong;
    RelativeLayout mRlChargeUser;
    RelativeLayout mRlProjectPublic;

    /**
     * Network the project will belong to; set by renderCompany or by the company picker event, and
     * sent as the company id on create and in the success event.
     */
    private String currentCompanyName;
    private String currentCompanyId;

    /**
     * Contact id of the person in charge; initData sets it to the current user, and a picked
     * contact replaces it.
     */
    private String selectedChargerId;
    /**
     * Group ids last returned by the openness screen, passed back to it so the earlier selection
     * is shown again; null until the first openness event.
     */
    private ArrayList<String> selectedGroup;
    /**
     * Request tag that lets onChargerSelectedEvent ignore contact results meant for other
     * requests; the same string is given as a literal to the company picker.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_template_project;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter first, then Bundler.inject fills the launch-extra fields, so both
        // are ready before setView and initData use them.
        DaggerTaskComponent.builder()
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
    protected void initToolbar() {
        // The layout carries its own toolbar, so it is handed to the base class before the base
        // toolbar setup runs.
        mToolbar = mTemplateToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mTemplateToolbar);
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so picker results that arrive while the
        // activity exists reach the @Subscribe methods.
        MDEventBus.getBus().register(this);
        mTvTemplateName.setText(mProjectTemplate.templateName);
        // Puts the cursor after the prefilled name so typing appends to it.
        mTvTemplateName.setSelection(mProjectTemplate.templateName.length());
        mTvTemplateTitle.setText(mProjectTemplate.title);
        ImageLoader.displayImage(this, mProjectTemplate.icon, mIvTemplateIcon);
        // Starts with the label that onProjectVisibilityUpdated uses for visibility 0.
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
                        // Opens the address book picker; the answer returns as a
                        // ContactSelectResultEvent tagged with this class and
                        // CREATE_PROJECT_SELECT_CHARGER.
                        Bundler.addressBookSelectActivity(1, CreateTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER).start(CreateTemplateProjectActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlProjectPublic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ProjectDetail projectDetail = new ProjectDetail();
                        // A "project_mine" id, which renderCompany may store, is passed as null.
                        // Any other id is passed as is, including the empty string that the
                        // company picker event stores for that choice.
                        projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                        projectDetail.visibility = mPresenter.getVisibility();
                        Bundler.projectOpennessActivity(projectDetail)
                                .selectedGroup(selectedGroup)
                                .isSelectAll(mPresenter.getVisibility() == 2)
                                .start(CreateTemplateProjectActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.initCompanyData(mAppId, mProjectId);
        // The person in charge defaults to the current user, whose avatar fills the icon until
        // another contact is picked.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupId) {
        // Maps visibility codes to labels: 0 is members only, 1 is certain groups, 2 is everyone;
        // any other value leaves the label unchanged.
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
        // Stores the company id as given, so a "project_mine" id stays in currentCompanyId on this
        // path.
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Override
    public void chooseCompany() {
        // The network can be changed only when no app id was passed in; with an app id the tap
        // does nothing and the network stays as rendered.
        if (TextUtils.isEmpty(mAppId)) {
            Bundler.companyListActivity(CreateTemplateProjectActivity.class, "create_project_select_charger").start(this);
        }
    }

    @Override
    public void onSuccessCreate(final CreateProjectResponse response) {
        // Saves the chosen network through the presenter, then posts the new project's company and
        // app id to listeners before opening the task list for the returned folder.
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        eventCreateProjectSuccess.appId = mAppId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        // The folder name passed on is the trimmed text of the name field, the same value that was
        // sent to createProject.
        Bundler.projectTaskListActivity(response.folder_id)
                .mFolderName(mTvTemplateName.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        // Only answers to this screen's own request are taken; the "project_mine" choice is stored
        // as an empty id, while its name is still shown.
        if (companySelectEvent.mFromClass.equals(CreateTemplateProjectActivity.class)) {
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
        // check compares the event's target class and tag; results for other screens or requests
        // return early.
        if (!event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) return;

        Contact contact = event.getSingleSelectedContact();
        // Without a selected contact, the previous charger id and avatar stay.
        if (contact != null) {
            selectedChargerId = contact.contactId;
            ImageLoader.displayAvatar(this, contact.avatar, mIvChargeUser);
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        // Passes the new visibility and groups to the presenter and keeps the group list for the
        // next time the openness screen opens.
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        selectedGroup =(ArrayList<String>) event.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project_light, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                // The name is trimmed, so input of only spaces counts as empty and is refused with
                // a toast; otherwise the presenter gets the current charger, network, template id
                // and app id.
                String name = mTvTemplateName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                } else {
                    mPresenter.createProject(name, selectedChargerId, currentCompanyId, mProjectTemplate.templateId, mAppId);
                }
                break;
        }
        // Every item, including the create one, is also passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFolderCountErrorDialog() {
        new PriceDialog(this, 4).show();
    }
}
