/*
 * Keeps an ordered list of sticker renderables between an optional background and foreground, and
 * draws them in list order so later entries appear on top. It also routes touches to select, raise
 * and transform stickers through a shared transform panel. On ACTION_DOWN, onTouchEvent does its
 * own hit test first, then passes every event to a gesture detector (created in setTransPanel) and
 * finally to the panel. The callback is told about selection, taps, double taps and edit clicks.
 * createFrameBitmap reuses drawFrame to render the same layers into an offscreen bitmap at the
 * background's actual resolution.
 */
package com.beltabex.lib.sticker.drawonview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.core.StickerRenderable;
import com.beltabex.lib.sticker.util.ImageBackground;
import com.beltabex.lib.sticker.util.ImageTransformPanel;
import com.beltabex.lib.sticker.util.StickerStateCallback;
import com.beltabex.lib.sticker.view.StickersRenderer;

import java.util.LinkedList;
import java.util.List;

public class ViewStickersRenderer extends StickersRenderer {

	private ImageBackground mBg;
	private BitmapDrawable foreGroundDrawable;

	/**
	 * Drawn from index 0 upward but hit-tested from the end downward, so the last element is the
	 * topmost sticker both on screen and for touches. addSticker and removeSprite cast this to
	 * LinkedList, so any list set through setmSprites must be one.
	 */
	private List<StickerRenderable> mSprites = new LinkedList<StickerRenderable>();
	private ImageTransformPanel mTransPanel;
	/**
	 * Set by onShow and onHide; while it is false, drawFrame paints nothing, and that includes
	 * frames built by createFrameBitmap.
	 */
	private boolean mVisible;
	private StickerStateCallback mCallback;
	private GestureDetector mGesture;
	
	/**
	 * Holds the sticker hit by the last ACTION_DOWN in onTouchEvent, or null after a down on empty
	 * space.
	 */
	StickerRenderable mCurRenderable;

	@Override
	public void addSticker(StickerRenderable c) {
		((LinkedList<StickerRenderable>) mSprites).addLast(c);
	}

	@Override
	public List<StickerRenderable> getStickerRenderables() {
		return mSprites;
	}
	
	@Override
	public void removeSprite(StickerRenderable sprite) {
		((LinkedList<StickerRenderable>) mSprites).remove(sprite);
	}
	
	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onShow() {
		mVisible = true;
	}

	@Override
	public void onHide() {
		mVisible = false;
	}
	
	@Override
	public void clearStickers() {
		// Only stickers flagged as free-puzzle bitmaps are released through dispos before the list
		// is emptied; the others are just dropped from the list.
		if(mSprites != null) {
			if(mSprites.size() > 0) {
				for(int i = 0; i < mSprites.size(); i++) {
					StickerRenderable sr = mSprites.get(i);
					if(sr.getSticker().getIsFreePuzzleBitmap()) {
						sr.getSticker().dispos();
					}
				}
			}
			synchronized(mSprites) {
				mSprites.clear();
			}
		}
	}
	
	@Override
	public void clearStickersOnlyFreePuzzle() {
		// Keeps only stickers whose free-puzzle flag is false, in their original order, in a fresh
		// list. For example, [A free, B, C free, D] becomes [B, D].
		int countSize = mSprites.size();
		if(mSprites != null && countSize > 0) {
			List<StickerRenderable> tempSprites = new LinkedList<StickerRenderable>();
			for(int i = 0; i < countSize; i++) {
				if(!mSprites.get(i).getSticker().getIsFreePuzzleBitmap()) {
					tempSprites.add(mSprites.get(i));
				}
			}
			mSprites.clear();
			mSprites = null;
			mSprites = tempSprites;
		}
	}

	@Override
	public int getStickersCount() {
		return mSprites.size();
	}
	
