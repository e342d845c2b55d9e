/*
 * Draws one grey S-shaped curve linking two points. setStartEndPoint must supply both points
 * before the view is measured or drawn. onMeasure uses a fixed 70dp width and the vertical
 * distance between the points as the height. onDraw builds a cubic Bezier across that box, running
 * corner to corner in whichever direction matches which point is higher. The entity and the two
 * item views are kept for callers to read back.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetGradeLine extends View {

    private Point mStartPoint;
    private Point mEndPoint;
    private Paint mPaint;
    public WorkSheetGradeViewItemView mParentView;
    public WorkSheetGradeViewItemView mCurrentItemView;
    private WorksheetRecordListEntity mEntity;

    public WorksheetRecordListEntity getEntity() {
        return mEntity;
    }

    public WorkSheetGradeLine(Context context) {
        this(context, null);
    }

    public WorkSheetGradeLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkSheetGradeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setStartEndPoint(Point startPoint, Point endPoint, WorksheetRecordListEntity firstEntity) {
        mStartPoint = startPoint;
        mEndPoint = endPoint;
        mEntity = firstEntity;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#9E9E9E"));
        mPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = DisplayUtil.dp2Px(70);
        // A flat line would measure zero high, so it gets 2dp instead, matching the thicker stroke
        // onDraw uses in that case.
        int height = Math.abs(mEndPoint.y - mStartPoint.y) == 0 ? DisplayUtil.dp2Px(2) : Math.abs(mEndPoint.y - mStartPoint.y);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Math.abs(mEndPoint.y - mStartPoint.y) == 0) {
            mPaint.setStrokeWidth(DisplayUtil.dp2Px(2));
        } else {
            mPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        }
        Path path = new Path();
        // Both control points sit at half the horizontal span (integer division), so the curve
        // leaves and arrives horizontally. Example: start (0,100) and end (140,40) give dy -60, so
        // the path runs from (0,60) via (70,60) and (70,0) to (140,0).
        if (mEndPoint.y - mStartPoint.y > 0) {
            path.moveTo(0, 0);
            path.cubicTo((mEndPoint.x - mStartPoint.x) / 2, 0, (mEndPoint.x - mStartPoint.x) / 2, (mEndPoint.y - mStartPoint.y), (mEndPoint.x - mStartPoint.x), (mEndPoint.y - mStartPoint.y));
        } else {
            path.moveTo(0, Math.abs(mEndPoint.y - mStartPoint.y));
            path.cubicTo((mEndPoint.x - mStartPoint.x) / 2, Math.abs(mEndPoint.y - mStartPoint.y), (mEndPoint.x - mStartPoint.x) / 2, 0, (mEndPoint.x - mStartPoint.x), 0);
        }
        if (mEndPoint.y == mStartPoint.y) {
            // Shifts the flat line down by half its 2dp stroke so the stroke is not clipped at the
            // top edge of the 2dp-high view.
            path.offset(0, DisplayUtil.dp2Px(2) / 2f);
        }
        canvas.drawPath(path, mPaint);
    }

    public void setParentView(WorkSheetGradeViewItemView parentView, WorkSheetGradeViewItemView currentView) {
        mParentView = parentView;
        mCurrentItemView = currentView;
    }
}
