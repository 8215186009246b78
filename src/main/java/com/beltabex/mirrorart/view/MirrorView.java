/*
 * Builds a mirrored photo composition from one source picture and can export it as a single
 * bitmap. The caller picks a LayoutType and then calls setMirrorStyle with a size. That call
 * positions and masks the child views (layoutCompose and its heart and four-screen helpers),
 * reloads the picture flipped as the layout needs, loads a foreground shape from assets and
 * applies a border. When m_vw1 or m_vwbk report a bitmap through their move listeners,
 * setMirrorImageBitmap or setTitlMirrorImageBitmap flip or tilt it into the partner views.
 * getOutputImage repaints the whole composition at a requested size from each view's display
 * image, the foreground and the border. Several bitmap fields may point at the same object, and
 * every recycle is guarded by reference checks, so identity decides who owns a bitmap. The two
 * touch listeners share the mode, mStart and oldDist fields.
 */
package com.beltabex.mirrorart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.BorderReturns;
import com.beltabex.lib.border.TAsyncBorderProcess;
import com.beltabex.lib.border.TBorderProcess;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.frames.FramesViewProcess;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.manager.resource.ScaleRes;
import com.sephiroth.android.library.imagezoom.MaskMirrorImageViewTouch;

public class MirrorView extends RelativeLayout {

	/**
	 * Pixel width at which border resources are generated; the height follows the aspect ratio,
	 * e.g. 612 wide with a 720×1080 view gives (int)(612·1080/720 + 0.5) = 918.
	 */
	int KMaxPix = 612;
	/**
	 * Holds -1 until changeCornerRadius is called; in this class it is only read back through
	 * getRadius.
	 */
	private float radius = -1;
	
	/**
	 * image view object
	 */
	ScaleRes mComposeInfo;
	/**
	 * Container that holds the picture views, the mirror views and the overlays inflated from the
	 * layout.
	 */
	FrameLayout imgvwlayout;
	/**
	 * Foreground overlay that shows fgBitmap, the shape image loaded by setForwardImage;
	 * layoutCompose shows it and setMirrorStyle hides it for layouts that have no shape.
	 */
	CustomImageView img_fg;
	/**
	 * Main pan/zoom view: it shows picBitmap or changedpicBitmap in most layouts, and in heart
	 * layouts it shows a tilted copy of m_vwbk's content.
	 */
	private MaskMirrorImageViewTouch m_vw1;//left
	private MaskMirrorImageViewTouch m_vw2;//right
	/**
	 * m_vw2 to m_vw4 are shown by the four-screen trapezoid layouts (m_vw2 also by the heart
	 * layouts); they get their images from setMirrorImageBitmap or setTitlMirrorImageBitmap, not
	 * from the caller.
	 */
	private MaskMirrorImageViewTouch m_vw3;
	private MaskMirrorImageViewTouch m_vw4;
	/**
	 * Holds the untilted source picture in heart layouts; drags and zooms on the visible heart
	 * halves are routed to it.
	 */
	private MaskMirrorImageViewTouch m_vwbk;
	
	/**
	 * Sticker canvas inflated with the layout; initView starts its rendering.
	 */
	StickerCanvasView sfcView_faces;// 画上人脸
	private FramesViewProcess mFrameView;
	/**
	 * Plain image views that show flipped or repeated copies next to m_vw1; a drag on them is
	 * turned back into a pan of m_vw1.
	 */
	CustomImageView m_iv1;
	CustomImageView m_iv2;
	CustomImageView m_iv3;
	/**
	 * temp object
	 */
	public String m_vOriginalfilename;
	/**
	 * View height and width last passed to setMirrorStyle; they set the border aspect ratio and
	 * the size of the heart foreground.
	 */
	int mHeight;
	int mWidth;
	/**
	 * Source picture given to setPictureImageBitmap; it is recycled when a different bitmap
	 * replaces it, or after an export of a four-screen trapezoid layout with a border.
	 */
	Bitmap picBitmap;
	/**
	 * Flipped or rotated copy of picBitmap for layouts whose main pane is mirrored; any code that
	 * recycles it first checks that it is not picBitmap itself.
	 */
	Bitmap changedpicBitmap;// Image changed, picBitmap reference
	/**
	 * The mirror fields may hold the move listener's bitmap itself or copies made from it, and two
	 * of them may share one object, so each recycle first compares against picBitmap and
	 * changedpicBitmap.
	 */
	Bitmap iv1mirrorBitmap;// Image changed, iv1 and vw1
							// reference
	Bitmap iv2mirrorBitmap;// imgv2 reference
	Bitmap iv3mirrorBitmap;// imgv3 reference
	/**
	 * Foreground shape bitmap; it must be mutable because DrawBorder paints the border straight
	 * into it through a Canvas.
	 */
	Bitmap fgBitmap;

	/**
	 * Heart image rotated Angle
	 */
	final float DEGREES = -16;
	/**
	 * Fractions of the output width used by the four-screen trapezoid layouts: TRAPEZOIDX2 =
	 * 89/360 ≈ 0.2472 and TRAPEZOIDX3 = 38/135 ≈ 0.2815, so for a 1000-pixel width the outer
	 * strips are about 281 wide and the inner ones start near 247.
	 */
	final float TRAPEZOIDX1 = 0.062037036f;
	final float TRAPEZOIDX2 = 89.0f / 360;
	final float TRAPEZOIDX3 = 38.0f / 135;
	/**
	 * Heart layouts shrink the view rectangle to 89% before tilting it, e.g. 720 becomes
	 * (int)(720·0.89 + 0.5) = 641.
	 */
	final float HEARTSCALE = 0.89f;
	/**
	 * Current tilt in degrees: setMirrorStyle and layoutCompose set it to 0, heart layouts set it
	 * back to DEGREES, and setMirrorImageBitmap zeroes it.
	 */
	float degree = DEGREES;

	/**
	 * The layout type
	 */
	LayoutType mlayouttype = LayoutType.LEFTRIGHT;

	/**
	 * Set to 1 whenever a new picture is accepted.
	 */
	public int imagecount = 1;
	public Boolean imgExchanger = false;
	String fgString;
	int finalRadius;
	/**
	 * Public styling flags the caller can read and set on the view.
	 */
	public int backgroundColor = Color.WHITE;
	public boolean bgIsBitmap = false;
	/**
	 * Frame res
	 */
	private TBorderRes tBorderRes;

	/**
	 * Gesture detection
	 */
	int mode = 0;
	/**
	 * Last touch position; each move event pans by the difference from it and then stores the new
	 * position, so pans add up step by step.
	 */
	PointF mStart = new PointF();
	PointF mMid = new PointF();
	/**
	 * Finger distance at the previous pinch step; starts at 1 so a ratio never divides by zero
	 * before a pinch begins.
	 */
	float oldDist = 1f;
	float oldDegree = 0;

	/**
	 * context
	 */
	Context mContext;

	/**
	 * LayoutType:layout type
	 * 
	 */
	public enum LayoutType {
		LEFTRIGHT, RIGHTLEFT, TOPBOTTOM, BOTTOMTOP, LEFTBOTTOM, TOPRIGHT, LEFTLEFT, RIGHTRIGHT, TOPTOP, FOURLEFTLEFT, FOURRIGHTRIGHT, FOURLEFTRIGHT, FOURRIGHTLEFT, FOURTOPBOTTOM, FOURBOTTOMTOP, FOURTOPTOP, FOURBOTTOMBOTTOM, REFLACTIONLEFTRIGHT, REFLACTIONRIGHTLEFT, REFLACTIONLEFT, REFLACTIONRIGHT, THREEVERTICAL, THREEHHORIZONTAL, Heart3DLEFTRIGHT, Heart3DRIGHTLEFT, Heart3DLEFTRIGHTTEXT, Heart3DRIGHTLEFTTEXT, Heart3DLEFTRIGHTQBT, Heart3DRIGHTLEFTQBT, BUTTERFLY3DLEFTRIGHT, BUTTERFLY3DRIGHTLEFT, TAOXINLEFTRIGHT, TAOXINRIGHTLEFT, FOURSCREEN1, FOURSCREEN2, FOURSCREEN3, FOURSCREEN4, FOURSCREEN5, FOURSCREEN6, FOURSCREEN7, FOURSCREEN8,PAGELEFTRIGHT,PAGERIGHTLEFT,BOOKLEFTRIGHT,BOOKRIGHTLEFT,STAMP2,HEARTLEFTRIGHT,HEARTRIGHTLEFT,LEAF3DLEFTRIGHT,LEAF3DRIGHTLEFT,BAT3DLEFTRIGHT,BAT3DRIGHTLEFT,HEARTDBLEFTRIGHT,HEARTDBRIGHTLEFT,HEART_MERRY3DLEFTRIGHT,HEART_MERRY3DRIGHTLEFT,FOURSCREEN5_MERRY, FOURSCREEN6_MERRY, FOURSCREEN7_MERRY, FOURSCREEN8_MERRY
	}
	
