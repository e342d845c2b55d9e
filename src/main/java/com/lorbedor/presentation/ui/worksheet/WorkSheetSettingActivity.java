/*
 * Shows and edits one worksheet's settings: its name, its description, its icon, plus actions to
 * edit fields, copy the worksheet or delete it. The worksheet detail comes from WeakDataHolder,
 * and the injected presenter does all remote work, reporting back through the
 * IWorkSheetSettingView callbacks such as renderIconList, editInfoSuccess, editFailed and
 * showCopyErrorDialog. Edits are held in mNewName, mNewDesc and mNewIconUrl and only sent when the
 * confirm menu item is tapped. Icons arrive as flat lists, are split into pages of 24 for the
 * ViewPager, and the user can switch between system and custom pages. Successful edits and deletes
 * are posted on MDEventBus so other screens can update.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.adapter.ViewPagerAdapter;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.rd.PageIndicatorView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts as the view half of the presenter pair, so every public override below is a callback the
 * presenter can invoke.
 */
public class WorkSheetSettingActivity extends BaseActivityV2 implements IWorkSheetSettingView {

    @Inject
    IWorkSheetSettingPresenter mPresenter;
    /**
     * View fields are left non-private because the generated WorkSheetSettingActivity$$ViewBinder
     * in the same package assigns them directly.
     */
    EditText mEtName;
    LinearLayout mLlName;

    ViewPager mViewPagerIcon;
    PageIndicatorView mViewPagerIndicator;
    DrawableBoundsTextView mTvDescEmpty;
    TextView mTvWorksheetDesc;
    ImageView mIvArrow;
    RelativeLayout mRlDesc;
    LinearLayout mLlDesc;
    DrawableBoundsTextView mTvEditFiled;
    DrawableBoundsTextView mTvCopyWorksheet;
    LinearLayout mLlDeleteWorksheet;
    RelativeLayout mRlSystemBg;
    RelativeLayout mRlCustomBg;
    LinearLayout mLlSelectIconPage;
    TextView mTvIconType;
    AppWorkSheet mAppWorkSheet;
    String mAppId;
    String mAppSectionId;
    WorkSheetDetail mWorkSheetDetail;
    WorksheetTemplateEntity mTemplateEntity;
    private ViewPagerAdapter mAdapter;
    /**
     * When either flag is true, setView hides the edit-field, copy and delete actions.
     */
    boolean isAppExpire;
    boolean isLock;
    /**
     * Index of the ViewPager page holding the current icon in the system pages; mCurrentCustomPos
     * does the same for custom pages.
     */
    private int mCurrentSystemPos;
    private int mCurrentCustomPos;
    /**
     * Chooses which icon set is shown after refreshIcon; it is false until a custom icon matches
     * the worksheet's icon URL.
     */
    private boolean mIsCustomSelected;
    /**
     * Pending edits, seeded from the current worksheet in setView and sent to the presenter on
     * confirm or posted after a successful save.
     */
    private String mNewName;
    private String mNewDesc;
    private String mNewIconUrl;
    /**
     * Each inner list is one ViewPager page of at most 24 icons.
     */
    private ArrayList<ArrayList<AppIcon>> mSystemIconList = new ArrayList<>();
    private ArrayList<ArrayList<AppIcon>> mCustomIconList = new ArrayList<>();
    /**
     * The last icon response is kept so refreshIcon can rebuild the pages again after a failed
     * edit.
     */
    private ProjectAppIcon projectAppIcon;
    private String mSelectIconUrl;

    @Override
    protected void initInjector() {
        // Bundler fills the launch values before Dagger injects the presenter, so both are ready
        // once setView runs.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_setting;
    }

