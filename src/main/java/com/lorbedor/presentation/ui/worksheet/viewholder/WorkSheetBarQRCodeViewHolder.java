/*
 * Shows a worksheet control as a Code 128 bar code or a QR code in a RecyclerView row, together
 * with its name line, required marker and error text. The constructor inflates the row and binds
 * its views through ButterKnife. bind then refreshes the name area via updateRequired, chooses and
 * filters the content, and draws it. Bar codes are drawn inline at the layout's saved size, while
 * QR codes are encoded through an Rx pipeline and shown as a 160dp square. The pending QR
 * subscription and the saved image size are per-holder state that survives recycling.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.qrcode.CodeBar128Util;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WorkSheetBarQRCodeViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    TextView mTvControlName;

    ImageView mIvBarCode;

    ImageView mIvDesc;

    CustomLayout mCustomLayout;

    View mVDivider;

    RelativeLayout mRlBarCodeContainer;
    LinearLayout mLlControlName;

    private WorksheetTemplateControl mControl;

    /**
     * Pending QR encoding for the current bind; it is replaced or cancelled on each rebind.
     */
    private Subscription mQrSubscription;

    /**
     * Width and height of mIvBarCode as first laid out, used to undo the 160dp size that the QR
     * branch sets.
     */
    private int mDefaultBarCodeWidth;

    private int mDefaultBarCodeHeight;

    private boolean mDefaultBarCodeSizeSaved;

    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    public WorkSheetBarQRCodeViewHolder(ViewGroup viewGroup, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_control_bar_code, viewGroup, false));
        // Views must be bound before bind runs, since bind reads mIvBarCode's layout params on its
        // first call.
        ButterKnife.bind(this, itemView);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
    }


    public void bind(WorksheetTemplateControl control) {
        mControl = control;
        // Drop any QR encoding still running for the previous control; otherwise its result could
        // overwrite this control's image.
        if (mQrSubscription != null) {
            mQrSubscription.unsubscribe();
            mQrSubscription = null;
        }
        // Captured only on the first bind, so a later capture made after a QR result cannot record
        // 160dp as the default.
        if (!mDefaultBarCodeSizeSaved) {
            ViewGroup.LayoutParams defaultParams = mIvBarCode.getLayoutParams();
            mDefaultBarCodeWidth = defaultParams.width;
            mDefaultBarCodeHeight = defaultParams.height;
            mDefaultBarCodeSizeSaved = true;
        }

        updateRequired(control);
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        String newContent = !TextUtils.isEmpty(control.value) ? control.value : "";
        // When mEnumDefault2 is 1, a non-empty inner share row id from the listener takes the
        // place of the stored value.
        if (control.mEnumDefault2 == 1 && mOnNormalOtherClickListener != null) {
            String innerShareId = mOnNormalOtherClickListener.getInnerShareRowId();
            if (!TextUtils.isEmpty(innerShareId)) {
                newContent = innerShareId;
            }
        }
        if (control.mEnumDefault == 1) {//条形码只保留ASCII字符，且最长80个字符
            if (newContent != null) {
                try {
                    // replace removes every copy of the non-ASCII character at once, and i--
                    // rechecks the slot the next character shifted into; e.g. for "aé€b", é at
                    // index 1 is dropped, € then sits at index 1 and is removed, leaving "ab".
                    for (int i = 0; i < newContent.length(); i++) {
                        char c = newContent.charAt(i);
                        if (c > 0x7F) {
                            String charStr = String.valueOf(c);
                            newContent = newContent.replace(charStr, "");
                            i--;
                        }
                    }
                    // The 80 limit is applied after filtering, so it counts only the kept ASCII
                    // characters.
                    if (newContent.length() > 80) {
                        newContent = newContent.substring(0, 80);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // An empty result hides the image view, including a bar-code value made entirely of
        // non-ASCII characters.
        if (!TextUtils.isEmpty(newContent)) {
            mIvBarCode.setVisibility(View.VISIBLE);
            if (control.mEnumDefault == 1) {
                CodeBar128Util codeBar128Util = new CodeBar128Util();
                Bitmap bitmap = CodeBar128Util.getCodeBar(newContent);
                ViewGroup.LayoutParams barParams = mIvBarCode.getLayoutParams();
                // Restore the captured default size, since a previous QR bind on this recycled row
                // may have left it at 160dp.
                barParams.width = mDefaultBarCodeWidth;
                barParams.height = mDefaultBarCodeHeight;
                mIvBarCode.setLayoutParams(barParams);
                mIvBarCode.setImageBitmap(bitmap);
            } else {
                String finalNewContent = newContent;
                mQrSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // Encodes black on white at 160dp by 160dp with the control's QR
                        // error-correction level; the threading comes from
                        // RxUtil.applyAsySchedulers.
                        subscriber.onNext(QRUtil.encodeAsBitmap(finalNewContent, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, DisplayUtil.dp2Px(160), DisplayUtil.dp2Px(160), control.getQrCodeErrorLevel()));
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The view is resized to the same 160dp square that the bitmap was encoded
                        // at.
                        ViewGroup.LayoutParams layoutParams = mIvBarCode.getLayoutParams();
                        layoutParams.width = DisplayUtil.dp2Px(160);
                        layoutParams.height = DisplayUtil.dp2Px(160);
                        mIvBarCode.setLayoutParams(layoutParams);
                        mIvBarCode.setImageBitmap(bitmap);
                    }
                });
            }
        } else {
            mIvBarCode.setVisibility(View.GONE);
        }
    }

    //更新控件名称及必填、错误提示
    private void updateRequired(WorksheetTemplateControl control) {
        // A value that is non-empty and not the empty-array text "[]" clears any pending
        // must-input error; this method only clears the flag and never sets it.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        // With an empty control name the text is left untouched, but the delegated marker handling
        // at the end still runs.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                //必填控件
                if (control.mShowMustInputError) {
                    // A required field with a flagged error shows the name plus the not_empty
                    // string, all in red.
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    //显示自定义错误不为空的情况
                    if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName);
                        // The span runs from length to length and covers no characters, so the
                        // name keeps its default color.
                        builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else {
                //显示非必填错误
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    // A rule error message on an optional field replaces the name entirely and is
                    // shown in red.
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        // The required marker, no-permission icon, custom layout and name view go to
        // WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow after the name text has been
        // set.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
