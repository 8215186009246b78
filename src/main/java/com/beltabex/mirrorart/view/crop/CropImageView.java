/*
 * Lets the user pick a rectangular crop area over an image and then cuts that area out as a
 * bitmap. On the first draw, configureBounds fits the drawable centred into the view (mDrawableSrc
 * and mDrawableDst) and places the crop rectangle mDrawableFloat. onDraw then paints the image,
 * shades everything outside mDrawableFloat and draws FloatDrawable on top. onTouchEvent classifies
 * a press with getTouchEdge, then moves, resizes or pinch-scales mDrawableFloat, and checkBounds
 * pushes the box back inside the image when the finger lifts. setDrawable must come before
 * setFloatRationWH or getCropImage, because both read mDrawable without a null check.
 */
package com.beltabex.mirrorart.view.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * @description 截图页面图片裁剪区域绘制View
 */
public class CropImageView extends View {
    /**
     * Kept for the density lookup in setFloatRationWH.
     */
    protected Context mContext;
    //被裁剪的图片
    protected Drawable mDrawable;
    //截图蒙板区域的Drawable
    protected FloatDrawable mFloatDrawable;
    //被裁剪区域的外层画笔
    protected Paint mPaint;

    //单指触摸获取的坐标
    private float oldX = 0;
    /**
     * oldX/oldY hold the previous single-finger position; each ACTION_MOVE measures dx/dy from it
     * and then replaces it, so single-finger movement is applied step by step.
     */
    private float oldY = 0;
    //多指触摸，第一个手指的x,y坐标
    private float oldx_0 = 0;
    /**
     * Pinch baseline for both fingers. It is replaced only when a scale step is accepted, so a
     * rejected step leaves the next one measured against the same spread.
     */
    private float oldy_0 = 0;
    //多指触摸，第二个手指的x,y坐标
    private float oldx_1 = 0;
    private float oldy_1 = 0;
    //触摸状态的常量
    private final int STATUS_TOUCH_SINGLE = 1;  //单指触摸
    private final int STATUS_TOUCH_MULTI_START = 2; //多指触摸开始
    private final int STATUS_TOUCH_MULTI_TOUCHING = 3; //多指触摸中
    /**
     * Touch state machine: the first event with two pointers moves SINGLE to MULTI_START and
     * records the baseline, and the next one moves to MULTI_TOUCHING. Only MULTI_TOUCHING scales,
     * so a baseline always exists first. Any one-pointer event returns to SINGLE.
     */
    private int mStatus = STATUS_TOUCH_SINGLE;  //默认单点触摸
    //默认的截图区域宽高
    private final int defaultCropWidth = 200;
    private final int defaultCropHeight = 200;
    //截图蒙板区域最小宽高
    private final int minFloatWidth = 120;
    /**
     * Touch edits never leave the crop box smaller than 120x120 px, and setDrawable raises
     * requested crop sizes to at least these values.
     */
    private final int minFloatHeight = 120;
    // 截图宽高
    private int cropWidth = defaultCropWidth;
    /**
     * setDrawable sets these; configureBounds overwrites them with half the fitted image size when
     * the image is large enough.
     */
    private int cropHeight = defaultCropHeight;
    //触摸时蒙板上的11种常量
    private final int EDGE_LT = 0x0001;         //左上角
    private final int EDGE_RT = 0x0002;         //右上角
    private final int EDGE_LB = 0x0003;         //左下角
    private final int EDGE_RB = 0x0004;         //右下角
    private final int EDGE_MOVE_IN = 0x0005;    //整个蒙板
    private final int EDGE_MOVE_OUT = 0x0006;   //蒙板外
    private final int EDGE_NONE = 0x0007;       //不操作
    private final int EDGE_T = 0x0008;          //上
    private final int EDGE_B = 0x0009;          //下
    private final int EDGE_L = 0x000A;          //左
    private final int EDGE_R = 0x000B;          //右
    //蒙板的触摸的位置
    public int currentEdge = EDGE_NONE;
    //为图设置裁剪的比例，默认为0，可自由改变大小
    protected float floatRationWH = 0;
    //蒙板中小圆点的半径
    protected final int mFloatPointRadius = 5;
    //被裁剪图片相对于View的大小 这个使用了Android.Graphics包下的Rect
    protected Rect mDrawableSrc = new Rect();
    //裁剪图片相对于被裁剪图片的大小
    protected Rect mDrawableDst = new Rect();
    //蒙板相对于被裁剪图片的大小
    protected Rect mDrawableFloat = new Rect();
    //是否是第一次绘制
    protected boolean isFrist = true;

