/*
 * Empty-state view that inflates an icon, title and subtitle into itself, binds them with
 * ButterKnife, and fills them from the empty_* attributes. Afterwards, each setter updates both
 * the stored value and the matching child view. setEmptyOption applies a whole EmptyOption built
 * through its chained methods. The child fields are non-null only after the bind in the
 * constructor.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class CommonEmptyLayout extends LinearLayout {

    private final int DEFAULT_OFFSET = 0;
    private int mOffset, mIconDrawableId, mIconBgDrawableId;
    private String mTitle, mSubtitle;

    private int mBackgroundColor;

    AppCompatImageView mIvIcon;

    TextView mTvTitle;

    TextView mTvSubtitle;

    LinearLayout mLlRoot;

    private EmptyOption mEmptyOption;

    public CommonEmptyLayout(Context context) {
        this(context, null);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view; ButterKnife.bind must come after it so the
        // four ids can be found among the children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_empty, this, true);
        ButterKnife.bind(this);

        // Defaults: offset 0 px, no icon (id 0), bg_oval_empty as the icon background, null title
        // and subtitle, and the bg_chat colour as background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyLayout);
        mOffset = typedArray.getDimensionPixelSize(R.styleable.CommonEmptyLayout_empty_offset, DEFAULT_OFFSET);
        mIconDrawableId = typedArray.getResourceId(R.styleable.CommonEmptyLayout_empty_icon, 0);
        mIconBgDrawableId = typedArray.getResourceId(R.styleable.CommonEmptyLayout_empty_icon_bg, R.drawable.bg_oval_empty);
        mTitle = typedArray.getString(R.styleable.CommonEmptyLayout_empty_title);
        mSubtitle = typedArray.getString(R.styleable.CommonEmptyLayout_empty_subtitle);
        mBackgroundColor = typedArray.getColor(R.styleable.CommonEmptyLayout_empty_bg_color, getContext().getResources().getColor(R.color.bg_chat));
        typedArray.recycle();

        // Any id not above 0 is passed as 0, which removes the icon background.
        mIvIcon.setBackgroundResource(mIconBgDrawableId > 0 ? mIconBgDrawableId : 0);
        mIvIcon.setImageResource(mIconDrawableId);
        mTvTitle.setText(mTitle);
        mTvSubtitle.setText(mSubtitle);
        mLlRoot.setBackgroundColor(mBackgroundColor);

        // The icon's top margin pushes the content down by mOffset pixels; the params object is
        // changed in place.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
        lp.topMargin = mOffset;
    }

    public EmptyOption getEmptyOption() {
        return mEmptyOption;
    }

    public int getIconDrawableId() {
        return mIconDrawableId;
    }

    public void setIconDrawableId(int iconDrawableId) {
        mIconDrawableId = iconDrawableId;
        mIvIcon.setImageResource(iconDrawableId);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        mTvTitle.setText(title);
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        mTvSubtitle.setText(subtitle);
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * Edits the icon's existing LinearLayout.LayoutParams in place; this method makes no
     * requestLayout call.
     */
    public void setOffset(int offset) {
        mOffset = offset;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
        lp.topMargin = offset;
    }

    /**
     * The offset is always applied, so an option without mOffset resets it to 0. Icon, title and
     * subtitle are applied only when non-zero or non-empty, so unset ones keep their current
     * values. A null option is stored but changes nothing on screen.
     */
    public void setEmptyOption(EmptyOption option) {
        mEmptyOption = option;
        if (option != null) {
            setOffset(option.mOffset);
            if (option.mIconDrawableId != 0) {
                setIconDrawableId(option.mIconDrawableId);
            }
            if (!TextUtils.isEmpty(option.mTitle)) {
                setTitle(option.mTitle);
            }
            if (!TextUtils.isEmpty(option.mSubtitle)) {
                setSubtitle(option.mSubtitle);
            }
        }
    }

    /**
     * Converts dp to pixels with the display metrics and truncates, e.g. 1.5 dp at density 3 gives
     * 4.5, returned as 4.
     */
    public int dp2Px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Chainable holder for setEmptyOption; each method sets the field of the same name and returns
     * this, so calls can be chained.
     */
    public static final class EmptyOption {
        private int mOffset;

        private int mIconDrawableId;

        private String mTitle;

        private String mSubtitle;

        public EmptyOption() {
        }

        public EmptyOption mOffset(int val) {
            mOffset = val;
            return this;
        }

        public EmptyOption mIconDrawableId(int val) {
            mIconDrawableId = val;
            return this;
        }

        public EmptyOption mTitle(String val) {
            mTitle = val;
            return this;
        }

        public EmptyOption mSubtitle(String val) {
            mSubtitle = val;
            return this;
        }
    }

}
