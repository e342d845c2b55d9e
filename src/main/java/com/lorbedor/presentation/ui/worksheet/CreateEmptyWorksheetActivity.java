/*
 * Screen for creating a worksheet under a chosen company, either empty or from a WorkSheet passed
 * in as a template. Launch extras fill mWorkSheet, mProjectId and mProjectName. initData then
 * takes the company from those extras or asks the presenter, whose answer arrives in
 * renderCompany. Picking another company opens the company list screen, and the choice comes back
 * as a CompanySelectEvent on the event bus. The confirm menu item checks the name and calls the
 * presenter, which reports back through onSuccessCreate. Whether mWorkSheet is null decides the
 * text colours, toolbar icon, status bar style and the screen opened after creation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CreateEmptyWorksheetActivity extends BaseActivityV2 implements ICreateEmptyWorksheetView {

    MaterialEditText mEtProjectName;
    TextView mTvNetBelong;
    RelativeLayout mRlNetBelong;
    ImageView mIvTemplateBg;
    Toolbar mCurrentToolbar;
    TextView mTvTemplateTitle;
    ImageView mIvShadow;
    WorkSheet mWorkSheet;
    String mProjectId;
    String mProjectName;
    /**
     * Tag handed to the company list screen when chooseCompany opens it.
     */
    private static final String CREATE_WORKSHEET_SELECT_CHARGER = "create_worksheet_select_charger";
    /**
     * Company id and name the worksheet is created under. They are set from the extras,
     * renderCompany or a CompanySelectEvent, and sent to the presenter on create and save.
     */
    private String currentCompanyId;
    private String currentCompanyName;
    private MenuItem mMenuItem;
    @Inject
    ICreateEmptyWorkSheetPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into mWorkSheet, mProjectId and mProjectName, which every later
        // lifecycle step reads.
        Bundler.inject(this);
        // Registration lets onCompanySelectedEvent receive selections. It is paired with the
        // unregister in onDestroy so the bus stops delivering to a destroyed screen.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_work_sheet;
    }

    @Override
    protected void setView() {
        // Tapping the company row opens the company picker; the result comes back through
        // onCompanySelectedEvent, not an activity result.
        RxViewUtil.clicks(mRlNetBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
    }

    private void chooseCompany() {
        Bundler.companyListActivity(CreateEmptyWorksheetActivity.class, CREATE_WORKSHEET_SELECT_CHARGER).start(this);
    }

    @Override
    protected void initData() {
        if (mWorkSheet != null) {
            // With a template, the name field and its hint turn white and the template's name,
            // description and image prefill the screen. The cursor is moved to the end of the
            // prefilled name.
            mEtProjectName.setTextColor(Color.WHITE);
            mEtProjectName.setHintTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(mWorkSheet.name)) {
                mEtProjectName.setText(mWorkSheet.name);
                mEtProjectName.setSelection(mEtProjectName.getText().length());
            }
            mTvTemplateTitle.setText(mWorkSheet.mDesc);
            ImageLoader.displayImageWidthGlide(this, mWorkSheet.mImageUrl, R.drawable.ic_default, mIvTemplateBg);
        }

        // The extras are used only when both an id and a name were passed; if either is empty, the
        // presenter supplies a suggested company via renderCompany.
        if (!TextUtils.isEmpty(mProjectId) && !TextUtils.isEmpty(mProjectName)) {
            currentCompanyId = mProjectId;
            currentCompanyName = mProjectName;
            mTvNetBelong.setText(currentCompanyName);
        } else {
            mPresenter.initCompanyData();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Without a template, the background image and shadow are hidden and the confirm item
        // loses its icon. This relies on onCreateOptionsMenu having already set mMenuItem.
        if (mWorkSheet == null) {
            mIvShadow.setVisibility(View.GONE);
            mIvTemplateBg.setVisibility(View.GONE);
            mMenuItem.setIcon(null);
        }
    }

    @Override
    public void renderCompany(Company suggestCompany) {
        currentCompanyId = suggestCompany.companyId;
        currentCompanyName = suggestCompany.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent event) {
        // Events from pickers opened by other screens are ignored by comparing the originating
        // class.
        if (event.mFromClass.equals(CreateEmptyWorksheetActivity.class)) {
            // A company id equal to the literal project_mine is stored as an empty id, while its
            // name is still shown.
            if (event.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = event.mCompany.companyId;
            }
            currentCompanyName = event.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        // The first item of menu_create_project is kept so onWindowInitialized can clear its icon.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(R.drawable.btn_edit_ok3);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            // The name is trimmed, so input of only spaces counts as empty and shows a toast
            // instead of calling the presenter.
            String projectName = mEtProjectName.getText().toString().trim();
            if (TextUtils.isEmpty(projectName)) {
                util().toastor().showToast(getString(R.string.worksheet_name_not_null));
            } else {
                // The template id is passed only when a template exists; otherwise null is sent
                // for it.
                mPresenter.createWorkSheet(projectName, currentCompanyId, mWorkSheet != null ? mWorkSheet.id : null);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessCreate(WorkSheet workSheet) {
        // On success a preference flag is set and the chosen company id is saved. Then the success
        // event is posted with the new worksheet's id, name and charge account.
        util().preferenceManager().uPut("onboard_work_sheet_created", true);
        mPresenter.saveCompanyId(currentCompanyId);

        EventCreateWorksheetSuccess createWorksheetSuccess = new EventCreateWorksheetSuccess();
        createWorksheetSuccess.companyId = currentCompanyId;
        createWorksheetSuccess.workSheetName = workSheet.name;
        createWorksheetSuccess.workSheetId = workSheet.id;
        createWorksheetSuccess.mContact = workSheet.mChargeAccount;
        MDEventBus.getBus().post(createWorksheetSuccess);

        // An empty worksheet goes on to field editing with icCreate set, and a templated one opens
        // its record list with mGetType 1. finish then removes this screen from the back stack.
        if (mWorkSheet == null) {
            Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class
                    , null
                    , null
                    , null
                    , false
                    , null)
                    .mWorksheetId(workSheet.id)
                    .icCreate(true)
                    .start(this);
        } else {
            Bundler.workSheetRecordHistoryListActivity(CreateEmptyWorksheetActivity.class, null)
                    .mWorksheetId(workSheet.id)
                    .mGetType(1)
                    .start(this);
        }
        finish();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The bound toolbar is assigned before super.initToolbar so the base setup acts on this
        // layout's toolbar. The close icon is grey on the plain screen and white over a template
        // image.
        mToolbar = mCurrentToolbar;
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
        if (mWorkSheet == null) {
            mToolbar.setNavigationIcon(R.drawable.btn_close_gray);
        } else {
            mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        }
    }

    @Override
    protected void setStatusBar() {
        // With a template, the status bar is made translucent over the header image; otherwise the
        // base style is used.
        if (mWorkSheet != null) {
            StatusBarUtils.setTranslucentForImageView(this, mCurrentToolbar);
        } else {
            super.setStatusBar();
        }
    }
}
