package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of coloured circles overlapping from right to left, each with a white outline.
 */
public class TagLabel extends View {
    private int mOvalRadius;
    private int mOverlapWidth;

    private List<Integer> mColorList = new ArrayList<>();
    private Paint mOvalPaint;
    private Paint mCirclePaint;

    public TagLabel(Context context) {
        this(context, null);
    }

    public TagLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs : TagLabel attributes in the xml file.
        // defStyle : attributes to apply to the view. If 0, don't extract attrs from them.
        super(context, attrs, defStyleAttr);

        // Setup styleable attributes
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.TagLabel);

        // Default radius 7dp and overlap 4dp.
        mOvalRadius = (int) styleAttrs.getDimension(R.styleable.TagLabel_tl_ovalRadius, DisplayUtil.dp2Px(7f));
        mOverlapWidth = (int) styleAttrs.getDimension(R.styleable.TagLabel_tl_overlapWidth, DisplayUtil.dp2Px(4f));
        styleAttrs.recycle();
        init();
    }

    private void init() {
        mOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(DisplayUtil.dp2Px(1f));
        mCirclePaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mColorList.size() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int childCount = mColorList.size();
        // Width is n diameters minus (n - 1) overlaps. Example: radius 7, overlap 4, 3 colours
        // gives 3*14 - 2*4 = 34.
        setMeasuredDimension(childCount * (mOvalRadius * 2) - (childCount - 1) * mOverlapWidth, mOvalRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getWidth() - mOvalRadius;
        // Drawn from last to first, so earlier colours are painted on top of the later ones.
        for (int i = mColorList.size() - 1; i >= 0; i--) {
            mOvalPaint.setColor(mColorList.get(i));
            canvas.drawCircle(left, mOvalRadius, mOvalRadius, mOvalPaint);
            canvas.drawCircle(left, mOvalRadius, mOvalRadius, mCirclePaint);
            left -= (mOvalRadius * 2 - mOverlapWidth);
        }
    }

    /**
     * Copies the items into the list. Calls requestLayout for a new size and invalidate for the new
     * colours, as a relayout to the same size redraws nothing.
     */
    public void setColorList(List<Integer> colorList) {
        this.mColorList.clear();
        this.mColorList.addAll(colorList);
        requestLayout();
        invalidate();
    }
}
