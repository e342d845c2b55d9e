/*
 * Detail screen for a rich-text field, built on BaseFiledFragment. Arguments are injected into
 * mClass, mId and mTemplateControl in initInjector. onCreateView lets the base class build the
 * view, then binds this class's view fields, and onDestroyView releases them through the stored
 * unbinder. setView hides the not-allow-same row and the title row, and there is no presenter and
 * no default value.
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

public class WorkSheetRichTextFiledDetailFragment extends BaseFiledFragment {

    /**
     * These fields are package-private so the binder and Bundler classes in this package can
     * assign them directly.
     */
    TextView mTvFiledNameTip;
    SwitchButton mSbSubmitConfirm;
    SwitchButton mSbInputMust;
    RelativeLayout mRlInputMust;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;
    EditTextWithScrollView mTvFiledDesc;
    LinearLayout mLlFiledDesc;
    /**
     * These are filled from the fragment arguments; the companion Bundler's Parser.into shows the
     * key for each field.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // When a key is absent from the arguments, Parser.into leaves that field as it was, so it
        // stays null on a fresh instance.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound fields; binding needs the view
        // that super has just returned.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This uses the unbinder stored in onCreateView, so it assumes that onCreateView ran first
        // for this view.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_rich_text;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.rich_text);
    }

    @Override
    public String getDefaultFiledValue() {
        // A rich-text field has no default value, unlike the signature field, which returns a
        // string.
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void setView() {
        super.setView();
        // Any exception thrown here is printed and swallowed. If the first call fails, the title
        // row stays visible.
        try {
            mLlNotAllowSame.setVisibility(View.GONE);
            // mRlTitleFiled is declared in the base class, not bound by this class's binder.
            mRlTitleFiled.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
