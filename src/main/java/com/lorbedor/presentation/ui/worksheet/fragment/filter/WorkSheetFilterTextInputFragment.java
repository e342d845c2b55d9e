/*
 * Shows either a single text or number input or a min/max number pair for entering a worksheet
 * filter value, and forwards every edit to an IAddWorkSheetFilterConditionContainer. The rule
 * type, filter type and back-button flag are filled from fragment arguments in initInjector. Views
 * are bound in onCreateView and released in onDestroyView. setView picks the input mode, raises
 * the keyboard and installs the click and text listeners. Each listener calls the container
 * without a null check, so setContainerView must run before any click or edit.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.utils.DecimalDigitsInputFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkSheetFilterTextInputFragment extends BaseFragmentV2 {

    ImageView mIvBack;
    TextView mBtnConfirm;
    EditText mTvFilterValue;
    Unbinder unbinder;
    boolean mShowBack;
    int mRuleType;
    int mFilterType;
    EditText mTvMinValue;
    EditText mTvMaxValue;
    LinearLayout mLlNumberRange;
    private IAddWorkSheetFilterConditionContainer mContainerView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_text_input;
    }

    @Override
    protected void initInjector() {
        // Fills mShowBack, mRuleType and mFilterType from the arguments Bundle written by
        // WorkSheetFilterTextInputFragmentBundler; any field whose key is absent keeps its
        // default, false or 0.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();

        // rule type 2 is a numeric field; filter types 11 and 12 take a min/max range
        if (mRuleType == 2) {
            // In numeric mode the field gets a decimal keypad, and setFilters replaces any earlier
            // filter array with the single DecimalDigitsInputFilter.
            mTvFilterValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mTvFilterValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
            mTvFilterValue.setHint(R.string.please_input_number);
            // For example, rule type 2 with filter type 11 hides the single field, so the keyboard
            // check below skips it and focus goes to the min field instead.
            if (mFilterType == 11 || mFilterType == 12) {
                mLlNumberRange.setVisibility(View.VISIBLE);
                mTvFilterValue.setVisibility(View.GONE);
            }
        }
        // Only the visible input gets the keyboard; the request is posted 10 ms later on the
        // view's message queue, so it runs after setView has returned rather than during it.
        if (mTvFilterValue.getVisibility() == View.VISIBLE) {
            mTvFilterValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mTvFilterValue);
                }
            }, 10);
        }
        // The range row is visible here either because the layout shows it or because it was set
        // VISIBLE above.
        if (mLlNumberRange.getVisibility() == View.VISIBLE) {
            mTvMinValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mTvMinValue);
                }
            }, 10);
        }
        // The min and max fields get their filters in every mode, even when the range row stays
        // hidden.
        mTvMinValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
        mTvMaxValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
    }

    @Override
    public void onPause() {
        // Hides the keyboard through mTvFilterValue before pausing, in either input mode.
        KeyBoardUtils.hideKeyboard(mTvFilterValue);
        super.onPause();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm sends the single field's current text once more before the filter is
                // built. In range mode, min and max have already reached the container through
                // their watchers.
                mContainerView.setTextValue(mTvFilterValue.getText().toString());
                mContainerView.createFilterAndDismiss();
            }
        });
        mTvFilterValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field to empty, replaces the container's text
                // value, so the container tracks the field without waiting for Confirm.
                mContainerView.setTextValue(mTvFilterValue.getText().toString());
            }
        });

        mTvMinValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying either bound clears both min and max in the container; the other bound
                // still shown is then sent again. Any other text is sent as the raw string.
                if (TextUtils.isEmpty(s)) {
                    mContainerView.clearMinAndMaxValue();
                    if (!TextUtils.isEmpty(mTvMaxValue.getText())) {
                        mContainerView.setMaxValue(mTvMaxValue.getText().toString());
                    }
                } else {
                    mContainerView.setMinValue(s.toString());
                }
            }
        });

        mTvMaxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This works the same way as the min watcher. Example: with min 5 and max 20,
                // deleting the max clears the container, and setMinValue("5") then restores the
                // lower bound, leaving only min 5.
                if (TextUtils.isEmpty(s)) {
                    mContainerView.clearMinAndMaxValue();
                    if (!TextUtils.isEmpty(mTvMinValue.getText())) {
                        mContainerView.setMinValue(mTvMinValue.getText().toString());
                    }
                } else {
                    mContainerView.setMaxValue(s.toString());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class; every view field stays null until
        // this runs, so nothing may touch the views before it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown; this must run at most once per
        // bind, since the unbinder throws on a second call.
        unbinder.unbind();
    }
}
