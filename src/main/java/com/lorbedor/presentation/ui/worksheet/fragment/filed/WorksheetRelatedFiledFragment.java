/*
 * Configures a related-record field in the worksheet field editor: the user picks one record type
 * from a radio group, and the choice is stored as a number in the shared WorksheetTemplateControl.
 * setView hides the parts of the base field layout this field type does not use and installs the
 * listener that writes mEnumDefault. initData reads mEnumDefault back to check the matching
 * button. Views come from ButterKnife in onCreateView and are released in onDestroyView, while
 * getTemplateControl exposes the edited control to callers.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

public class WorksheetRelatedFiledFragment extends BaseFiledFragment {

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; only keys present in
     * the arguments overwrite these three fields.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    DrawableBoundsRadioButton mRbAll;
    DrawableBoundsRadioButton mRbTask;
    DrawableBoundsRadioButton mRbProject;
    DrawableBoundsRadioButton mRbSchedule;
    DrawableBoundsRadioButton mRbApplyList;
    DrawableBoundsRadioButton mRbWorksheet;
    RadioGroup mRadioGroup;
    DrawableBoundsTextView mTvHint;
    View mDivider;
    LinearLayout mLlNotAllowSame;
    RelativeLayout mRlTitleFiled;//- 关联字段的标题
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_related;
    }

    @Override
    protected void initInjector() {
        // Copies the m_class, m_id and m_template_control arguments into the fields above.
        // mTemplateControl is assigned nowhere else, and setView and initData dereference it.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRlTitleFiled.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        // Vertical padding of 4 dp on each side, converted to pixels for the current screen
        // density.
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4.0f), 0, DisplayUtil.dp2Px(4.0f));

        // Writes the selection straight into the shared control, so no separate save step is
        // needed. The values skip 4, and an id without a case leaves mEnumDefault unchanged.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_all:
                    mTemplateControl.mEnumDefault = 0;
                    break;
                case R.id.rb_task:
                    mTemplateControl.mEnumDefault = 1;
                    break;
                case R.id.rb_project:
                    mTemplateControl.mEnumDefault = 2;
                    break;
                case R.id.rb_schedule:
                    mTemplateControl.mEnumDefault = 3;
                    break;
                case R.id.rb_apply_list:
                    mTemplateControl.mEnumDefault = 5;
                    break;
                case R.id.rb_worksheet:
                    mTemplateControl.mEnumDefault = 6;
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With the default title this reads "+ " followed by the relevance string.
        mTvFiledTextValue.setText("+ " + getDefaultFiledTitle());
        // Maps the stored value back to its button, the inverse of the listener above; values with
        // no case, such as 4, check no button here. Checking a button also fires the group
        // listener if it is already set, which writes the same value back.
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                mRbTask.setChecked(true);
                break;
            case 2:
                mRbProject.setChecked(true);
                break;
            case 3:
                mRbSchedule.setChecked(true);
                break;
            case 5:
                mRbApplyList.setChecked(true);
                break;
            case 6:
                mRbWorksheet.setChecked(true);
                break;
            case 0:
                mRbAll.setChecked(true);
                break;
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.relevance);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        // This field type uses no presenter.
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
