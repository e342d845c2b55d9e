/*
 * Worksheet field fragment for the title field. It fills its arguments through Bundler, inflates
 * the title layout and binds two views, and uses no presenter. It reports a default title from a
 * string resource and an empty default value, and hands back the template control it was given.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetTitleFiledFragment extends BaseFiledFragment {

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;

    @BindView(R.id.fengexian)
    View mFengexian;

    @Override
    protected void initInjector() {
        // Copies the arguments into the @Arg fields. If the arguments had no template control,
        // getTemplateControl returns null.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_title;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.title);
    }

    @Override
    public String getDefaultFiledValue() {
        // The title field has no summary value of its own.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
