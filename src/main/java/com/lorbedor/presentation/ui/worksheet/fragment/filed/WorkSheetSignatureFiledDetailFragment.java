/*
 * Detail screen for a signature field, built on BaseFiledFragment. Its arguments are injected into
 * mClass, mId and mTemplateControl. onCreateView lets the base class create the view and then
 * binds this class's fields, and onDestroyView releases them. setView hides the value row, the
 * not-allow-same row and the title row. Its default title and default value come from string
 * resources, and it has no presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

import in.workarounds.bundler.Bundler;

public class WorkSheetSignatureFiledDetailFragment extends BaseFiledFragment {

    /**
     * These fields are package-private so the binder and Bundler classes in this package can write
     * them directly.
     */
    TextView mTvFiledNameTip;
    SwitchButton mSbSubmitConfirm;
    View mVDivider;
    SwitchButton mSbInputMust;
    RelativeLayout mRlInputMust;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;
    TextView mTvFiledTextValueTitle;
    EditTextWithScrollView mTvFiledDesc;
    LinearLayout mLlFiledDesc;
    /**
     * These are set from the fragment arguments. The companion Bundler's Parser.into copies only
     * the keys that are present.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // A null presenter means this screen has no presenter of its own.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is stored so that onDestroyView can release the bound views.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This depends on onCreateView having set the unbinder for this view.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_signature;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.signature_filed);
    }

    @Override
    public String getDefaultFiledValue() {
        // Unlike the rich-text field, a signature field returns a default value string.
        return getString(R.string.add_signature_filed);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void setView() {
        super.setView();
        // Any exception is printed and swallowed, and the hide calls after the failing one are
        // skipped.
        try {
            // mLlValue and mRlTitleFiled come from the base class, not from this class's binder.
            mLlValue.setVisibility(View.GONE);
            mLlNotAllowSame.setVisibility(View.GONE);
            mRlTitleFiled.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
