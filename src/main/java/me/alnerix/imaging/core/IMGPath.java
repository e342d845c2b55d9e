/*
 * Holds one edit stroke on an image and paints it, either as a free-drawn Path for doodle and
 * mosaic modes or from a start and end point for rectangle, oval and arrow shapes. Each onDraw
 * method first checks the stored mode and draws nothing otherwise, so a caller can pass every
 * stroke to each of them and only the matching one paints. On their first draw the shape methods
 * turn screen points into corners relative to the image's top-left and cache them in leftTopPointf
 * and rightBottomPointf together with startScale. Later draws scale those corners by imgScale over
 * startScale and place them at the image's current top-left. drawArrow and rotateVec work out the
 * arrow's filled head.
 */
package me.alnerix.imaging.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

public class IMGPath {
    /**
     * Mosaic stroke width, which is also the default width the shorter constructors give; doodle
     * strokes always draw at BASE_DOODLE_WIDTH and ignore the width field.
     */
    public static final float BASE_MOSAIC_WIDTH = 36f;
    public static final float BASE_DOODLE_WIDTH = 10f;
    /**
     * Corner cache for shapes, relative to the image's top-left at startScale. While it is null,
     * the next shape draw takes the first-draw branch. For arrows it holds the start point rather
     * than a minimum corner.
     */
    public PointF leftTopPointf;
    public PointF rightBottomPointf;
    protected Path path;
    private int color = Color.RED;
    private float width = BASE_MOSAIC_WIDTH;
    private IMGMode mode = IMGMode.DOODLE;

    /**
     * Raw screen points where the shape gesture began and ended; the short constructors give (-1,
     * -1) for both.
     */
    public PointF startPointf;
    public PointF endPointf = new PointF(-1, -1);
    /**
     * Image scale at which the cached corners were taken. A value of 0 means none was recorded,
     * and the first-draw branch replaces it with the current imgScale. minScale is compared with
     * it to choose that branch.
     */
    public float startScale;
    public float minScale;
    public RectF startFrame;

    public IMGPath(Path path, IMGMode mode, int color, float width, PointF startPointf,PointF endPointf) {
        this.path = path;
        this.mode = mode;
        this.color = color;
        this.width = width;
        this.startPointf = startPointf;
        this.endPointf = endPointf;

        // Only a path built in mosaic mode gets the even-odd fill rule.
        if (mode == IMGMode.MOSAIC) {
            path.setFillType(Path.FillType.EVEN_ODD);
        }
    }

