/*
 * Edits a money field of a worksheet template: the user types a unit, which is echoed in a preview
 * label, and picks a number of decimal places from 0 to 9 in a single-choice dialog. The template
 * control from the fragment arguments is the shared state. initData fills the views from it, the
 * dialog writes the chosen digit back into it, and getResultTemplate copies the current unit and
 * digit from the views into it before returning it. Views are bound with Butter Knife in
 * onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorksheetMoneyFiledFragment extends BaseFiledFragment {

    /**
     * These three fields are set by the matching Bundler's Parser.into, which assigns only keys
     * present in the argument bundle.
     */
    Class mClass;

    String mId;

    WorksheetTemplateControl mTemplateControl;

    TextView mTvUnitPreview;

    EditText mTvUnit;

    DrawableBoundsTextView mTvPoint;

    LinearLayout mLlPoint;

    LinearLayout mLlNotAllowSame;

    Unbinder unbinder;

    /**
     * Choices for the decimal-point dialog, filled with "0" to "9" by initData, so each entry's
     * index equals its digit.
     */
    ArrayList<String> mPointDot = new ArrayList<>();

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.money);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_money);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void setView() {
        super.setView();
        // The not-allow-same option row is hidden for this field type.
        mLlNotAllowSame.setVisibility(View.GONE);
        mTvUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors every edit of the unit into the preview label; the template's mUnit is
            // written only later, in getResultTemplate.
            @Override
            public void afterTextChanged(Editable s) {
                mTvUnitPreview.setText(s.toString());
            }
        });
        // Each click on the decimal-point row opens the chooser dialog.
        RxViewUtil.clicks(mLlPoint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChoosePointDialog();
            }
        });
    }

    private void showChoosePointDialog(){
        // The preselected item is the index of the current label text in mPointDot, for example
        // "2" gives index 2; indexOf yields -1 when no entry equals that text.
        new DialogBuilder(getContext())
                    .items(mPointDot)
                    .cancelable(true)
                    .title(getString(R.string.decimal_point_dot))
                    .itemsCallbackSingleChoice(mPointDot.indexOf(mTvPoint.getText()), new MaterialDialog.ListCallbackSingleChoice() {
                        // Shows the chosen digit and stores it as an int in the template right
                        // away, so the label and mDot agree.
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            mTvPoint.setText(mPointDot.get(which));
                            mTemplateControl.mDot = Integer.parseInt(mPointDot.get(which));
                            return true;
                        }
                    })
                    .build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_number;
    }

    @Override
    protected void initInjector() {
        // Has the Bundler library fill the argument fields; initData and the dialog dereference
        // mTemplateControl, so the arguments must contain it.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Appends ten entries on each call, so the list holds exactly "0" to "9" only if this runs
        // once per instance.
        for (int i = 0 ;i<10;i++){
            mPointDot.add(String.valueOf(i));
        }
        // TextUtils.isEmpty treats null and "" alike, so a template without a unit shows the
        // default unit string; if setView's watcher is already attached, this also refreshes the
        // preview.
        mTvUnit.setText(!TextUtils.isEmpty(mTemplateControl.mUnit)?mTemplateControl.mUnit: getDefaultUnit());
        // Shows the stored decimal count; for example, mDot 2 shows "2", which later preselects
        // index 2 in the dialog.
        mTvPoint.setText(String.valueOf(mTemplateControl.mDot));
    }

    private String getDefaultUnit(){
        return getString(R.string.yuan);
    }

    private String getDefaultPointDot(){
        return String.valueOf(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the digit list together with the fragment.
        mPointDot.clear();
        mPointDot = null;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Copies the on-screen unit and decimal count into the argument's template object and returns
     * that same object, so callers get it modified in place.
     */
    @Override
    public WorksheetTemplateControl getResultTemplate() {
        mTemplateControl.mUnit = mTvUnit.getText().toString();
        // In this class the label is set only from the dialog's digits or from
        // String.valueOf(mDot), which Integer.valueOf parses back; for example, "3" becomes 3.
        mTemplateControl.mDot = Integer.valueOf(mTvPoint.getText().toString());
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base onCreateView, because that call supplies the view in which
        // the fields are looked up.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base teardown, since the fragment instance can
        // outlive its views.
        unbinder.unbind();
    }
}