	@Override
	public int getStickersNoFreePuzzleCount() {
		// Counts stickers whose free-puzzle flag is false, returning 0 for an empty list.
		int count = 0;
		if(mSprites != null && mSprites.size() > 0) {
			for(int i = 0; i < mSprites.size(); i++) {
				StickerRenderable sr = mSprites.get(i);
				if(!sr.getSticker().getIsFreePuzzleBitmap()) {
					count++;
				}
			}
			return count;
		}else {
			return count;
		}
	}

	@Override
	public void setBackground(ImageBackground b) {
		mBg = b;
	}

	@Override
	public void setForegroundBitmapDrawable(BitmapDrawable bd) {
		foreGroundDrawable = bd;
	}

	@Override
	public void setTransPanel(ImageTransformPanel panel) {
		mTransPanel = panel;
		// The detector is built only once, from the first panel's context; panels set later reuse
		// it.
		if (mGesture == null) {
			mGesture = new GestureDetector(mTransPanel.getmContext(),
					new GestureDetector.SimpleOnGestureListener() {
						@Override
						public boolean onSingleTapUp(MotionEvent e) {
							// A single tap fires stickerSelected for the topmost visible sticker
							// under the point, then removes and re-appends it to raise it to the
							// top.
							StickerRenderable gs = hitTestWithCallback(e.getX(), e.getY());
							if (gs != null) {
								// move it onto the end
								removeSprite(gs);
								addSticker(gs);
							}
							return true;
						}

						@Override
						public void onShowPress(MotionEvent e) {
						}

						@Override
						public boolean onScroll(MotionEvent e1, MotionEvent e2,
								float distanceX, float distanceY) {
							return false;
						}

						@Override
						public void onLongPress(MotionEvent e) {
						}

						@Override
						public boolean onFling(MotionEvent e1, MotionEvent e2,
								float velocityX, float velocityY) {
							return false;
						}

						@Override
						public boolean onDown(MotionEvent e) {
							// Reports onImageDown for the sticker under the finger, or
							// noStickerSelected if there is none.
							StickerRenderable gs = hitTest(e.getX(), e.getY());
							if (gs != null) {
								if (mCallback != null)
									mCallback.onImageDown(gs.getSticker());
							} else {
								if (mCallback != null)
									mCallback.noStickerSelected();
							}
							return false;
						}

						@Override
						public boolean onDoubleTap(MotionEvent e) {
							if (mCallback != null)
								mCallback.onDoubleClicked();
							return false;
						}
					});
		}
	}

	@Override
	public void removeCurSelectedSticker() {
		// Drops the panel's selected sticker from the list and clears the panel selection without
		// disposing the sticker.
		StickerRenderable gs = mTransPanel.getSprite();
		if (gs != null) {
			mSprites.remove(gs);
			mTransPanel.setStickerRenderable(null);
		}
	}

	@Override
	public Sticker getCurRemoveSticker() {
		StickerRenderable gs = mTransPanel.getSprite();
		return gs != null ? gs.getSticker() : null;
	}

	@Override
	public void hideCurSelectedSticker() {
		mTransPanel.getSprite();
	}

	@Override
	public void cancelSelected() {
		if(mTransPanel != null) {
			// Hides the panel's handles but leaves its sticker attached.
			mTransPanel.isVisible = false;
		}
	}

	@Override
	public void replaceCurrentStickerWithImage(Bitmap bmp) {
		// Ignores null or recycled bitmaps and calls made before a panel is set. Otherwise the
		// selected renderable takes the bitmap's pixel size, so a 200x150 bitmap gives width 200
		// and height 150.
		if (bmp != null && !bmp.isRecycled() && mTransPanel != null) {
			StickerRenderable gs = mTransPanel.getSprite();
			if (gs != null) {
				Sticker sticker = gs.getSticker();
				if (sticker != null) {
					sticker.setBitmap(bmp);
					gs.width = bmp.getWidth();
					gs.height = bmp.getHeight();
				}
			}
		}

	}

