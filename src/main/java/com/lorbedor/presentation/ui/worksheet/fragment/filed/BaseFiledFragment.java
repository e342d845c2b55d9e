/*
 * Base fragment for editing one worksheet template control. It loads the control's name, hint and
 * description into edit fields, mirrors them into preview views, and writes every edit back onto
 * the object returned by getTemplateControl. The required and title-field switches update the
 * control's mRequired and mAttribute. The required flag also adds a red star to the title preview.
 * setView attaches the listeners and initData loads the values; getResultTemplate returns that
 * same control, changed in place.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.view.IEditFiledView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public abstract class BaseFiledFragment extends BaseFragmentV2 implements IEditFiledView {

    /**
     * View fields are package-private so the generated binder in the same package can assign them.
     */
    TextView mTvTitlePreview;

    DrawableBoundsTextView mTvValuePreview;

    EditText mTvFiledTextTitle;

    /**
     * Not set by the binder; setView looks these up in the fragment's root view, and they stay
     * null where the layout lacks them.
     */
    private LinearLayout mLlFiledDesc;

    private EditText mTvFiledDesc;

    EditText mTvFiledTextValue;

    LinearLayout mLlValue;

    LinearLayout mLLTitle;

    /**
     * Not bound by the binder; setView assigns it and it may be null.
     */
    SwitchButton mSbInputMust;

    SwitchButton mSbIsTitleFiled;

    RelativeLayout mRlTitleFiled;

    /**
     * Cached switch states, kept in step with the switches and the control so that
     * updateMustBeStatus need not read the control.
     */
    private boolean mIsMustBe = false;
    private boolean mIsTitleFiled = false;

    public abstract WorksheetTemplateControl getTemplateControl();

    @Override
    public abstract String getDefaultFiledTitle();

    @Override
    public abstract String getDefaultFiledValue();

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        return getTemplateControl();
    }

    @Override
    protected void initData() {
        // Seeds the cached flags from the control. An mAttribute of 1 means title field, and any
        // other value means not.
        mIsMustBe = getTemplateControl().isRequiredResult();
        mIsTitleFiled = getTemplateControl().mAttribute == 1;

        if (mSbInputMust != null) {
            mSbInputMust.setChecked(getTemplateControl().isRequiredResult());
        }

        if (mSbIsTitleFiled != null)
            mSbIsTitleFiled.setChecked(mIsTitleFiled);

        // Falls back to the subclass default when the control has no name, then puts the cursor at
        // the end of the text.
        mTvFiledTextTitle.setText(!TextUtils.isEmpty(getTemplateControl().mControlName) ? getTemplateControl().mControlName : getDefaultFiledTitle());
        mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());

        if (mTvFiledTextValue != null) {
            // The same fallback applies to the hint. The value field is optional, so it is only
            // filled when it was bound.
            mTvFiledTextValue.setText(!TextUtils.isEmpty(getTemplateControl().mHint) ? getTemplateControl().mHint : getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
        if (mTvFiledDesc != null) {
            // mTvFiledDesc exists only once setView has found it; before that this block is
            // skipped.
            mTvFiledDesc.setText(getTemplateControl().mDesc);
        }
    }

    @Override
    protected void setView() {
        // The required-input switch is looked up in the host activity's layout
        mSbInputMust = (SwitchButton) getActivity().findViewById(R.id.sb_input_must);
        mTvFiledTextTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the title preview on each change so that the red star follows the
                // current text.
                updateMustBeStatus(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the name back to the control after each edit, so getResultTemplate always
                // returns the latest text.
                getTemplateControl().mControlName = s.toString();
            }
        });
        // The value watcher is attached only if the value row is visible when setView runs. A row
        // that was hidden then never syncs edits to the preview or hint.
        if (mTvFiledTextValue != null && mLlValue != null && mLlValue.getVisibility() == View.VISIBLE) {
            mTvFiledTextValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // With a non-empty strDefault and attachmentOnlyMobile set, the preview shows
                    // the scan_input string instead of the typed text. In every other case it
                    // mirrors the text.
                    if (!TextUtils.isEmpty(getTemplateControl().strDefault)) {
                        if (getTemplateControl().attachmentOnlyMobile) {
                            if (mTvValuePreview != null) mTvValuePreview.setText(R.string.scan_input);
                        } else {
                            if (mTvValuePreview != null) {
                                mTvValuePreview.setText(s);
                            }
                        }
                    } else {
                        if (mTvValuePreview != null) {
                            mTvValuePreview.setText(s);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Type 33 keeps its stored hint, so edits there change only the preview.
                    if (getTemplateControl().mType != 33) {
                        getTemplateControl().mHint = s.toString();
                    }
                }
            });
        }

        if (mSbInputMust != null) {
            mSbInputMust.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Updates the cache first, because updateMustBeStatus branches on mIsMustBe.
                    mIsMustBe = isChecked;
                    // Passes the current preview text. When the switch is turned off, a trailing
                    // star in that text makes updateMustBeStatus fall back to the title field's
                    // plain text.
                    updateMustBeStatus(mTvTitlePreview.getText().toString());
                    getTemplateControl().mRequired = isChecked;
                }
            });
        }

        if (mSbIsTitleFiled != null) {
            mSbIsTitleFiled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mIsTitleFiled = isChecked;
                    // Uses the same 1 or 0 encoding that initData reads.
                    getTemplateControl().mAttribute = mIsTitleFiled ? 1 : 0;
                }
            });
        }

        // Any exception from these lookups is printed and swallowed, leaving the description
        // fields null.
        try {
           if(getView()!=null) {
               mLlFiledDesc = getView().findViewById(R.id.ll_filed_desc);
               mTvFiledDesc = getView().findViewById(R.id.tv_filed_desc);
               if(mTvFiledDesc != null){
                   mTvFiledDesc.addTextChangedListener(new TextWatcher() {
                       @Override
                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                       }

                       @Override
                       public void onTextChanged(CharSequence s, int start, int before, int count) {

                       }

                       @Override
                       public void afterTextChanged(Editable s) {
                           getTemplateControl().mDesc = s.toString();
                       }
                   });
               }
           }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Uses the same rule as the value watcher, but reads the hint stored on the control instead of
     * the typed text.
     */
    public void refreshPreviewValue() {
        if (!TextUtils.isEmpty(getTemplateControl().strDefault)) {
            if (getTemplateControl().attachmentOnlyMobile) {
                if (mTvValuePreview != null) mTvValuePreview.setText(R.string.scan_input);
            } else {
                if (mTvValuePreview != null) {
                    mTvValuePreview.setText(getTemplateControl().mHint);
                }
            }
        } else {

            if (mTvValuePreview != null) {
                mTvValuePreview.setText(getTemplateControl().mHint);
            }
        }

    }

    /**
     * Required shows the title with a red " *" on the last character. Otherwise a trailing "*" is
     * removed by reloading the text from the title field, for example "Name *" becomes "Name". An
     * empty value also matches, since lastIndexOf gives -1 and length - 1 is -1.
     */
    private void updateMustBeStatus(String value) {
        if (mIsMustBe) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(value + " *");
            // For example, "Name" becomes "Name *" with length 6, and the span from 5 to 6 colors
            // only the star.
            stringBuilder.setSpan(new ForegroundColorSpan(Color.RED), stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitlePreview.setText(stringBuilder);
        } else {
                if(value.lastIndexOf("*") ==(value.length())-1 ){
                    value = mTvFiledTextTitle.getText().toString();
                }
            mTvTitlePreview.setText(value);
        }
    }
}