    @Override
    protected void setView() {
        try {
            // The detail is looked up under a key made from a prefix plus the worksheet id; a
            // missing entry leaves the field unchanged, and a failed cast is caught and printed.
            Object object = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (object!=null){
                mWorkSheetDetail = (WorkSheetDetail) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetDetail.mWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideShadow();
        setTitle(R.string.worksheet_setting);
        // Starting values for the pending edits, so confirming without touching anything resends
        // the current name, description and icon.
        mNewName = mAppWorkSheet.workSheetName;
        mNewDesc = mWorkSheetDetail.mDesc;
        mNewIconUrl = mAppWorkSheet.iconUrl;
        // Only icon clicks change state here; the name, colour and icon-type callbacks are empty
        // because this screen handles those elsewhere.
        EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener = new EditAppDetailAdapter.OnEditAppHeaderListener() {
            @Override
            public void onNameChange(String newName) {

            }

            @Override
            public void onIconClick(int position, int itemPosition) {
                // Selection is cleared in both the system and the custom pages before the clicked
                // icon is marked, so at most one icon is selected across the two sets.
                ArrayList<ArrayList<AppIcon>> dataList = mAdapter.getDataList();
                try {
                    if (mSystemIconList != null && mSystemIconList.size() > 0) {
                        for (ArrayList<AppIcon> list : mSystemIconList) {
                            for (AppIcon appIcon : list) {
                                appIcon.isSelected = false;
                            }
                        }
                    }
                    if (mCustomIconList != null && mCustomIconList.size() > 0) {
                        for (ArrayList<AppIcon> list : mCustomIconList) {
                            for (AppIcon appIcon : list) {
                                appIcon.isSelected = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // position is the page and itemPosition the icon within it; for example page 1,
                // item 5 is the 30th icon of the list the adapter currently shows.
                dataList.get(position).get(itemPosition).isSelected = true;
                mNewIconUrl = dataList.get(position).get(itemPosition).iconUrl;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onColorChange(int position) {

            }

            @Override
            public void onIconTypeChange(int position) {

            }
        };
        // The adapter starts on the system pages; refreshIcon later swaps in the custom pages if
        // the worksheet's icon is a custom one.
        mAdapter = new ViewPagerAdapter(mSystemIconList,this, "#2196f3", onEditAppHeaderListener);
        mViewPagerIcon.setAdapter(mAdapter);
        mViewPagerIndicator.setViewPager(mViewPagerIcon);
        refreshView();
        mLlDeleteWorksheet.setVisibility(View.VISIBLE);
        initClickListener();
        // These three visibility calls override the earlier VISIBLE on the delete row, so a locked
        // worksheet or an expired app shows none of these actions.
        mTvEditFiled.setVisibility(isLock||isAppExpire? View.GONE: View.VISIBLE);
        mTvCopyWorksheet.setVisibility(isLock||isAppExpire? View.GONE: View.VISIBLE);
        mLlDeleteWorksheet.setVisibility(isLock||isAppExpire? View.GONE : View.VISIBLE);
    }

    private void initClickListener() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text becomes the pending name, so a name of only spaces counts as
                // empty when confirm checks it.
                mNewName = s.toString().trim();
            }
        });

        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void el) {
                // The presenter loads the template first and answers through
                // intoEditFiledActivity.
                mPresenter.getTemplateIntoEdit(mWorkSheetDetail.mWorksheetId);
            }
        });

        RxViewUtil.clicks(mTvCopyWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void el) {
                // The copy is named after the original with a dash and the localized "copy" word
                // appended; the charge account's contactId is passed only when an account exists,
                // otherwise null.
                mPresenter.copyWorkSheet(
                        mWorkSheetDetail.mName + "-" + res().getString(R.string.copy),
                        mWorkSheetDetail.mProjectId,
                        mWorkSheetDetail.mWorksheetId,
                        mWorkSheetDetail.mChargeAccount != null ? mWorkSheetDetail.mChargeAccount.contactId : null,
                        true,
                        true,
                        true,
                        "",
                        mAppId,
                        mAppSectionId);
            }
        });

        RxViewUtil.clicks(mLlDeleteWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                showDeleteWorksheetDialog();
            }
        });

        RxViewUtil.clicks(mLlDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // The current pending description is handed to the editor; the edited text comes
                // back as an EventEditWorkSheetDesc.
                Bundler.editWorkSheetDescActivity(mNewDesc, 0).start(WorkSheetSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlSystemBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // Switching sets moves the highlight, clears the adapter's cache before the list
                // is swapped, and updates the label; the selection flags inside the icons are left
                // as they are.
                mRlSystemBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlCustomBg.setBackground(null);
                mAdapter.clearCache();
                mAdapter.setDataList(mSystemIconList);
                mTvIconType.setText(R.string.app_default_icon);
            }
        });

        RxViewUtil.clicks(mRlCustomBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                mRlSystemBg.setBackground(null);
                mRlCustomBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mAdapter.clearCache();
                mAdapter.setDataList(mCustomIconList);
                mTvIconType.setText(R.string.app_custom_icon);
            }
        });

    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
        // The template is cached under the key formed from the TEMPLATE_ID prefix and its id,
        // while the launch arguments carry only the id and the project id.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateEntity.mTemplateId, mTemplateEntity);
        // The boolean passed is true only when the worksheet has a project id.
        Bundler.editSheetFieldActivity(WorkSheetRecordHistoryListActivity.class, null, mTemplateEntity.mTemplateId, mWorkSheetDetail.mProjectId, !TextUtils.isEmpty(mWorkSheetDetail.mProjectId), null).start(this);
    }

    private void showDeleteWorksheetDialog() {
        // The dialog body is inflated with no parent, so it only gets layout parameters once the
        // dialog hosts it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_worksheet_radio_btn, null, false);
        CheckBox rbChecked = view.findViewById(R.id.rb_checked);
        // The dialog cannot be dismissed by tapping outside or pressing back; the user must choose
        // delete or cancel.
        MaterialDialog dialog = new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .customView(view, true)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The worksheet is identified by its id along with the app and section
                        // ids; the screen only closes after showDeleteWorksheetSuccess.
                        mPresenter.deleteWorksheet(mAppWorkSheet.workSheetId, mAppId, mAppSectionId);
                        dialog.dismiss();
                    }
                }).build();

        // Deleting is only allowed once the confirmation box is checked
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        rbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                positiveBtn.setEnabled(isChecked);
            }
        });
        // Disabled before the dialog is shown so the button starts off until the box is checked.
        positiveBtn.setEnabled(false);
        dialog.show();
    }

    @Override
    protected void initData() {
        // Icons are requested for the worksheet's project; the result arrives in renderIconList.
        mPresenter.getIconList(mWorkSheetDetail.mProjectId);
    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Listeners are told which worksheet in which app was removed before this screen closes.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mAppWorkSheet.workSheetId, mAppId));
        util().toastor().showToast(getString(R.string.execute_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // An empty pending name stops the save with a message and consumes the click
                // without calling super.
                if (TextUtils.isEmpty(mNewName)) {
                    showMsg(R.string.please_input_work_sheet_name);
                    return true;
                }
                // All pending values are sent together; the result comes back as editInfoSuccess
                // or editFailed.
                mPresenter.editWorkSheetInfo(mAppId, mAppWorkSheet, mNewName, mNewIconUrl, mNewDesc, mAppSectionId);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is needed for the @Subscribe handler below and is undone in onDestroy so
        // the bus does not keep this activity alive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderIconList(ProjectAppIcon projectAppIcon) {
        this.projectAppIcon = projectAppIcon;
        // The row for switching between system and custom pages appears only when at least one
        // custom icon exists.
        mLlSelectIconPage.setVisibility(projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0 ? View.VISIBLE : View.GONE);
        refreshIcon();
    }

    /**
     * Rebuilds the system and custom pages from projectAppIcon, marks the icon whose URL equals
     * the worksheet detail's icon URL, then points the adapter and ViewPager at the set and page
     * holding it; any exception is caught and printed, leaving the screen as it was.
     */
    private void refreshIcon() {
        try {
            // Non-empty lists are replaced with new ones rather than cleared, so the adapter is
            // re-pointed at the new lists further down.
            if (!mSystemIconList.isEmpty()) {
                mSystemIconList = new ArrayList<>();
            }

            if (!mCustomIconList.isEmpty()) {
                mCustomIconList = new ArrayList<>();
            }
            // Reset to the first page so a worksheet whose icon is not found opens on page 0.
            mCurrentSystemPos = 0;
            // Icons are grouped into pages of 24
            if (projectAppIcon.systemIcon != null && projectAppIcon.systemIcon.size() > 0) {
                ArrayList<AppIcon> appIcons = null;
                for (ProjectAppIcon.IconData iconData : projectAppIcon.systemIcon) {
                    int index = projectAppIcon.systemIcon.indexOf(iconData);
                    String iconUrl = iconData.iconUrl;
                    AppIcon appIcon = new AppIcon();
                    // A match needs a non-null detail with a non-empty icon URL equal to this
                    // icon's URL.
                    if (this.mWorkSheetDetail!=null&&!TextUtils.isEmpty(this.mWorkSheetDetail.iconUrl) && this.mWorkSheetDetail.iconUrl.equals(iconUrl)) {
                        appIcon.isSelected = true;
                        // Integer division gives the page; for example the icon at index 30 is on
                        // page 30 / 24 = 1.
                        mCurrentSystemPos = index / 24;
                        mSelectIconUrl = iconUrl;
                        mIsCustomSelected = false;
                    } else
                        appIcon.isSelected = false;
                    appIcon.iconUrl = iconUrl;
                    // A new page starts at every multiple of 24, and a page is stored after its
                    // 24th icon or after the last icon; 50 icons give pages 0-23, 24-47 and 48-49.
                    if ((index % 24) == 0) {
                        appIcons = new ArrayList<>();
                        appIcons.add(appIcon);
                    } else {
                        if (appIcons == null)
                            appIcons = new ArrayList<>();
                        appIcons.add(appIcon);
                    }
                    if ((index % 24) == 23 || (index == projectAppIcon.systemIcon.size() - 1)) {
                        mSystemIconList.add(appIcons);
                    }
                }
            }
            L.d(mSystemIconList.toString());

            mCurrentCustomPos = 0;
            if (projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0) {
                ArrayList<AppIcon> appIcons = null;
                for (ProjectAppIcon.IconData iconData : projectAppIcon.customIcon) {
                    int index = projectAppIcon.customIcon.indexOf(iconData);
                    String iconUrl = iconData.iconUrl;
                    AppIcon appIcon = new AppIcon();
                    if (this.mWorkSheetDetail!=null&&!TextUtils.isEmpty(this.mWorkSheetDetail.iconUrl) && this.mWorkSheetDetail.iconUrl.equals(iconUrl)) {
                        appIcon.isSelected = true;
                        mCurrentCustomPos = index / 24;
                        mSelectIconUrl = iconUrl;
                        // The custom pass runs after the system pass, so if both sets hold the URL
                        // the custom set is the one shown.
                        mIsCustomSelected = true;
                    } else
                        appIcon.isSelected = false;
                    appIcon.iconUrl = iconUrl;
                    if ((index % 24) == 0) {
                        appIcons = new ArrayList<>();
                        appIcons.add(appIcon);
                    } else {
                        if (appIcons == null)
                            appIcons = new ArrayList<>();
                        appIcons.add(appIcon);
                    }
                    if ((index % 24) == 23 || (index == projectAppIcon.customIcon.size() - 1)) {
                        mCustomIconList.add(appIcons);
                    }
                }
            }
            L.d(mCustomIconList.toString());
            // The shown set, its page and the highlighted tab all follow whichever set holds the
            // selected icon.
            if (mIsCustomSelected) {
                mAdapter.setDataList(mCustomIconList);
                mViewPagerIcon.setCurrentItem(mCurrentCustomPos);
                mRlCustomBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlSystemBg.setBackground(null);
                mTvIconType.setText(R.string.app_custom_icon);
            } else {
                mAdapter.setDataList(mSystemIconList);
                mViewPagerIcon.setCurrentItem(mCurrentSystemPos);
                mRlSystemBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlCustomBg.setBackground(null);
                mTvIconType.setText(R.string.app_default_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc event) {
        // An empty description is ignored, so this event never clears the description already set.
        if (TextUtils.isEmpty(event.mDesc)) return;
        mNewDesc = event.mDesc;
        if (!TextUtils.isEmpty(mNewDesc)) {
            mTvDescEmpty.setVisibility(View.GONE);
            mRlDesc.setVisibility(View.VISIBLE);
            mTvWorksheetDesc.setText(mNewDesc);
        }
    }

    @Override
    public void editInfoSuccess() {
        // The event carries the pending values that were just saved, then the screen closes.
        MDEventBus.getBus().post(new EventEditWorksheetInfo(mAppId, mAppWorkSheet.workSheetId, mNewName, mNewDesc, mNewIconUrl));
        finishView();
    }

    @Override
    public void editFailed() {
        // The form, the icon pages and the pending description and icon are reset to the
        // worksheet's stored values; setting the name text also fires the TextWatcher, which
        // resets mNewName.
        mNewDesc = mWorkSheetDetail.mDesc;
        mNewIconUrl = mAppWorkSheet.iconUrl;
        refreshView();
        refreshIcon();
    }

    private void refreshView() {
        // The name comes from the launch data, while the description comes from the worksheet
        // detail.
        mEtName.setText(mAppWorkSheet.workSheetName);
        if (TextUtils.isEmpty(mWorkSheetDetail.mDesc)) {
            mRlDesc.setVisibility(View.GONE);
            mTvDescEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlDesc.setVisibility(View.VISIBLE);
            mTvDescEmpty.setVisibility(View.GONE);
            mTvWorksheetDesc.setText(mWorkSheetDetail.mDesc);
        }
        // Hiding the keyboard is posted to the UI thread so it runs after the text has been set.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mEtName);
            }
        });
    }

    @Override
    public void showCopyErrorDialog(int errorCode) {
        // Only two error codes are handled; any other code shows nothing.
        if (errorCode == 300010) {
            if (TextUtils.isEmpty(mWorkSheetDetail.mProjectId)) {
                new PriceDialog(this, 6).show();
            } else {
                // Without a project id a PriceDialog is shown directly; with one, the presenter is
                // asked to load the company for the project.
                mPresenter.getCompanyByIdAndShowDialog(mWorkSheetDetail.mProjectId);
            }
        } else if (errorCode == 9998)
            new PriceDialog(this, 5).show();
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // Receives the company loaded by the presenter and lets WorkSheetControlUtils show the
        // worksheet-count dialog for it.
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }
}
