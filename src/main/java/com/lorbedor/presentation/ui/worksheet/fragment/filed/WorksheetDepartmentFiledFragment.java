/*
 * Edits a department field of a worksheet template. The arguments are injected into mClass, mId
 * and mTemplateControl, and the base field fragment edits the title. setView hides only the
 * typed-value row, and getDefaultFiledValue supplies a "select department" prompt instead of a
 * value.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Field editor for a department field: the title is edited, and the value row is hidden because
 * a department is picked, not typed.
 */
public class WorksheetDepartmentFiledFragment extends BaseFiledFragment {

    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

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
        return R.layout.fragment_worksheet_filed_department;
    }

    /**
     * Unlike the check-box editor, the value preview stays visible; only the typed-value row is
     * hidden.
     */
    @Override
    protected void setView() {
        super.setView();
        if (mLlValue != null) {
            mLlValue.setVisibility(View.GONE);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.department);
    }

    /**
     * The default value is a prompt string, not a real department.
     */
    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.worksheet_filed_select_department);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