	/**
	 * Each constructor stores the context and inflates the children at once, so every child field
	 * is set before any public method can run.
	 */
	public MirrorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
	}

	public MirrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public MirrorView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	/**
	 * clear memory
	 */
	public void dispose() {
		// Images are detached from every view before any bitmap is recycled, so no view is left
		// drawing a recycled bitmap. Call this last: it sets mFrameView to null, and addFrame,
		// DrawBorder and getOutputImage read mFrameView without a null check.
		m_vw1.setImageBitmap(null);
		m_vw2.setImageBitmap(null);
		m_vw3.setImageBitmap(null);
		m_vw4.setImageBitmap(null);
		m_vwbk.setImageBitmap(null);
		img_fg.setImageBitmap(null);
		m_iv1.setImageBitmap(null);
		m_iv2.setImageBitmap(null);
		m_iv3.setImageBitmap(null);

		if (mFrameView.borderBitmap != null
				&& !mFrameView.borderBitmap.isRecycled()) {
			mFrameView.borderBitmap.recycle();
		}
		mFrameView.borderBitmap = null;
		mFrameView = null ;
		if (picBitmap != null && !picBitmap.isRecycled()) {
			picBitmap.recycle();
		}
		picBitmap = null;
		if (changedpicBitmap != null && !changedpicBitmap.isRecycled()) {
			changedpicBitmap.recycle();
		}
		changedpicBitmap = null;
		if (iv1mirrorBitmap != null && !iv1mirrorBitmap.isRecycled()) {
			iv1mirrorBitmap.recycle();
		}
		iv1mirrorBitmap = null;
		if (iv2mirrorBitmap != null && !iv2mirrorBitmap.isRecycled()) {
			iv2mirrorBitmap.recycle();
		}
		iv2mirrorBitmap = null;
		if (iv3mirrorBitmap != null && !iv3mirrorBitmap.isRecycled()) {
			iv3mirrorBitmap.recycle();
		}
		iv3mirrorBitmap = null;
		if (fgBitmap != null && !fgBitmap.isRecycled()) {
			fgBitmap.recycle();
		}
		fgBitmap = null;

	}

	/**
	 * set picture Bitmap
	 * 
	 * @param bmp
	 */
	public void setPictureImageBitmap(Bitmap bmp) {
		// The old picture is recycled only when it is not the incoming bitmap, so setMirrorStyle
		// can pass picBitmap back in without losing it; views are cleared first so nothing draws
		// it after recycling.
		if (bmp != picBitmap && picBitmap != null && !picBitmap.isRecycled()) {
			m_vw1.setImageBitmap(null);
			m_vwbk.setImageBitmap(null);
			picBitmap.recycle();
			picBitmap = null;
		}

		// The same rule applies to the old flipped copy; a caller may pass changedpicBitmap itself
		// and keep it.
		if (bmp != changedpicBitmap && changedpicBitmap != null
				&& !changedpicBitmap.isRecycled()) {
			m_vw1.setImageBitmap(null);
			m_vwbk.setImageBitmap(null);
			changedpicBitmap.recycle();
			changedpicBitmap = null;
		}

		// With null or recycled input the method stops here, after the old bitmaps are gone, and
		// the picture panes stay empty.
		if (bmp == null || bmp.isRecycled()) {
			return;
		}

		m_vw1.setImageBitmap(null);
		picBitmap = bmp;

		imagecount = 1;

		// Heart layouts keep m_vw1 free of the plain picture, because setTitlMirrorImageBitmap
		// fills it with a tilted copy of m_vwbk's content.
		if (mlayouttype != LayoutType.Heart3DLEFTRIGHT
				&& mlayouttype != LayoutType.Heart3DRIGHTLEFT
				&& mlayouttype != LayoutType.Heart3DLEFTRIGHTTEXT
				&& mlayouttype != LayoutType.Heart3DRIGHTLEFTTEXT
				&& mlayouttype != LayoutType.HEART_MERRY3DLEFTRIGHT
				&& mlayouttype != LayoutType.HEART_MERRY3DRIGHTLEFT) {
			m_vw1.setImageBitmap(picBitmap, true,null,7.5f);

		}

		m_vw1.invalidate();

		// Heart layouts keep the real picture in m_vwbk, the pan/zoom source for the tilted
		// halves; m_vw3 and m_vw4 are hidden there.
		if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
			m_vw2.setVisibility(View.VISIBLE);

			m_vwbk.setVisibility(View.VISIBLE);
			m_vw1.setVisibility(View.VISIBLE);
			m_vw3.setVisibility(View.INVISIBLE);
			m_vw4.setVisibility(View.INVISIBLE);

			// Left-to-right hearts show the picture as is; right-to-left hearts show a horizontal
			// mirror.
			if (mlayouttype != LayoutType.Heart3DRIGHTLEFT
					&& mlayouttype != LayoutType.Heart3DRIGHTLEFTTEXT
					&& mlayouttype != LayoutType.HEART_MERRY3DRIGHTLEFT) {
				m_vwbk.setImageBitmap(picBitmap, true, null, 7.5f);
				m_vwbk.invalidate();
			} else {// heartdoublemirror and it is upside down
				Matrix matrix = new Matrix();
				int width = picBitmap.getWidth();
				int height = picBitmap.getHeight();
				// postScale(1, -1) followed by postRotate(180) turns (x, y) into (-x, y), a
				// horizontal flip. createBitmap shifts the result back to the origin, so a column
				// near x = 10 in a 100-wide picture ends up near x = 90.
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
						height, matrix, true);

				m_vwbk.setImageBitmap(changedpicBitmap, true, null, 7.5f);
				m_vwbk.invalidate();
			}
			m_vwbk.invalidate();
			
		}
		/**
		 * these four-screen layouts show the flipped picture
		 */
		if (mlayouttype == LayoutType.FOURSCREEN2
				|| mlayouttype == LayoutType.FOURSCREEN4
				|| mlayouttype == LayoutType.FOURSCREEN6
				|| mlayouttype == LayoutType.FOURSCREEN8
				|| mlayouttype == LayoutType.FOURSCREEN6_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
			Matrix matrix = new Matrix();
			int width = picBitmap.getWidth();
			int height = picBitmap.getHeight();
			matrix.postScale(1, -1);
			matrix.postRotate(180);
			changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
					height, matrix, true);

			m_vw1.setImageBitmap(changedpicBitmap, true,null,7.5f);
			m_vw1.invalidate();

		}

	}
	
	/**
	 * set picture Bitmap with statKeep
	 * @param bmp
	 */
	public void setPictrueImageBitmapWithStatKeep(Bitmap bmp) {

		// Same ownership rules as setPictureImageBitmap, but it passes false where that method
		// passes true, and it does not guard against null: the flipped branches read bmp's size,
		// so bmp must be a live bitmap.
		if (bmp != picBitmap && picBitmap != null && !picBitmap.isRecycled()) {
			m_vw1.setImageBitmap(null, false);
			m_vwbk.setImageBitmap(null, false);
			picBitmap.recycle();
			picBitmap = null;
		}

		if (bmp != changedpicBitmap && changedpicBitmap != null
				&& !changedpicBitmap.isRecycled()) {
			m_vw1.setImageBitmap(null, false);
			m_vwbk.setImageBitmap(null, false);
			changedpicBitmap.recycle();
			changedpicBitmap = null;
		}
		m_vw1.setImageBitmap(null);
		m_vw2.setImageBitmap(null);

		picBitmap = bmp;

		// Layouts not in this list show picBitmap unchanged, in m_vwbk for left-to-right hearts
		// and in m_vw1 for everything else.
		if (mlayouttype != LayoutType.Heart3DRIGHTLEFT
				&& mlayouttype != LayoutType.Heart3DRIGHTLEFTTEXT
				&& mlayouttype != LayoutType.HEART_MERRY3DRIGHTLEFT
				&& mlayouttype != LayoutType.FOURSCREEN2
				&& mlayouttype != LayoutType.FOURSCREEN4
				&& mlayouttype != LayoutType.FOURSCREEN6
				&& mlayouttype != LayoutType.FOURSCREEN8
				&& mlayouttype != LayoutType.FOURSCREEN6_MERRY
				&& mlayouttype != LayoutType.FOURSCREEN8_MERRY
				&& mlayouttype != LayoutType.FOURRIGHTLEFT
				&& mlayouttype != LayoutType.FOURLEFTRIGHT
				&& mlayouttype != LayoutType.FOURTOPBOTTOM
				&& mlayouttype != LayoutType.FOURBOTTOMTOP
				&& mlayouttype != LayoutType.FOURTOPTOP
				&& mlayouttype != LayoutType.FOURBOTTOMBOTTOM) {
			if (mlayouttype != LayoutType.Heart3DLEFTRIGHT
					&& mlayouttype != LayoutType.Heart3DLEFTRIGHTTEXT
					&& mlayouttype != LayoutType.HEART_MERRY3DLEFTRIGHT) {
				m_vw1.setImageBitmap(picBitmap, false,null,7.5f);
				m_vw1.invalidate();
			} else {
				m_vwbk.setImageBitmap(picBitmap, false,null,7.5f);
				m_vwbk.invalidate();
			}
		} else {
			// A horizontal flip is built first. The right-to-left hearts and FOURSCREEN2/4/6/8 use
			// it as is, while the four-quadrant layouts below build their own transform.
			Matrix matrix = new Matrix();
			int width = picBitmap.getWidth();
			int height = picBitmap.getHeight();
			matrix.postScale(1, -1);
			matrix.postRotate(180);
			changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
					height, matrix, true);

			if (mlayouttype == LayoutType.Heart3DRIGHTLEFT
					|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
					|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
				m_vwbk.setImageBitmap(changedpicBitmap, false,null,7.5f);
				m_vwbk.invalidate();
			} else {
				if (mlayouttype == LayoutType.FOURSCREEN2
						|| mlayouttype == LayoutType.FOURSCREEN4
						|| mlayouttype == LayoutType.FOURSCREEN6
						|| mlayouttype == LayoutType.FOURSCREEN8
						|| mlayouttype == LayoutType.FOURSCREEN6_MERRY
						|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
					m_vw1.setImageBitmap(changedpicBitmap, false,null,7.5f);
					m_vw1.invalidate();
				} else {

					Matrix matrix1 = new Matrix();
					// Quadrant mapping: FOURRIGHTLEFT and FOURBOTTOMBOTTOM flip horizontally,
					// FOURTOPBOTTOM flips vertically, FOURBOTTOMTOP rotates 180°, and
					// FOURLEFTRIGHT and FOURTOPTOP use an identity copy.
					if (mlayouttype == LayoutType.FOURRIGHTLEFT
							|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM) {
						width = picBitmap.getWidth();
						height = picBitmap.getHeight();
						matrix1.postScale(1, -1);
						matrix1.postRotate(180);
						changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0,
								width, height, matrix1, true);
					} else if (mlayouttype == LayoutType.FOURTOPBOTTOM) {
						width = picBitmap.getWidth();
						height = picBitmap.getHeight();
						matrix1.postScale(1, -1);
						changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0,
								width, height, matrix1, true);
					} else if (mlayouttype == LayoutType.FOURBOTTOMTOP) {
						width = picBitmap.getWidth();
						height = picBitmap.getHeight();
						matrix1.postRotate(180);
						changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0,
								width, height, matrix1, true);
					} else if (mlayouttype == LayoutType.FOURLEFTRIGHT
							|| mlayouttype == LayoutType.FOURTOPTOP) {
						width = picBitmap.getWidth();
						height = picBitmap.getHeight();
						changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0,
								width, height, matrix1, true);
					} else {
						if (picBitmap != changedpicBitmap
								&& changedpicBitmap != null
								&& !changedpicBitmap.isRecycled()) {
							changedpicBitmap.recycle();
						}
						changedpicBitmap = null;
						m_vw1.setImageBitmap(picBitmap, false, null, 7.5f);
						m_vw1.invalidate();
					}
					// Whichever copy the quadrant branch produced is what m_vw1 shows.
					if (changedpicBitmap != null
							&& !changedpicBitmap.isRecycled()) {
						m_vw1.setImageBitmap(changedpicBitmap, false, null, 7.5f);
						m_vw1.invalidate();
					}

				}

			}
		}

	}
	// set the picture transformed for the given layout
	public void setPictureImageBitmap(LayoutType layoutType) {

		// Does nothing until a picture exists. Any previous copy is dropped unless it is picBitmap
		// itself, so changedpicBitmap always ends up as a new copy or null.
		if (picBitmap != null && !picBitmap.isRecycled()) {
			if (picBitmap != changedpicBitmap && changedpicBitmap != null
					&& !changedpicBitmap.isRecycled()) {
				changedpicBitmap.recycle();
			}
			changedpicBitmap = null;

			Matrix matrix = new Matrix();
			int width;
			int height;
			// Same quadrant mapping as in setPictrueImageBitmapWithStatKeep. The reflection pair
			// also gets an identity copy here, so m_vw1 always shows a bitmap separate from
			// picBitmap.
			if (layoutType == LayoutType.FOURRIGHTLEFT
					|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM) {
				width = picBitmap.getWidth();
				height = picBitmap.getHeight();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
						height, matrix, true);
			} else if (layoutType == LayoutType.FOURTOPBOTTOM) {
				width = picBitmap.getWidth();
				height = picBitmap.getHeight();
				matrix.postScale(1, -1);
				changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
						height, matrix, true);
			} else if (layoutType == LayoutType.FOURBOTTOMTOP) {
				width = picBitmap.getWidth();
				height = picBitmap.getHeight();
				matrix.postRotate(180);
				changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
						height, matrix, true);
			} else if (layoutType == LayoutType.FOURLEFTRIGHT
					|| layoutType == LayoutType.FOURTOPTOP
					|| layoutType == LayoutType.REFLACTIONLEFTRIGHT
					|| layoutType == LayoutType.REFLACTIONRIGHTLEFT) {
				width = picBitmap.getWidth();
				height = picBitmap.getHeight();
				changedpicBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width,
						height, matrix, true);
			}

			// For layouts outside these branches changedpicBitmap stays null and m_vw1 keeps its
			// current image; it is only invalidated.
			if (changedpicBitmap != null && !changedpicBitmap.isRecycled()) {
				m_vw1.setImageBitmap(changedpicBitmap, true, null, 7.5f);
			}
			m_vw1.invalidate();
		}

	}

	/**
	 * set mirror The Image Bitmap
	 * 
	 * @param bmp
	 */	
	public void setMirrorImageBitmap(Bitmap bmp) {

		// Receives bitmaps from m_vw1's move listener and builds the copies shown by the partner
		// panes. Heart layouts are skipped entirely, because their partners are fed by
		// setTitlMirrorImageBitmap. The incoming bitmap is either kept by a mirror field or
		// recycled at the end.
		if (mlayouttype != LayoutType.Heart3DLEFTRIGHT
				&& mlayouttype != LayoutType.Heart3DRIGHTLEFT
				&& mlayouttype != LayoutType.Heart3DLEFTRIGHTTEXT
				&& mlayouttype != LayoutType.Heart3DRIGHTLEFTTEXT
				&& mlayouttype != LayoutType.HEART_MERRY3DLEFTRIGHT
				&& mlayouttype != LayoutType.HEART_MERRY3DRIGHTLEFT) {

			// m_iv1 is detached before the old copy is recycled, so it never draws a recycled
			// bitmap.
			if (iv1mirrorBitmap != null && !iv1mirrorBitmap.isRecycled()) {
				// New image
				m_iv1.setImageBitmap(null);
				iv1mirrorBitmap.recycle();
			}
			iv1mirrorBitmap = null;
			degree = 0;
			if (bmp != null) {
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				// Side-by-side layouts need a horizontal flip for the pane beside m_vw1; both
				// directions use the same flip because layoutCompose only swaps the panes'
				// positions.
				if (mlayouttype == LayoutType.LEFTRIGHT
						|| mlayouttype == LayoutType.TAOXINLEFTRIGHT
						|| mlayouttype == LayoutType.BUTTERFLY3DLEFTRIGHT
						|| mlayouttype == LayoutType.BOOKLEFTRIGHT
						|| mlayouttype == LayoutType.PAGELEFTRIGHT
						|| mlayouttype == LayoutType.STAMP2
						|| mlayouttype == LayoutType.BAT3DLEFTRIGHT
						|| mlayouttype == LayoutType.HEARTDBLEFTRIGHT
						|| mlayouttype == LayoutType.HEARTLEFTRIGHT
						|| mlayouttype == LayoutType.LEAF3DLEFTRIGHT) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.RIGHTLEFT
						|| mlayouttype == LayoutType.TAOXINRIGHTLEFT
						|| mlayouttype == LayoutType.BUTTERFLY3DRIGHTLEFT
						|| mlayouttype == LayoutType.BOOKRIGHTLEFT
						|| mlayouttype == LayoutType.PAGERIGHTLEFT
						|| mlayouttype == LayoutType.BAT3DRIGHTLEFT
						|| mlayouttype == LayoutType.HEARTDBRIGHTLEFT
						|| mlayouttype == LayoutType.HEARTRIGHTLEFT
						|| mlayouttype == LayoutType.LEAF3DRIGHTLEFT) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.TOPBOTTOM
						|| mlayouttype == LayoutType.REFLACTIONLEFT
						|| mlayouttype == LayoutType.REFLACTIONRIGHT) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.LEFTLEFT
						|| mlayouttype == LayoutType.RIGHTRIGHT
						|| mlayouttype == LayoutType.TOPTOP) {
					iv1mirrorBitmap = bmp;
				} else if (mlayouttype == LayoutType.FOURLEFTLEFT
						|| mlayouttype == LayoutType.FOURRIGHTRIGHT) {
					iv1mirrorBitmap = bmp;
					iv2mirrorBitmap = bmp;
					iv3mirrorBitmap = bmp;

					m_iv2.setImageBitmap(null);
					m_iv2.setImageBitmap(iv2mirrorBitmap);
					m_iv2.refreshDrawableState();

					m_iv3.setImageBitmap(null);
					m_iv3.setImageBitmap(iv3mirrorBitmap);
					m_iv3.refreshDrawableState();

				} else if (mlayouttype == LayoutType.BOTTOMTOP) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.LEFTBOTTOM) {
					Matrix matrix = new Matrix();
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.TOPRIGHT) {
					Matrix matrix = new Matrix();
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.TOPRIGHT) {
					Matrix matrix = new Matrix();
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
				} else if (mlayouttype == LayoutType.FOURLEFTRIGHT
						|| mlayouttype == LayoutType.FOURRIGHTLEFT
						|| mlayouttype == LayoutType.FOURTOPBOTTOM
						|| mlayouttype == LayoutType.FOURBOTTOMTOP
						|| mlayouttype == LayoutType.REFLACTIONLEFTRIGHT
						|| mlayouttype == LayoutType.REFLACTIONRIGHTLEFT) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);

					Matrix matrix1 = new Matrix();
					matrix1.postScale(1, -1);
					iv2mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix1, true);
					m_iv2.setImageBitmap(null);
					boolean isReflection = false;
					if (mlayouttype == LayoutType.REFLACTIONLEFTRIGHT
							|| mlayouttype == LayoutType.REFLACTIONRIGHTLEFT) {
						isReflection = true;
					}
					m_iv2.setImageBitmap(iv2mirrorBitmap, isReflection);
					m_iv2.refreshDrawableState();
									
					Matrix matrix2 = new Matrix();
					matrix2.postRotate(180);
					iv3mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix2, true);
					m_iv3.setImageBitmap(null);
					m_iv3.setImageBitmap(iv3mirrorBitmap, isReflection);
					m_iv3.refreshDrawableState();
				} else if (mlayouttype == LayoutType.FOURSCREEN1
						|| mlayouttype == LayoutType.FOURSCREEN2) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
					iv2mirrorBitmap = bmp;

					m_iv1.setImageBitmap(null);
					m_iv1.setImageBitmap(iv1mirrorBitmap);
					m_iv1.refreshDrawableState();

					m_iv2.setImageBitmap(null);
					m_iv2.setImageBitmap(iv2mirrorBitmap);
					m_iv2.refreshDrawableState();

					m_iv3.setImageBitmap(null);
					m_iv3.setImageBitmap(iv1mirrorBitmap);
					m_iv3.refreshDrawableState();
				} else if (mlayouttype == LayoutType.FOURSCREEN3
						|| mlayouttype == LayoutType.FOURSCREEN4) {
					iv2mirrorBitmap = bmp;

					m_iv1.setImageBitmap(null);
					m_iv1.setImageBitmap(iv2mirrorBitmap);
					m_iv1.refreshDrawableState();

					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
					m_iv2.setImageBitmap(null);
					m_iv2.setImageBitmap(iv1mirrorBitmap);
					m_iv2.refreshDrawableState();

					m_iv3.setImageBitmap(null);
					m_iv3.setImageBitmap(iv1mirrorBitmap);
					m_iv3.refreshDrawableState();
				} else if (mlayouttype == LayoutType.FOURSCREEN5
						|| mlayouttype == LayoutType.FOURSCREEN6
						|| mlayouttype == LayoutType.FOURSCREEN5_MERRY
						|| mlayouttype == LayoutType.FOURSCREEN6_MERRY) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
					iv2mirrorBitmap = bmp;

					m_vw2.setImageBitmap(null);
					m_vw2.setImageBitmap(iv1mirrorBitmap);
					m_vw2.refreshDrawableState();

					m_vw3.setImageBitmap(null);
					m_vw3.setImageBitmap(iv2mirrorBitmap);
					m_vw3.refreshDrawableState();

					m_vw4.setImageBitmap(null);
					m_vw4.setImageBitmap(iv1mirrorBitmap);
					m_vw4.refreshDrawableState();

				} else if (mlayouttype == LayoutType.FOURSCREEN7
						|| mlayouttype == LayoutType.FOURSCREEN8
						|| mlayouttype == LayoutType.FOURSCREEN7_MERRY
						|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);
					iv2mirrorBitmap = bmp;

					m_vw2.setImageBitmap(null);
					m_vw2.setImageBitmap(iv2mirrorBitmap);
					m_vw2.refreshDrawableState();

					m_vw3.setImageBitmap(null);
					m_vw3.setImageBitmap(iv1mirrorBitmap);
					m_vw3.refreshDrawableState();

					m_vw4.setImageBitmap(null);
					m_vw4.setImageBitmap(iv1mirrorBitmap);
					m_vw4.refreshDrawableState();
				} else if (mlayouttype == LayoutType.FOURTOPTOP
						|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM) {
					Matrix matrix = new Matrix();
					matrix.postScale(1, -1);
					matrix.postRotate(180);
					iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix, true);

					m_iv2.setImageBitmap(null);
					m_iv2.setImageBitmap(iv1mirrorBitmap);
					m_iv2.refreshDrawableState();

					Matrix matrix2 = new Matrix();
					iv3mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
							height, matrix2, true);
					m_iv3.setImageBitmap(null);
					m_iv3.setImageBitmap(iv3mirrorBitmap);
					m_iv3.refreshDrawableState();
				}

				// The strip layouts already set m_iv1 above; all others get iv1mirrorBitmap here,
				// and the single-reflection layouts also pass true.
				if (mlayouttype != LayoutType.FOURSCREEN1
						&& mlayouttype != LayoutType.FOURSCREEN2
						&& mlayouttype != LayoutType.FOURSCREEN3
						&& mlayouttype != LayoutType.FOURSCREEN4) {
					m_iv1.setImageBitmap(null);
					if (mlayouttype == LayoutType.REFLACTIONLEFT
							|| mlayouttype == LayoutType.REFLACTIONRIGHT) {
						m_iv1.setImageBitmap(iv1mirrorBitmap, true);
					} else {
						m_iv1.setImageBitmap(iv1mirrorBitmap);
					}

					m_iv1.refreshDrawableState();
				}

				// When neither second pane is visible, as in the two-pane layouts, the flipped
				// picture and the second mirror copy are not on screen, so they are released
				// unless they are picBitmap.
				if (m_iv2.getVisibility() == View.INVISIBLE
						&& m_vw2.getVisibility() == View.INVISIBLE) {
					if (changedpicBitmap != picBitmap
							&& changedpicBitmap != null
							&& !changedpicBitmap.isRecycled()) {
						changedpicBitmap.recycle();
						changedpicBitmap = null;
					}
					if (iv2mirrorBitmap != picBitmap
							&& iv2mirrorBitmap != null
							&& !iv2mirrorBitmap.isRecycled()) {
						iv2mirrorBitmap.recycle();
						iv2mirrorBitmap = null;
					}
				}

				// The third copy is released under the same rule once m_iv3 is hidden.
				if (iv3mirrorBitmap != picBitmap
						&& m_iv3.getVisibility() == View.INVISIBLE
						&& iv3mirrorBitmap != null
						&& !iv3mirrorBitmap.isRecycled()) {
					iv3mirrorBitmap.recycle();
					iv3mirrorBitmap = null;
				}
			} else {
				m_iv1.setImageBitmap(null);
				m_iv2.setImageBitmap(null);
				m_iv3.setImageBitmap(null);
			}
			// bmp is recycled unless iv1mirrorBitmap or iv2mirrorBitmap is that same object, which
			// is how the repeat and strip layouts keep it.
			if (iv1mirrorBitmap != bmp && iv2mirrorBitmap != bmp && bmp != null
					&& !bmp.isRecycled()) {
				bmp.recycle();
			}
		}
	}

	/**
	 * set The title reflect Image Bitmap
	 * 
	 * @param bmp
	 */
	public void setTitlMirrorImageBitmap(Bitmap bmp) {

		// Receives bitmaps from m_vwbk's move listener in heart layouts and fills the two tilted
		// halves: m_vw1 gets bmp rotated by degree, and m_vw2 gets bmp flipped then rotated by 180
		// + degree (164° when degree is -16).
		if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT) {
			degree = DEGREES;

		}
		if (bmp != null) {

			if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
					|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
					|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT) {

				m_vw2.setImageBitmap(null);
				m_vw2.setVisibility(View.VISIBLE);
				m_vw1.setImageBitmap(null);
				m_vw1.setVisibility(View.VISIBLE);

				// Old tilted copies are released unless they are picBitmap; the views were already
				// emptied above, so neither still draws them.
				if (iv1mirrorBitmap != picBitmap
						&& iv1mirrorBitmap != null
						&& !iv1mirrorBitmap.isRecycled()) {
					iv1mirrorBitmap.recycle();
					iv1mirrorBitmap = null;
				}
				if (iv2mirrorBitmap != picBitmap
						&& iv2mirrorBitmap != null
						&& !iv2mirrorBitmap.isRecycled()) {
					iv2mirrorBitmap.recycle();
					iv2mirrorBitmap = null;
				}
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				Matrix matrix = new Matrix();

				matrix.postScale(1, -1);
				// createBitmap moves the rotated bounds back to the origin, so the pivot (width,
				// height) does not change the pixels, only the output size. A 300×600 source
				// tilted 16° becomes about 454×660 (300·0.961 + 600·0.276 by 300·0.276 +
				// 600·0.961).
				matrix.postRotate(180 + (float) (degree), width, height);
				iv2mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0,
						bmp.getWidth(), bmp.getHeight(), matrix, true);
				

				m_vw2.setImageBitmap(iv2mirrorBitmap);
				
				m_vw2.invalidate();

			    matrix = new Matrix();
				matrix.postRotate((float) (degree), width, height);
				iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0,
						bmp.getWidth(), bmp.getHeight(), matrix, true);
				
				m_vw1.setImageBitmap(iv1mirrorBitmap);
				m_vw1.setVisibility(View.VISIBLE);
				m_vw1.invalidate();
				// bmp is released once both tilted copies exist, unless createBitmap returned bmp
				// itself.
				if(bmp != iv1mirrorBitmap && bmp != iv2mirrorBitmap){
				bmp.recycle();
				}

			} else if (mlayouttype == LayoutType.Heart3DRIGHTLEFT
					|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
					|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
				m_vw2.setImageBitmap(null);
				m_vw2.setVisibility(View.VISIBLE);
				m_vw1.setImageBitmap(null);
				m_vw1.setVisibility(View.VISIBLE);

				if (iv1mirrorBitmap != picBitmap
						&& iv1mirrorBitmap != null
						&& !iv1mirrorBitmap.isRecycled()) {
					iv1mirrorBitmap.recycle();
					iv1mirrorBitmap = null;
				}
				if (iv2mirrorBitmap != picBitmap
						&& iv2mirrorBitmap != null
						&& !iv2mirrorBitmap.isRecycled()) {
					iv2mirrorBitmap.recycle();
					iv2mirrorBitmap = null;
				}

				// Right-to-left hearts build the same two copies; the direction differs only in
				// the picture m_vwbk holds, which setPictureImageBitmap flips.
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				Matrix matrix = new Matrix();

				matrix.postScale(1, -1);
				matrix.postRotate(180 + (float) (degree), width, height);
				iv2mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
						bmp.getHeight(), matrix, true);

				m_vw2.setImageBitmap(iv2mirrorBitmap);
				m_vw2.invalidate();

				matrix = new Matrix();
				matrix.postRotate((float) (degree), width, height);
				iv1mirrorBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
						bmp.getHeight(), matrix, true);

				m_vw1.setImageBitmap(iv1mirrorBitmap);
				m_vw1.setVisibility(View.VISIBLE);
				m_vw1.invalidate();
				m_vw2.invalidate();
				if (bmp != iv1mirrorBitmap && bmp != iv2mirrorBitmap) {
					bmp.recycle();
				}
			}
			// Same cleanup as in setMirrorImageBitmap. In heart layouts m_vw2 is visible, so this
			// block normally does nothing there.
			if (m_iv2.getVisibility() == View.INVISIBLE
					&& m_vw2.getVisibility() == View.INVISIBLE) {
				if (changedpicBitmap != picBitmap
						&& changedpicBitmap != null
						&& !changedpicBitmap.isRecycled()) {
					changedpicBitmap.recycle();
					changedpicBitmap = null;
				}
				if (iv2mirrorBitmap != picBitmap
						&& iv2mirrorBitmap != null
						&& !iv2mirrorBitmap.isRecycled()) {
					iv2mirrorBitmap.recycle();
					iv2mirrorBitmap = null;
				}
			}

			// set if reflect as third
			if (iv3mirrorBitmap != picBitmap
					&& m_iv3.getVisibility() == View.INVISIBLE
					&& iv3mirrorBitmap != null && !iv3mirrorBitmap.isRecycled()) {
				iv3mirrorBitmap.recycle();
				iv3mirrorBitmap = null;
			}

		} else {
			m_iv1.setImageBitmap(null);
			m_iv2.setImageBitmap(null);
			m_iv3.setImageBitmap(null);
		}

	}

	/**
	 * set The LayoutType
	 * 
	 * @param layouttype
	 */
	public void setLayoutType(LayoutType layouttype) {
		// Only stores the type; views, picture, foreground and border are not updated until
		// setMirrorStyle runs.
		mlayouttype = layouttype;
	}

	/**
	 * get The LayoutType
	 * 
	 * @return
	 */
	public LayoutType getLayoutType() {
		return mlayouttype;
	}

	/**
	 * The initialization interface
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initView() {
		// The layout is inflated straight into this view (attachToRoot true), so the findViewById
		// calls below look among its own children.
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.view_mirror, this, true);

		imgvwlayout = (FrameLayout) findViewById(R.id.imgvwlayout);
		img_fg = (CustomImageView) findViewById(R.id.img_fg);
		img_fg.setName("img_fg");

		// The three image views share the first gesture listener; it reads which view was touched
		// to choose the pan direction.
		m_iv1 = (CustomImageView) findViewById(R.id.imageView2);
		m_iv1.setOnTouchListener(new ImageViewOnTouchListener());
		m_iv1.setName("m_iv1");
		m_iv2 = (CustomImageView) findViewById(R.id.imageView3);
		m_iv2.setOnTouchListener(new ImageViewOnTouchListener());
		m_iv2.setName("m_iv2");
		m_iv3 = (CustomImageView) findViewById(R.id.imageView4);
		m_iv3.setOnTouchListener(new ImageViewOnTouchListener());
		m_iv3.setName("m_iv3");

		m_vw1 = (MaskMirrorImageViewTouch) findViewById(R.id.imageView1);
		/**
		 * click notifies the focus listener.
		 */
		m_vw1.mClickListener = new MaskMirrorImageViewTouch.OnCustomeClickListener() {

			// A tap on the main view only tells the focus listener, when one is set.
			@Override
			public void CustomeClick(int count) {
				if (mFocusListener != null) {
					mFocusListener.onFocusChange(true);
				}

			}
		};
		// Each move of m_vw1 hands back a bitmap, which setMirrorImageBitmap turns into the mirror
		// panes.
		m_vw1.mMoveListener = new MaskMirrorImageViewTouch.OnMoveListener() {

			@Override
			public void OnMove(Bitmap bitmap) {
				setMirrorImageBitmap(bitmap);
			}
		};
		m_vw1.setDoubleTapToZoomEnabled(false);

		m_vw2 = (MaskMirrorImageViewTouch) findViewById(R.id.m_vw2);
		m_vw2.setDoubleTapToZoomEnabled(false);
		// m_vw2 to m_vw4 get the second listener; m_vw1 gets it only in heart layouts, set in
		// layoutCompose.
		m_vw2.setOnCustomTouchListener(new MWImageViewOnTouchListener());

		m_vw3 = (MaskMirrorImageViewTouch) findViewById(R.id.m_vw3);
		m_vw3.setOnCustomTouchListener(new MWImageViewOnTouchListener());

		m_vw4 = (MaskMirrorImageViewTouch) findViewById(R.id.m_vw4);
		m_vw4.setOnCustomTouchListener(new MWImageViewOnTouchListener());

		m_vwbk = (MaskMirrorImageViewTouch) findViewById(R.id.imageViewBK);
		// In heart layouts m_vwbk's moves refill both tilted halves through
		// setTitlMirrorImageBitmap.
		m_vwbk.mMoveListener = new MaskMirrorImageViewTouch.OnMoveListener() {

			@Override
			public void OnMove(Bitmap bitmap) {
				setTitlMirrorImageBitmap(bitmap);
			}
		};
		mFrameView = (FramesViewProcess) findViewById(R.id.frame_fv);

		sfcView_faces = (StickerCanvasView) findViewById(R.id.img_facial);
		sfcView_faces.startRender();
		sfcView_faces.onShow();
	}

	public StickerCanvasView getStickerCanvasView() {
		return sfcView_faces;
	}

	public float getRadius() {
		return radius;
	}

	/**
	 * Stored as a float; getRadius returns -1 until this has been called once.
	 */
	public void changeCornerRadius(int radius) {
		this.radius = radius;
	}

	/**
	 * set mirror Style
	 * 
	 * @param info
	 * @param height
	 * @param width
	 */
	public void setMirrorStyle(ScaleRes info, int height, int width) {

		// Main entry point: it must follow setLayoutType and a picture, because it rebuilds
		// everything in order. Views are cleared and reset, the layout is placed, the picture is
		// reloaded, the foreground is loaded, and the border is applied last.
		degree = 0;
		m_vw1.setImageBitmap(null);
		m_vw2.setImageBitmap(null);
		m_vw3.setImageBitmap(null);
		m_vw4.setImageBitmap(null);
		m_vwbk.setImageBitmap(null);

		m_vw1.ResetImageView();
		m_vw2.ResetImageView();
		m_vw3.ResetImageView();
		m_vw4.ResetImageView();
		m_vwbk.ResetImageView();
		boolean blnframe = false;
		// blnframe notes a size change, which forces the border to be rebuilt at the end. The size
		// is stored unconditionally just after.
		if (mHeight != height || mWidth != width) {
			blnframe = true;
			mHeight = height;
			mWidth = width;
		}
		mHeight = height;
		mWidth = width;
		// layoutCompose must run before the picture is reloaded, because it sets degree and the
		// panes' visibility, which the setters below read.
		layoutCompose(height, width);
		requestLayout();

		m_vw1.resetDisplayMatrix();
		m_vw1.setFitToScreen(true);
		m_vw1.setVisibility(View.VISIBLE);
		img_fg.setVisibility(View.INVISIBLE);
		invalidate();

		// These eight layouts keep picBitmap and rebuild changedpicBitmap from it.
		if (mlayouttype == LayoutType.FOURLEFTRIGHT
				|| mlayouttype == LayoutType.FOURRIGHTLEFT
				|| mlayouttype == LayoutType.FOURTOPBOTTOM
				|| mlayouttype == LayoutType.FOURBOTTOMTOP
				|| mlayouttype == LayoutType.FOURTOPTOP
				|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM
				|| mlayouttype == LayoutType.REFLACTIONLEFTRIGHT
				|| mlayouttype == LayoutType.REFLACTIONRIGHTLEFT) {
			setPictureImageBitmap(mlayouttype);
		} 
		else {
			// Other layouts drop the flipped copy unless it is picBitmap, then pass picBitmap back
			// in; since the argument is picBitmap itself, setPictureImageBitmap keeps it and
			// rebuilds any needed flip.
			if (mlayouttype != LayoutType.Heart3DRIGHTLEFT
					&& mlayouttype != LayoutType.Heart3DRIGHTLEFTTEXT
					&& mlayouttype != LayoutType.HEART_MERRY3DRIGHTLEFT
					&& mlayouttype != LayoutType.FOURSCREEN2
					&& mlayouttype != LayoutType.FOURSCREEN4
					&& mlayouttype != LayoutType.FOURSCREEN6
					&& mlayouttype != LayoutType.FOURSCREEN8
					&& mlayouttype != LayoutType.FOURSCREEN6_MERRY
					&& mlayouttype != LayoutType.FOURSCREEN8_MERRY
					&& picBitmap != changedpicBitmap && changedpicBitmap != null
					&& !changedpicBitmap.isRecycled()) {
				changedpicBitmap.recycle();
			}
			changedpicBitmap = null;
			setPictureImageBitmap(picBitmap);
		}
		// The old foreground is released before any new shape is loaded below.
		img_fg.setImageBitmap(null);
		if (fgBitmap != null && !fgBitmap.isRecycled()) {
			fgBitmap.recycle();
		}
		fgBitmap = null;

		// Mirror copies are released unless they share a bitmap with the picture; the next move
		// callback from m_vw1 or m_vwbk rebuilds them.
		if (iv1mirrorBitmap != picBitmap && iv1mirrorBitmap != changedpicBitmap
				&& iv1mirrorBitmap != null && !iv1mirrorBitmap.isRecycled()) {
			iv1mirrorBitmap.recycle();
			iv1mirrorBitmap = null;
		}
		if (iv2mirrorBitmap != picBitmap && iv2mirrorBitmap != changedpicBitmap
				&& iv2mirrorBitmap != null && !iv2mirrorBitmap.isRecycled()) {
			iv2mirrorBitmap.recycle();
			iv2mirrorBitmap = null;
		}
		if (iv3mirrorBitmap != picBitmap && iv3mirrorBitmap != changedpicBitmap
				&& iv3mirrorBitmap != null && !iv3mirrorBitmap.isRecycled()) {
			iv3mirrorBitmap.recycle();
			iv3mirrorBitmap = null;
		}

		// Each shape pair uses one asset for both directions; layouts with no entry, such as
		// LEFTRIGHT, the quadrants, the reflections and STAMP2, hide the foreground.
		if (mlayouttype == LayoutType.PAGELEFTRIGHT) {
			setForwardImage("shape/img_page.png");
		} else if (mlayouttype == LayoutType.PAGERIGHTLEFT) {
			setForwardImage("shape/img_page.png");
		} else if(mlayouttype == LayoutType.BOOKLEFTRIGHT){
			setForwardImage("shape/img_book.png");
		}else if(mlayouttype == LayoutType.BOOKRIGHTLEFT){
			setForwardImage("shape/img_book.png");
		}else if(mlayouttype == LayoutType.HEARTRIGHTLEFT){
			setForwardImage("shape/img_heart.png");
		}else if(mlayouttype == LayoutType.HEARTLEFTRIGHT){
			setForwardImage("shape/img_heart.png");
		}else if(mlayouttype == LayoutType.LEAF3DLEFTRIGHT){
			setForwardImage("shape/img_leaf.png");
		}else if(mlayouttype == LayoutType.LEAF3DRIGHTLEFT){
			setForwardImage("shape/img_leaf.png");
		}else if(mlayouttype == LayoutType.BAT3DLEFTRIGHT){
			setForwardImage("shape/img_bat.png");
		}else if(mlayouttype == LayoutType.BAT3DRIGHTLEFT){
			setForwardImage("shape/img_bat.png");
		}else if(mlayouttype == LayoutType.HEARTDBLEFTRIGHT){
			setForwardImage("shape/img_heartdb.png");
		}else if(mlayouttype == LayoutType.HEARTDBRIGHTLEFT){
			setForwardImage("shape/img_heartdb.png");
		}else if(mlayouttype == LayoutType.TAOXINLEFTRIGHT){
			setForwardImage("shape/img_taoxin.png");
		}else if(mlayouttype == LayoutType.TAOXINRIGHTLEFT){
			setForwardImage("shape/img_taoxin.png");
		}else if(mlayouttype == LayoutType.BUTTERFLY3DLEFTRIGHT){
			setForwardImage("shape/img_butterfly.png");
		}else if(mlayouttype == LayoutType.BUTTERFLY3DRIGHTLEFT){
			setForwardImage("shape/img_butterfly.png");
		}else if(mlayouttype == LayoutType.Heart3DLEFTRIGHT || mlayouttype == LayoutType.Heart3DRIGHTLEFT){
			setForwardImage("shape/img_heart.png");
		}else if(mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT || mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT){
			setForwardImage("shape/img_heart_t.png");
		}else if(mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT || mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT){
			setForwardImage("shape/img_heartdb.png");
		}else if(mlayouttype == LayoutType.FOURSCREEN1 || mlayouttype == LayoutType.FOURSCREEN2 || mlayouttype == LayoutType.FOURSCREEN3 || mlayouttype == LayoutType.FOURSCREEN4){
			setForwardImage("shape/img_screen1.png");
		}else if(mlayouttype == LayoutType.FOURSCREEN5 || mlayouttype == LayoutType.FOURSCREEN6 || mlayouttype == LayoutType.FOURSCREEN7 || mlayouttype == LayoutType.FOURSCREEN8){
			setForwardImage("shape/img_screen2.png");
		}else if(mlayouttype == LayoutType.FOURSCREEN5_MERRY || mlayouttype == LayoutType.FOURSCREEN6_MERRY || mlayouttype == LayoutType.FOURSCREEN7_MERRY || mlayouttype == LayoutType.FOURSCREEN8_MERRY){
			setForwardImage("shape/img_screen_merry.png");
		}else {
			img_fg.setImageBitmap(null);
			img_fg.setVisibility(View.INVISIBLE);
		}
		// With a visible foreground the border has already been painted into fgBitmap by
		// setForwardImage, so the frame view is refreshed only when the size changed or no
		// foreground is shown.
		if (blnframe || img_fg.getVisibility() == View.INVISIBLE) {
			addFrame(tBorderRes);
		}
		
	}

	/**
	 * get output image
	 * 
	 * @return
	 */
	public Bitmap getOutputImage(int squaresize,float scale) {
		// Output is squaresize wide and squaresize·scale tall (truncated), e.g. 1080 and 1.5 give
		// 1080×1620. Each layout asks its views for display images at output size and draws them
		// with their flips; the shape and the border go on top.
		Paint paint = new Paint();
		int out_width =  squaresize;
		int out_height= (int) (out_width * scale);

		boolean isRecyclePic = false;
		boolean isRecycleChangPic = false;
		// The on-screen border bitmap is released first; the border is rebuilt at the end for the
		// output. mFrameView must be non-null, because the next line uses it unguarded.
		if (mFrameView != null && mFrameView.borderBitmap != null
				&& !mFrameView.borderBitmap.isRecycled()) {
			mFrameView.borderBitmap.recycle();
		}
		mFrameView.borderBitmap = null;

		Bitmap result = Bitmap.createBitmap(out_width, out_height,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(result);
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		boolean isClearMemory  = false;
		// Left half from m_vw1, right half its horizontal mirror drawn at b1's width; width1
		// rounds, so an odd width 1081 gives 541.
		if (mlayouttype == LayoutType.LEFTRIGHT
				|| mlayouttype == LayoutType.TAOXINLEFTRIGHT
				|| mlayouttype == LayoutType.BUTTERFLY3DLEFTRIGHT
				|| mlayouttype == LayoutType.BOOKLEFTRIGHT
				|| mlayouttype == LayoutType.HEARTLEFTRIGHT
				|| mlayouttype == LayoutType.BAT3DLEFTRIGHT
				|| mlayouttype == LayoutType.LEAF3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEARTDBLEFTRIGHT) {

			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, width, 0, paint);
				b1.recycle();
				bmp_a.recycle();
			}
			// Shape layouts lay the foreground, stretched to the output size, over both halves;
			// fgBitmap must be loaded, which setMirrorStyle does for these types.
			if(mlayouttype != LayoutType.LEFTRIGHT){
				Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
						out_width, out_height, false, 0);
				c.drawBitmap(fwBitmap, 0, 0,
						paint);
				if (fgBitmap != fwBitmap) {
					fwBitmap.recycle();
				}
			}
		} else if (mlayouttype == LayoutType.RIGHTLEFT
				|| mlayouttype == LayoutType.TAOXINRIGHTLEFT
				|| mlayouttype == LayoutType.BUTTERFLY3DRIGHTLEFT
				|| mlayouttype == LayoutType.BOOKRIGHTLEFT
				||mlayouttype == LayoutType.HEARTRIGHTLEFT
				||mlayouttype == LayoutType.BAT3DRIGHTLEFT
				||mlayouttype == LayoutType.LEAF3DRIGHTLEFT
				|| mlayouttype == LayoutType.HEARTDBRIGHTLEFT) {

			// The right-to-left variant puts m_vw1's image in the right half and its mirror in the
			// left.
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, width1, 0, paint);
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, 0, 0, paint);
				b1.recycle();
				bmp_a.recycle();
			}
			if(mlayouttype != LayoutType.RIGHTLEFT){
				Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
						out_width, out_height, false, 0);
				c.drawBitmap(fwBitmap, 0, 0,
						paint);
				if (fgBitmap != fwBitmap) {
					fwBitmap.recycle();
				}
			}
		}
		
		
		// Page placement scales a 720 base: for a 720 output, left 49, top 70, pane 333×580,
		// mirror at x = 382.
		if (mlayouttype == LayoutType.PAGELEFTRIGHT) {
			
			int left = (int) (out_width * 49.0f / 720.0f + 0.5f);
			int top = (int) (out_height * 70.0f / 720.0f + 0.5f);
			int width1 = (int) (out_width * 0.4625f + 0.5f);
			int height1 = (int) (out_height * 0.8055556f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, left, top, paint);
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, left + width1, top, paint);
				b1.recycle();
				bmp_a.recycle();
			}
			Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
					out_width, out_height, false, 0);
			c.drawBitmap(fwBitmap, 0, 0,
					paint);
			if (fgBitmap != fwBitmap) {
				fwBitmap.recycle();
			}
		}
		if (mlayouttype == LayoutType.PAGERIGHTLEFT) {
			
			int left = (int) (out_width * 49.0f / 720.0f + 0.5f);
			int top = (int) (out_height * 70.0f / 720.0f + 0.5f);
			int width1 = (int) (out_width * 0.4625f + 0.5f);
			int height1 = (int) (out_height * 0.8055556f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, left + width1, top, paint);
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, left, top, paint);
				b1.recycle();
				bmp_a.recycle();
			}
			Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
					out_width, out_height, false, 0);
			c.drawBitmap(fwBitmap, 0, 0,
					paint);
			if (fgBitmap != fwBitmap) {
				fwBitmap.recycle();
			}
		} else if (mlayouttype == LayoutType.LEFTLEFT
				|| mlayouttype == LayoutType.RIGHTRIGHT) {
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				c.drawBitmap(b1, width1, 0, paint);
				b1.recycle();
			}
		} else if (mlayouttype == LayoutType.LEFTLEFT
				|| mlayouttype == LayoutType.RIGHTRIGHT) {
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				c.drawBitmap(b1, width1, 0, paint);
				b1.recycle();
			}
		} else if (mlayouttype == LayoutType.TOPTOP) {
			int width1 = out_width;
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				c.drawBitmap(b1, 0, b1.getHeight(), paint);
				b1.recycle();
			}
		} else if (mlayouttype == LayoutType.TOPBOTTOM) {
			int width1 = out_width;
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, 0, height, paint);
				
				b1.recycle();
				bmp_a.recycle();
			}
		} else if (mlayouttype == LayoutType.BOTTOMTOP) {
			int width1 = out_width;
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, height1, paint);
				
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, 0, 0, paint);
				b1.recycle();
				bmp_a.recycle();
			}
		} else if (mlayouttype == LayoutType.LEFTBOTTOM) {
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
								
				Matrix matrix = new Matrix();
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, width, 0, paint);
				
				b1.recycle();
				bmp_a.recycle();
			}
		} else if (mlayouttype == LayoutType.TOPRIGHT) {
			int width1 = out_width;
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				
				Matrix matrix = new Matrix();
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, 0, height, paint);
				
				b1.recycle();
				bmp_a.recycle();
			}
		} else if (mlayouttype == LayoutType.REFLACTIONLEFT
				|| mlayouttype == LayoutType.REFLACTIONRIGHT) {
			int width1 = out_width;
			int height1 = (int) (out_height * 0.65f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				Bitmap bmp_a = m_iv1.getDispalyImage(width1);
				c.drawBitmap(bmp_a, 0, height1, paint);
				b1.recycle();
				bmp_a.recycle();
			}
		} else if (mlayouttype == LayoutType.REFLACTIONLEFTRIGHT
				|| mlayouttype == LayoutType.REFLACTIONRIGHTLEFT) {
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = (int) (out_height * 0.65f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, width, 0, paint);
				bmp_a.recycle();

				bmp_a = m_iv2.getDispalyImage(width1);
				c.drawBitmap(bmp_a, 0, height1, paint);
				bmp_a.recycle();

				bmp_a = m_iv3.getDispalyImage(width1);
				c.drawBitmap(bmp_a, width1, height1, paint);
				b1.recycle();
				bmp_a.recycle();
			}
		} else if(mlayouttype == LayoutType.Heart3DLEFTRIGHT || mlayouttype == LayoutType.Heart3DRIGHTLEFT || mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT || mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT || mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT || mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT){
			// Hearts start from the untilted source in m_vwbk. The foreground is dropped here and
			// reloaded by setForwardImage from fgString once the halves are drawn.
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = out_height;
			img_fg.setImageBitmap(null);
			if (fgBitmap != null && !fgBitmap.isRecycled()) {
				fgBitmap.recycle();
			}
			fgBitmap = null;
			Bitmap b1 = m_vwbk.getDispalyImage(width1, height1);
			if (b1 != null) {

				// The flags note whether the picture bitmaps are separate objects from this export
				// image; they are read only in the border block at the end.
				if (b1 != picBitmap && picBitmap != null
						&& !picBitmap.isRecycled()) {
					isRecyclePic = true;
				}
				if (b1 != changedpicBitmap && changedpicBitmap != null
						&& !changedpicBitmap.isRecycled()) {
					isRecycleChangPic = true;
				}
				
				Matrix matrix = new Matrix();
				// The source is tilted by degree and shrunk by HEARTSCALE, then drawn at
				// (points[0].x, points[4].y): the rotated top-left corner's x and the rotated
				// top-middle y, the same anchor layoutCompose_heart gives m_vw1.
				matrix.postRotate(degree, b1.getWidth(), b1.getHeight());
				matrix.postScale(HEARTSCALE, HEARTSCALE);
				Bitmap bmp_b = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight(), matrix, true);
				
				Point[] points = getPointFs(out_width, out_height, degree);
				c.drawBitmap(bmp_b, points[0].x, points[4].y, paint);
				
				if (bmp_b != null && bmp_b != b1 && !bmp_b.isRecycled()) {
					bmp_b.recycle();
				}
				bmp_b = null;
				
				matrix = new Matrix();
				matrix.postScale(1, -1);
				// The second half is the flipped copy turned by 180 + degree, anchored at
				// (points[4].x, points[3].y) like m_vw2 on screen.
				matrix.postRotate(180 + degree, b1.getWidth(), b1.getHeight());
				matrix.postScale(HEARTSCALE, HEARTSCALE);
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, b1
						.getWidth(), b1.getHeight(), matrix, true);
				c.drawBitmap(bmp_a, points[4].x, points[3].y, paint);
									
				if (bmp_a != null && bmp_a != b1 && !bmp_a.isRecycled()) {
					bmp_a.recycle();
				}
				bmp_a = null;

				if (b1 != null && !b1.isRecycled()) {
					b1.recycle();
				}
				setForwardImage(fgString);
				Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
						out_width, out_height, false, 0);
				c.drawBitmap(fwBitmap, 0, 0,
						paint);
				if (fgBitmap != fwBitmap && fwBitmap != null && !fwBitmap.isRecycled()) {
					fwBitmap.recycle();
				}

			}
			
		}else if (mlayouttype == LayoutType.FOURSCREEN1
				|| mlayouttype == LayoutType.FOURSCREEN2) {
			// Quarter-width strips: for a 1000-wide output the original sits at x = 0 and 500 and
			// the flip at 250 and 750.
			int width1 = (int) (out_width / 4.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				c.drawBitmap(b1, out_width / 2, 0, paint);
				
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180, b1.getWidth(), b1.getHeight());
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1
						.getHeight(), matrix, true);
				c.drawBitmap(bmp_a, width1, 0, paint);
				c.drawBitmap(bmp_a, out_width / 2 + width1, 0, paint);
				if (b1 != null && !b1.isRecycled()) {
					b1.recycle();
				}

				if (bmp_a != null && !bmp_a.isRecycled()) {
					bmp_a.recycle();
				}
				bmp_a = null;

				Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
						out_width, out_height, false, 0);
				c.drawBitmap(fwBitmap, 0, 0,
						paint);
				if (fgBitmap != fwBitmap) {
					fwBitmap.recycle();
				}
				isClearMemory = true;
			}
		} else if (mlayouttype == LayoutType.FOURSCREEN3
				|| mlayouttype == LayoutType.FOURSCREEN4) {
			// Here the originals fill x = 0 and width1 and the flips fill the right half, matching
			// the on-screen order of these two layouts.
			int width1 = (int) (out_width / 4.0f + 0.5f);
			int height1 = out_height;
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				c.drawBitmap(b1, width1, 0, paint);
				
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180, b1.getWidth(), b1.getHeight());
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1
						.getHeight(), matrix, true);
				c.drawBitmap(bmp_a, out_width / 2, 0, paint);
				c.drawBitmap(bmp_a, out_width / 2 + width1, 0, paint);
				if (b1 != null && !b1.isRecycled()) {
					b1.recycle();
				}

				if (bmp_a != null && !bmp_a.isRecycled()) {
					bmp_a.recycle();
				}
				bmp_a = null;

				Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
						out_width, out_height, false, 0);
				c.drawBitmap(fwBitmap, 0, 0,
						paint);
				if (fgBitmap != fwBitmap) {
					fwBitmap.recycle();
				}
				isClearMemory = true;
			}
		} else if (mlayouttype == LayoutType.FOURSCREEN5
				|| mlayouttype == LayoutType.FOURSCREEN6
				|| mlayouttype == LayoutType.FOURSCREEN7
				|| mlayouttype == LayoutType.FOURSCREEN8
				|| mlayouttype == LayoutType.FOURSCREEN5_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN6_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN7_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
			// For 1000 wide the outer strips are 281 wide (m_vw1 at 0, m_vw4 at 719) and the inner
			// ones 253 wide (m_vw2 at 247, m_vw3 at 500). They are drawn left to right, so later
			// strips cover earlier ones where they overlap.
			int width1 = (int) (out_width * TRAPEZOIDX3 + 0.5f);
			int height1 = (int) (out_height + 0.5f);
			if (iv3mirrorBitmap != null && !iv3mirrorBitmap.isRecycled()) {
				iv3mirrorBitmap.recycle();
				iv3mirrorBitmap = null;
			}
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				b1.recycle();

				// the two trapezoid strips in the middle
				width1 = (int) (out_width / 2 - out_width * TRAPEZOIDX2 + 0.5f);
				Bitmap bmp_a = m_vw2.getDispalyImage(width1, height1);
				c.drawBitmap(bmp_a, (int) (out_width * TRAPEZOIDX2 + 0.5f), 0, paint);
				bmp_a.recycle();

				Bitmap bmp_b = m_vw3.getDispalyImage(width1, height1);
				c.drawBitmap(bmp_b, out_width / 2, 0, paint);
				bmp_b.recycle();

				width1 = (int) (out_width * TRAPEZOIDX3 + 0.5f);
				Bitmap bmp_c = m_vw4.getDispalyImage(width1, height1);
				c.drawBitmap(bmp_c, out_width - width1, 0, paint);
				bmp_c.recycle();

				Bitmap fwBitmap = BitmapUtil.zoomImg(fgBitmap,
						out_width, out_height, false, 0);
				c.drawBitmap(fwBitmap, 0, 0,
						paint);
				if (fgBitmap != fwBitmap) {
					fwBitmap.recycle();
				}
				// After the export the image views' mirror bitmaps are released; the next move
				// callback rebuilds them.
				clearMemory();
			}
		} else if (mlayouttype == LayoutType.FOURLEFTRIGHT
				|| mlayouttype == LayoutType.FOURRIGHTLEFT
				|| mlayouttype == LayoutType.FOURTOPBOTTOM
				|| mlayouttype == LayoutType.FOURBOTTOMTOP) {
			// Quadrants: top-left as shown, top-right horizontal flip, bottom-left vertical flip,
			// bottom-right 180° turn.
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);

				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, width, 0, paint);
				bmp_a.recycle();

				Matrix matrix1 = new Matrix();
				matrix1.postScale(1, -1);
				bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix1, true);
				c.drawBitmap(bmp_a, 0, height, paint);
				bmp_a.recycle();

				Matrix matrix2 = new Matrix();
				matrix2.postRotate(180);
				bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix2, true);
				c.drawBitmap(bmp_a, width, height, paint);
				bmp_a.recycle();
				b1.recycle();
			}
		} else if (mlayouttype == LayoutType.FOURTOPTOP
				|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM) {
			// Mirrored copies go top-right and bottom-left, and the original is repeated
			// bottom-right.
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				
				Matrix matrix = new Matrix();
				matrix.postScale(1, -1);
				matrix.postRotate(180);
				int width = b1.getWidth();
				int height = b1.getHeight();
				Bitmap bmp_a = Bitmap.createBitmap(b1, 0, 0, width, height,
						matrix, true);
				c.drawBitmap(bmp_a, width, 0, paint);
				c.drawBitmap(bmp_a, 0, height, paint);
				bmp_a.recycle();
				c.drawBitmap(b1, width, height, paint);
				b1.recycle();
			}
		} else if (mlayouttype == LayoutType.FOURLEFTLEFT
				|| mlayouttype == LayoutType.FOURRIGHTRIGHT) {
			// The same display image is tiled into all four quadrants.
			int width1 = (int) (out_width / 2.0f + 0.5f);
			int height1 = (int) (out_height / 2.0f + 0.5f);
			Bitmap b1 = m_vw1.getDispalyImage(width1, height1);
			if (b1 != null) {
				c.drawBitmap(b1, 0, 0, paint);
				int width = b1.getWidth();
				int height = b1.getHeight();
				
				c.drawBitmap(b1, width, 0, paint);
				c.drawBitmap(b1, 0, height, paint);
				c.drawBitmap(b1, width, height, paint);
				
				b1.recycle();
			}
		}
		
		// The border is generated at KMaxPix width with the output's aspect (612×918 for scale
		// 1.5), then stretched over the whole canvas.
		if (tBorderRes != null) {
			int resultW = KMaxPix;
			int resultH = (int) (resultW * scale + 0.5f);
			BorderReturns br = TBorderProcess
					.processNinePathBorderOuter(getContext(), resultW, resultH,
							tBorderRes);

			Rect dstRect = new Rect(0, 0, c.getWidth(), c.getHeight());

			if (br.frameBitmap != null && !br.frameBitmap.isRecycled()) {
				c.drawBitmap(br.frameBitmap, null, dstRect, null);
				br.recycleFrameBitmap();
			}
			// For trapezoid four-screen exports with a border, all source and mirror bitmaps are
			// released and picBitmap ends up null, so a new picture must be set before the view
			// can be shown or exported again.
			if(mlayouttype == LayoutType.FOURSCREEN5 || mlayouttype == LayoutType.FOURSCREEN6
				|| mlayouttype == LayoutType.FOURSCREEN7 || mlayouttype == LayoutType.FOURSCREEN8
				|| mlayouttype == LayoutType.FOURSCREEN5_MERRY || mlayouttype == LayoutType.FOURSCREEN6_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN7_MERRY || mlayouttype == LayoutType.FOURSCREEN8_MERRY){
				
				if (iv3mirrorBitmap != null && !iv3mirrorBitmap.isRecycled()) {
					iv3mirrorBitmap.recycle();
					iv3mirrorBitmap = null;
				}

				if (iv2mirrorBitmap != null && !iv2mirrorBitmap.isRecycled()) {
					iv2mirrorBitmap.recycle();
					iv2mirrorBitmap = null;
				}

				if (iv1mirrorBitmap != null && !iv1mirrorBitmap.isRecycled()) {
					iv1mirrorBitmap.recycle();
					iv1mirrorBitmap = null;
				}

				if (isRecyclePic && picBitmap != null && !picBitmap.isRecycled()) {
					m_vwbk.setImageBitmapWithStatKeep(null);
					picBitmap.recycle();
					
				}

				picBitmap = null;

				if (isRecycleChangPic && changedpicBitmap != null
						&& !changedpicBitmap.isRecycled()) {
					m_vwbk.setImageBitmapWithStatKeep(null);
					changedpicBitmap.recycle();
				}

				changedpicBitmap = null;
				
				if(isClearMemory){
					clearMemory();
				}
			}
		}

		return result;
	}

	/**
	 * 返回View图片
	 * 
	 * @param v
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap loadBitmapFromView(View v, int width, int height) {

		// 设置控件宽，高，视图生成bitmap，canvas画图与控件大小一致
		Log.v("lb", "LayoutParams width = " + v.getLayoutParams().width
				+ " height = " + v.getLayoutParams().height);

		// Lays v out at (0, 0, width, height) and draws it into a new ARGB bitmap; this changes
		// v's layout bounds. The log line reads v's layout params, so they must not be null.
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(0, 0, width, height);
		v.draw(c);
		return b;
	}

	/**
	 * location all imageView
	 */
	private void layoutCompose(int height, int width) {
		// Only the quadrant layouts and REFLACTIONLEFTRIGHT keep the flipped copy here;
		// setMirrorStyle then rebuilds it through setPictureImageBitmap(LayoutType).
		if (mlayouttype != LayoutType.FOURLEFTRIGHT
				&& mlayouttype != LayoutType.FOURRIGHTLEFT
				&& mlayouttype != LayoutType.FOURTOPBOTTOM
				&& mlayouttype != LayoutType.FOURBOTTOMTOP
				&& mlayouttype != LayoutType.FOURTOPTOP
				&& mlayouttype != LayoutType.FOURBOTTOMBOTTOM
				&& mlayouttype != LayoutType.REFLACTIONLEFTRIGHT) {
			if (picBitmap != changedpicBitmap && changedpicBitmap != null
					&& !changedpicBitmap.isRecycled()) {
				changedpicBitmap.recycle();
			}
			changedpicBitmap = null;

		}

		// Default state before each layout: foreground and first mirror pane shown, everything
		// else hidden, masks removed, tilt zero. Each branch below only changes what differs.
		img_fg.setVisibility(View.VISIBLE);
		m_iv1.setVisibility(View.VISIBLE);
		m_iv2.setVisibility(View.INVISIBLE);
		m_iv3.setVisibility(View.INVISIBLE);
		m_vw2.setVisibility(View.INVISIBLE);
		m_vw3.setVisibility(View.INVISIBLE);
		m_vw4.setVisibility(View.INVISIBLE);
		
		m_vw1.setPath(null);
		m_vw2.setPath(null);
		
		degree = 0;

		// In heart layouts m_vw1 becomes a drag surface too, so drags inside its tilted mask move
		// m_vwbk.
		if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
			degree = DEGREES;

			m_vw1.setOnCustomTouchListener(new MWImageViewOnTouchListener());
		}else{
			m_vw1.setOnCustomTouchListener(null);
		}

		if (mlayouttype == LayoutType.LEFTRIGHT
				|| mlayouttype == LayoutType.LEFTLEFT
				|| mlayouttype == LayoutType.TAOXINLEFTRIGHT
				|| mlayouttype == LayoutType.BUTTERFLY3DLEFTRIGHT
				|| mlayouttype == LayoutType.BOOKLEFTRIGHT
				|| mlayouttype == LayoutType.HEARTLEFTRIGHT
				|| mlayouttype == LayoutType.LEAF3DLEFTRIGHT
				|| mlayouttype == LayoutType.BAT3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEARTDBLEFTRIGHT) {
			// Halves round up, e.g. width 1080 gives 540, and m_iv1 starts at x = 540.
			int width1 = (int) (width / 2.0f + 0.5f);
			int height1 = height;
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(width1, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);

		} else if (mlayouttype == LayoutType.RIGHTLEFT
				|| mlayouttype == LayoutType.RIGHTRIGHT
				|| mlayouttype == LayoutType.TAOXINRIGHTLEFT
				|| mlayouttype == LayoutType.BUTTERFLY3DRIGHTLEFT
				|| mlayouttype == LayoutType.BOOKRIGHTLEFT
				|| mlayouttype == LayoutType.HEARTRIGHTLEFT
				|| mlayouttype == LayoutType.LEAF3DRIGHTLEFT
				|| mlayouttype == LayoutType.BAT3DRIGHTLEFT
				|| mlayouttype == LayoutType.HEARTDBRIGHTLEFT) {
			int width1 = (int) (width / 2.0f + 0.5f);
			int height1 = height;
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(width1, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(0, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
			// Only RIGHTRIGHT sets the horizontal-mirror flag on m_vw1 in this branch.
			if(mlayouttype == LayoutType.RIGHTRIGHT){
				m_vw1.setIsHorizontalMirror(true);
			}
		} else if (mlayouttype == LayoutType.TOPBOTTOM
				|| mlayouttype == LayoutType.TOPTOP) {
			// Stacked halves: m_vw1 on top and m_iv1 starting at height1.
			int width1 = width;
			int height1 = (int) (height / 2.0f + 0.5f);
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(0, height1, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.BOTTOMTOP) {
			// BOTTOMTOP reverses the stack: m_vw1 at height1 and the mirror pane on top.
			int width1 = width;
			int height1 = (int) (height / 2.0f + 0.5f);
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, height1, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(0, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.LEFTBOTTOM) {
			int width1 = (int) (width / 2.0f + 0.5f);
			int height1 = height;
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(width1, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.TOPRIGHT) {
			int width1 = width;
			int height1 = (int) (height / 2.0f + 0.5f);
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(0, height1, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {

			layoutCompose_heart(height, width);
		} 
		else if (mlayouttype == LayoutType.FOURSCREEN1
				|| mlayouttype == LayoutType.FOURSCREEN2
				|| mlayouttype == LayoutType.FOURSCREEN3
				|| mlayouttype == LayoutType.FOURSCREEN4) {
			// Four quarter-width strips at x = 0, width1, 2·width1 and 3·width1, e.g. 0, 250, 500
			// and 750 for width 1000.
			m_iv1.setVisibility(View.VISIBLE);
			m_iv2.setVisibility(View.VISIBLE);
			m_iv3.setVisibility(View.VISIBLE);
			int width1 = (int) (width / 4.0f + 0.5f);
			int height1 = (int) (height  + 0.5f);
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(width1, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);

			FrameLayout.LayoutParams mParams2 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams2.setMargins(width1 * 2, 0, 0, 0);
			mParams2.gravity = Gravity.LEFT;
			m_iv2.setLayoutParams(mParams2);

			FrameLayout.LayoutParams mParams3 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams3.setMargins(width1 * 3, 0, 0, 0);
			mParams3.gravity = Gravity.LEFT;
			m_iv3.setLayoutParams(mParams3);
			m_iv3.invalidate();
		} else if (mlayouttype == LayoutType.FOURSCREEN5
				|| mlayouttype == LayoutType.FOURSCREEN6
				|| mlayouttype == LayoutType.FOURSCREEN7
				|| mlayouttype == LayoutType.FOURSCREEN8
				|| mlayouttype == LayoutType.FOURSCREEN5_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN6_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN7_MERRY
				|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
			layoutCompose_fourscreen(height, width);
		} else if (mlayouttype == LayoutType.FOURLEFTRIGHT
				|| mlayouttype == LayoutType.FOURRIGHTLEFT
				|| mlayouttype == LayoutType.FOURTOPBOTTOM
				|| mlayouttype == LayoutType.FOURBOTTOMTOP
				|| mlayouttype == LayoutType.FOURTOPTOP
				|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM
				|| mlayouttype == LayoutType.FOURLEFTLEFT
				|| mlayouttype == LayoutType.FOURRIGHTRIGHT) {

			// Quadrant layouts use all three image views as the other three quarters.
			m_iv2.setVisibility(View.VISIBLE);
			m_iv3.setVisibility(View.VISIBLE);
			int width1 = (int) (width / 2.0f + 0.5f);
			int height1 = (int) (height / 2.0f + 0.5f);
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(width1, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);

			FrameLayout.LayoutParams mParams2 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams2.setMargins(0, height1, 0, 0);
			mParams2.gravity = Gravity.LEFT;
			m_iv2.setLayoutParams(mParams2);

			FrameLayout.LayoutParams mParams3 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams3.setMargins(width1, height1, 0, 0);
			mParams3.gravity = Gravity.LEFT;
			m_iv3.setLayoutParams(mParams3);
			if(mlayouttype == LayoutType.FOURRIGHTRIGHT){
				m_vw1.setIsHorizontalMirror(true);
			}
		} else if (mlayouttype == LayoutType.REFLACTIONLEFTRIGHT
				|| mlayouttype == LayoutType.REFLACTIONRIGHTLEFT) {
			m_iv2.setVisibility(View.VISIBLE);
			m_iv3.setVisibility(View.VISIBLE);
			// Reflection rows: 65% and 35% of the height, e.g. 650 and 350 for a height of 1000.
			int width1 = (int) (width / 2.0f + 0.5f);
			int height1 = (int) (height * 0.65f + 0.5f);
			int height2 = (int) (height * 0.35f + 0.5f);
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(width1, 0, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);

			FrameLayout.LayoutParams mParams2 = new FrameLayout.LayoutParams(
					width1, height2);
			// margin
			mParams2.setMargins(0, height1, 0, 0);
			mParams2.gravity = Gravity.LEFT;
			m_iv2.setLayoutParams(mParams2);

			FrameLayout.LayoutParams mParams3 = new FrameLayout.LayoutParams(
					width1, height2);
			// margin
			mParams3.setMargins(width1, height1, 0, 0);
			mParams3.gravity = Gravity.LEFT;
			m_iv3.setLayoutParams(mParams3);
			if(mlayouttype == LayoutType.REFLACTIONRIGHTLEFT){
				m_vw1.setIsHorizontalMirror(true);
			}

		} else if (mlayouttype == LayoutType.PAGELEFTRIGHT) {

			m_iv1.setVisibility(View.INVISIBLE);
			m_iv2.setVisibility(View.INVISIBLE);
			m_iv3.setVisibility(View.INVISIBLE);

			// Page margins scale a 720 base, so a 720-wide view gets left 49 and top 70; both pane
			// sizes share width1 and height1.
			int left = (int) (width * 49.0f / 720.0f);
			int top = (int) (height * 70.0f / 720.0f);

			// frame layout params
			m_vw1.setVisibility(View.VISIBLE);
			m_iv1.setVisibility(View.VISIBLE);
			int width1 = (int) (width * 0.4625f + 0.5f);
			int height1 = (int) (height * 0.8055556f + 0.5f);
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(left, top, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			left = (int) (width * 49.0f / 720.0f);
			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(left + width1, top, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.PAGERIGHTLEFT) {

			m_iv1.setVisibility(View.INVISIBLE);
			m_iv2.setVisibility(View.INVISIBLE);
			m_iv3.setVisibility(View.INVISIBLE);

			int left = (int) (width * 49.0f / 720.0f);
			int top = (int) (height * 70.0f / 720.0f);

			// frame layout params
			m_vw1.setVisibility(View.VISIBLE);
			m_iv1.setVisibility(View.VISIBLE);
			int width1 = (int) (width * 0.4625f + 0.5f);
			int height1 = (int) (height * 0.8055556f + 0.5f);
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(left + width1, top, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			left = (int) (width * 49.0f / 720.0f);
			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(left, top, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.STAMP2) {

			m_iv1.setVisibility(View.INVISIBLE);
			m_iv2.setVisibility(View.INVISIBLE);
			m_iv3.setVisibility(View.INVISIBLE);

			// STAMP2 places m_vw1 and m_iv1 side by side, each 40% of the width.
			int left = (int) (width * 75.0f / 720.0f);
			int top = (int) (width * 70.0f / 720.0f);

			// frame layout params
			m_vw1.setVisibility(View.VISIBLE);
			m_iv1.setVisibility(View.VISIBLE);
			int width1 = (int) (width * 0.4f + 0.5f);
			int height1 = (int) (height * 0.8055556f + 0.5f);
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(left, top, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams1.setMargins(left + width1, top, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
		} else if (mlayouttype == LayoutType.REFLACTIONLEFT
				|| mlayouttype == LayoutType.REFLACTIONRIGHT) {
			// Single reflection: m_vw1 takes the upper 65% at full width and m_iv1 the rest below
			// it.
			int width1 = width;
			int height1 = (int) (height * 0.65f + 0.5f);
			int height2 = (int) (height * 0.35f + 0.5f);
			// frame layout params
			FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
					width1, height1);
			// margin
			mParams.setMargins(0, 0, 0, 0);
			mParams.gravity = Gravity.LEFT;
			m_vw1.setLayoutParams(mParams);
			m_vw1.resetDisplayMatrix();
			m_vw1.setFitToScreen(true);

			FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
					width1, height2);
			// margin
			mParams1.setMargins(0, height1, 0, 0);
			mParams1.gravity = Gravity.LEFT;
			m_iv1.setLayoutParams(mParams1);
			if(mlayouttype == LayoutType.REFLACTIONRIGHT){
				m_vw1.setIsHorizontalMirror(true);
			}
		}
	}

	/**
	 * Lays out four adjacent strips. Each gets a Path mask in its own coordinates, so the inner
	 * strips are trapezoids with slanted outer edges.
	 */
	private void layoutCompose_fourscreen(int height, int width) {
		m_iv1.setVisibility(View.INVISIBLE);
		m_iv2.setVisibility(View.INVISIBLE);
		m_iv3.setVisibility(View.INVISIBLE);
		m_vw2.setVisibility(View.VISIBLE);
		m_vw3.setVisibility(View.VISIBLE);
		m_vw4.setVisibility(View.VISIBLE);

		// ======================= m_vw1 begin =======================
		int width1 = (int) (width * TRAPEZOIDX3 + 0.5f);
		int height1 = (int) (height + 0.5f);

		FrameLayout.LayoutParams mParams0 = new FrameLayout.LayoutParams(
				width1, height1);
		mParams0.setMargins(0, 0, 0, 0);
		mParams0.gravity = Gravity.LEFT;
		Path path = new Path();

		// m_vw1's mask is a full rectangle of width·TRAPEZOIDX3, e.g. 281.48 for width 1000.
		path.moveTo(0, 0);
		path.lineTo(0, height1);
		path.lineTo(width * TRAPEZOIDX3, height1);
		path.lineTo(width * TRAPEZOIDX3, 0);
		path.close();

		m_vw1.setPath(path);
		m_vw1.setLayoutParams(mParams0);
		m_vw1.resetDisplayMatrix();
		m_vw1.setFitToScreen(true);

		// ======================= m_vw2 begin =======================
		width1 = (int) (width / 2 - width * TRAPEZOIDX2 + 0.5f);
		height1 = (int) (height + 0.5f);

		FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
				width1, height1);
		mParams1.setMargins((int) (width * TRAPEZOIDX2 + 0.5f), 0, 0, 0);
		mParams1.gravity = Gravity.LEFT;
		path = new Path();
		// The slant offset 0.03425926 equals TRAPEZOIDX3 − TRAPEZOIDX2. So m_vw2's top-left corner
		// falls at width·TRAPEZOIDX3, where m_vw1's rectangle ends, and its bottom-left at its own
		// margin, width·TRAPEZOIDX2.
		path.moveTo(width * 0.03425926f, 0);
		path.lineTo(0, height1);
		path.lineTo(width1, height1);
		path.lineTo(width1, 0);
		path.close();
		m_vw2.setPath(path);
		m_vw2.setLayoutParams(mParams1);
		m_vw2.resetDisplayMatrix();
		m_vw2.setFitToScreen(true);

		// ======================= m_vw3 begin =======================
		mParams1 = new FrameLayout.LayoutParams(width1, height1);
		// margin
		mParams1.setMargins(width / 2, 0, 0, 0);
		mParams1.gravity = Gravity.LEFT;
		path = new Path();
		path.moveTo(0, 0);
		path.lineTo(0, height1);
		// m_vw3's right edge runs from width/2 − width·TRAPEZOIDX3 at the top (218.5 for width
		// 1000) to width/2 − width·TRAPEZOIDX2 at the bottom (252.8).
		path.lineTo(width / 2 - width * TRAPEZOIDX2, height1);
		path.lineTo(width / 2 - width * TRAPEZOIDX3, 0);
		path.close();
		m_vw3.setPath(path);
		m_vw3.setLayoutParams(mParams1);
		m_vw3.resetDisplayMatrix();
		m_vw3.setFitToScreen(true);
		// ======================= m_vw4 begin =======================
		width1 = (int) (width * TRAPEZOIDX3 + 0.5f);
		height1 = (int) (height + 0.5f);

		mParams1 = new FrameLayout.LayoutParams(width1, height1);
		mParams1
				.setMargins((int) (width - width * TRAPEZOIDX3 + 0.5f), 0, 0, 0);
		mParams1.gravity = Gravity.LEFT;
		path = new Path();
		path.moveTo(0, 0);
		// m_vw4's left edge slants the other way: from 0 at the top to the same offset (34.26 for
		// width 1000) at the bottom.
		path.lineTo(width * 0.03425926f, height1);
		path.lineTo((int) (width * TRAPEZOIDX3 + 0.5f), height1);
		path.lineTo((int) (width * TRAPEZOIDX3 + 0.5f), 0);
		path.close();
		m_vw4.setPath(path);
		m_vw4.setLayoutParams(mParams1);
		m_vw4.resetDisplayMatrix();
		m_vw4.setFitToScreen(true);

	}

	/**
	 * Places the heart halves: the view rectangle is shrunk by HEARTSCALE, centered and turned by
	 * degree about the center. Corners pa–pd and the top and bottom midpoints pe and pf are
	 * mapped, and m_vw1 and m_vw2 are sized to the bounds of the left and right halves.
	 */
	private void layoutCompose_heart(int height, int width) {
		m_vw1.ResetImageView();
		m_vw1.clear();
		m_vw2.ResetImageView();
		m_vw2.clear();
		m_vwbk.ResetImageView();
		m_vwbk.clear();

		int oriWidth = width;
		int oriHeight = height;
		int finalWidth = (int) (width * HEARTSCALE + 0.5f);
		int finalHeight = (int) (height * HEARTSCALE + 0.5f);
		//m_vwbk
		FrameLayout.LayoutParams mParams2 = new FrameLayout.LayoutParams(
				(int) (finalWidth / 2.0f + 0.5f),  finalHeight); 
		// margin
		mParams2.setMargins(0, 0, 0, 0);
		mParams2.gravity = Gravity.LEFT;
		// m_vwbk sits unrotated at the top-left, half the scaled width wide; it is the pan and
		// zoom source.
		m_vwbk.setLayoutParams(mParams2);
		m_vwbk.resetDisplayMatrix();
		m_vwbk.setFitToScreen(true);
		m_vwbk.invalidate();
		
		//imgv1
		double radian = Math.toRadians(degree);
		radian = Math.abs(radian);
		// Bounding box of a half-rectangle turned by |degree|: for 720×720 the scaled size is 641,
		// and at 16° this gives 320.5·0.961 + 641·0.276 ≈ 485 wide and 641·0.961 + 320.5·0.276 ≈
		// 705 tall.
		int width1 = (int) ( finalWidth / 2.0 * Math.cos(radian)
				+ finalHeight * Math.sin(radian) + 0.5);
		int height1 = (int) ( finalHeight * Math.cos(radian)
				+ finalWidth / 2.0 * Math.sin(radian) + 0.5);
		FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(width1,
				height1);
		// margin
		PointF pa = new PointF((oriWidth - finalWidth) / 2.0f,
				(oriHeight - finalHeight) / 2.0f);
		PointF pb = new PointF((oriWidth - finalWidth) / 2.0f,
				finalHeight + (oriHeight - finalHeight) / 2.0f);
		PointF pc = new PointF(finalWidth + (oriWidth - finalWidth) / 2.0f,
				finalHeight + (oriHeight - finalHeight) / 2.0f);
		PointF pd = new PointF(finalWidth + (oriWidth - finalWidth) / 2.0f,
				(oriHeight - finalHeight) / 2.0f);
		PointF po = new PointF(oriWidth / 2, oriHeight / 2);
		Point pa1 = getPoint(pa, po, degree);
		Point pb1 = getPoint(pb, po, degree);
		Point pc1 = getPoint(pc, po, degree);
		Point pd1 = getPoint(pd, po, degree);

		float POx = oriWidth / 2.0f;
		float POy = (oriHeight - finalHeight) / 2.0f;
		PointF pdelta = new PointF(POx, POy);
		Point pe1 = getPoint(pdelta, po, degree);

		POx = oriWidth / 2.0f;
		POy = finalHeight + (oriHeight - finalHeight) / 2.0f;
		pdelta = new PointF(POx, POy);
		Point pf1 = getPoint(pdelta, po, degree);

		// With a negative degree, such as DEGREES, pa1 is the leftmost point and pe1 the topmost
		// point of the left half, so (pa1.x, pe1.y) is its view's top-left corner. The mask points
		// are taken relative to it.
		PointF pg1 = new PointF(pa1.x, pe1.y);

		mParams.setMargins(pa1.x, pe1.y, 0, 0);
		mParams.gravity = Gravity.LEFT;
		m_vw1.setLayoutParams(mParams);
		m_vw1.resetDisplayMatrix();
		m_vw1.setFitToScreen(true);
		m_vw1.invalidate();

		Path path4 = new Path();

		path4.moveTo(0, pa1.y - pg1.y);
		path4.lineTo(pb1.x - pg1.x, pb1.y - pg1.y);
		path4.lineTo(pf1.x - pg1.x, pf1.y - pg1.y);
		path4.lineTo(pe1.x - pg1.x, pe1.y - pg1.y);
		path4.close();

		PointF[] pointFs = new PointF[4];
		pointFs[0] = new PointF(0, pa1.y - pg1.y);
		pointFs[1] = new PointF(pb1.x - pg1.x, pb1.y - pg1.y);
		pointFs[2] = new PointF(pf1.x - pg1.x, pf1.y - pg1.y);
		pointFs[3] = new PointF(pe1.x - pg1.x, pe1.y - pg1.y);

		m_vw1.setPath(null);
		m_vw1.setPath(path4);
		m_vw1.setPointFs(pointFs);

		//imgv2
		radian = Math.toRadians(degree);
		radian = Math.abs(radian);
		width1 = (int) ( finalWidth / 2.0 * Math.cos(radian)
				+ finalHeight * Math.sin(radian) + 0.5);
		height1 = (int) ( finalHeight * Math.cos(radian)
				+ finalWidth / 2.0 * Math.sin(radian) + 0.5);
		FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
				width1, height1);
		// For the right half pe1 is leftmost and pd1 topmost when degree is negative, so the
		// second view is placed at (pe1.x, pd1.y).
		mParams1.setMargins(pe1.x, pd1.y, 0, 0);
		mParams1.gravity = Gravity.LEFT;
		m_vw2.setLayoutParams(mParams1);
		m_vw2.resetDisplayMatrix();
		m_vw2.setFitToScreen(true);
		m_vw2.invalidate();

		PointF pg2 = new PointF(pe1.x, pd1.y);
		Path path1 = new Path();
		path1.moveTo(0, pe1.y - pg2.y);
		path1.lineTo(pf1.x - pg2.x, pf1.y - pg2.y);
		path1.lineTo(pc1.x - pg2.x, pc1.y - pg2.y);
		path1.lineTo(pd1.x - pg2.x, pd1.y - pg2.y);
		path1.close();

		PointF[] pointFs1 = new PointF[4];
		pointFs1[0] = new PointF(0, pe1.y - pg2.y);
		pointFs1[1] = new PointF(pf1.x - pg2.x, pf1.y - pg2.y);
		pointFs1[2] = new PointF(pc1.x - pg2.x, pc1.y - pg2.y);
		pointFs1[3] = new PointF(pd1.x - pg2.x, pd1.y - pg2.y);
		m_vw2.setPath(null);
		m_vw2.setPath(path1);
		m_vw2.setPointFs(pointFs1);

		m_vw2.setVisibility(View.VISIBLE);
		m_iv1.setVisibility(View.INVISIBLE);
		invalidate();

	}
	
	/**
	 * Result has src's size. background is drawn at 0,0 with a paint of alpha 240, then src is
	 * combined with XOR, which keeps pixels covered by only one of the two.
	 */
	public  Bitmap createXORImage(Bitmap src,Bitmap background) {
        int width = src.getWidth();
        int height = src.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        int color = Color.argb(240, 255, 255, 255);
        paint.setColor(color);
        paint.setDither(false);
         Canvas canvas2 = new Canvas(output);
         paint.setAntiAlias(true);
         canvas2.drawBitmap(background, 0, 0, paint);
         
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
         canvas2.drawBitmap(src, 0, 0, paint);

        return output;
  }
	
    public int getFrameWidth(){
    	return mComposeInfo.getFrameWidth();
    }

	/**
	 * Heart layouts pan the source view m_vwbk, whose move callback then refreshes both tilted
	 * halves; every other layout pans m_vw1.
	 */
	public void ImageMove(float x, float y) {
		if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
			m_vwbk.PostTranslate(x, y);
		} else {
			m_vw1.PostTranslate(x, y);
		}
	}

	public void Zoom(float scale) {
		if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
			m_vwbk.Zoom(scale);
		} else {
			m_vw1.Zoom(scale);
		}
	}
	
	/** 
     * Determine the space between the first two fingers 
     */  
    @SuppressLint("FloatMath")
	private float spacing(MotionEvent event) {  
       	// Distance between the first two pointers; it needs two pointers, so it is only called
       	// once a second finger is down.
       	float x = event.getX(0) - event.getX(1);  
        float y = event.getY(0) - event.getY(1);  
        return FloatMath.sqrt(x * x + y * y);  
    }  
      
    /** 
     * Calculate the mid point of the first two fingers 
     */  
    private void midPoint(PointF point, MotionEvent event) {  
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);  
        point.set(x / 2, y / 2);  
    }  
      
    /** 
     * Calculate the degree to be rotated by the event. 
     *  
     * @param event 
     * @return Degrees 
     */  
    private float rotation(MotionEvent event) {
    	double delta_x = (event.getX(0) - event.getX(1));  
        double delta_y = (event.getY(0) - event.getY(1));  
        // atan2 gives the angle of the line between the first two pointers in -180..180 degrees.
        double radians = Math.atan2(delta_y, delta_x);  
        double degree = Math.toDegrees(radians);
        return (float) degree;  
    }
    
    /**
     * Builds a Region from the path, clipped to its integer bounds, and tests the truncated point;
     * a null path never contains a point.
     */
    private boolean PointIsInPath(float x, float y, Path path) {
       	boolean blnt = false;
        if(path != null){
      		RectF rect1= new RectF();
            path.computeBounds(rect1, true);  
            Region r1 = new Region();
            r1.setPath(path, new Region((int)rect1.left, (int)rect1.top,(int)rect1.right, (int)rect1.bottom));
            if(r1.contains((int)x, (int)y)){
            	blnt = true;
            }else
            	blnt = false;  
        } 
    	return blnt;
    }
    
    private Point getPoint(PointF pa, PointF po, double degree) {
    	double radian= Math.toRadians(degree);
    	float x0 = pa.x ;
    	float y0 = pa.y ;
    	float a = po.x ;
    	float b = po.y ;
    	// Standard rotation of pa about po. With y pointing down, a positive angle turns clockwise
    	// on screen; the result is truncated toward zero.
    	float x = (x0-a) * (float)Math.cos(radian) - (y0-b) *  (float)Math.sin(radian) + a;
    	float y = (x0-a) * (float)Math.sin(radian) + (y0-b) * (float)Math.cos(radian) + b;
    	
        return new Point((int) x, (int) y);
    }
    /**
     * set edge from assets
     * @param imgname
     */
    private void setForwardImage(String imgname) {
		// fgString is stored so addFrame and getOutputImage can rebuild the same shape later; it
		// must be set before they call this with it.
		fgString = imgname;
		img_fg.setImageBitmap(null);
		if (fgBitmap != null && !fgBitmap.isRecycled()) {
			fgBitmap.recycle();
			fgBitmap = null;
		}
		fgBitmap = null;

		if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
				|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
				|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
				|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
				|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
			degree = DEGREES;
			// Hearts get a tilted shape built at the stored view size.
			fgBitmap = getForwardImage(mWidth, mHeight, degree,imgname);
		}else{
			
			Bitmap bitmap = BitmapUtil.getImageFromAssetsFile(getResources(),
					imgname);
			// Other shapes are copied to a mutable ARGB bitmap so DrawBorder can paint into it,
			// then scaled against the current view width.
			Bitmap fgBitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			if (fgBitmap1 != bitmap) {
				bitmap.recycle();
			}
			fgBitmap = BitmapUtil.sampeMinZoomFromBitmap(fgBitmap1,
					getWidth());
			if (fgBitmap1 != fgBitmap && fgBitmap1 != null
					&& !fgBitmap1.isRecycled()) {
				fgBitmap1.recycle();
			}
		}

		// The border is painted into fgBitmap before img_fg receives it, so shape and border
		// appear together.
		DrawBorder();
		img_fg.setImageBitmap(fgBitmap);
		img_fg.setVisibility(View.VISIBLE);
	}

    public Bitmap getForwardImage(int width,int height,float degree,String imgname) {
		// The asset is scaled to width and stretched to width×height.
		Bitmap fgbBitmap1 = BitmapUtil.getImageFromAssetsFile(getResources(),
				imgname);
		Bitmap fgbBitmap = BitmapUtil.sampeMinZoomFromBitmap(fgbBitmap1,
				width);
		if (fgbBitmap != fgbBitmap1 && fgbBitmap1 != null
				&& !fgbBitmap1.isRecycled()) {
			fgbBitmap1.recycle();
		}
		fgbBitmap1 = null;

		Bitmap bmp = zoomImg(fgbBitmap, width, height);
		if (fgbBitmap != bmp) {
			fgbBitmap.recycle();
		}
		fgbBitmap = null;

		float f = (float) Math.cos(Math.toRadians(-degree));
		// Shrink factor depends on how far the stored view aspect is from square: within 0.1 →
		// 0.999, within 0.2 → 0.96, within 0.3 → 0.94, otherwise 0.92; e.g. 720×1080 (ratio 0.667)
		// gives 0.92.
		float ratio = (float) mWidth / mHeight;

		float r = 1;
		if (Math.abs(ratio - 1) < 0.1) {
			r = 0.999f;
		} else if (Math.abs(ratio - 1) < 0.2) {
			r = 0.96f;
		} else if (Math.abs(ratio - 1) < 0.3) {
			r = 0.94f;
		} else {
			r = 0.92f;
		}
		Matrix matrix = new Matrix();
		matrix.setRotate(degree);
		matrix.postScale(r, r);

		Bitmap titlBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);

		float titlwidth = bmp.getWidth() * r;
		float titlheight = bmp.getHeight() * r;
		PointF pa = new PointF(2, 2);
		PointF pb = new PointF(2, titlheight - 2);
		PointF pc = new PointF(titlwidth - 2, titlheight - 2);
		PointF pd = new PointF(titlwidth - 2, 2);

		PointF po = new PointF((titlwidth / 2 - 1), titlheight / 2 - 1);

		Point pa1 = getPoint(pa, po, degree);
		Point pb1 = getPoint(pb, po, degree);
		Point pc1 = getPoint(pc, po, degree);
		Point pd1 = getPoint(pd, po, degree);

		// With negative degree pa1 is the leftmost and pd1 the topmost rotated corner. The mask
		// quad is taken relative to them and pulled inward by 5 pixels.
		PointF pg1 = new PointF(pa1.x, pd1.y);

		Path path4 = new Path();

		path4.moveTo(5, pa1.y - pg1.y + 5);
		path4.lineTo(pb1.x - pg1.x + 5, pb1.y - pg1.y - 5);
		path4.lineTo(pc1.x - pg1.x - 5, pc1.y - pg1.y - 5);
		path4.lineTo(pd1.x - pg1.x - 5, pd1.y - pg1.y + 5);
		path4.close();

		if (bmp != titlBitmap) {
			bmp.recycle();
		}
		bmp = null;

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setStyle(Paint.Style.FILL);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		Bitmap titlBitmap1 = Bitmap.createBitmap(titlBitmap.getWidth(), titlBitmap.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(titlBitmap1);
		// The canvas is filled light grey, the inner quad is cut out with CLEAR, and the tilted
		// shape is drawn over it.
		c.drawColor(Color.rgb(234, 233, 233));
		c.drawPath(path4, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		// 绘制图片
		c.drawBitmap(titlBitmap, 0, 0, paint);

		if (titlBitmap != titlBitmap1) {
			titlBitmap.recycle();
		}
		titlBitmap = null;

		Bitmap bmponda = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		Canvas cForwardV = new Canvas(bmponda);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		// 绘制图片
		
		float startx = (titlBitmap1.getWidth() - width) / 2.0f;
		float starty =  (titlBitmap1.getHeight() - height) / 2.0f ;
		
		cForwardV.drawBitmap(titlBitmap1, -startx, -starty, paint);

		if (bmponda != titlBitmap1) {
			titlBitmap1.recycle();
		}
		titlBitmap1 = null;
		
		return bmponda;
	}
	
	/**
	 * Stretches to exactly newWidth×newHeight without keeping the aspect, e.g. 500×1000 to 720×720
	 * scales by 1.44 and 0.72. createBitmap can return bm itself when nothing changes, so callers
	 * compare references before recycling.
	 */
	public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
		// get the width and height of the bitmap
		int width = bm.getWidth();
		int height = bm.getHeight();
		
		// compute the suitable size
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// to matrix for the output
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// create the new bitmap which have been confirmed
		Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
				true);
		
		return newbm;
	}
		
		/**
		 * Same heart geometry as layoutCompose_heart but for an export size. It returns {pa1, pb1,
		 * pc1, pd1, pe1, pf1}, an order getOutputImage depends on when it reads indices 0, 3 and
		 * 4.
		 */
		public Point[] getPointFs(int width,int height,float degree){
			int oriWidth = width;
			int oriHeight = height;
			int finalWidth = (int) (width * HEARTSCALE + 0.5f);
			int finalHeight = (int) (height * HEARTSCALE + 0.5f);
			
			PointF pa = new PointF((oriWidth - finalWidth) / 2.0f,
					(oriHeight - finalHeight) / 2.0f);
			PointF pb = new PointF((oriWidth - finalWidth) / 2.0f,
					finalHeight + (oriHeight - finalHeight) / 2.0f);
			PointF pc = new PointF(finalWidth + (oriWidth - finalWidth) / 2.0f,
					finalHeight + (oriHeight - finalHeight) / 2.0f);
			PointF pd = new PointF(finalWidth + (oriWidth - finalWidth) / 2.0f,
					(oriHeight - finalHeight) / 2.0f);
			PointF po = new PointF(oriWidth / 2, oriHeight / 2);
			
			Point pa1 = getPoint(pa, po, degree);
			Point pb1 = getPoint(pb, po, degree);
			Point pc1 = getPoint(pc, po, degree);
			Point pd1 = getPoint(pd, po, degree);

			float POx = oriWidth / 2.0f;
			float POy = (oriHeight - finalHeight) / 2.0f;
			PointF pdelta = new PointF(POx, POy);
			Point pe1 = getPoint(pdelta, po, degree);

			POx = oriWidth / 2.0f;
			POy = finalHeight + (oriHeight - finalHeight) / 2.0f;
			pdelta = new PointF(POx, POy);
			Point pf1 = getPoint(pdelta, po, degree);
			
			return new Point[]{pa1,pb1,pc1,pd1,pe1,pf1};
		}
		
		/**
		 * Redraws the picture views and reapplies the current border.
		 */
		public void resetView(){
			m_vwbk.invalidate();
			m_vw1.invalidate();
			addFrame(tBorderRes);
		}
	/**
	 * Gesture detection
	 * 
	 */
	private class ImageViewOnTouchListener implements OnTouchListener {
		/**
		 * Pans and zooms m_vw1 from touches on the plain mirror panes. On a pane flipped along an
		 * axis the delta on that axis is negated, so the image follows the finger; e.g. on a
		 * horizontally flipped pane a 10-pixel move right pans m_vw1 by −10.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mFocusListener != null) {
				mFocusListener.onFocusChange(true);
			}
			int DRAG = 1;
			int JUMP = 2;
			int ZOOM = 3;

			try {
				// ACTION_MASK strips the pointer index so the second-finger events match their
				// cases.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					mode = DRAG;
					mStart.set(event.getX(), event.getY());
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					oldDist = spacing(event);
					oldDegree = rotation(event);
					mode = ZOOM;
					midPoint(mMid, event);
					break;

				// After a finger lifts, the next move re-bases mStart instead of panning, so the
				// switch of tracked finger causes no jump.
				case MotionEvent.ACTION_POINTER_UP:
					mode = JUMP;
					break;

				case MotionEvent.ACTION_MOVE:
					if (mode == JUMP) {
						mode = DRAG;
						mStart.set(event.getX(), event.getY());
					}
					if (mode == ZOOM) {
						float newDist = spacing(event);
						// Scale is measured against the previous step, e.g. 200 to 220 pixels
						// gives 1.1; oldDist is updated each time so zoom builds up step by step.
						float scale = newDist / oldDist;

						if (event.getPointerCount() > 1) {
							m_vw1.Zoom(scale);
						}

						else {
							mode = DRAG;
						}

						oldDist = newDist;

					}

					if (mode == DRAG) {
						if (mlayouttype == LayoutType.LEFTRIGHT
								|| mlayouttype == LayoutType.TAOXINLEFTRIGHT
								|| mlayouttype == LayoutType.BUTTERFLY3DLEFTRIGHT
								|| mlayouttype == LayoutType.BOOKLEFTRIGHT
								|| mlayouttype == LayoutType.PAGELEFTRIGHT
								|| mlayouttype == LayoutType.STAMP2
								|| mlayouttype == LayoutType.HEARTLEFTRIGHT
								|| mlayouttype == LayoutType.BAT3DLEFTRIGHT
								|| mlayouttype == LayoutType.LEAF3DLEFTRIGHT
								|| mlayouttype == LayoutType.HEARTDBLEFTRIGHT) {

							m_vw1.PostTranslate(mStart.x - event.getX(),
									event.getY() - mStart.y);
						} else if (mlayouttype == LayoutType.RIGHTLEFT
								|| mlayouttype == LayoutType.TAOXINRIGHTLEFT
								|| mlayouttype == LayoutType.BUTTERFLY3DRIGHTLEFT
								|| mlayouttype == LayoutType.BOOKRIGHTLEFT
								|| mlayouttype == LayoutType.PAGERIGHTLEFT
								|| mlayouttype == LayoutType.HEARTRIGHTLEFT
								|| mlayouttype == LayoutType.BAT3DRIGHTLEFT
								|| mlayouttype == LayoutType.LEAF3DRIGHTLEFT
								|| mlayouttype == LayoutType.HEARTDBRIGHTLEFT) {

							m_vw1.PostTranslate(mStart.x - event.getX(),
									event.getY() - mStart.y);
						} else if (mlayouttype == LayoutType.LEFTLEFT
								|| mlayouttype == LayoutType.RIGHTRIGHT
								|| mlayouttype == LayoutType.TOPTOP
								|| mlayouttype == LayoutType.FOURRIGHTRIGHT
								|| mlayouttype == LayoutType.FOURLEFTLEFT) {

							m_vw1.PostTranslate(
									event.getX() - mStart.x, event.getY()
											- mStart.y);
						} else if (mlayouttype == LayoutType.TOPBOTTOM
								|| mlayouttype == LayoutType.REFLACTIONLEFT
								|| mlayouttype == LayoutType.REFLACTIONRIGHT) {
							m_vw1.PostTranslate(
									event.getX() - mStart.x, mStart.y
											- event.getY());
						} else if (mlayouttype == LayoutType.BOTTOMTOP) {
							m_vw1.PostTranslate(
									event.getX() - mStart.x, mStart.y
											- event.getY());
						}

						else if (mlayouttype == LayoutType.LEFTBOTTOM) {
							m_vw1.PostTranslate(mStart.x - event.getX(),
									event.getY() - mStart.y);
						} else if (mlayouttype == LayoutType.TOPRIGHT) {
							m_vw1.PostTranslate(
									event.getX() - mStart.x, mStart.y
											- event.getY());
						} else if (mlayouttype == LayoutType.FOURLEFTRIGHT
								|| mlayouttype == LayoutType.FOURRIGHTLEFT
								|| mlayouttype == LayoutType.FOURTOPBOTTOM
								|| mlayouttype == LayoutType.FOURBOTTOMTOP
								|| mlayouttype == LayoutType.REFLACTIONLEFTRIGHT
								|| mlayouttype == LayoutType.REFLACTIONRIGHTLEFT) {
							// Quadrant panes: m_iv1 is a horizontal flip (x negated), m_iv2 a
							// vertical flip (y negated) and m_iv3 a 180° turn (both negated).
							if (v == m_iv1) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							} else if (v == m_iv2) {
								m_vw1.PostTranslate(
										event.getX() - mStart.x, mStart.y
												- event.getY());
							} else if (v == m_iv3) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), mStart.y - event.getY());
							}
						} else if (mlayouttype == LayoutType.FOURTOPTOP
								|| mlayouttype == LayoutType.FOURBOTTOMBOTTOM) {
							if (v == m_iv1) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							} else if (v == m_iv2) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							} else if (v == m_iv3) {
								m_vw1.PostTranslate(
										event.getX() - mStart.x, event.getY()
												- mStart.y);
							}
						} else if (mlayouttype == LayoutType.FOURSCREEN1
								|| mlayouttype == LayoutType.FOURSCREEN2) {
							if (v == m_iv1) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							} else if (v == m_iv2) {
								m_vw1.PostTranslate(
										event.getX() - mStart.x, event.getY()
												- mStart.y);
							} else if (v == m_iv3) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							}
						} else if (mlayouttype == LayoutType.FOURSCREEN3
								|| mlayouttype == LayoutType.FOURSCREEN4) {
							if (v == m_iv1) {
								m_vw1.PostTranslate(
										event.getX() - mStart.x, event.getY()
												- mStart.y);
							} else if (v == m_iv2) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							} else if (v == m_iv3) {
								m_vw1.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							}
						}

						// Storing the position after each step makes every pan relative to the
						// previous move event.
						mStart.set(event.getX(), event.getY());
					}
					break;
				}
			} catch (Exception e) {
				System.out.println("error:" + e.getMessage());
			}
			return true;
		}
	}

	/**
	 * Gesture detection2
	 * 
	 */
	private class MWImageViewOnTouchListener implements
			MaskMirrorImageViewTouch.OnCustomeTouchListener {
		/**
		 * Handles the masked views: m_vw2 to m_vw4 in the trapezoid layouts, plus m_vw1 and m_vw2
		 * in heart layouts. In hearts, pinches zoom m_vwbk, and drags count only inside the
		 * touched view's mask.
		 */
		@Override
		public boolean onTouchEvent(View view, MotionEvent event) {
			if (mFocusListener != null) {
				mFocusListener.onFocusChange(true);
			}
			int DRAG = 1;
			int JUMP = 2;
			int ZOOM = 3;
			try {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					mode = DRAG;
					mStart.set(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					oldDist = spacing(event);
					oldDegree = rotation(event);
					mode = ZOOM;
					midPoint(mMid, event);
					break;

				case MotionEvent.ACTION_POINTER_UP:
					mode = JUMP;
					break;

				case MotionEvent.ACTION_MOVE:
					if (mode == JUMP) {
						mode = DRAG;
						mStart.set(event.getX(), event.getY());
					}
					if (mode == ZOOM) {
						float newDist = spacing(event);
						float scale = newDist / oldDist;
						if (event.getPointerCount() > 1) {
							if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
									|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
									|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
									|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
									|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
									|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
								m_vwbk.Zoom(scale);
							} else {
								m_vw1.Zoom(scale);
							}
						} else {
							mode = DRAG;
						}

						oldDist = newDist;

					}

					if (mode == DRAG) {
						if (mlayouttype == LayoutType.Heart3DLEFTRIGHT
								|| mlayouttype == LayoutType.Heart3DRIGHTLEFT
								|| mlayouttype == LayoutType.Heart3DLEFTRIGHTTEXT
								|| mlayouttype == LayoutType.Heart3DRIGHTLEFTTEXT
								|| mlayouttype == LayoutType.HEART_MERRY3DLEFTRIGHT
								|| mlayouttype == LayoutType.HEART_MERRY3DRIGHTLEFT) {
							// only drag when the touch is inside the visible shape
							if (view == m_vw1) {
								if (!PointIsInPath(event.getX(), event.getY(),
										m_vw1.getPath())) {
									return false;
								}
								m_vwbk.PostTranslate(event.getX()
										- mStart.x, event.getY() - mStart.y);
							}
							if (view == m_vw2) {
								if (!PointIsInPath(event.getX(), event.getY(),
										m_vw2.getPath())) {
									return false;
								}
								// m_vw2 shows the flipped half, so x is negated to keep the source
								// moving with the finger.
								m_vwbk.PostTranslate(mStart.x
										- event.getX(), event.getY() - mStart.y);
							}
						} else {
							// Sign choice follows setMirrorImageBitmap: in FOURSCREEN5/6 m_vw2 and
							// m_vw4 hold the flip and m_vw3 the original, and in FOURSCREEN7/8
							// only m_vw2 holds the original.
							if (view == m_vw2) {
								if (mlayouttype == LayoutType.FOURSCREEN5
										|| mlayouttype == LayoutType.FOURSCREEN6
										|| mlayouttype == LayoutType.FOURSCREEN5_MERRY
										|| mlayouttype == LayoutType.FOURSCREEN6_MERRY) {
									m_vw1.PostTranslate(mStart.x
											- event.getX(), event.getY()
											- mStart.y);
								} else if (mlayouttype == LayoutType.FOURSCREEN7
										|| mlayouttype == LayoutType.FOURSCREEN8
										|| mlayouttype == LayoutType.FOURSCREEN7_MERRY
										|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
									m_vw1.PostTranslate(
											event.getX() - mStart.x, event
													.getY()
													- mStart.y);
								}
							}
							if (view == m_vw3) {
								if (mlayouttype == LayoutType.FOURSCREEN5
										|| mlayouttype == LayoutType.FOURSCREEN6
										|| mlayouttype == LayoutType.FOURSCREEN5_MERRY
										|| mlayouttype == LayoutType.FOURSCREEN6_MERRY) {
									m_vw1.PostTranslate(
											event.getX() - mStart.x, event
													.getY()
													- mStart.y);
								} else if (mlayouttype == LayoutType.FOURSCREEN7
										|| mlayouttype == LayoutType.FOURSCREEN8
										|| mlayouttype == LayoutType.FOURSCREEN7_MERRY
										|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
									m_vw1.PostTranslate(mStart.x
											- event.getX(), event.getY()
											- mStart.y);
								}
							}
							if (view == m_vw4) {
								if (mlayouttype == LayoutType.FOURSCREEN5
										|| mlayouttype == LayoutType.FOURSCREEN6
										|| mlayouttype == LayoutType.FOURSCREEN5_MERRY
										|| mlayouttype == LayoutType.FOURSCREEN6_MERRY) {
									m_vw1.PostTranslate(mStart.x
											- event.getX(), event.getY()
											- mStart.y);
								} else if (mlayouttype == LayoutType.FOURSCREEN7
										|| mlayouttype == LayoutType.FOURSCREEN8
										|| mlayouttype == LayoutType.FOURSCREEN7_MERRY
										|| mlayouttype == LayoutType.FOURSCREEN8_MERRY) {
									m_vw1.PostTranslate(mStart.x
											- event.getX(), event.getY()
											- mStart.y);
								}
							}
						}
						mStart.set(event.getX(), event.getY());
					}
					break;
				}
			} catch (Exception e) {
				System.out.println("error:" + e.getMessage());
			}
			return true;
		}
	}

	/**
	 * addframe
	 * 
	 * @param res
	 */
	public void addFrame(TBorderRes res) {

		// The current border bitmap is released before a new resource is stored, so the frame view
		// never keeps an old border.
		if (mFrameView.borderBitmap != null
				&& !mFrameView.borderBitmap.isRecycled()) {
			mFrameView.borderBitmap.recycle();
		}
		mFrameView.borderBitmap = null;
		mFrameView.invalidate();

		tBorderRes = res;
		if (res == null) {
			if (img_fg.getVisibility() == View.VISIBLE) {
				setForwardImage(fgString);
			}
		} else {
			String designString = res.getName();
			// The resource name must be one character followed by an integer, or the parse throws;
			// the value 0 means no border.
			int design = Integer.valueOf(designString.substring(1));
			if (design == 0) {
				tBorderRes = null;
				mFrameView.invalidate();
				if (img_fg.getVisibility() == View.VISIBLE) {
					setForwardImage(fgString);
				}
			} else {

				int resultW = KMaxPix;
				// Border height follows the stored view aspect, e.g. 612 wide for 720×1080 gives
				// 918.
				int resultH = (int) ((float) resultW * (float) mHeight
						/ (float) mWidth + 0.5f);
				

				// Without a foreground the border is built in the background and handed to the
				// frame view at the stored size; errors in the callback are ignored. With a
				// foreground it is painted into fgBitmap synchronously.
				if (img_fg.getVisibility() == View.INVISIBLE) {

					TAsyncBorderProcess.asyncBorderProcess(getContext(), res,
							resultW, resultH, new TAsyncBorderProcess.OnBorderProcessListener() {
								@Override
								public void onBorderProcessFinish(BorderReturns br) {
									
									try {
										
										mFrameView.width = mWidth;
										mFrameView.height = mHeight;
										mFrameView.borderBitmap = br.frameBitmap;
										mFrameView.invalidate();
										
									} catch (Exception e) {
										
									}
								}
							});
					
				} else {
					setForwardImage(fgString);
				}
			}
		}
	}

	/**
	 * draw the frame onto the foreground image
	 */
	private void DrawBorder() {
		// Paints the current border into fgBitmap, which must be non-null and mutable when a
		// border is set. The frame view's copy is cleared first so the border is not shown twice.
		if (mFrameView.borderBitmap != null
				&& !mFrameView.borderBitmap.isRecycled()) {
			mFrameView.borderBitmap.recycle();
		}
		mFrameView.borderBitmap = null;

		if (tBorderRes != null) {
			int resultW = KMaxPix;
			int resultH = (int) ((float) resultW * (float) mHeight
					/ (float) mWidth + 0.5f);
			Canvas c = new Canvas(fgBitmap);
			BorderReturns br = TBorderProcess
					.processNinePathBorderOuter(getContext(), resultW, resultH,
							tBorderRes);

			Rect dstRect = new Rect(0, 0, c.getWidth(), c.getHeight());

			if (br.frameBitmap != null && !br.frameBitmap.isRecycled()) {
				c.drawBitmap(br.frameBitmap, null, dstRect, null);
				br.recycleFrameBitmap();
			}
		}
	}

	/**
	 * Focus Event
	 * 
	 */
	public interface OnfocusChangedListener {
		void onFocusChange(boolean hasFocus);
	}
	public MirrorView.OnfocusChangedListener mFocusListener;

	public AdapterView.OnItemClickListener mItemlistener;

	/**
	 * OnSizeChanged
	 * 
	 */
	public interface OnSizeChanged {
		void onSizeChanged(int w, int h, int oldw, int oldh);
	}
	private OnSizeChanged sizeChanged;

	public OnSizeChanged getSizeChanged() {
		return sizeChanged;
	}

	public void setSizeChanged(OnSizeChanged sizeChanged) {
		this.sizeChanged = sizeChanged;
	}

	/**
	 * Only forwards the size change to the registered callback, if one is set.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (sizeChanged != null) {
			sizeChanged.onSizeChanged(w, h, oldw, oldh);
		}
	}
	
	/**
	 * Empties the plain image views and releases the three mirror copies unless they are the
	 * picture or its flipped copy; the fields are cleared either way.
	 */
	public void clearMemory(){
		m_iv1.setImageBitmap(null);
		m_iv2.setImageBitmap(null);
		m_iv3.setImageBitmap(null);
		if (iv1mirrorBitmap != picBitmap && iv1mirrorBitmap != changedpicBitmap
				&& iv1mirrorBitmap != null && !iv1mirrorBitmap.isRecycled()) {
			iv1mirrorBitmap.recycle();
		}
		iv1mirrorBitmap = null;
		if (iv2mirrorBitmap != picBitmap && iv2mirrorBitmap != changedpicBitmap
				&& iv2mirrorBitmap != null && !iv2mirrorBitmap.isRecycled()) {
			iv2mirrorBitmap.recycle();
		}
		iv2mirrorBitmap = null;
		if (iv3mirrorBitmap != picBitmap && iv3mirrorBitmap != changedpicBitmap
				&& iv3mirrorBitmap != null && !iv3mirrorBitmap.isRecycled()) {
			iv3mirrorBitmap.recycle();
		}
		iv3mirrorBitmap = null;
	}
}
