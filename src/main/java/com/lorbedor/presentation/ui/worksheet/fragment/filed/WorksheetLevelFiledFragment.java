/*
 * Shows a grade field editor whose two radio buttons choose between a star bar and the level
 * layout, writing the choice into the template control's mEnumDefault as 1 or 2. Arguments reach
 * mClass, mId and mTemplateControl through Bundler.inject, Butter Knife binds the views in
 * onCreateView, setView wires the radio group, and initData checks the button that matches the
 * stored value. mTemplateControl must be set before the listener or initData runs, since both
 * dereference it.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class WorksheetLevelFiledFragment extends BaseFiledFragment {

    /**
     * These six views are set by the companion view binder and nulled by its unbinder in
     * onDestroyView.
     */
    StarBar mStarBar;
    LinearLayout mLlLevel;
    DrawableBoundsRadioButton mRbType1;
    DrawableBoundsRadioButton mRbType2;
    RadioGroup mRadioGroup;
    LinearLayout mLlNotAllowSame;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.grade);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    Unbinder unbinder;

    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_level;
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // Any id other than rb_type1 counts as type 2, including -1 when the group is cleared.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_type1) {
                    mTemplateControl.mEnumDefault = 1;
                    mLlLevel.setVisibility(View.GONE);
                    mStarBar.setVisibility(View.VISIBLE);
                } else {
                    mTemplateControl.mEnumDefault = 2;
                    mStarBar.setVisibility(View.GONE);
                    mLlLevel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Example: mEnumDefault 1 checks rb_type1, while any other value, such as 0 or 3, checks
        // rb_type2. If the listener is already attached, checking a button also runs it, which
        // rewrites a value like 0 to 2 and sets the visibility.
        if (mTemplateControl.mEnumDefault == 1) {
            mRbType1.setChecked(true);
        } else {
            mRbType2.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base inflates, so it has to come after super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
