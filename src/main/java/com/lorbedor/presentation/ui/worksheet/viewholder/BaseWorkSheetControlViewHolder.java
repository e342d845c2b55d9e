/*
 * Lays out one worksheet control as a RecyclerView row: a shared frame with title, required
 * marker, no-permission icon and description icon, plus a type-specific content view that each
 * subclass supplies through getLayoutId and that Butter Knife binds. bind stores the control, then
 * updateRequired clears the must-input flag when the value counts as filled, builds rangeHint and
 * picks the title text. The title follows a fixed priority: must-input error, then format, range
 * and regex errors in checkInputError, then a rule message, then the duplicate warning or plain
 * title in updateShowUnique. Error text is colored wholly red by ss, and each path posts a
 * requestLayout on CustomLayout once the text is set.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

/**
 * 表控件子类类型布局item的基类
 */
public abstract class BaseWorkSheetControlViewHolder extends RecyclerView.ViewHolder {
    protected final Context mContext;
    /**
     * Set on each bind and read only in updateShowUnique, where it turns titles of OCR-capable
     * controls blue.
     */
    private boolean mIsOcrBlackMode;

    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    protected TextView mTvControlName;
    protected ImageView mIvDesc;
    protected CustomLayout mCustomLayout;
    RelativeLayout mLlControlName;
    RelativeLayout mRlContentContainer;
    ImageView mIvControlNameRightAction;
    protected DrawableBoundsTextView mTvAttachmentCount;
    protected final View mContentView;

    /**
     * Built by updateRequired and read later by updateShowUnique for number inputs; empty when no
     * range applies.
     */
    private String rangeHint;
    /**
     * Last control passed to bind; read by the description click and by checkHideTitle, and null
     * until the first bind.
     */
    protected WorksheetTemplateControl mControl;

