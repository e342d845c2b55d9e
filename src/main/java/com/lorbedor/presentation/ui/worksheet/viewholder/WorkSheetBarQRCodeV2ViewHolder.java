/*
 * Renders a worksheet control as either a Code 128 bar code or a QR code inside one image view.
 * bind picks the text to encode: the control value, or the listener's inner share row id when
 * mEnumDefault2 is 1. For bar codes it strips non-ASCII characters, caps the text at 80 characters
 * and draws synchronously; for QR codes it encodes through an Rx pipeline. The image view's layout
 * size is shared state: it is saved once from the layout and restored for bar codes, while QR
 * results set it to a 160dp square.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.qrcode.CodeBar128Util;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 二维码/条形码
 */

public class WorkSheetBarQRCodeV2ViewHolder extends BaseWorkSheetControlViewHolder {

    ImageView mIvBarCode;

    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    /**
     * QR encoding in flight for the last bind; it is cancelled on the next bind so a result meant
     * for a previous control is not shown after rebinding.
     */
    private Subscription mQrSubscription;

    private int mDefaultBarCodeWidth;

    private int mDefaultBarCodeHeight;

    /**
     * Guards the one-time capture of the layout size, taken on the first bind before any QR result
     * has replaced it with 160dp.
     */
    private boolean mDefaultBarCodeSizeSaved;

    public WorkSheetBarQRCodeV2ViewHolder(ViewGroup viewGroup, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(viewGroup, onNormalOtherClickListener);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_control_bar_code_v2;
    }

    public void bind(WorksheetTemplateControl control) {
        super.bind(control, false);
        mControl = control;
        // Cancel the prior QR work first; otherwise its onNext could arrive after this bind and
        // show the old control's code.
        if (mQrSubscription != null) {
            mQrSubscription.unsubscribe();
            mQrSubscription = null;
        }
        if (!mDefaultBarCodeSizeSaved) {
            ViewGroup.LayoutParams defaultParams = mIvBarCode.getLayoutParams();
            mDefaultBarCodeWidth = defaultParams.width;
            mDefaultBarCodeHeight = defaultParams.height;
            mDefaultBarCodeSizeSaved = true;
        }

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        String newContent = !TextUtils.isEmpty(control.value) ? control.value : "";
        // When mEnumDefault2 is 1, a non-empty inner share row id replaces the value; an empty id
        // keeps the value.
        if (control.mEnumDefault2 == 1 && mOnNormalOtherClickListener != null) {
            String innerShareId = mOnNormalOtherClickListener.getInnerShareRowId();
            if (!TextUtils.isEmpty(innerShareId)) {
                newContent = innerShareId;
            }
        }
        if (control.mEnumDefault == 1) {//条形码只保留ASCII字符，且最长80个字符
            if (newContent != null) {
                try {
                    // Each non-ASCII character is removed everywhere at once by replace, and i
                    // steps back so the character that slides into slot i is checked too; e.g.
                    // "Aé1é" becomes "A1" after a single removal at index 1.
                    for (int i = 0; i < newContent.length(); i++) {
                        char c = newContent.charAt(i);
                        if (c > 0x7F) {
                            String charStr = String.valueOf(c);
                            newContent = newContent.replace(charStr, "");
                            i--;
                        }
                    }
                    // Truncation runs after filtering, so a 95-character ASCII string keeps only
                    // characters 0 through 79.
                    if (newContent.length() > 80) {
                        newContent = newContent.substring(0, 80);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        if (!TextUtils.isEmpty(newContent)) {
            mIvBarCode.setVisibility(View.VISIBLE);
            if (control.mEnumDefault == 1) {
                CodeBar128Util codeBar128Util = new CodeBar128Util();
                Bitmap bitmap = CodeBar128Util.getCodeBar(newContent);
                ViewGroup.LayoutParams barParams = mIvBarCode.getLayoutParams();
                // Restore the saved default size, because an earlier QR bind on this recycled view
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
                        // Encodes black on white at 160dp by 160dp, using the control's own
                        // error-correction level.
                        subscriber.onNext(QRUtil.encodeAsBitmap(finalNewContent, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, DisplayUtil.dp2Px(160), DisplayUtil.dp2Px(160), control.getQrCodeErrorLevel()));
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        ViewGroup.LayoutParams layoutParams = mIvBarCode.getLayoutParams();
                        layoutParams.width = DisplayUtil.dp2Px(160);
                        layoutParams.height = DisplayUtil.dp2Px(160);
                        mIvBarCode.setLayoutParams(layoutParams);
                        // The view is resized to the same 160dp square that the bitmap was encoded
                        // at.
                        mIvBarCode.setImageBitmap(bitmap);
                    }
                });
            }
        } else {
            mIvBarCode.setVisibility(View.GONE);
        }
    }
}