	@Override
	public void replaceCurrentStickerSize(int maxWidthEdit, int maxHeightEdit) {
		StickerRenderable gs = mTransPanel.getSprite();
		// Stickers flagged no-drag keep their current size.
		if (gs != null && !gs.getSticker().getisNoDrag()) {
			gs.width = maxWidthEdit;
			gs.height = maxHeightEdit;
		}
	}

	@Override
	public void replaceCurrentStickerWithImageNoBorder(Bitmap bmp) {
		StickerRenderable gs = mTransPanel.getSprite();
		Sticker sticker = gs.getSticker();
		sticker.setBitmap(bmp);
		// Flips the border flag on each call, so two calls restore the original state.
		sticker.setIsShowBorder(sticker.getIsShowBorder() ? false : true);
		gs.width = bmp.getWidth();
		gs.height = bmp.getHeight();
	}

	@Override
	public void cloneCurSelectedSticker() {
		StickerRenderable gs = mTransPanel.getSprite();
		if (gs != null) {
			StickerRenderable newGs = null;
			try {
				newGs = gs.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// The copy is appended on top of the others and becomes the panel's selection.
			addSticker(newGs);
			mTransPanel.setStickerRenderable(newGs);
		}
	}

	@Override
	public StickerRenderable hitTest(float x, float y) {
		StickerRenderable gs = null;
		// Walking from last to first means the topmost visible sticker wins when several overlap
		// the point.
		for (int i = getStickersCount() - 1; i >= 0; --i) {
			gs = mSprites.get(i);
			if (gs.isVisible && gs.containsPt(x, y))
				return gs;
		}
		return null;
	}

	@Override
	public StickerRenderable hitTestWithCallback(float x, float y) {
		StickerRenderable gs = null;
		for (int i = getStickersCount() - 1; i >= 0; --i) {
			gs = mSprites.get(i);
			// Uses the same order as hitTest, but also fires stickerSelected for the match.
			if (gs.isVisible && gs.containsPt(x, y)) {
				if (mCallback != null)
					mCallback.stickerSelected(gs.getSticker());
				return gs;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a down event, the panel's transform and edit buttons take precedence over sticker
		// selection. Those events go straight to the panel and skip the gesture detector.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mTransPanel.isTransformButtonClicked((int) event.getX(),
					(int) event.getY()))
				return mTransPanel.onTouchEvent(event);
			if (mTransPanel
					.isEditButtonClicked((int) event.getX(), (int) event.getY())) {
				if (mCallback != null)
					mCallback.editButtonClicked();
				return mTransPanel.onTouchEvent(event);
			}

			// Otherwise, selects the topmost sticker and shows the panel, or clears the selection
			// when nothing is hit.
			StickerRenderable gs = hitTest(event.getX(), event.getY());
			if (gs != null) {
				mTransPanel.isVisible = true;
				mCurRenderable = gs;
				mTransPanel.setStickerRenderable(gs);
			} else {
				mTransPanel.setStickerRenderable(null);
				mCurRenderable = null;
				if (mCallback != null)
					mCallback.noStickerSelected();
			}
		}

		// Every event reaches the detector before the panel, and the panel's result is what gets
		// returned.
		if(mGesture != null) {
			mGesture.onTouchEvent(event);
		}
		
		return mTransPanel.onTouchEvent(event);
	}

	@Override
	public void drawFrame(Canvas canvas) {
		// Layers go from bottom to top: background, stickers in list order, panel handles, then
		// foreground.
		if (mVisible) {
			// draw our bitmaps
			if (mBg != null)
				mBg.draw(canvas);

			if (mSprites != null) {
				for (int x = 0; x < mSprites.size(); x++)
					mSprites.get(x).draw(canvas);
			}

			if (mTransPanel != null)
				mTransPanel.draw(canvas);

			if (foreGroundDrawable != null)
				foreGroundDrawable.draw(canvas);
		}
	}

	@Override
	public void sizeChanged(int width, int height) {

		// Only the background is resized; sticker coordinates are left unchanged.
		if (mBg != null) {
			mBg.setWidth(width);
			mBg.setHeight(height);
		}
	}

	