    /**
     * Also takes startScale, startFrame and minScale. On the first draw, startScale and minScale
     * decide which branch the shape draw methods take.
     */
    public IMGPath(Path path, IMGMode mode, int color, float width, PointF startPointf,PointF endPointf,
                   float startScale, RectF startFrame, float minScale) {
        this.path = path;
        this.mode = mode;
        this.color = color;
        this.width = width;
        this.startPointf = startPointf;
        this.endPointf = endPointf;

        if (mode == IMGMode.MOSAIC) {
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        this.startScale = startScale;
        this.startFrame = startFrame;
        this.minScale = minScale;
    }

    public IMGPath() {
        this(new Path());
    }

    public IMGPath(Path path) {
        this(path, IMGMode.DOODLE);
    }

    public IMGPath(Path path, IMGMode mode) {
        this(path, mode, Color.RED);
    }

    /**
     * Chains into the six-argument constructor with mosaic width and (-1, -1) points, so every
     * short constructor ends there with startScale and minScale left at 0.
     */
    public IMGPath(Path path, IMGMode mode, int color) {
        this(path, mode, color, BASE_MOSAIC_WIDTH, new PointF(-1, -1),
                new PointF(-1, -1));
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Sets only the color and a fixed width and keeps whatever style the paint already has.
     */
    public void onDrawDoodle(Canvas canvas, Paint paint) {
        if (mode == IMGMode.DOODLE) {
            paint.setColor(color);
            paint.setStrokeWidth(BASE_DOODLE_WIDTH);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * @param imgScale 正在缩放的缩放比例
     * @param transXRes 平移X
     * @param transYRes 平移Y
     */
    public void onDrawRect(Canvas canvas, Paint paint,RectF imgRect,
                                  float imgScale, float transXRes, float transYRes) {
        if(this.mode == IMGMode.RECT){
            paint.setColor(color);
            // Outline thickness follows the zoom: at imgScale 2 the stroke is 20 px wide.
            paint.setStrokeWidth(BASE_DOODLE_WIDTH*imgScale);
            try {
                //判断是否保存过缩放平移状态
                if (leftTopPointf == null) {
                    //首次绘制或者初始化缩放状态绘制
                    if (startScale == minScale) {
                        // The canvas is shifted to the image's top-left and the corners are
                        // computed relative to it, so the net position equals the touched points.
                        // The shift stays on the canvas after this method returns.
                        canvas.translate(imgRect.left, imgRect.top);

                        // Min and max order the corners whatever way the drag went: start (200,
                        // 50) and end (120, 90) with imgRect at (20, 10) give left 100, right 180,
                        // top 40, bottom 80.
                        float left = Math.min(startPointf.x - imgRect.left,
                                endPointf.x - imgRect.left);
                        float right = Math.max(startPointf.x - imgRect.left,
                                endPointf.x - imgRect.left);
                        float top = Math.min(startPointf.y - imgRect.top,
                                endPointf.y - imgRect.top);
                        float bottom = Math.max(startPointf.y - imgRect.top,
                                endPointf.y - imgRect.top);

                        // Once these corners are cached, every later call takes the scaled branch
                        // below instead of reading the touch points again.
                        leftTopPointf = new PointF(left, top);
                        rightBottomPointf = new PointF(right,bottom);

                        canvas.drawRect(new RectF(left,top,right,bottom),paint);
                        // Records the scale the corners belong to when none was given, so the
                        // scaled branch has a divisor other than the default 0.
                        if (startScale == 0) {
                            startScale = imgScale;
                        }
                    } else {
                        //将起始状态转换到当前状态
                        canvas.translate(imgRect.left, imgRect.top);

                        //根据起始矩形在当前矩形中的位置
                        float left = Math.min(startPointf.x - imgRect.left + transXRes,
                                endPointf.x - imgRect.left + transXRes);
                        // Reached when startScale differs from minScale. The caller's transXRes
                        // and transYRes offsets are added to each point before ordering, and
                        // startScale is kept as given.
                        float right = Math.max(startPointf.x - imgRect.left + transXRes,
                                endPointf.x - imgRect.left + transXRes);
                        float top = Math.min(startPointf.y - imgRect.top + transYRes,
                                endPointf.y - imgRect.top + transYRes);
                        float bottom = Math.max(startPointf.y - imgRect.top + transYRes,
                                endPointf.y - imgRect.top + transYRes);

                        leftTopPointf = new PointF(left, top);
                        rightBottomPointf = new PointF(right,bottom);

                        canvas.drawRect(new RectF(left,top,right,bottom),paint);
                    }
                } else {
                    //已经保存了缩放状态，先转化在当前状态下的坐标
                    float left = (leftTopPointf.x / startScale) * imgScale + imgRect.left;
                    // Cached corners are divided by startScale, multiplied by imgScale and placed
                    // at the image's current top-left without a canvas translate. For example,
                    // corner x 50 at startScale 1, with imgScale 2 and imgRect.left 10, lands at
                    // 110.
                    float top = (leftTopPointf.y / startScale) * imgScale + imgRect.top;
                    float right = (rightBottomPointf.x / startScale) * imgScale + imgRect.left;
                    float bottom = (rightBottomPointf.y / startScale) * imgScale + imgRect.top;

                    canvas.drawRect(new RectF(left,top,right,bottom),paint);
                }
            }catch (Exception e){
                // Any exception here, such as a null start or end point, is printed and the shape
                // is not drawn for this call.
                e.printStackTrace();
            }
        }
    }

    /**
     * 画圆
     */
    public void onDrawOval(Canvas canvas, Paint paint,RectF imgRect,
                           float imgScale, float transXRes, float transYRes) {
        // Uses the same three branches and corner cache as onDrawRect but draws the oval inscribed
        // in the box.
        if(this.mode == IMGMode.OVAL){
            paint.setColor(color);
            paint.setStrokeWidth(BASE_DOODLE_WIDTH*imgScale);
            try {
                //判断是否保存过缩放平移状态
                if (leftTopPointf == null) {
                    //首次绘制或者初始化缩放状态绘制
                    if (startScale == minScale) {
                        canvas.translate(imgRect.left, imgRect.top);

                        float left = Math.min(startPointf.x - imgRect.left,
                                endPointf.x - imgRect.left);
                        float right = Math.max(startPointf.x - imgRect.left,
                                endPointf.x - imgRect.left);
                        float top = Math.min(startPointf.y - imgRect.top,
                                endPointf.y - imgRect.top);
                        float bottom = Math.max(startPointf.y - imgRect.top,
                                endPointf.y - imgRect.top);

                        leftTopPointf = new PointF(left, top);
                        rightBottomPointf = new PointF(right,bottom);

                        canvas.drawOval(new RectF(left,top,right,bottom),paint);
                        if (startScale == 0) {
                            startScale = imgScale;
                        }
                    } else {
                        //将起始状态转换到当前状态
                        canvas.translate(imgRect.left, imgRect.top);

                        //根据起始矩形在当前矩形中的位置
                        float left = Math.min(startPointf.x - imgRect.left + transXRes,
                                endPointf.x - imgRect.left + transXRes);
                        float right = Math.max(startPointf.x - imgRect.left + transXRes,
                                endPointf.x - imgRect.left + transXRes);
                        float top = Math.min(startPointf.y - imgRect.top + transYRes,
                                endPointf.y - imgRect.top + transYRes);
                        float bottom = Math.max(startPointf.y - imgRect.top + transYRes,
                                endPointf.y - imgRect.top + transYRes);

                        leftTopPointf = new PointF(left, top);
                        rightBottomPointf = new PointF(right,bottom);

                        canvas.drawOval(new RectF(left,top,right,bottom),paint);
                    }
                } else {
                    //已经保存了缩放状态，先转化在当前状态下的坐标
                    float left = (leftTopPointf.x / startScale) * imgScale + imgRect.left;
                    float top = (leftTopPointf.y / startScale) * imgScale + imgRect.top;
                    float right = (rightBottomPointf.x / startScale) * imgScale + imgRect.left;
                    float bottom = (rightBottomPointf.y / startScale) * imgScale + imgRect.top;

                    canvas.drawOval(new RectF(left,top,right,bottom),paint);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 画一个箭头
     */
    public void onDrawArrow(Canvas canvas, Paint paint,RectF imgRect,
                           float imgScale, float transXRes, float transYRes) {
        // Uses the same branches as onDrawRect, but the points are not min/max ordered, because
        // the head must land on the end point; the two cached fields then hold the start and end.
        if(this.mode == IMGMode.ARROW){
            paint.setColor(color);
            paint.setStrokeWidth(BASE_DOODLE_WIDTH*imgScale);
            try {
                //判断是否保存过缩放平移状态
                if (leftTopPointf == null) {
                    //首次绘制或者初始化缩放状态绘制
                    if (startScale == minScale) {
                        canvas.translate(imgRect.left, imgRect.top);

                        float left = startPointf.x - imgRect.left;
                        float right = endPointf.x - imgRect.left;
                        float top = startPointf.y - imgRect.top;
                        float bottom = endPointf.y - imgRect.top;

                        leftTopPointf = new PointF(left, top);
                        rightBottomPointf = new PointF(right,bottom);

                        drawArrow(leftTopPointf.x, leftTopPointf.y,
                                rightBottomPointf.x, rightBottomPointf.y,
                                canvas, paint,imgScale);
                        if (startScale == 0) {
                            startScale = imgScale;
                        }
                    } else {
                        //将起始状态转换到当前状态
                        canvas.translate(imgRect.left, imgRect.top);

                        //根据起始矩形在当前矩形中的位置
                        float left = startPointf.x - imgRect.left + transXRes;
                        float right = endPointf.x - imgRect.left + transXRes;
                        float top = startPointf.y - imgRect.top + transYRes;
                        float bottom = endPointf.y - imgRect.top + transYRes;

                        leftTopPointf = new PointF(left, top);
                        rightBottomPointf = new PointF(right,bottom);

                        drawArrow(leftTopPointf.x, leftTopPointf.y,
                                rightBottomPointf.x, rightBottomPointf.y,
                                canvas, paint,imgScale);
                    }
                } else {
                    //已经保存了缩放状态，先转化在当前状态下的坐标
                    float left = (leftTopPointf.x / startScale) * imgScale + imgRect.left;
                    float top = (leftTopPointf.y / startScale) * imgScale + imgRect.top;
                    float right = (rightBottomPointf.x / startScale) * imgScale + imgRect.left;
                    float bottom = (rightBottomPointf.y / startScale) * imgScale + imgRect.top;

                    // The scaled start and end go to drawArrow with imgScale, which also scales
                    // the length used to size the head.
                    drawArrow(left, top, right, bottom, canvas, paint,imgScale);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 画箭头
     */
    public void drawArrow(float sx, float sy, float ex, float ey,
                          Canvas canvas, Paint paint, float scale) {


        double bH = 20;   //箭头高度
        double bL = 20;   //底边的一半


        // H and L are the horizontal and vertical extents; their hypotenuse times scale picks the
        // head size below.
        double H = Math.abs(sx - ex);
        double L = Math.abs(sy - ey);

        //箭头变换
        double arrowLength = Math.sqrt(H * H + L * L) * scale;
        // Head height and half-base grow in steps: over 600 gives 40 and 20, over 400 gives 30 and
        // 15, over 200 gives 20 and 10, and anything else gives 10 and 5. A 300 by 400 arrow at
        // scale 1 is 500 long and gets 30 and 15.
        if (arrowLength > 600) {
            bH = 40 + 0;
            bL = 20 + 0;
        } else if (arrowLength > 400) {
            bH = 30 + 0;
            bL = 15 + 0;
        } else if (arrowLength > 200) {
            bH = 20 + 0;
            bL = 10 + 0;
        } else {
            bH = 10 + 0;
            bL = 5 + 0;
        }

        Log.d("三角形高度:", bH + "    宽度" + bL * 2);


        // sb is the distance from the tip to each base corner and a is the half-angle at the tip.
        // For 30 and 15, sb is about 33.5 and a about 0.464 rad, and b is its mirror.
        double sb = Math.sqrt(bL * bL + bH * bH);
        double a = Math.atan(bL / bH);
        double b = Math.atan(-bL / bH);

        float xBF = ex - sx;
        float yBF = ey - sy;
        double[] bf1vec;
        double[] bf2vec;
        // The shaft direction is rotated by a and by b and set to length sb. Subtracting each
        // result from the end point gives the two base corners behind the tip.
        bf1vec = rotateVec(xBF, yBF, a, true, sb);
        bf2vec = rotateVec(xBF, yBF, b, true, sb);
        double bf1x = ex - bf1vec[0];
        double bf1y = ey - bf1vec[1];
        double bf2x = ex - bf2vec[0];
        double bf2y = ey - bf2vec[1];
        // Corners are truncated to int. When start equals end the direction has zero length, so
        // rotateVec divides 0 by 0 and yields NaN, which becomes 0 here; all four values are then
        // 0 and the head is skipped below.
        int b1x = new Double(bf1x).intValue();
        int b1y = new Double(bf1y).intValue();
        int b2x = new Double(bf2x).intValue();
        int b2y = new Double(bf2y).intValue();

        // 画线
        canvas.drawLine(sx, sy, ex, ey, paint);
        Path pa = new Path();

        //画实心箭头
        pa.moveTo(ex, ey);
        pa.lineTo(b1x,b1y);
        pa.lineTo(b2x,b2y);
        pa.close();
        if (b1x == 0 && b1y == 0 && b2x == 0 && b2y == 0) {

        } else {
            // The head is filled and stroked, then the style is set to STROKE whatever it was
            // before the call.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(pa, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Applies the standard 2D rotation by ang radians and, when isChLen is true, rescales the
     * result to newLen; with isChLen false it returns {0, 0}.
     */
    public double[] rotateVec(float px, float py, double ang,
                              boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    /**
     * Draws with the stored width and leaves the paint's color and style as the caller set them.
     */
    public void onDrawMosaic(Canvas canvas, Paint paint) {
        if (mode == IMGMode.MOSAIC) {
            paint.setStrokeWidth(width);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Only the path is transformed; the shape points and cached corners keep their coordinates.
     */
    public void transform(Matrix matrix) {
        path.transform(matrix);
    }
}
