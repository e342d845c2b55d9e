/*
 * Lets the user copy a worksheet: it loads the source worksheet's detail through the injected
 * presenter, then shows an editable name, the charger's avatar, a summary of which template
 * controls are kept and the owning project. The save menu item sends the copy request.
 * initInjector injects the presenter and registers for event-bus delivery, setView wires three
 * rows that open pickers, and initData asks the presenter for the detail, which comes back through
 * renderWorkSheetDetail. Picker results arrive as @Subscribe events that edit the shared
 * mWorkSheetDetail in place and re-render one part of the screen, so save sends whatever those
 * edits left behind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CopyWorkSheetActivity extends BaseActivityV2 implements ICopyWorkSheetView {

    /**
     * Source worksheet id, used to load the detail and also passed as the entity id to the contact
     * picker, so that onContactSelectResultEvent ignores results meant for other screens.
     */
    String mWorkSheetId;

    /**
     * mAppId and mSectiolId are only forwarded unchanged to copyWorkSheet on save.
     */
    String mAppId;

    String mSectiolId;

    @Inject
    ICopyWorkSheetPresenter mPresenter;

    EditText mEtName;
    TextView mTvProjectName;
    RelativeLayout mRlProjectBelong;
    CheckBox mCbDataName;
    CheckBox mCbSheetDesc;
    RoundedImageView mIvChargerAvatar;
    CheckBox mCbAdmin;
    CheckBox mCbSheetMember;
    CheckBox mCbSheetDatas;
    TextView mTvSelectTemplate;
    RelativeLayout mRlCopyTemplate;
    RelativeLayout mRlCharger;

    /**
     * Set by renderWorkSheetDetail and then edited by each picker event; refreshView and the
     * render helpers read it without a null check, so they rely on it already being set.
     */
    private WorkSheetDetail mWorkSheetDetail;

    private Contact selectContact;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This registration is balanced by the unregister in onDestroy, after which picker events
        // no longer reach this activity.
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
    protected void setView() {
        setTitle(R.string.copy_sheet);

        // mWorkSheetDetail is null until renderWorkSheetDetail runs, so the template and charger
        // rows do nothing when tapped before the detail loads.
        RxViewUtil.clicks(mRlCopyTemplate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A detail with no template or control list has no controls to pick from.
                if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
                    Bundler.copyTemplateSelectActivity(mWorkSheetDetail.template.mControls)
                            .start(CopyWorkSheetActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mRlCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetDetail == null) return;
                ArrayList<Contact> shieldContacts = new ArrayList<Contact>();
                // The current charger goes in as the picker's shield list, along with this
                // activity's class and mWorkSheetId, which the result event is later checked
                // against.
                shieldContacts.add(mWorkSheetDetail.mChargeAccount);
                Bundler.addressBookSelectActivity(1, CopyWorkSheetActivity.class, mWorkSheetId)
                        .mShieldContactList(shieldContacts)
                        .start(CopyWorkSheetActivity.this);
            }
        });

        RxViewUtil.clicks(mRlProjectBelong).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The empty entity id sent here is what onCompanySelected's isEmpty check expects,
                // so company picks made for callers with an id are ignored.
                Bundler.companyListActivity(CopyWorkSheetActivity.class, "").start(CopyWorkSheetActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetDetailInfo(mWorkSheetId);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Every control starts selected, so a freshly loaded detail shows the "all" template
        // label; for example, three controls all become true and renderTemplateControls finds none
        // unselected.
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : workSheetDetail.template.mControls) {
                worksheetTemplateControl.mIsSelected = true;
            }
        }
        mWorkSheetDetail = workSheetDetail;
        refreshView();
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(mWorkSheetDetail.mName)) {
            // A source named "Plan" gets "Plan-" followed by the copy string; an empty or null
            // name leaves the field as the layout had it.
            mEtName.setText(mWorkSheetDetail.mName + "-" + res().getString(R.string.copy));
            // Puts the cursor after the appended suffix so that typing continues at the end.
            mEtName.setSelection(mEtName.getText().length());
        }
        renderCharger();
        renderTemplateControls();
        renderProject();
    }

    private void renderCharger() {
        ImageLoader.displayAvatar(this, mWorkSheetDetail.mChargeAccount.avatar, mIvChargerAvatar);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // check compares the event's class and id with the ones this activity passed to the
        // contact picker in setView.
        if (!event.check(CopyWorkSheetActivity.class, mWorkSheetId)) return;
        selectContact = event.getSingleSelectedContact();
        // Replacing the charge account changes the contact id that save sends.
        mWorkSheetDetail.mChargeAccount = selectContact;
        renderCharger();
    }

    @Subscribe
    public void onSelectTemplate(EventSelectTemplate event) {
        // The picker's list replaces the control list outright, so its mIsSelected flags decide
        // the label; one unselected control out of five gives part_template.
        mWorkSheetDetail.template.mControls = event.mDataList;
        renderTemplateControls();
    }

    private void renderTemplateControls() {
        boolean isAll = true;
        // An empty list, or a null template or list as renderWorkSheetDetail allows, leaves isAll
        // true and shows the "all" label.
        if (mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mWorkSheetDetail.template.mControls) {
                if (!worksheetTemplateControl.mIsSelected) {
                    isAll = false;
                    break;
                }
            }
        }
        if (isAll) {
            mTvSelectTemplate.setText(R.string.all_template);
        } else {
            mTvSelectTemplate.setText(R.string.part_template);
        }
    }

    @Subscribe
    public void onCompanySelected(CompanySelectEvent event) {
        if (event.mFromClass.equals(CopyWorkSheetActivity.class) && TextUtils.isEmpty(event.mFromEntityId)) {
            // Both name and id are updated; the name is only displayed, while the id is what save
            // sends.
            mWorkSheetDetail.mProjectName = event.mCompany.companyName;
            mWorkSheetDetail.mProjectId = event.mCompany.companyId;
            renderProject();
        }
    }

    private void renderProject() {
        mTvProjectName.setText(mWorkSheetDetail.mProjectName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The first item of menu_save loses its icon.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The theme is applied to the toolbar's context after super.initToolbar has set up
        // mToolbar.
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int i = item.getItemId();
        if (i == R.id.menu_save && mWorkSheetDetail != null) {
            // Nothing is sent before the detail loads. Only the name, project, worksheet id,
            // charger and three checkboxes are sent; mCbAdmin and mCbSheetMember are read nowhere.
            mPresenter.copyWorkSheet(mEtName.getText().toString(),
                    mWorkSheetDetail.mProjectId,
                    mWorkSheetDetail.mWorksheetId,
                    mWorkSheetDetail.mChargeAccount.contactId,
                    mCbDataName.isChecked(),
                    mCbSheetDesc.isChecked(),
                    mCbSheetDatas.isChecked(),
                    "",
                    mAppId,
                    mSectiolId
                    );
        }
        // Every item, handled or not, also goes through the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binder requires.
        return R.layout.activity_copy_worksheet;
    }
}
