/*
 * Edits a check-box field of a worksheet template, of which only the title can change.
 * initInjector fills mClass, mId and mTemplateControl from the fragment arguments, and the shared
 * base field fragment does the title editing. setView then hides the value row and the value
 * preview, and getTemplateControl hands back the same control object that was injected.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Field editor for a check box: only its title is edited, so the value row and the value preview
 * are hidden.
 */
public class WorkSheetCheckboxFieldFragment extends BaseFiledFragment {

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
        return R.layout.fragment_worksheet_filed_checkbox;
    }

    /**
     * super.setView runs first so that the base class has looked up its views before they are
     * hidden. The null checks cover layouts that lack either view.
     */
    @Override
    protected void setView() {
        super.setView();
        if (mLlValue != null) {
            mLlValue.setVisibility(View.GONE);
        }
        if (mTvValuePreview != null) {
            mTvValuePreview.setVisibility(View.GONE);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.worksheet_filed_checkbox);
    }

    /**
     * An empty default value means no value text is offered for a check box.
     */
    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
