/*
 * Edits an auto-number worksheet field, choosing between a plain counter and a fixed digit count.
 * The choice and the count are written straight into the WorksheetTemplateControl passed in
 * through the arguments, with mEnumDefault as the mode and mEnumDefault2 as the digit count. A
 * preview value is refreshed on each change. A digit picker is opened from the custom-digit row,
 * and EventAutoNumberDigitSelected events received over the event bus update the count.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

public class WorksheetAutoNumberFieldFragment extends BaseFiledFragment {
    /**
     * These three fields are package-private because
     * WorksheetAutoNumberFieldFragmentBundler.Parser.into assigns them directly from the argument
     * bundle.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;
    TextView mTvFiledTextValueTitle;
    View mVDivider;
    DrawableBoundsRadioButton mRbAutoNumber;
    DrawableBoundsRadioButton mRbCustomNumDigit;
    RadioGroup mRgNumStyle;
    LinearLayout mLlNumStyle;
    TextView mTvDigitName;
    TextView mTvDigitNum;
    LinearLayout mRlCustomDigit;
    RelativeLayout mRlInputMust;
    LinearLayout mLlNotAllowSame;
    Unbinder unbinder;

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration lets onDigitSelected receive events; it is paired with the unregister in
        // onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // The shared value row, the required-input row and the no-duplicates row do not apply to
        // this field type and are hidden.
        mLlValue.setVisibility(View.GONE);
        mRlInputMust.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // The initial radio state is set before the listener is attached. The setChecked calls
        // inside refreshChecked therefore do not also fire the listener, and each refresh runs
        // once.
        refreshChecked();
        // The listener switches mode when the user picks a radio button; ids other than the two
        // buttons are ignored.
        mRgNumStyle.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_auto_number:
                    refreshAutoNumChecked();
                    break;
                case R.id.rb_custom_num_digit:
                    refreshCustomNumChecked();
                    break;
            }
        });
        initClick();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.auto_number);
    }

    private void initClick() {
        RxViewUtil.clicks(mRlCustomDigit).subscribe(aVoid -> {
            // The current digit count is passed to the picker as its starting value.
            Bundler.selectAutoNumberDigitActivity(mTemplateControl.mEnumDefault2).start(getActivity());
        });
    }

    private void refreshAutoNumChecked() {
        // Plain mode previews the value 1 and stores mode 0. mEnumDefault2 is left as it is, so a
        // later switch back keeps the earlier digit count.
        mTvFiledTextValue.setText("1");
        mTemplateControl.mEnumDefault = 0;
        mRlCustomDigit.setVisibility(View.GONE);
    }

    private void refreshCustomNumChecked() {
        mTemplateControl.mEnumDefault = 1;
        mRlCustomDigit.setVisibility(View.VISIBLE);
        // fall back to 6 digits when no digit count is set yet
        if (mTemplateControl.mEnumDefault2 == 0) {
            // For example, a control that arrives with mode 1 and count 0 is stored and shown as 6
            // digits.
            mTemplateControl.mEnumDefault2 = 6;
        }
        refreshCustomNum();
    }

    // mEnumDefault: 0 = plain auto number, 1 = fixed digit count
    private void refreshChecked() {
        // Any mode value other than 0 or 1 leaves both radios unchecked and the preview unchanged.
        switch (mTemplateControl.mEnumDefault) {
            case 0:
                mRbAutoNumber.setChecked(true);
                refreshAutoNumChecked();
                break;
            case 1:
                mRbCustomNumDigit.setChecked(true);
                refreshCustomNumChecked();
                break;
        }
    }

    private void refreshCustomNum() {
        mTvDigitNum.setText(getString(R.string.digit_num_format, mTemplateControl.mEnumDefault2));
        // The preview is built from the seed "1" and the current digit count.
        mTvFiledTextValue.setText(AutoNumUtils.autoGenericCode("1", mTemplateControl.mEnumDefault2));
    }

    @Subscribe
    public void onDigitSelected(EventAutoNumberDigitSelected event) {
        // The event's count is stored with no range check and without changing the mode.
        mTemplateControl.mEnumDefault2 = event.numDigit;
        refreshCustomNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view, because the binder needs
        // that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing should touch them until the
        // view is created again.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_num_filed_detail;
    }

    @Override
    public String getDefaultFiledValue() {
        // Matches the "1" that plain mode shows as its preview.
        return "1";
    }
}
