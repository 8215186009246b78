/*
 * Draws one collage cell from its own state: a photo given by zoom and the photo-pixel point at
 * the cell centre, plus mirror flags, a colour filter, background layers and a shape. fix() clamps
 * that state so the visible window stays inside the bitmap. Every transform and getImageRect call
 * runs it before deriving the scale as coverScale()*zoom. onDraw composites the background, photo
 * and shape in one offscreen layer, then strokes a touching or waiting frame on top. A touch
 * inside the shape becomes a tap that toggles the touching state, or a drag or pinch that is
 * applied here or sent to a transform listener when scrolling is on.
 */
package com.beltabex.lib.view.superimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.beltabex.lib.bitmap.BitmapUtil;

/**
 * A framed image cell: a photo that can be panned, zoomed and mirrored, clipped to a shape
 * (a mask bitmap or a UIPath), over a background (colour, image, tiled pattern or gradient).
 * The photo always covers the cell; its state is a zoom (1 = cover) and the photo point at the cell centre.
 * With a transform listener, drags and pinches are reported to it instead of being applied here.
 */
public class SuperImageView extends View {
	private Bitmap image;
	/**
	 * At 1 the photo just covers the cell; fix() keeps zoom within [1, 8].
	 */
	private float zoom = 1;
	/**
	 * The photo-pixel point shown at the cell centre; -1 means not yet placed, and fix() then
	 * moves it to the photo's centre.
	 */
	private float centerX = -1, centerY = -1;
	/**
	 * Mirroring is applied at draw time; translate and zoom flip their screen inputs so gestures
	 * still follow the finger.
	 */
	private boolean mirrorH = false, mirrorV = false;
	private ColorFilter colorFilter;

	/**
	 * 0 means no colour layer, so fully transparent black cannot be chosen as a colour.
	 */
	private int backgroundColor = 0;
	private Bitmap backgroundImage;
	private Bitmap backgroundPattern;
	private GradientDrawable backgroundGradient;

	private Bitmap shapeImage;
	private UIPath shapePath;
	private int cornerRadius = 0;

	/**
	 * When this is false, drags and pinches are consumed without changing the photo.
	 */
	private boolean scrollable = false;
	private boolean drawTouchingFrame = true;
	private boolean touching = false;
	private int touchingColor = Color.rgb(0, 200, 0);
	/**
	 * Draws a dashed orange frame, which takes precedence over the touching frame.
	 */
	private boolean waiting = false;

	private OnSuperImageViewTouchedListener touchedListener;
	private OnImageTransformChangedListener transformListener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * DST_IN keeps earlier drawing only where the mask has alpha; CLEAR erases where the inverse
	 * outline is filled.
	 */
	private final PorterDuffXfermode dstIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private final PorterDuffXfermode clear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	private final int touchSlop;
	/**
	 * The down position serves the touch-slop test; the last position and finger span give deltas
	 * from one event to the next.
	 */
	private float lastX, lastY, lastSpan, downX, downY;
	/**
	 * moved means the finger passed the slop or a pinch step ran; multi means a second finger came
	 * down. Either one stops ACTION_UP from counting as a tap.
	 */
	private boolean moved, multi;

