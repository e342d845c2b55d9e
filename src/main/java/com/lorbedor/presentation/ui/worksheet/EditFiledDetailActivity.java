package com.lorbedor.presentation.ui.worksheet;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.view.IEditFiledView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * Hosts the settings page of one worksheet field, chosen by the control type. Confirm hands the
 * edited control back to mClass / mId with AddWorksheetFiledEvent.
 */
public class EditFiledDetailActivity extends BaseActivityV2 {
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;
    /**
     * All controls of the template; the capital-amount page picks its money field from them.
     */
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    private Fragment mFiledFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_filed_detail;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_filed);
        mFiledFragment = createFiledFragment(mTemplateControl);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFiledFragment).commit();
    }

    @Override
    protected void initData() {

    }

    /**
     * The settings page for each control type; types without their own page get the title page.
     */
    private Fragment createFiledFragment(WorksheetTemplateControl control) {
        switch (control.mType) {
            case 2:
                return Bundler.textFiledDetailFragment(mClass, mId, control).create();
            case 3:
            case 4:
                return Bundler.worksheetPhoneFiledFragment(mClass, mId, control).create();
            case 5:
                return Bundler.worksheetEmailFiledFragment(mClass, mId, control).create();
            case 6:
                return Bundler.worksheetNumberFiledFragment(mClass, mId, control).create();
            case 7:
                return Bundler.worksheetCardFiledFragment(mClass, mId, control).create();
            case 8:
                return Bundler.worksheetMoneyFiledFragment(mClass, mId, control).create();
            case 9:
            case 10:
                return Bundler.worksheetOptionFildeFragment(mClass, mId, control).create();
            case 11:
                return Bundler.worksheetSingleDropMenuFildeFragment(mClass, mId, control).create();
            case 14:
                return Bundler.worksheetAttachmentFiledFragment(mClass, mId, control).create();
            case 15:
            case 16:
                return Bundler.worksheetTimeFiledFragment(mClass, mId, control).create();
            case 17:
            case 18:
                return Bundler.worksheetTimeRangeFiledFragment(mClass, mId, control).create();
            case 21:
            case 29:
                return Bundler.worksheetRelatedFiledFragment(mClass, mId, control).create();
            case 22:
                return Bundler.worksheetLinFiledFragment(mClass, mId, control).create();
            case 19:
            case 23:
            case 24:
                return Bundler.worksheetAreaFiledFragment(mClass, mId, control).create();
            case 25:
                return Bundler.worksheetCapitalMoneyFiledFragment(mClass, mId, control, mControlArrayList).create();
            case 26:
                return Bundler.worksheetSelectMemberFiledFragment(mClass, mId, control).create();
            case 27:
                return Bundler.worksheetDepartmentFiledFragment(mClass, mId, control).create();
            case 28:
                return Bundler.worksheetLevelFiledFragment(mClass, mId, control).create();
            case 33:
                return Bundler.worksheetAutoNumberFieldFragment(mClass, mId, control).create();
            case 36:
                return Bundler.workSheetCheckboxFieldFragment(mClass, mId, control).create();
            case 40:
                return Bundler.workSheetFiledLocationDetailFragment(mClass, mId, control).create();
            case 41:
                return Bundler.workSheetRichTextFiledDetailFragment(mClass, mId, control).create();
            case 42:
                return Bundler.workSheetSignatureFiledDetailFragment(mClass, mId, control).create();
            case 10010:
                return Bundler.worksheetRemarkFiledFragment(mClass, mId, control).create();
            default:
                return Bundler.worksheetTitleFiledFragment(mClass, mId, control).create();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            WorksheetTemplateControl control = mFiledFragment instanceof IEditFiledView
                    ? ((IEditFiledView) mFiledFragment).getResultTemplate() : mTemplateControl;
            MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, control));
            finishView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