	@Override
	public Bitmap createFrameBitmap() {
		// Hides the panel so its handles stay out of the exported image; it is still hidden after
		// the call.
		if (mTransPanel != null && mTransPanel.isVisible) 
			mTransPanel.isVisible = false;

		int actualWidth = mBg.getActualWidth();
		int actualHeight = mBg.getActualHeight();
		// following code may be ridiculous, better think more on it,
		// think of orthogonal screens, and also think of the image
		// height/width not exactly the same as the 'from', 'to'
		// rectangle.
		float scaleX = (float) actualWidth / (float) mBg.getWidth();
		// Maps view-sized coordinates onto the background's actual pixels. For example, an actual
		// width of 2000 shown at 1000 gives scaleX 2.0, so a sticker drawn at x=100 lands at
		// x=200.
		float scaleY = (float) actualHeight / (float) mBg.getHeight();

		// ARGB_8888 has an alpha channel, so any area the layers leave unpainted stays
		// transparent.
		Bitmap bmp = Bitmap.createBitmap(actualWidth, actualHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);

		canvas.scale(scaleX, scaleY);
		drawFrame(canvas);
		return bmp;
	}

	@Override
	public void setCallback(StickerStateCallback callback) {
		mCallback = callback;
	}

	@Override
	public StickerRenderable getCurRenderable() {
		return mCurRenderable;
	}

	@Override
	public void setIsShowShadow(boolean isShowShadow) {
		// Shadows change only on free-puzzle stickers, while holding the list's lock.
		if(mSprites != null) {
			synchronized(mSprites) {
				if(mSprites.size() > 0) {
					for(int i = 0; i < mSprites.size(); i++) {
						StickerRenderable sr = mSprites.get(i);
						if(sr.getSticker().getIsFreePuzzleBitmap()) {
							sr.getSticker().setIsShowShadow(isShowShadow);
						}
					}
				}
			}
		}
	}

	@Override
	public void setIsShowShadow(boolean isShowShadow, int shadowColor) {
		// Same as the single-argument version, but also passes the shadow colour.
		if(mSprites != null) {
			synchronized(mSprites) {
				if(mSprites.size() > 0) {
					for(int i = 0; i < mSprites.size(); i++) {
						StickerRenderable sr = mSprites.get(i);
						if(sr.getSticker().getIsFreePuzzleBitmap()) {
							sr.getSticker().setIsShowShadow(isShowShadow, shadowColor);
						}
					}
				}
			}
		}
	}

	protected ImageBackground getmBg() {
		return mBg;
	}

	protected void setmBg(ImageBackground mBg) {
		this.mBg = mBg;
	}

	protected BitmapDrawable getForeGroundDrawable() {
		return foreGroundDrawable;
	}

	protected void setForeGroundDrawable(BitmapDrawable foreGroundDrawable) {
		this.foreGroundDrawable = foreGroundDrawable;
	}

	protected List<StickerRenderable> getmSprites() {
		return mSprites;
	}

	/**
	 * The replacement list must be a LinkedList because addSticker and removeSprite cast to that
	 * type.
	 */
	protected void setmSprites(List<StickerRenderable> mSprites) {
		this.mSprites = mSprites;
	}

	protected ImageTransformPanel getmTransPanel() {
		return mTransPanel;
	}

	protected void setmTransPanel(ImageTransformPanel mTransPanel) {
		this.mTransPanel = mTransPanel;
	}

	protected boolean ismVisible() {
		return mVisible;
	}

	protected void setmVisible(boolean mVisible) {
		this.mVisible = mVisible;
	}

	protected StickerStateCallback getmCallback() {
		return mCallback;
	}

	protected void setmCallback(StickerStateCallback mCallback) {
		this.mCallback = mCallback;
	}

	protected GestureDetector getmGesture() {
		return mGesture;
	}

	protected void setmGesture(GestureDetector mGesture) {
		this.mGesture = mGesture;
	}

	
}
