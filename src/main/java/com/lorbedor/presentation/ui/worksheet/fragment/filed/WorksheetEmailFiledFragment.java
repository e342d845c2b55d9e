/*
 * Edits an email field of a worksheet template: its title through the base field fragment, plus a
 * switch for whether an address may repeat. The arguments are injected into mClass, mId and
 * mTemplateControl. setView binds the switch to mTemplateControl.isUnique in both directions, and
 * getTemplateControl returns that same object with its edits applied.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Field editor for an email field: title, input hint, and whether the same address may appear in
 * two records.
 */
public class WorksheetEmailFiledFragment extends BaseFiledFragment {

    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    /**
     * This is looked up in setView, so it is null before the view is built.
     */
    SwitchButton mSbNotAllowSame;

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
        return R.layout.fragment_worksheet_filed_email;
    }

    @Override
    protected void setView() {
        super.setView();
        // The switch is found in mView after super.setView has run. The next line reads
        // mTemplateControl, so the arguments must have supplied a control.
        mSbNotAllowSame = (SwitchButton) mView.findViewById(R.id.sb_not_allow_same);
        // The stored value is shown before the listener is attached, so showing it writes nothing.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        // Each toggle writes straight into the injected control object, so anyone later calling
        // getTemplateControl sees the change without a separate save step.
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.email);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.worksheet_filed_input_email);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
