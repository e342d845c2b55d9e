/*
 * Edits a number field of a worksheet template: the user types a unit, shown in a preview label,
 * and picks a decimal count from 0 to 9 in a single-choice dialog. The template control from the
 * arguments is the shared state. The unit watcher and the dialog write into it as the user edits,
 * so it stays current without reading the views back. initData seeds the views from that object,
 * and Butter Knife binds the views in onCreateView and clears them in onDestroyView.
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

public class WorksheetNumberFiledFragment extends BaseFiledFragment {

    /**
     * Filled by the matching Bundler's Parser.into, which assigns only keys present in the
     * argument bundle.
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
     * Dialog choices "0" to "9" added by initData; an entry's index equals its digit.
     */
    ArrayList<String> mPointDot = new ArrayList<>();

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.number_value);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_number);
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

            // Each edit updates the preview and stores the text as the template's unit at once. If
            // the watcher is attached before initData's setText, that call writes the default unit
            // into mUnit when none was set.
            @Override
            public void afterTextChanged(Editable s) {
                mTvUnitPreview.setText(s.toString());
                mTemplateControl.mUnit = s.toString();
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
        // The preselected index is the position of the current label text in mPointDot, for
        // example "5" gives 5; indexOf returns -1 when no entry equals that text.
        new DialogBuilder(getContext())
                    .items(mPointDot)
                    .cancelable(true)
                    .title(getString(R.string.decimal_point_dot))
                    .itemsCallbackSingleChoice(mPointDot.indexOf(mTvPoint.getText()), new MaterialDialog.ListCallbackSingleChoice() {
                        // Shows the chosen digit and writes it as an int into mDot, keeping the
                        // label and the template in step.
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
        // Lets the Bundler library fill the argument fields; mTemplateControl is dereferenced in
        // initData and in the listeners, so the arguments must carry it.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Appends ten entries per call, so the list is exactly "0" to "9" only if this runs once
        // per instance.
        for (int i = 0 ;i<10;i++){
            mPointDot.add(String.valueOf(i));
        }
        // A null or empty mUnit falls back to the default unit string, because TextUtils.isEmpty
        // treats null and "" alike.
        mTvUnit.setText(!TextUtils.isEmpty(mTemplateControl.mUnit)?mTemplateControl.mUnit: getDefaultUnit());
        // Shows the stored decimal count; for example, mDot 3 shows "3", which the dialog then
        // preselects.
        mTvPoint.setText(String.valueOf(mTemplateControl.mDot));
    }

    private String getDefaultUnit(){
        return getString(R.string.individual);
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
        // Nulls the bound view fields after the base teardown, since the fragment can outlive its
        // views.
        unbinder.unbind();
    }
}
