/*
 * Sticker view whose content is two stacked text lines, an address above a time, filled from an
 * IMGLatlongTime with placeholder text when either value is empty. The base text size is converted
 * once from 16 sp and kept in a static field shared by every instance. onInitialize sets that size
 * before handing over to the base class, and onCreateContentView applies it to both lines.
 */
package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.alnerix.imaging.core.IMGLatlongTime;

public class IMGStickerLatlongTimeView extends IMGStickerView {
    private static final int PADDING = 26;
    private static final float TEXT_SIZE_SP = 16f;

    private TextView mTextTime;
    private TextView mTextAddress;
    private int mTextColor = Color.WHITE;
    /**
     * Static and negative until first set, so the sp conversion runs only once per process; later
     * instances reuse that pixel size whatever Context they get.
     */
    private static float mBaseTextSize = -1;
    private IMGLatlongTime mImgLatLongTime;

    public IMGStickerLatlongTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMGStickerLatlongTimeView(Context context) {
        this(context, null);
    }

    public IMGStickerLatlongTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public void onInitialize(Context context) {
        // Set before super.onInitialize runs, so any content view built from then on gets a
        // positive pixel size rather than -1.
        if (mBaseTextSize <= 0) {
            mBaseTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    TEXT_SIZE_SP, context.getResources().getDisplayMetrics());
        }
        super.onInitialize(context);
    }

    @Override
    public View onCreateContentView(Context context) {
        //大标题 时间
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        mTextAddress = new TextView(context);
        // Given in px because mBaseTextSize is already converted from sp.
        mTextAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBaseTextSize);
        LinearLayout.LayoutParams linearLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with 24 px margins on every side is shared by both lines.
        linearLayoutParams.setMargins(24, 24, 24, 24);
        mTextAddress.setLayoutParams(linearLayoutParams);
        linearLayout.addView(mTextAddress);

        mTextTime = new TextView(context);
        mTextTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBaseTextSize);
        mTextTime.setLayoutParams(linearLayoutParams);
        linearLayout.addView(mTextTime);

        return linearLayout;
    }

    /**
     * Stores the value even when null, but text changes only for a non-null value and only on rows
     * already created; a null leaves the previous text on screen.
     */
    public void setLatLongTime(IMGLatlongTime imgLatlongTime) {
        this.mImgLatLongTime = imgLatlongTime;
        if (imgLatlongTime != null) {
            if(mTextAddress != null){
                String address = imgLatlongTime.getAddress();
                // TextUtils.isEmpty treats null and "" alike, so both get the placeholder text.
                if(!TextUtils.isEmpty(address)) {
                    mTextAddress.setText(address);
                }else{
                    mTextAddress.setText("未知地点");
                }
                mTextAddress.setTextColor(mTextColor);
            }
            if(mTextTime != null){
                String time  = imgLatlongTime.getTime();
                if(!TextUtils.isEmpty(time)) {
                    mTextTime.setText(time);
                }else{
                    mTextTime.setText("未知时间");
                }
                mTextTime.setTextColor(mTextColor);
            }
        }
    }

    public IMGLatlongTime getImgLatLongTime() {
        return mImgLatLongTime;
    }
}