    /**
     * Inflates the shared frame, finds its views in itemView, then inflates the subclass layout
     * into the content container. getLayoutId runs inside this super constructor, before any
     * subclass field initializers, so it must return a value that needs none of those fields.
     */
    public BaseWorkSheetControlViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_worksheet_record_control_base, parent, false));
        mContext = parent.getContext();
        mIvNoPermissionEdit = (ImageView) itemView.findViewById(R.id.iv_no_permission_edit);
        mTvRequiredInput = (TextView) itemView.findViewById(R.id.tv_required_input);
        mTvControlName = (TextView) itemView.findViewById(R.id.tv_control_name);
        mIvDesc = (ImageView) itemView.findViewById(R.id.iv_desc);
        mCustomLayout = (CustomLayout) itemView.findViewById(R.id.custom_layout);
        mLlControlName = (RelativeLayout) itemView.findViewById(R.id.ll_control_name);
        mRlContentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_content_container);
        mIvControlNameRightAction = (ImageView) itemView.findViewById(R.id.iv_open_out);
        mTvAttachmentCount = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_attachment_count);

        // Inflated with the container as parent so it gets RelativeLayout params, then attached
        // explicitly by addView.
        mContentView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), mRlContentContainer, false);
        mRlContentContainer.addView(mContentView);
        // Binds subclass fields against the content view only, so their ids must be in the
        // subclass layout rather than the shared frame.
        ButterKnife.bind(this, mContentView);
        // Reports description-icon clicks with the layout position read at click time and the
        // control from the latest bind; nothing is sent without a listener.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Layout resource of the type-specific content placed in mRlContentContainer.
     */
    protected abstract int getLayoutId();

    /**
     * A null control still updates the stored fields but leaves every view as the previous bind
     * set it.
     */
    public void bind(WorksheetTemplateControl customControl, boolean isOcrBlackMode) {
        mControl = customControl;
        mIsOcrBlackMode = isOcrBlackMode;
        if (customControl != null) {
            // The description icon shows only when mDesc is non-empty.
            mIvDesc.setVisibility((TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE));
            updateRequired(customControl);
        }
    }

    /**
     * Only ever clears mShowMustInputError and never sets it, so a flag raised elsewhere stays on
     * while the value still counts as empty for its type.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        switch (customControl.getType()) {
            // Option types count as filled once at least one option index is selected.
            case 9:
            case 10:
            case 11: {
               ArrayList<Integer> options = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinary(customControl.mOptions, customControl);
                Collections.sort(options);
                if (options != null && !options.isEmpty()) {
                    customControl.mShowMustInputError = false;
                }
            }
            break;
            case 14:
            case 21:
            case 26:
            case 27:
            case 29:
            case 34:
            case 43:
                //值不能是 []
                if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                    customControl.mShowMustInputError = false;
                }
                break;
            // For types 36 and 28 a value of "0" counts as empty, so "0" keeps the must-input flag
            // while "3" clears it.
            case 36:
            case 28:
                if (!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)) {
                    customControl.mShowMustInputError = false;
                }
                break;
            case 17:
                //"[]" 和 "[\"\",\"\"]" 也视为空
                if (!TextUtils.isEmpty(customControl.value)
                        && !"[]".equals(customControl.value)
                        && !"[\"\",\"\"]".equals(customControl.value)) {
                    customControl.mShowMustInputError = false;
                }
                break;

            // Every other type counts as filled as soon as value is non-empty.
            default:
                if (!TextUtils.isEmpty(customControl.value)) {
                    customControl.mShowMustInputError = false;
                }
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
        // rangeHint is rebuilt on every bind because holders are reused; each branch without a
        // range resets it to "" so a hint from a previously bound control does not carry over.
        if (customControl.mWorkSheetRowAdvanceSetting != null) {
            if (customControl.needCheckRange()) {
                // Both bounds: min "1" and max "10" give "1 ~ 10"; only min "5" gives " ≥ 5"; only
                // max "5" gives " ≤ 5".
                if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = customControl.mWorkSheetRowAdvanceSetting.min + " ~ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    rangeHint = " ≥ " + customControl.mWorkSheetRowAdvanceSetting.min;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = " ≤ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else {
                    rangeHint = "";
                }
            } else {
                rangeHint = "";
            }
        } else {
            rangeHint = "";
        }

        // An empty name blanks the title; a required control still flagged gets the must-input
        // text; every other case goes to checkInputError with its required state.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // Name and the not_empty text joined by one space, then colored wholly red by
                    // ss.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    ss(ssb);
                    mTvControlName.setText(ssb);
                    // Forces CustomLayout visible so the error shows even for a control whose
                    // title would otherwise be hidden.
                    showTitle();
                    mTvControlName.post(new Runnable() {
                        public void run() {
                            mCustomLayout.requestLayout();
                        }
                    });
                    // Returns early, skipping the shared post below because this branch queued its
                    // own.
                    return;
                } else {
                    checkInputError(customControl, true);
                }
            } else {
                checkInputError(customControl, false);
            }
        } else {
            mTvControlName.setText("");
        }
        // Queued instead of run now, so CustomLayout lays out again after the new title text is in
        // place.
        mTvControlName.post(new Runnable() {
            public void run() {
                mCustomLayout.requestLayout();
            }
        });

    }

    /**
     * 整段文字标红
     */
    private void ss(SpannableStringBuilder ssb) {
        // Paints the whole builder opaque red (ARGB 0xFFFF0000); used for every error and warning
        // title.
        ssb.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Error paths call this so the title layout is visible whatever the hide-title setting is.
     */
    private void showTitle() {
        mCustomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the first case that applies: format error (mShowErrorInput), range error
     * (mShowRangeError), regex error (mShowRegexError with isNeedValidateRegex), then the normal
     * title. updateRequired calls it only for a named control that is not showing the must-input
     * error.
     */
    protected void checkInputError(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.mShowErrorInput) {
            String hintText = "";
            // Format message by type: 3, 4 and 5 use the phone, landline and email strings, 7
            // picks one of four ID strings by mEnumDefault, and option controls ask for the
            // other-option text.
            if (customControl.mType == 3) {
                hintText = itemView.getContext().getString(R.string.please_input_correct_phone);
            } else if (customControl.mType == 4) {
                hintText = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (customControl.mType == 5) {
                hintText = itemView.getContext().getString(R.string.please_input_correct_email);
            } else if (customControl.mType == 7) {
                // An mEnumDefault outside 1 to 4 leaves hintText empty, so the title becomes an
                // empty red string.
                switch (customControl.mEnumDefault) {
                    case 1:
                        hintText = itemView.getContext().getString(R.string.please_input_correct_idcard);
                        break;
                    case 2:
                        hintText = itemView.getContext().getString(R.string.please_input_correct_passport);
                        break;
                    case 3:
                        hintText = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                        break;
                    case 4:
                        hintText = itemView.getContext().getString(R.string.please_input_correct_MTP);
                        break;
                }
            } else if (customControl.isOptionControl()) {
                hintText = itemView.getContext().getString(R.string.please_input_option_other_info);
            }

            SpannableStringBuilder errorBuilder = new SpannableStringBuilder(hintText);
            ss(errorBuilder);
            mTvControlName.setText(errorBuilder);
            showTitle();
        } else if (customControl.mShowRangeError) {
            // Numeric range message from the current value; option controls replace it with a
            // message built from the count of selected indices, e.g. 2 selected options passes 2.
            String tips = WorkSheetControlUtils.getNumberRangeErrorMsg(customControl, customControl.value);
            if (customControl.isOptionControl()) {
                tips = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(customControl, customControl.getOptionSelectIndexBinary().size());
            }
            SpannableStringBuilder errorBuilder = new SpannableStringBuilder(tips);
            ss(errorBuilder);
            mTvControlName.setText(errorBuilder);
            showTitle();
        } else if (customControl.mShowRegexError && customControl.isNeedValidateRegex()) {
            String tips = customControl.getRegexErrorMsg();
            SpannableStringBuilder errorBuilder = new SpannableStringBuilder(tips);
            ss(errorBuilder);
            mTvControlName.setText(errorBuilder);
            showTitle();
        } else {
            // Required case: a non-empty ruleErrMsg is shown in red; otherwise the name is set and
            // updateShowUnique may replace it.
            if (isRequired) {
                if (customControl.mTitleColor != 0) {
                    mTvControlName.setTextColor(customControl.mTitleColor);
                }
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ss(ssb);
                    mTvControlName.setText(ssb);
                } else {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName);
                    ssb.setSpan(new ForegroundColorSpan(0xFFFF0000), ssb.length(), ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                    updateShowUnique(customControl, isRequired);
                }
                // The required marker shows only while the control is editable.
                if (!customControl.mCanEditable) {
                    mTvRequiredInput.setVisibility(View.GONE);
                } else {
                    mTvRequiredInput.setVisibility(View.VISIBLE);
                }
            } else {
                // Not-required case: a rule message is shown in red and forces the title visible;
                // otherwise the required marker is hidden and the plain name goes through
                // updateShowUnique.
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ss(ssb);
                    mTvControlName.setText(ssb);
                    showTitle();
                } else {
                    mTvRequiredInput.setVisibility(View.GONE);
                    mTvControlName.setText(customControl.mControlName);
                    updateShowUnique(customControl, isRequired);
                }
            }
        }
        mTvControlName.post(new Runnable() {
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Writes the final title when no error applies: a red duplicate warning if showUnique is set,
     * else the name with any range hint, the hide-title rule and the title color. isRequired only
     * decides whether the span builder or the plain string is set.
     */
    private void updateShowUnique(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.showUnique) {
            // Name and the not_allow_same text joined by a space, all red; it returns before the
            // hide-title check so the warning stays visible.
            SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString((R.string.not_allow_same)));
            ss(ssb);
            mTvControlName.setText(ssb);
            mTvControlName.post(new Runnable() {
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
            showTitle();
            return;
        } else {
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            }
            String controlText = customControl.mControlName;
            // Only number inputs get the range suffix: name "Age" with rangeHint "1 ~ 10" becomes
            // "Age(1 ~ 10)"; an empty rangeHint leaves the bare name.
            if (customControl.isTextInputNumberType()) {
                if (TextUtils.isEmpty(rangeHint)) {
                    controlText = customControl.mControlName;
                } else {
                    controlText = customControl.mControlName + "(" + rangeHint + ")";
                }
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(controlText);
            ssb.setSpan(new ForegroundColorSpan(0xFFFF0000), ssb.length(), ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (isRequired) {
                mTvControlName.setText(ssb);
            } else {
                mTvControlName.setText((controlText));
            }
            // Runs after setText because a hidden title that has a description clears the text
            // just set.
            checkHideTitle();

            // Color priority: OCR blue when the holder is in OCR mode and the control supports
            // OCR, then a non-zero mTitleColor, else text_sub; zero means no custom color.
            if (mIsOcrBlackMode && customControl.canOcr()) {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            } else {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
            }
        }

        mTvControlName.post(new Runnable() {
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Reads mControl from bind rather than a parameter. A hidden title with a description keeps
     * the layout visible with empty text, a hidden title without one hides the whole layout, and a
     * shown title makes it visible.
     */
    private void checkHideTitle() {
        if (mControl.isHideTitle()) {
            if (!TextUtils.isEmpty(mControl.mDesc)) {
                mCustomLayout.setVisibility(View.VISIBLE);
                mTvControlName.setText("");
            } else {
                mCustomLayout.setVisibility(View.GONE);
            }
        } else {
            mCustomLayout.setVisibility(View.VISIBLE);
        }
    }

}