    /**
     * All three constructors finish in init.
     */
    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * @param context
     * @Description:初始化设置
     */
    @SuppressLint("NewApi")
    private void init(Context context) {
        mContext = context;
        //关闭硬件加速，使用软件绘制
        if (Utils.hasHoneycomb())
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //裁剪框
        mFloatDrawable = new FloatDrawable(context);
        // Free mode starts on because floatRationWH starts at 0; getTouchEdge tests the four side
        // handles only in free mode.
        mFloatDrawable.setFreeMode(true);
        mPaint = new Paint();
        // Translucent black fill that onDraw uses to shade the image outside the crop box.
        mPaint.setColor(Color.parseColor("#a0000000"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置需要裁剪的图片
     *
     * @param drawable
     */
    public void setDrawable(Drawable drawable, int cropWidth, int cropHeight) {
        // Sizes below the minimum are raised, so 80 becomes 120 while 300 stays 300. Resetting
        // isFrist makes the next onDraw run the first-time layout in configureBounds again,
        // refitting the image and re-placing the box.
        mDrawable = drawable;
        this.cropWidth = (cropWidth < minFloatWidth) ? minFloatWidth
                : cropWidth;
        this.cropHeight = (cropHeight < minFloatHeight) ? minFloatHeight
                : cropHeight;
        isFrist = true;
        invalidate();
    }

    /**
     * 设置蒙板比率，默认为0不限制，如要1：1，传递的参数为1，如2：1，传递的参数为2，以此类推
     *
     * @param ration
     */
    public void setFloatRationWH(float ration) {
        // 0 means free resizing; any other value turns free mode off and hides the side handles. A
        // negative value also skips the ratio fit below, so the box then covers the fitted image.
        // The view must already be laid out, since getWidth and getHeight give the fit.
        floatRationWH = ration;
        mFloatDrawable.setFreeMode((floatRationWH == 0));
        // 蒙板位置的计算
        int _newWidth;
        int _newHeight;
        int _newX_0;
        int _newY_0;
        int _newX_1;
        int _newY_1;
        int w = 0;
        int h = 0;
        //蒙板区域左右距离被裁剪图片的距离
        int inner_h_pan = 0;
        int inner_w_pan = 0;
        float rateWH;
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        float oriPicRationWH = mDrawable.getIntrinsicWidth() / (float) mDrawable.getIntrinsicHeight();
        final float density = mContext.getResources().getDisplayMetrics().density;
        // 判断宽高,既是控制图片最大不超过视图大小
        if (oriPicRationWH > (float) getWidth() / getHeight()) {
            //原图宽高比新图大，按新图宽度缩放，高度根据缩放比例变换
            w = getWidth();
            h = (int) (w / oriPicRationWH);
        } else {
            //原图宽高比新图小，按新图高度缩放，宽度根据缩放比例变换
            h = getHeight();
            w = (int) (oriPicRationWH * h);
        }
        _newWidth = w;
        _newHeight = h;
        rateWH = (float) w / h;
        // Finds the largest box with the requested ratio inside the fitted image. Example: view
        // 1080x1920, image 2000x1000 gives ratio 2 > 0.5625, so w=1080 and h=540; for ration 1
        // (not above 2) the height stays 540 and the width becomes 540, giving 270,690,810,1230
        // before the inset.
        if (ration > 0) {
            if (ration > rateWH) {
                _newWidth = w;
                _newHeight = (int) (_newWidth / ration);
            } else {
                _newHeight = h;
                _newWidth = (int) (_newHeight * ration);
            }
        }
        _newX_0 = centerX - (_newWidth - inner_w_pan) / 2;
        _newY_0 = centerY - (_newHeight - inner_h_pan) / 2;
        _newX_1 = centerX + (_newWidth - inner_w_pan) / 2;
        _newY_1 = centerY + (_newHeight - inner_h_pan) / 2;
        mDrawableFloat.set(_newX_0, _newY_0, _newX_1, _newY_1);
        // Shrinks each side by 5 dp, the same inset configureBounds applies to mDrawableSrc, so a
        // box that fills the image still lies on the drawn picture.
        mDrawableFloat.inset(dipTopx(getContext(), 5), dipTopx(getContext(), 5));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //多点触摸个数
        int fingerCount = event.getPointerCount();
        // The pointer count, not the action, decides between the pinch and single-finger states.
        if (fingerCount > 1) {
            if (mStatus == STATUS_TOUCH_SINGLE) {
                //多指触摸刚开始
                mStatus = STATUS_TOUCH_MULTI_START;
                //记录两个触摸点的坐标
                oldx_0 = event.getX(0);
                oldy_0 = event.getY(0);
                oldx_1 = event.getX(1);
                oldy_1 = event.getY(1);
            } else if (mStatus == STATUS_TOUCH_MULTI_START) {
                mStatus = STATUS_TOUCH_MULTI_TOUCHING;
            }
        } else {
            // 多点触摸时松开了一个，另一个重新按下的处理
            if (mStatus == STATUS_TOUCH_MULTI_START || mStatus == STATUS_TOUCH_MULTI_TOUCHING) {
                //松开了一个，刷新单指触摸的oldx与oldy
                oldx_0 = 0;
                oldy_0 = 0;
                oldx_1 = 0;
                oldy_1 = 0;
                oldX = event.getX();
                oldY = event.getY();
            }
            //单点触摸状态
            mStatus = STATUS_TOUCH_SINGLE;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //触摸蒙板时的坐标x,y
                oldX = event.getX();
                oldY = event.getY();
                //设置当前触摸区域的位置
                currentEdge = getTouchEdge((int) oldX, (int) (oldY));
                break;
            case MotionEvent.ACTION_UP:
                // On lift, checkBounds slides the box back inside the visible image if a move left
                // it partly outside.
                checkBounds();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getAction is compared unmasked, so this case matches only when the pointer at
                // index 0 lifts. Clearing currentEdge then makes later single-finger moves do
                // nothing until the next ACTION_DOWN.
                currentEdge = EDGE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Scales the box about its current centre by how much the two-finger spread
                // changed since the last accepted step.
                if (mStatus == STATUS_TOUCH_MULTI_TOUCHING) {
                    //多点触摸时
                    //新的第0个手指坐标
                    float newx_0 = event.getX(0);
                    float newy_0 = event.getY(0);
                    //新的第1个手指坐标
                    float newx_1 = event.getX(1);
                    float newy_1 = event.getY(1);
                    //缩放旧的宽高 abs转化成绝对值
                    float oldWidth = Math.abs(oldx_1 - oldx_0);
                    float oldHeight = Math.abs(oldy_1 - oldy_0);
                    //缩放宽高
                    float newWidth = Math.abs(newx_1 - newx_0);
                    float newHeight = Math.abs(newy_1 - newy_0);

                    // 旧的两点距离 平方根的函数Math.sqrt
                    double oldLength = Math.sqrt(oldWidth * oldWidth + oldHeight
                            * oldHeight);
                    // 移动后的两点距离
                    double newLength = Math.sqrt(newWidth * newWidth + newHeight
                            * newHeight);

                    // Skipped when both fingers sit on the same point, so there is no spread to
                    // scale by.
                    if (newWidth + newHeight > 0) {
                        // 缩小放大系数
                        double ration;
                        int _newWidth, _newHeight;
                        // 蒙板区域中心点
                        int centerX = mDrawableFloat.centerX();
                        int centerY = mDrawableFloat.centerY();
                        // Ratio mode: the factor comes from whichever axis of the spread changed
                        // more, and the height is derived from the new width. Example: spread
                        // 200x100 becoming 260x110 is a width change of 60 against 10, so
                        // ration=1.3; a 400-wide box becomes 520 wide and, at ratio 2, 260 high.
                        if (floatRationWH > 0) {
                            //设置了比例
                            //比较移动距离，取移动距离较大的边为基准
                            boolean isDependHeight = (Math.abs(newHeight - oldHeight) > Math.abs(newWidth - oldWidth));
                            ration = isDependHeight ? (newHeight / oldHeight)
                                    : (newWidth / oldWidth);
                            //计算新宽，==（手指移动) 新宽/旧宽 * 原蒙板宽
                            _newWidth = (int) (ration * mDrawableFloat.width());  // old-float-width
                            //新高，==新的宽/原比例
                            _newHeight = (int) (_newWidth / floatRationWH);
                        } else {
                            //未设置比例
                            ration = newLength / oldLength;
                            _newWidth = (int) (ration * mDrawableFloat.width());  // old-float-width
                            _newHeight = (int) (ration * mDrawableFloat.height());  // old-float-height
                        }

                        int _newX_0 = centerX - _newWidth / 2;
                        int _newY_0 = centerY - _newHeight / 2;
                        int _newX_1 = centerX + _newWidth / 2;
                        int _newY_1 = centerY + _newHeight / 2;
                        // The step is applied only if the box stays strictly inside the drawable's
                        // bounds (mDrawableDst after configureBounds) and keeps at least the
                        // minimum size. Otherwise nothing changes.
                        if ((_newX_0 > mDrawable.getBounds().left) &&
                                (_newX_1 < mDrawable.getBounds().right) &&
                                (_newY_0 > mDrawable.getBounds().top) &&
                                (_newY_1 < mDrawable.getBounds().bottom)) {
                            // 限制缩小到最小宽高
                            if ((Math.abs(_newX_1 - _newX_0) < minFloatWidth) || (Math.abs(_newY_1 - _newY_0) < minFloatHeight))
                                return true;
                            mDrawableFloat.set(_newX_0, _newY_0, _newX_1, _newY_1);
                            invalidate();
                            // Updating the baseline makes each factor relative to the previous
                            // step, so successive steps compound.
                            oldx_0 = newx_0;
                            oldy_0 = newy_0;
                            oldx_1 = newx_1;
                            oldy_1 = newy_1;
                        }
                    }
                } else if (mStatus == STATUS_TOUCH_SINGLE) {
                    //单指触摸时
                    //当前移动距离
                    int dx = (int) (event.getX() - oldX);
                    int dy = (int) (event.getY() - oldY);
                    // FloatDrawable bounds are mDrawableFloat as of the last configureBounds call
                    // in onDraw, not necessarily the newest box.
                    boolean isEventInRect = (mFloatDrawable.getBounds().contains((int) event.getX(), (int) event.getY()));
                    // Snapshot used to undo a resize that leaves the box below the minimum size.
                    Rect oldRect = new Rect(mDrawableFloat);
                    // The stored position is updated before the early return, so the next move is
                    // measured from this event.
                    oldX = event.getX();
                    oldY = event.getY();

                    if ((dx == 0) && (dy == 0))
                        return true;
                    // Ratio mode resizing: dx is scaled by one plus the relative change along the
                    // dominant axis, and dy is derived from dx so the ratio holds. Example: box
                    // 400x200, ratio 2, dx=10, dy=4 is width-based, so ration=1.025,
                    // dx=(int)10.25=10 and dy=5.
                    if (EDGE_MOVE_IN != currentEdge && floatRationWH > 0) {
                        //设置比例时，且触摸不在蒙板内
                        //是否以触摸垂直方向移动的距离作为变化基准
                        double ration;
                        boolean isDependHeight = Math.abs(dy) > Math
                                .abs(dx);
                        ration = 1 + (isDependHeight ? ((float) dy / mDrawableFloat
                                .height()) : ((float) dx / mDrawableFloat
                                .width()));
                        dx = (int) (ration * dx);
                        dy = (int) (dx / floatRationWH);
                    }
                    //蒙板相对于被裁剪图片的坐标 left(newx_0,newy_0),right(newx_1,newy_1)
                    int newx_0 = mDrawableFloat.left + dx;
                    int newy_0 = mDrawableFloat.top + dy;
                    int newx_1 = mDrawableFloat.right + dx;
                    int newy_1 = mDrawableFloat.bottom + dy;
                    // A resize step is applied only when the moved sides stay inside the
                    // drawable's bounds; otherwise the whole step is dropped rather than clamped.
                    switch (currentEdge) {
                        case EDGE_LT:
                            if ((newx_0 >= mDrawable.getBounds().left)
                                    && (newy_0 >= mDrawable.getBounds().top))
                                mDrawableFloat.set(newx_0, newy_0, mDrawableFloat.right, mDrawableFloat.bottom);
                            break;
                        case EDGE_LB:
                            // In ratio mode dy follows the sign of dx, so the bottom moves
                            // opposite to it; dragging this corner right then shrinks both width
                            // and height. In free mode the bottom simply follows the finger.
                            newy_1 = mDrawableFloat.bottom
                                    + ((floatRationWH > 0) ? -dy : dy);
                            if ((newx_0 >= mDrawable.getBounds().left)
                                    && (newy_1 <= mDrawable.getBounds().bottom))
                                mDrawableFloat.set(newx_0, mDrawableFloat.top, mDrawableFloat.right, newy_1);
                            break;
                        case EDGE_RB:
                            if ((newx_1 <= mDrawable.getBounds().right)
                                    && (newy_1 <= mDrawable
                                    .getBounds().bottom))
                                mDrawableFloat.set(mDrawableFloat.left, mDrawableFloat.top, newx_1, newy_1);
                            break;
                        case EDGE_RT:
                            // Same reasoning as EDGE_LB: in ratio mode the top moves against dy,
                            // so dragging right grows the box upward as well as wider.
                            newy_0 = mDrawableFloat.top
                                    + ((floatRationWH > 0) ? -dy : dy);
                            if ((newx_1 <= mDrawable.getBounds().right)
                                    && (newy_0 >= mDrawable.getBounds().top))
                                mDrawableFloat.set(mDrawableFloat.left, newy_0, newx_1, mDrawableFloat.bottom);
                            break;
                        // When a step would reach or cross a bound on one axis, only that axis is
                        // dropped, so the box still slides along the other axis.
                        case EDGE_MOVE_IN:
                            if (isEventInRect) {
                                //若触摸在蒙板内
                                if ((newx_0 <= mDrawable.getBounds().left) || (newx_1 >= mDrawable.getBounds().right))
                                    dx = 0;
                                if ((newy_0 <= mDrawable.getBounds().top) || (newy_1 >= mDrawable.getBounds().bottom))
                                    dy = 0;
                                mDrawableFloat.offset(dx, dy);
                            }
                            break;
                        case EDGE_T:
                            if ((newy_0 >= mDrawable.getBounds().top))
                                mDrawableFloat.set(mDrawableFloat.left, newy_0, mDrawableFloat.right, mDrawableFloat.bottom);
                            break;
                        case EDGE_B:
                            if (newy_1 <= mDrawable.getBounds().bottom)
                                mDrawableFloat.set(mDrawableFloat.left, mDrawableFloat.top, mDrawableFloat.right, newy_1);
                            break;
                        case EDGE_L:
                            if ((newx_0 >= mDrawable.getBounds().left))
                                mDrawableFloat.set(newx_0, mDrawableFloat.top, mDrawableFloat.right, mDrawableFloat.bottom);
                            break;
                        case EDGE_R:
                            if ((newx_1 <= mDrawable.getBounds().right))
                                mDrawableFloat.set(mDrawableFloat.left, mDrawableFloat.top, newx_1, mDrawableFloat.bottom);
                            break;
                    }
                    //蒙板小于最小宽高时恢复原位置
                    mDrawableFloat.sort();
                    if (EDGE_MOVE_IN != currentEdge && (mDrawableFloat.width() < minFloatWidth || mDrawableFloat.height() < minFloatHeight)) {
                        mDrawableFloat = oldRect;
                        return true;
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * @param mEventX
     * @param mEventY
     * @return 触摸区域的常量
     * @Description:获取触摸区域
     */
    public int getTouchEdge(int mEventX, int mEventY) {
        // Each corner zone is a square of twice the handle size around that corner of the
        // FloatDrawable bounds; corners are tested first, so they win over sides. Example: left
        // 100, top 200, handle 20x20 gives an EDGE_LT zone of x 80..119 and y 180..219.
        int mFloatPointRadiusx = mFloatDrawable.getCirleWidth();
        int mFloatPointRadiusy = mFloatDrawable.getCirleHeight();
        int edge_l = mFloatDrawable.getBounds().left - mFloatPointRadiusx;
        int edge_t = mFloatDrawable.getBounds().top - mFloatPointRadiusy;
        int edge_r = mFloatDrawable.getBounds().right + mFloatPointRadiusx;
        int edge_b = mFloatDrawable.getBounds().bottom + mFloatPointRadiusy;
        int edge_lc = edge_l + mFloatPointRadiusx * 2;
        int edge_tc = edge_t + mFloatPointRadiusy * 2;
        int edge_rc = edge_r - mFloatPointRadiusx * 2;
        int edge_bc = edge_b - mFloatPointRadiusy * 2;

        //左上
        if (((edge_l <= mEventX && mEventX < edge_lc) && (edge_t <= mEventY && mEventY < edge_tc))) {
            return EDGE_LT;
            //右上
        } else if (((edge_rc <= mEventX && mEventX < edge_r) && (edge_t <= mEventY && mEventY < edge_tc))) {
            return EDGE_RT;
            //左下
        } else if (((edge_l <= mEventX && mEventX < edge_lc) && (edge_bc <= mEventY && mEventY < edge_b))) {
            return EDGE_LB;
            //右下
        } else if (((edge_rc <= mEventX && mEventX < edge_r) && (edge_bc <= mEventY && mEventY < edge_b))) {
            return EDGE_RB;
        } else {
            // Side handles exist only in free mode. Each zone is centred on the middle of its
            // side, reaching half the clip-rect width along the side and the clip-rect height
            // across it, measured around the corner-zone inner lines edge_tc, edge_bc, edge_lc and
            // edge_rc.
            if (mFloatDrawable.getFreeMode()) {
                int edge_mc_w = (mFloatDrawable.getBounds().left + mFloatDrawable.getBounds().right) / 2;
                int edge_mc_h = (mFloatDrawable.getBounds().top + mFloatDrawable.getBounds().bottom) / 2;
                int mFloatPointRadiusThin_w = mFloatDrawable.getClipRectWidth() / 2;
                int mFloatPointRadiusThin_h = mFloatDrawable.getClipRectHeight();
                if (((edge_mc_w - mFloatPointRadiusThin_w <= mEventX && mEventY >= edge_tc - mFloatPointRadiusThin_h) && (edge_mc_w + mFloatPointRadiusThin_w > mEventX && mEventY < edge_tc + mFloatPointRadiusThin_h))) {
                    return EDGE_T;
                } else if (((edge_mc_w - mFloatPointRadiusThin_w <= mEventX && mEventY >= edge_bc - mFloatPointRadiusThin_h)
                        && (edge_mc_w + mFloatPointRadiusThin_w > mEventX && mEventY < edge_bc + mFloatPointRadiusThin_h))) {
                    return EDGE_B;
                } else if (((edge_lc - mFloatPointRadiusThin_h <= mEventX && mEventY >= edge_mc_h - mFloatPointRadiusThin_w)
                        && (edge_lc + mFloatPointRadiusThin_h > mEventX && mEventY < edge_mc_h + mFloatPointRadiusThin_w))) {
                    return EDGE_L;
                } else if (((edge_rc - mFloatPointRadiusThin_h <= mEventX && mEventY >= edge_mc_h - mFloatPointRadiusThin_w)
                        && (edge_rc + mFloatPointRadiusThin_h > mEventX && mEventY < edge_mc_h + mFloatPointRadiusThin_w))) {
                    return EDGE_R;
                }
            }
            // A press that hits no handle moves the box if it lands inside it, and does nothing
            // otherwise.
            if (mFloatDrawable.getBounds().contains(mEventX, mEventY)) {
                return EDGE_MOVE_IN;
            } else {
                return EDGE_MOVE_OUT;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without a drawable or with a zero intrinsic size, which also keeps
        // configureBounds from dividing by zero.
        if ((mDrawable == null) || (mDrawable.getIntrinsicWidth() == 0)
                || (mDrawable.getIntrinsicHeight() == 0))
            return;
        // Bounds are pushed to both drawables before drawing, which is how touch edits reach the
        // screen.
        configureBounds();
        mDrawable.draw(canvas);
        //绘制裁剪区域外的部分，Paint调成半透明,显示被裁剪的区域
        canvas.save();
        canvas.clipRect(mDrawableFloat, Region.Op.DIFFERENCE);
        canvas.drawRect(mDrawableSrc, mPaint);
        canvas.restore();
        mFloatDrawable.draw(canvas);
    }

    /**
     * Runs the layout only while isFrist is set, but always copies mDrawableDst and mDrawableFloat
     * into the two drawables' bounds. Example: view 1080x1920, image 1000x2000 has ratio 0.5 below
     * 0.5625, so h=1920, w=960, left=60, top=0, and the image occupies 60,0,1020,1920 before the 5
     * dp inset.
     */
    protected void configureBounds() {
        // 是否是第一次绘制
        if (isFrist) {
            int w, h;
            int _newWidth, _newHeight;
            int _newX_0, _newY_0, _newX_1, _newY_1;
            //蒙板区域左右距离被裁剪图片的距离
            int inner_h_pan = 0;
            int inner_w_pan = 0;
            float rateWH;
            //setDrawable时mDrawable已经被赋值
            // 图片缩放比例
            float oriPicRationWH = mDrawable.getIntrinsicWidth() / (float) mDrawable.getIntrinsicHeight();

            // 判断宽高,既是控制图片最大不超过视图大小
            if (oriPicRationWH > (float) getWidth() / getHeight()) {
                // 原图宽高比新图大，按新图宽度缩放，高度根据缩放比例变换
                w = getWidth();
                h = (int) (w / oriPicRationWH);
            } else {
                // 原图宽高比新图小，按新图高度缩放，宽度根据缩放比例变换
                h = getHeight();
                w = (int) (oriPicRationWH * h);
            }
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            int right = left + w;
            int bottom = top + h;
            //图片内容区域的位置大小，内容区域位于居中位置
            mDrawableSrc.set(left, top, right, bottom);

            int dTopx = dipTopx(getContext(), 5);
            mDrawableSrc.inset(dTopx, dTopx);
            //被裁剪图片大小，相对于裁剪框
            mDrawableDst.set(mDrawableSrc);

            // 图片足够大时，截图宽高取图片宽高的一半
            if ((w > 240) && (h > 240)) {
                cropWidth = w / 2;
                cropHeight = h / 2;
            }
            //有预设蒙板比例的情况，例如：1:1，2:1 , 0为没有预设比例
            if (floatRationWH != 0) {
                // 蒙板位置的计算
                int width = getWidth();
                int height = getHeight();
                int centerX = width / 2;
                int centerY = height / 2;
                _newWidth = w;
                _newHeight = h;
                rateWH = (float) w / h;
                if (floatRationWH > 0) {
                    if (floatRationWH > rateWH) {
                        _newWidth = w;
                        _newHeight = (int) (_newWidth / floatRationWH);
                    } else {
                        _newHeight = h;
                        _newWidth = (int) (_newHeight * floatRationWH);
                    }
                }
                _newX_0 = centerX - (_newWidth - inner_w_pan) / 2;
                _newY_0 = centerY - (_newHeight - inner_h_pan) / 2;
                _newX_1 = centerX + (_newWidth - inner_w_pan) / 2;
                _newY_1 = centerY + (_newHeight - inner_h_pan) / 2;
                mDrawableFloat.set(_newX_0, _newY_0, _newX_1, _newY_1);
                mDrawableFloat.inset(dipTopx(getContext(), 5), dipTopx(getContext(), 5));
            } else {
                mDrawableFloat.set(left + dTopx, top + dTopx, right - dTopx, bottom - dTopx);
            }
            // Cleared so later draws keep the user's box instead of re-placing it.
            isFrist = false;
        }
        mDrawable.setBounds(mDrawableDst);
        mFloatDrawable.setBounds(mDrawableFloat);
    }

    /**
     * 矫正蒙板的位置
     */
    protected void checkBounds() {
        // Moves the box, keeping its size, back inside mDrawableSrc. The right and bottom checks
        // run after left and top, so they win when the box is larger than the image. Example:
        // image right 1000 and a 150-wide box at 900..1050 give newLeft=850.
        int newLeft = mDrawableFloat.left;
        int newTop = mDrawableFloat.top;
        boolean isChange = false;
        if (mDrawableFloat.left < mDrawableSrc.left) {
            newLeft = mDrawableSrc.left;
            isChange = true;
        }
        if (mDrawableFloat.top < mDrawableSrc.top) {
            newTop = mDrawableSrc.top;
            isChange = true;
        }
        if (mDrawableFloat.right > mDrawableSrc.right) {
            newLeft = mDrawableSrc.right - mDrawableFloat.width();
            isChange = true;
        }
        if (mDrawableFloat.bottom > mDrawableSrc.bottom) {
            newTop = mDrawableSrc.bottom - mDrawableFloat.height();
            isChange = true;
        }
        // Runs every time, but leaves an in-bounds box where it is; a redraw is requested only
        // when something moved.
        mDrawableFloat.offsetTo(newLeft, newTop);
        if (isChange) {
            invalidate();
        }
    }

    /**
     * @return
     * @Description:获取截图
     */
    public Bitmap getCropImage() {
        //首先把控件缩放的大小缩放回来，算出缩放比例
        Bitmap tmpBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        // Draws the drawable at its current view bounds onto a view-sized bitmap, so
        // mDrawableFloat's coordinates are direct pixel coordinates in tmpBitmap.
        Canvas canvas = new Canvas(tmpBitmap);
        mDrawable.draw(canvas);
        Bitmap ret = null;
        int s_w = mDrawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        // Maps view pixels back to source resolution. Example: a 2000-pixel-wide image shown 1000
        // wide gives 2.0, so a 300x200 box yields a 600x400 bitmap.
        float scale = s_w / (float) (mDrawableDst.width());
        matrix.postScale(scale, scale);
        // createBitmap throws if the box reaches outside tmpBitmap; ret is still null then, so the
        // method returns null.
        try {
            ret = Bitmap.createBitmap(tmpBitmap, mDrawableFloat.left,
                    mDrawableFloat.top, mDrawableFloat.width(),
                    mDrawableFloat.height(), matrix, true);
        } catch (Exception e) {
            return ret;
        }
        if (ret != null || ret != tmpBitmap) {
            tmpBitmap.recycle();
        }
        return ret;
    }

    /**
     * Converts dp to px, rounding to nearest: 5 dp at density 3 gives 15.5, truncated to 15.
     */
    public int dipTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