	public SuperImageView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Focusable in touch mode so that a tap can requestFocus.
		setFocusableInTouchMode(true);
	}

	// ---- photo ----

	public void setImageBitmap(Bitmap bmp) {
		image = bmp;
		// A new photo goes back to the cover view, centred once fix() runs with a real size.
		zoom = 1;
		centerX = centerY = -1;
		invalidate();
	}

	/** Replaces the photo keeping zoom and position (used after filtering the same photo). */
	public void setImageBitmapKeepState(Bitmap bmp) {
		// With equal dimensions, zoom and a centre in photo pixels still fit the new bitmap;
		// otherwise the state is reset.
		boolean same = image != null && bmp != null && image.getWidth() == bmp.getWidth() && image.getHeight() == bmp.getHeight();
		if (same) {
			image = bmp;
			invalidate();
		} else {
			setImageBitmap(bmp);
		}
	}

	private boolean hasImage() {
		return image != null && !image.isRecycled();
	}

	private float coverScale() {
		// This is the smallest scale that fills both axes. For a 1000x500 photo in a 400x400 cell,
		// max(0.4, 0.8) = 0.8, so the height fits exactly and 800 px of scaled width is cropped.
		return Math.max((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
	}

	/** Keeps zoom >= 1 and the photo covering the cell. */
	private void fix() {
		// With no photo or no size there is nothing to clamp against, and a -1 centre stays until
		// a later call.
		if (!hasImage() || getWidth() == 0 || getHeight() == 0) return;
		if (zoom < 1) zoom = 1;
		if (zoom > 8) zoom = 8;
		if (centerX < 0) {
			centerX = image.getWidth() / 2f;
			centerY = image.getHeight() / 2f;
		}
		float s = coverScale() * zoom;
		// Half the visible window in photo pixels; clamping the centre by it keeps the window
		// inside the bitmap. In the example above at zoom 1, s=0.8 and hw=hh=250, so centerX is
		// held in [250, 750] and centerY is pinned at 250.
		float hw = getWidth() / (2 * s), hh = getHeight() / (2 * s);
		centerX = Math.max(hw, Math.min(image.getWidth() - hw, centerX));
		centerY = Math.max(hh, Math.min(image.getHeight() - hh, centerY));
	}

	public void setImageScrollable(boolean b) {
		scrollable = b;
	}

	public void postTranslate(float dx, float dy) {
		if (!hasImage() || getWidth() == 0) return;
		// fix() runs first so that a -1 centre is placed before it is moved.
		fix();
		float s = coverScale() * zoom;
		// A finger moving right should carry the photo right, so the centre moves left by dx/s
		// photo pixels; a mirrored photo is drawn reversed, so the sign flips.
		centerX -= (mirrorH ? -dx : dx) / s;
		centerY -= (mirrorV ? -dy : dy) / s;
		// Clamping again stops a drag at the photo's edge.
		fix();
		invalidate();
	}

	public void postScale(float scale) {
		postScale(scale, new PointF(getWidth() / 2f, getHeight() / 2f), this);
	}

	/** Zooms about focus, given in src's coordinates (mapped to the same relative place in this cell). */
	public void postScale(float scale, PointF focus, View src) {
		if (!hasImage() || getWidth() == 0) return;
		fix();
		float fx = focus.x, fy = focus.y;
		// Pinches forwarded from another cell arrive in that cell's coordinates and are mapped
		// proportionally, e.g. x=50 in a 100-wide source becomes x=100 in a 200-wide cell.
		if (src != null && src != this && src.getWidth() > 0 && src.getHeight() > 0) {
			fx = fx / src.getWidth() * getWidth();
			fy = fy / src.getHeight() * getHeight();
		}
		// The photo is flipped about the cell centre when drawn, so the focus is flipped the same
		// way to find the photo point under the fingers.
		if (mirrorH) fx = getWidth() - fx;
		if (mirrorV) fy = getHeight() - fy;
		float s = coverScale() * zoom;
		// This is the photo point under the focus before zooming. The centre is then solved so the
		// same point stays under the focus, unless the final clamp shifts it at an edge.
		float qx = centerX + (fx - getWidth() / 2f) / s, qy = centerY + (fy - getHeight() / 2f) / s;
		zoom *= scale;
		// Clamping zoom before recomputing s keeps the solved centre consistent with the clamped
		// zoom, e.g. at the 8x limit.
		fix();
		s = coverScale() * zoom;
		centerX = qx - (fx - getWidth() / 2f) / s;
		centerY = qy - (fy - getHeight() / 2f) / s;
		fix();
		invalidate();
	}

	/** The visible part of the photo in bitmap pixels. */
	public Rect getImageRect() {
		if (!hasImage()) return new Rect(0, 0, 0, 0);
		// Before layout the whole bitmap is reported.
		if (getWidth() == 0 || getHeight() == 0) return new Rect(0, 0, image.getWidth(), image.getHeight());
		fix();
		float s = coverScale() * zoom;
		float hw = getWidth() / (2 * s), hh = getHeight() / (2 * s);
		// Rounding can push the rectangle a pixel past the bitmap; the intersect trims it.
		Rect r = new Rect(Math.round(centerX - hw), Math.round(centerY - hh), Math.round(centerX + hw), Math.round(centerY + hh));
		r.intersect(0, 0, image.getWidth(), image.getHeight());
		return r;
	}

	public void setImageMirror(boolean h, boolean v) {
		mirrorH = h;
		mirrorV = v;
		invalidate();
	}

	public void setImageMirrorHorizintal() {
		mirrorH = !mirrorH;
		invalidate();
	}

	public void setImageMirrorVertical() {
		mirrorV = !mirrorV;
		invalidate();
	}

	public boolean getImageMirrorHorizintal() {
		return mirrorH;
	}

	public boolean getImageMirrorVertical() {
		return mirrorV;
	}

	public void setColorFilter(ColorFilter cf) {
		colorFilter = cf;
		invalidate();
	}

	public ColorFilter getColorFilter() {
		return colorFilter;
	}

	// ---- background ----

	private void clearBackgrounds() {
		backgroundColor = 0;
		backgroundPattern = null;
		backgroundGradient = null;
		// The old background image goes to BitmapUtil.ourBitmapRecycle before it is dropped; the
		// pattern and gradient are only dereferenced.
		BitmapUtil.ourBitmapRecycle(backgroundImage, false);
		backgroundImage = null;
	}

	@Override
	public void setBackgroundColor(int color) {
		clearBackgrounds();
		backgroundColor = color;
		invalidate();
	}

	public void setBackgroundPattern(Bitmap pattern) {
		clearBackgrounds();
		backgroundPattern = pattern;
		invalidate();
	}

	public void setBackgroundGradient(GradientDrawable gradient) {
		clearBackgrounds();
		backgroundGradient = gradient;
		invalidate();
	}

	/**
	 * Other layers are not cleared here; the image is painted last in drawBackground, over the
	 * colour, pattern and gradient.
	 */
	public void setBackgroundImage(Bitmap bmp) {
		backgroundImage = bmp;
		invalidate();
	}

	public Bitmap getBackgroundImage() {
		return backgroundImage;
	}

	/** Paints this cell's background stretched over the whole canvas. */
	public void drawBackgournd(Canvas canvas) {
		// Uses the canvas size rather than the view size, so the background fills whatever canvas
		// it is drawn into.
		drawBackground(canvas, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
	}

	private void drawBackground(Canvas canvas, Rect dst) {
		// The paint is shared with the photo, shape and frame steps, so its mode and filter are
		// reset first.
		paint.setXfermode(null);
		paint.setColorFilter(null);
		paint.setStyle(Paint.Style.FILL);
		// The layers paint in order (colour, pattern, gradient, image), each over the one before.
		if (backgroundColor != 0) {
			paint.setColor(backgroundColor);
			canvas.drawRect(dst, paint);
		}
		if (backgroundPattern != null && !backgroundPattern.isRecycled()) {
			// The pattern tiles from the canvas origin at its own pixel size and is not stretched
			// to dst.
			paint.setShader(new BitmapShader(backgroundPattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			canvas.drawRect(dst, paint);
			paint.setShader(null);
		}
		if (backgroundGradient != null) {
			backgroundGradient.setBounds(dst);
			backgroundGradient.draw(canvas);
		}
		if (backgroundImage != null && !backgroundImage.isRecycled()) {
			canvas.drawBitmap(backgroundImage, null, dst, paint);
		}
	}

	// ---- shape ----

	public void setShapeImage(Bitmap mask, boolean b) {
		shapeImage = mask;
		// The mask and the path exclude each other: setting one clears the other.
		shapePath = null;
		invalidate();
	}

	public Bitmap getShapeImage() {
		return shapeImage;
	}

	public void setShapePath(UIPath path, boolean b) {
		shapePath = path;
		shapeImage = null;
		invalidate();
	}

	public UIPath getShapeUIPath() {
		return shapePath;
	}

	public void setCornerPathEffect(int radius) {
		cornerRadius = radius;
		invalidate();
	}

	private Path shapeOutline(Rect dst) {
		// Without a UIPath the outline is the plain rectangle, used both for the frame and for
		// rounded-corner clipping.
		if (shapePath != null) return shapePath.getPath(dst);
		Path p = new Path();
		p.addRect(new RectF(dst), Path.Direction.CW);
		return p;
	}

	/** Draws the photo into dst, mirrored, filtered and cut to the shape. */
	public void drawForShapeImage(Canvas canvas, Rect dst) {
		if (!hasImage()) return;
		// The offscreen layer confines the DST_IN and CLEAR modes to the photo, so the canvas
		// underneath is not erased.
		int sc = canvas.saveLayer(new RectF(dst), null);
		drawPhoto(canvas, getImageRect(), dst);
		applyShape(canvas, dst);
		canvas.restoreToCount(sc);
	}

	private void drawPhoto(Canvas canvas, Rect src, Rect dst) {
		int save = canvas.save();
		// A negative scale about dst's centre flips the photo in place.
		canvas.scale(mirrorH ? -1 : 1, mirrorV ? -1 : 1, dst.exactCenterX(), dst.exactCenterY());
		paint.setXfermode(null);
		paint.setColorFilter(colorFilter);
		canvas.drawBitmap(image, src, dst, paint);
		paint.setColorFilter(null);
		canvas.restoreToCount(save);
	}

	private void applyShape(Canvas canvas, Rect dst) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		if (shapeImage != null && !shapeImage.isRecycled()) {
			// The mask is stretched to dst; drawn content survives only where the mask is opaque,
			// scaled by its alpha.
			paint.setXfermode(dstIn);
			canvas.drawBitmap(shapeImage, null, dst, paint);
		} else if (shapePath != null || cornerRadius > 0) {
			// clear everything outside the (rounded) outline
			paint.setPathEffect(cornerRadius > 0 ? new CornerPathEffect(cornerRadius) : null);
			// getFillPath applies the corner effect and yields a plain outline, whose inverse can
			// then be filled.
			Path outside = new Path();
			paint.getFillPath(shapeOutline(dst), outside);
			paint.setPathEffect(null);
			// The inverse fill covers everything outside the outline, which CLEAR then erases.
			outside.setFillType(Path.FillType.INVERSE_WINDING);
			paint.setXfermode(clear);
			canvas.drawPath(outside, paint);
		}
		// Reset on every path because the paint is shared with the background and frame drawing.
		paint.setXfermode(null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect dst = new Rect(0, 0, getWidth(), getHeight());
		// There is nothing to draw before layout.
		if (dst.isEmpty()) return;
		// The background, photo and shape share one layer, so the shape cuts the background as
		// well as the photo.
		int sc = canvas.saveLayer(new RectF(dst), null);
		drawBackground(canvas, dst);
		if (hasImage()) drawPhoto(canvas, getImageRect(), dst);
		applyShape(canvas, dst);
		canvas.restoreToCount(sc);
		// The frame is drawn after the layer is restored, so the shape cannot erase it.
		if (waiting || (touching && drawTouchingFrame)) {
			float w = 3 * getResources().getDisplayMetrics().density;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(w);
			paint.setColor(waiting ? Color.rgb(255, 160, 0) : touchingColor);
			paint.setPathEffect(waiting ? new DashPathEffect(new float[] { 4 * w, 2 * w }, 0) : null);
			Rect in = new Rect(dst);
			// An inset of half the stroke puts the line's outer edge on the view edge, e.g. w=6 px
			// at density 2 insets by 3.
			in.inset((int) (w / 2), (int) (w / 2));
			// The frame follows the UIPath when one is set and the rectangle otherwise; a mask
			// shape gets a rectangular frame without corner rounding.
			canvas.drawPath(shapeOutline(in), paint);
			paint.setPathEffect(null);
		}
	}

	// ---- touch state ----

	public void setViewTouchedListener(OnSuperImageViewTouchedListener l) {
		touchedListener = l;
	}

	public void setTransformedListener(OnImageTransformChangedListener l) {
		transformListener = l;
	}

	public void setDrawTouchingFrame(boolean b) {
		drawTouchingFrame = b;
		invalidate();
	}

	public void setTouchingState(boolean b) {
		touching = b;
		// Dropping the touching state also drops focus, the same as the tap handler does.
		if (!b) clearFocus();
		invalidate();
	}

	public boolean getTouchingState() {
		return touching;
	}

	public void setTouchingColor(int color) {
		touchingColor = color;
		invalidate();
	}

	public void setWaitingState(boolean b) {
		waiting = b;
		invalidate();
	}

	private boolean insideShape(float x, float y) {
		if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) return false;
		if (shapeImage != null && !shapeImage.isRecycled()) {
			// The mask is stretched over the view, so touch coordinates scale to mask pixels, e.g.
			// x=150 in a 300-wide view maps to column 50 of a 100-wide mask.
			int mx = (int) (x * shapeImage.getWidth() / getWidth());
			int my = (int) (y * shapeImage.getHeight() / getHeight());
			// Any non-zero alpha counts as inside.
			return Color.alpha(shapeImage.getPixel(mx, my)) > 0;
		}
		if (shapePath != null) {
			Region r = new Region();
			// Region.setPath needs a clip region; the view's rectangle serves.
			r.setPath(shapePath.getPath(new Rect(0, 0, getWidth(), getHeight())), new Region(0, 0, getWidth(), getHeight()));
			return r.contains((int) x, (int) y);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// With neither a listener nor scrolling, the view declines the gesture so that parents can
		// handle it.
		if (touchedListener == null && !scrollable) return false;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch outside the shape is declined, so a view underneath can take it.
			if (!insideShape(e.getX(), e.getY())) return false;
			downX = lastX = e.getX();
			downY = lastY = e.getY();
			moved = multi = false;
			// Keeps the parent, e.g. a scrolling container, from taking over the rest of this
			// gesture.
			if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the second finger starts a pinch; later fingers do not reset the span.
			if (e.getPointerCount() == 2) {
				multi = true;
				lastSpan = span(e);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() >= 2 && multi) {
				float sp = span(e);
				if (lastSpan > 0 && sp > 0 && scrollable) {
					PointF focus = new PointF((e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
					// A listener gets the relative factor, e.g. span 200 after 160 gives 1.25, and
					// applies it instead of this view.
					if (transformListener != null) transformListener.scalePost(sp / lastSpan, focus, this);
					else postScale(sp / lastSpan, focus, this);
				}
				// The span advances on every move so that each factor is relative to the previous
				// event.
				lastSpan = sp;
				moved = true;
			} else if (!multi) {
				float dx = e.getX() - lastX, dy = e.getY() - lastY;
				// Moves within the touch slop of the down point are swallowed so a tap is not
				// turned into a drag.
				if (!moved && Math.hypot(e.getX() - downX, e.getY() - downY) < touchSlop) return true;
				moved = true;
				if (scrollable) {
					if (transformListener != null) transformListener.translatePost(dx, dy);
					else postTranslate(dx, dy);
				}
				lastX = e.getX();
				lastY = e.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			// Only a gesture with no move past the slop and no second finger counts as a tap,
			// which toggles touching.
			if (!moved && !multi) {
				touching = !touching;
				if (touching) requestFocus();
				else clearFocus();
				invalidate();
				// The listener always receives true, even when this tap turned touching off;
				// getTouchingState() gives the actual state.
				if (touchedListener != null) touchedListener.onTouching(true, this);
				performClick();
			}
			return true;
		}
		// Other actions such as ACTION_POINTER_UP and ACTION_CANCEL are consumed without any state
		// change.
		return true;
	}

	private static float span(MotionEvent e) {
		return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}

	/** Releases the background, pattern and shape bitmaps; the photo belongs to the caller. */
	public void destroy() {
		// The owned bitmaps go through BitmapUtil.ourBitmapRecycle, while the photo reference is
		// only cleared.
		BitmapUtil.ourBitmapRecycle(backgroundImage, false);
		BitmapUtil.ourBitmapRecycle(backgroundPattern, false);
		BitmapUtil.ourBitmapRecycle(shapeImage, false);
		backgroundImage = backgroundPattern = shapeImage = null;
		backgroundGradient = null;
		image = null;
	}
}
