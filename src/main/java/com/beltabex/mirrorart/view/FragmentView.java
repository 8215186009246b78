/*
 * Builds an on-screen collage from a template (Puzzle) and renders the same collage again at a
 * chosen output width. Photos arrive through setPhotos or setPhotoUris into mPhotos, with
 * per-photo filter and quarter-turn arrays kept at the same indexes. setPuzzle then stacks
 * SuperImageView layers in mPuzzleContent: the background, a photo container, image pieces and the
 * foreground. Touch callbacks choose a photo (mSelectPhotoView, mSelectIndex), and the edit
 * methods change that index in every parallel list. onSizeChanged must record the view size, and
 * photos must be set, before setPuzzle can build anything; getCollageBitmap repeats the on-screen
 * geometry at the export scale.
 */
package com.beltabex.mirrorart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.beltabex.instafilter.GPUFilter;
import com.beltabex.lib.bitmap.AsyncBitmapCropExecute;
import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.bitmap.OnBitmapCropListener;
import com.beltabex.lib.border.BorderReturns;
import com.beltabex.lib.border.TAsyncBorderProcess;
import com.beltabex.lib.border.TBorderProcess;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.filter.gpu.GPUFilterType;
import com.beltabex.lib.filter.listener.OnPostFilteredListener;
import com.beltabex.lib.frames.FramesViewProcess;
import com.beltabex.lib.io.FileLocation;
import com.beltabex.lib.puzzle.FrameRect;
import com.beltabex.lib.puzzle.ImagePuzzlePiece;
import com.beltabex.lib.puzzle.PhotoPuzzlePiece;
import com.beltabex.lib.puzzle.Puzzle;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.lib.view.superimage.OnImageTransformChangedListener;
import com.beltabex.lib.view.superimage.OnSuperImageViewTouchedListener;
import com.beltabex.lib.view.superimage.SuperImageView;
import com.beltabex.lib.view.superimage.UIPath;
import com.beltabex.mirrorart.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Every photo view that setPuzzle creates registers this class as its touch listener, so
 * onTouching is where the selection is tracked.
 */
public class FragmentView extends FrameLayout implements
		OnSuperImageViewTouchedListener {
	/**
	 * Container inflated from the layout. setPuzzle resizes it to the puzzle content size and
	 * centers it. Its children stack bottom to top as background, photo container, image pieces
	 * and foreground.
	 */
	private FrameLayout mPuzzleContent;
	/**
	 * Border overlay drawn above the collage. addFrame fills its borderBitmap, and destroy
	 * recycles that bitmap.
	 */
	private FramesViewProcess mFrameView;
	/**
	 * photographs
	 */
	private int mPhotoMaxSize = 960;
	/**
	 * Kept at the same indexes as mPhotos so an unfiltered original can be reloaded from its
	 * source when a filter is removed or reset.
	 */
	private List<Uri> mPhotoUris = new ArrayList<Uri>();
	/**
	 * Indexed by photo piece number. When a template has more pieces than there are photos,
	 * setPuzzle and getCollageBitmap fall back to photo 0.
	 */
	private List<Bitmap> mPhotos = new ArrayList<Bitmap>();
	/**
	 * NOFILTER at an index means the bitmap there is the cropped source, possibly rotated, with no
	 * filter applied.
	 */
	private GPUFilterType[] mPhotoFilterTypes;
	/**
	 * Number of clockwise quarter turns already baked into each bitmap, kept in the range 0 to 3.
	 */
	private int[] mPhotoRotate90;
	private Context mContext;
	/**
	 * Set once in onSizeChanged, rounded down to a multiple of 10. Zero until then, which makes
	 * setPuzzle return before it lays anything out.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	private float viewRatio = 0;

	/**
	 * The puzzleWidth of the blueprint,no photo included Defined.
	 */
	private int puzzleWidth = 0;
	/**
	 * Template height in template units. Unlike puzzleWidth, it is not multiplied by mScaleX.
	 */
	private int puzzleHeight = 0;
	private float puzzleRatio = 0;
	/**
	 * After zooming, this holds the puzzleScale in the mobile phone screen of
	 * the blueprint width and height;
	 */

	private int puzzleContentWidth = 0;
	private int puzzleContentHeight = 0;
	/**
	 * Screen pixels per template unit vertically. Horizontal positions use puzzleScale * mScaleX.
	 */
	private float puzzleScale = 1;
	/**
	 * Sample size used to decode template images for the screen. A value above 1 means the
	 * on-screen bitmaps are downsampled, so getCollageBitmap reloads them at full size instead of
	 * reusing them.
	 */
	private int puzzleImageSampleSize = 1;

	public OnPhotoViewClickListener mOnPhotoViewClickListener;

	public OnTextViewClickListener mOnTextViewClickListener;

	/**
	 * Corner radius in screen pixels. getCollageBitmap converts it to output pixels by dividing by
	 * puzzleScale and multiplying by the output scale.
	 */
	private float mRadius = 0;
	/**
	 * Outer padding amount. The photo area shrinks to (100 - value / 2) percent, so 20 gives 90%
	 * with a 5% margin on each side.
	 */
	private int mOuterProgress = 0;
	/**
	 * Inner padding amount as a percent. It is reduced by a factor that depends on photo count,
	 * then used to move each piece from its outer frame toward its inner frame.
	 */
	private int mInnerProgress = 0;

	/**
	 * Horizontal stretch applied to every template x coordinate and width. postPuzzleScaleX
	 * changes it and rebuilds the layout.
	 */
	private float mScaleX = 1;

	/**
	 * Stays true until a nonzero rounded size has been stored, so only the first usable size sets
	 * viewWidth and viewHeight.
	 */
	private boolean blnCreat = true;

	/**
	 * Rounding offset added to photo view sizes.
	 **/
	private final float Addfloat = 0.8f;

	/**
	 * Inflates the layout into this view, looks up the puzzle container, the frame overlay and the
	 * sticker layer, and starts the sticker layer.
	 */
	public FragmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_fragment, this, true);
		mPuzzleContent = (FrameLayout) findViewById(R.id.mainview);
		mFrameView = (FramesViewProcess) findViewById(R.id.frame_fv);
		// FrameLayout skips onDraw by default; this enables drawing for the view.
		this.setWillNotDraw(false);

		// 创建人脸贴纸
		sfcView_faces = (StickerCanvasView) findViewById(R.id.img_facial);
		// The sticker layer is started and shown once here, independent of any puzzle being set.
		sfcView_faces.startRender();
		sfcView_faces.onShow();
		
	}

	/**
	 * View-level mirror flags. Each setImageMirror call inverts them, while every child view
	 * toggles its own mirror, so these flags record only how many toggles happened (even or odd).
	 */
	private boolean horizintal = false;
	private boolean vertical = false;
	StickerCanvasView sfcView_faces;

	/**
	 * Toggles the horizontal mirror on every SuperImageView in the photo container, including the
	 * piece background views, and redraws each one.
	 */
	public void setImageMirrorHorizintal() {
		horizintal = !horizintal;
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.setImageMirrorHorizintal();
					childView.invalidate();
				}
			}
		}
	}

	/**
	 * Same as the horizontal variant, but for the vertical axis.
	 */
	public void setImageMirrorVertical() {
		vertical = !vertical;
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.setImageMirrorVertical();
					childView.invalidate();
				}
			}
		}
	}

	public boolean getImageMirrorHorizintal() {
		return horizintal;
	}

	public boolean getImageMirrorVertical() {
		return vertical;
	}
	
	//The return layer which control the user who stickers
	public StickerCanvasView  getStickerCanvasView() {
       return sfcView_faces;
	};

	@Override
	public void 
	onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (blnCreat && w > 0 && h > 0) {
			// Integer division rounds down to a multiple of 10; for example, w = 1083 gives 1080.
			// A width or height under 10 becomes 0, and the early return leaves blnCreat true so a
			// later size change can try again.
			viewWidth = w / 10 * 10;
			viewHeight = h / 10 * 10;
			if (viewWidth == 0 || viewHeight == 0) {
				// This return also skips the sizeChanged callback for this event.
				return;
			}
			viewRatio = (float) viewWidth / viewHeight;
			blnCreat = false;
		}
		// Forwarded on every size change after the first usable one, not only the first.
		if (sizeChanged != null) {
			sizeChanged.onSizeChanged(w, h, oldw, oldh);
		}
	}

	/**
	 * Tears down views, photos and the border bitmap, then drops mFrameView. After this call, any
	 * method that touches mFrameView (addFrame, destroy) must not run on this instance.
	 */
	public void destroy() {
		this.destroyPuzzle();
		this.destroyPhoto();
		if (mFrameView.borderBitmap != null
				&& !mFrameView.borderBitmap.isRecycled()) {
			mFrameView.borderBitmap.recycle();
		}
		mFrameView.borderBitmap = null;
		mFrameView = null;
	}

	/**
	 * Recycles each photo and empties the list. setPhotos stores the caller's list by reference,
	 * so that list is emptied too.
	 */
	public void destroyPhoto() {
		for (int i = 0; i < mPhotos.size(); i++) {
			Bitmap photo = mPhotos.get(i);
			if (photo != null && !photo.isRecycled()) {
				photo.recycle();
			}
		}
		this.mPhotos.clear();
	}

	/**
	 * Full teardown: destroys every SuperImageView in the photo container and in mPuzzleContent
	 * (image pieces, background and foreground), then drops the background so setPuzzle reloads
	 * it.
	 */
	public void destroyPuzzle() {
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.destroy();
				}
			}
			mPhotoContent.removeAllViews();
		}
		if (mPuzzleContent.getChildCount() > 0) {
			for (int i = 0; i < mPuzzleContent.getChildCount(); i++) {
				View view = mPuzzleContent.getChildAt(i);
				if (view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.destroy();
				}
			}
			mPuzzleContent.removeAllViews();
		}
		// The background view was already destroyed in the loop above if it was attached. Clearing
		// the field is what forces setPuzzle to build a new one.
		if (this.mPuzzleBackground != null) {
			this.mPuzzleBackground.destroy();
			this.mPuzzleBackground = null;
		}
	}

	/**
	 * Lighter teardown used when only the photo layer is rebuilt. Photo views are destroyed, but
	 * the background, image pieces and foreground are only detached, and mPuzzleBackground is kept
	 * for reuse by setPuzzle.
	 */
	private void destroyPuzzleEx() {
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.destroy();
				}
			}
			mPhotoContent.removeAllViews();
		}
		if (mPuzzleContent.getChildCount() > 0) {
			mPuzzleContent.removeAllViews();
		}
	}

	/**
	 * Searches the direct children of mPuzzleContent and goes one level into the photo container,
	 * so it finds the tags "photoN", "photoNbackground" and "imageN". Returns null when nothing
	 * matches; any match is cast to SuperImageView.
	 */
	public SuperImageView findSuperImageViewByTag(String tag) {
		for (int i = 0; i < mPuzzleContent.getChildCount(); i++) {
			View view = mPuzzleContent.getChildAt(i);
			if (view == mPhotoContent) {
				FrameLayout viewContent = (FrameLayout) view;
				for (int j = 0; j < viewContent.getChildCount(); j++) {
					View childView = viewContent.getChildAt(j);
					if (childView.getTag() != null
							&& childView.getTag().equals(tag)) {
						return (SuperImageView) childView;
					}
				}
			} else {
				if (view.getTag() != null && view.getTag().equals(tag)) {
					return (SuperImageView) view;
				}
			}
		}
		return null;
	}

	/**
	 * Maximum size passed to the crop loaders. It only affects photos loaded after this call.
	 */
	public void setPhotosMaxSize(int size) {
		mPhotoMaxSize = size;
	}

	/**
	 * Resets filter and rotation state for each photo but leaves mPhotoUris alone. Reset and
	 * filter changes later reload from whatever URIs were set before this call.
	 */
	public void setPhotos(List<Bitmap> photos) {
		mPhotos = photos;

		mPhotoFilterTypes = new GPUFilterType[photos.size()];
		for (int i = 0; i < photos.size(); i++) {
			mPhotoFilterTypes[i] = GPUFilterType.NOFILTER;
		}
		mPhotoRotate90 = new int[photos.size()];
		for (int i = 0; i < photos.size(); i++) {
			mPhotoRotate90[i] = 0;
		}
	}

	/**
	 * When uris is null this does nothing, and the photos are ignored too. isDestroy recycles the
	 * current photos before they are replaced.
	 */
	public void setPhotos(List<Bitmap> photos, List<Uri> uris, boolean isDestroy) {

		if (uris != null) {
			if (isDestroy) {
				this.destroyPhoto();
			}
			mPhotoUris = uris;
			mPhotos = photos;

			mPhotoFilterTypes = new GPUFilterType[photos.size()];
			for (int i = 0; i < photos.size(); i++) {
				mPhotoFilterTypes[i] = GPUFilterType.NOFILTER;
			}
			mPhotoRotate90 = new int[photos.size()];
			for (int i = 0; i < photos.size(); i++) {
				mPhotoRotate90[i] = 0;
			}
		}
	}

	/**
	 * Decodes every URI one after another on the calling thread and appends each result, even a
	 * null one, to mPhotos after it is cleared. The listener is called on the same thread once all
	 * are loaded.
	 */
	public void setPhotoUris(List<Uri> uris, ProcessFinishListener listener) {
		if (uris != null) {
			this.destroyPhoto();
			mPhotoUris = uris;
			mPhotoFilterTypes = new GPUFilterType[uris.size()];
			mPhotoRotate90 = new int[uris.size()];
			for (int i = 0; i < uris.size(); i++) {
				Uri photoUri = uris.get(i);
				mPhotoFilterTypes[i] = GPUFilterType.NOFILTER;
				mPhotoRotate90[i] = 0;
				Bitmap photo = BitmapCrop.CropItemImage(mContext, photoUri,
						mPhotoMaxSize);
				mPhotos.add(photo);
			}
			if (listener != null) {
				listener.finish();
			}
		}
	}

	public void setPuzzle(Puzzle puzzle) {
		setPuzzle(puzzle, false);
	}

	/**
	 * Rebuilds the whole layer stack for a template. With justForPhoto, or when the same template
	 * is applied again, the existing background view is kept and only the photo layer and pieces
	 * are rebuilt.
	 */
	public void setPuzzle(Puzzle puzzle, boolean justForPhoto) {

		// start to the Puzzbg.and then to draw the Puzzle beside that.
		if (puzzle != null) {
			// The teardown runs before the size check below, so a call made before layout still
			// clears the old views and stores the template. postPuzzleScaleX can then rebuild it
			// later.
			if (mPuzzle != puzzle) {
				if (justForPhoto) {
					this.destroyPuzzleEx();
				} else {
					this.destroyPuzzle();
				}
				mPuzzle = puzzle;
			} else {
				this.destroyPuzzleEx();
			}
		}

		if (puzzle == null || viewWidth < 1 || viewHeight < 1) {
			return;
		}
		try {
			// Width stretched by mScaleX and rounded; for example, 600 * 1.5 + 0.5 truncates to
			// 900.
			puzzleWidth = (int) (puzzle.getWidth() * mScaleX + 0.5f);
			puzzleHeight = puzzle.getHeight();
			puzzleRatio = (float) (puzzle.getWidth() * mScaleX) / puzzleHeight;
			// Calculated puzzleScale,Suitable for the mobile devices,Let the
			// puzzle can full screen;
			puzzleContentWidth = viewWidth;
			puzzleContentHeight = viewHeight;
			// A template as wide as or wider than the view (by aspect ratio) fills the view width.
			// A narrower one fills 90% of the view height. For a 1080x1920 view: a 600x600
			// template gives scale 1.8 and 1080x1080; a 300x800 template gives height 1728, scale
			// 2.16 and width 648.
			if (puzzleRatio == viewRatio) {
				puzzleScale = (float) (viewWidth)
						/ (puzzle.getWidth() * mScaleX);
				puzzleContentHeight = (int) (puzzleHeight * puzzleScale + 0.5f);
			} else if (puzzleRatio > viewRatio) {
				puzzleScale = (float) (viewWidth)
						/ (puzzle.getWidth() * mScaleX);
				puzzleContentHeight = (int) (puzzleHeight * puzzleScale + 0.5f);
			} else if (puzzleRatio < viewRatio) {
				puzzleContentHeight = (int) (viewHeight * 0.9f + 0.5f);
				puzzleScale = viewHeight * 0.9f / puzzleHeight;
				puzzleContentWidth = (int) (puzzleWidth * puzzleScale + 0.5f);
			}

			// Puzzle set the layout parameters;
			LayoutParams puzzleParams = new LayoutParams(puzzleContentWidth,
					puzzleContentHeight);
			puzzleParams.setMargins(0, 0, 0, 0);
			puzzleParams.gravity = Gravity.CENTER;
			mPuzzleContent.setLayoutParams(puzzleParams);

			// sample ratio of background image and The shape image.
			puzzleImageSampleSize = (int) ((1.0f) / (puzzleScale * 1.0f));
			if (puzzleImageSampleSize < 1) {
				puzzleImageSampleSize = 1;
			}
			// The Background of The Puzzle.
			if (mPuzzleBackground == null) {
				mPuzzleBackground = new SuperImageView(mContext);
				mPuzzleBackground.setBackgroundColor(puzzle
						.getBackgroundColor());

				Bitmap puzzlebgBitmap = null;
				if (puzzle.getLocation() == FileLocation.ASSERT) {
					puzzlebgBitmap = BitmapUtil.getImageFromAssetsFile(
							getResources(), puzzle.getRootPath()
									+ puzzle.getBackgroundImagePath(),
							this.puzzleImageSampleSize);
				}
				if (puzzle.getLocation() == FileLocation.SDCARD) {
					puzzlebgBitmap = BitmapUtil.getImageFromSDFile(getContext(),
							puzzle.getRootPath() + puzzle.getBackgroundImagePath(),
							this.puzzleImageSampleSize);
					// The first attempt joins root and file path directly; the fallback inserts
					// "/" between them and reads the file through getCacheBitmap.
					if (puzzlebgBitmap == null) {
						// load from cache when the file is not in SDCARD
						puzzlebgBitmap = getCacheBitmap(getContext(), mPuzzle
								.getRootPath()
								+ "/"
								+ mPuzzle.getBackgroundImagePath(),
								this.puzzleImageSampleSize);
					}
				}
				if (puzzlebgBitmap != null) {
					mPuzzleBackground.setBackgroundImage(puzzlebgBitmap);
				}
			}
			LayoutParams puzzleBgParams = new LayoutParams(puzzleContentWidth,
					puzzleContentHeight);
			puzzleBgParams.setMargins(0, 0, 0, 0);
			puzzleBgParams.gravity = Gravity.TOP;
			mPuzzleBackground.setLayoutParams(puzzleBgParams);
			mPuzzleContent.addView(mPuzzleBackground);

			// A new photo container is created on every build and shares the background's layout
			// params object, so both cover the full content area.
			mPhotoContent = new FrameLayout(mContext);
			mPhotoContent.setLayoutParams(puzzleBgParams);
			mPuzzleContent.addView(mPhotoContent);

			for (int i = 0; i < puzzle.getPhotoPuzzlePieceArray().size(); i++) {
				PhotoPuzzlePiece photoPiece = puzzle.getPhotoPuzzlePieceArray()
						.get(i);
				SuperImageView photoView = new SuperImageView(mContext);
				// onTouching reads the piece index from this tag after the five characters of
				// "photo", so "photo3" gives 3. The tag format must stay as it is.
				photoView.setTag("photo" + i);
				// Puzzle photo Layout parametes;
				FrameRect photoFrameRect = photoPiece.getFrameRectArray()
						.get(0);
				// Adding 0.8 before truncation rounds fractions of 0.2 or more upward; for
				// example, 333.3 becomes 334. Margins use normal 0.5 rounding.
				int photoWidth = (int) (photoFrameRect.width * puzzleScale
						* mScaleX + Addfloat);
				int photoHeight = (int) (photoFrameRect.height * puzzleScale + Addfloat);
				int photoMarginLeft = (int) (photoFrameRect.left * puzzleScale
						* mScaleX + 0.5f);
				int photoMarginTop = (int) (photoFrameRect.top * puzzleScale + 0.5f);
				// A piece whose frame ends at the template's right or bottom edge is pushed flush
				// against the container edge, so rounding cannot leave an uncovered strip.
				if (photoFrameRect.getRight() == puzzle.getWidth()) {
					photoMarginLeft = puzzleContentWidth - photoWidth;
				}
				if (photoFrameRect.getBottom() == puzzle.getHeight()) {
					photoMarginTop = puzzleContentHeight - photoHeight;
				}
				// Draw the background image in the background
				// around the edge of the Puzzle pieces;
				Bitmap photoBackgroundBitmap = null;
				if (puzzle.getLocation() == FileLocation.ASSERT) {
					photoBackgroundBitmap = BitmapUtil.getImageFromAssetsFile(
							getResources(),
							puzzle.getRootPath()
									+ photoPiece.getBackgroundImagePath(),
							this.puzzleImageSampleSize);
				}
				if (puzzle.getLocation() == FileLocation.SDCARD) {
					photoBackgroundBitmap = BitmapUtil.getImageFromSDFile(getContext(),
							puzzle.getRootPath() + photoPiece.getBackgroundImagePath(),
							this.puzzleImageSampleSize);
					if (photoBackgroundBitmap == null) {
						photoBackgroundBitmap = getCacheBitmap(getContext(),
								puzzle.getRootPath() + "/" + photoPiece.getBackgroundImagePath(),
								this.puzzleImageSampleSize);
					}

				}

				// The optional per-piece background image is placed at the piece origin plus its
				// inner frame offset, and added before the photo so it sits underneath.
				if (photoBackgroundBitmap != null) {
					SuperImageView photoBackgroundView = new SuperImageView(mContext);
					photoBackgroundView.setBackgroundImage(photoBackgroundBitmap);
					photoBackgroundView.setTag("photo" + i + "background");
					FrameRect photoBackgroundFrameRect = photoPiece.getBackgroundImageInnerFrame();
					int photoBackgroundWidth = (int) (photoBackgroundFrameRect.width * puzzleScale
							* mScaleX + 0.5f);
					int photoBackgroundHeight = (int) (photoBackgroundFrameRect.height * puzzleScale + 0.5f);
					int photoBackgroundMarginLeft = (int) ((photoBackgroundFrameRect.left + photoFrameRect.left)
							* puzzleScale
							* mScaleX + 0.5f);
					int photoBackgroundMarginTop = (int) ((photoBackgroundFrameRect.top + photoFrameRect.top)
							* puzzleScale + 0.5f);

					if (photoBackgroundMarginLeft + photoBackgroundWidth == puzzle
							.getWidth()) {
						photoBackgroundMarginLeft = puzzleContentWidth
								- photoBackgroundWidth;
					}
					if (photoBackgroundMarginTop + photoBackgroundHeight == puzzle
							.getHeight()) {
						photoBackgroundMarginTop = puzzleContentHeight
								- photoBackgroundHeight;
					}

					LayoutParams photoBackgroundParams = new LayoutParams(
							photoBackgroundWidth, photoBackgroundHeight);
					photoBackgroundParams.setMargins(photoBackgroundMarginLeft,
							photoBackgroundMarginTop, 0, 0);
					photoBackgroundParams.gravity = Gravity.TOP;
					photoBackgroundView.setLayoutParams(photoBackgroundParams);
					mPhotoContent.addView(photoBackgroundView);
				}
				// / Puzzle Show the photos.
				Bitmap photo = mPhotos.get((i < mPhotos.size() ? i : 0));
				photoView.setImageBitmap(photo);
				photoView.setImageScrollable(true);
				photoView.setDrawTouchingFrame(false);

				photoView.setImageMirror(photoPiece.getMirrorHorizintal(),
						photoPiece.getMirrorVertical());
				// Add Saturation and Filter Color;
				if (photoPiece.getSaturation() >= 0) {
					ColorMatrix cm = new ColorMatrix();
					cm.setSaturation(photoPiece.getSaturation());
					ColorFilter cfliter = new ColorMatrixColorFilter(cm);
					photoView.setColorFilter(cfliter);

				} else if (photoPiece.getFilterColor() != 0) {
					photoView.setColorFilter(new PorterDuffColorFilter(
							photoPiece.getFilterColor(), PorterDuff.Mode.MULTIPLY));
				}

				// A mask string containing ":" is treated as path data for UIPath; any other
				// string is treated as a mask image file under the template root.
				if (photoPiece.getMaskPath().contains(":")) {
					UIPath maskUIPath;
					// With no inner mask path, a single outline is used. Otherwise the inner
					// outline is sized from the piece's second frame rect, or from the outer frame
					// when there is no second rect.
					if (photoPiece.getInnerMaskPath().equals("")) {
						maskUIPath = new UIPath(photoPiece.getMaskPath(),
								photoFrameRect.width, photoFrameRect.height);
					} else {
						FrameRect photoInnerFrameRect = photoFrameRect.clone();
						if (photoPiece.getFrameRectArray().size() > 1) {
							photoInnerFrameRect = photoPiece.getFrameRectArray()
									.get(1);
						}
						maskUIPath = new UIPath(photoPiece.getMaskPath(),
								photoPiece.getInnerMaskPath(),
								photoFrameRect.width, photoFrameRect.height,
								photoInnerFrameRect.width,
								photoInnerFrameRect.height);
					}
					// The path is scaled with the same horizontal stretch as the view size, so the
					// outline matches the laid-out box.
					maskUIPath.setScale(puzzleScale * mScaleX, puzzleScale);
					photoView.setShapePath(maskUIPath, false);
				} else {
					Bitmap shapeBitmap = null;
					if (puzzle.getLocation() == FileLocation.ASSERT) {
						shapeBitmap = BitmapUtil.getImageFromAssetsFile(
								getResources(),
								puzzle.getRootPath()
										+ photoPiece.getMaskPath(),
								this.puzzleImageSampleSize);
					}
					if (puzzle.getLocation() == FileLocation.SDCARD) {
						shapeBitmap = BitmapUtil.getImageFromSDFile(getContext(),
								puzzle.getRootPath() + photoPiece.getMaskPath(),
								this.puzzleImageSampleSize);
						if (shapeBitmap == null) {
							shapeBitmap = getCacheBitmap(getContext(),
									puzzle.getRootPath() + "/"
											+ photoPiece.getMaskPath(),
									this.puzzleImageSampleSize);
						}
					}
					if (shapeBitmap != null) {
						photoView.setShapeImage(shapeBitmap, false);
					}
				}

				LayoutParams photoParams = new LayoutParams(photoWidth,
						photoHeight);
				photoParams.setMargins(photoMarginLeft, photoMarginTop, 0, 0);
				photoParams.gravity = Gravity.TOP;
				photoView.setLayoutParams(photoParams);

				photoView.setViewTouchedListener(this);

				// Each pan and pinch on one photo is replayed on every tagged view in the photo
				// container through viewItemTranslate and viewItemScale. The single-argument
				// scalePost is ignored.
				photoView
						.setTransformedListener(new OnImageTransformChangedListener() {

							@Override
							public void translatePost(float arg0, float arg1) {
								viewItemTranslate(arg0, arg1);
							}

							@Override
							public void scalePost(float arg0) {
							}

							@Override
							public void scalePost(float arg0, PointF arg1,
									View arg2) {
								viewItemScale(arg0, arg1, arg2);
							}
						});
				mPhotoContent.addView(photoView);
			}

			// add image controls
			for (int i = 0; i < puzzle.getImagePuzzlePieceArray().size(); i++) {
				ImagePuzzlePiece imagePiece = puzzle
						.getImagePuzzlePieceArray().get(i);
				SuperImageView imageView = new SuperImageView(mContext);
				imageView.setTag("image" + i);

				imageView.setBackgroundColor(imagePiece.getBackgroundColor());

				Bitmap imageBitmap = null;
				if (puzzle.getLocation() == FileLocation.ASSERT) {
					imageBitmap = BitmapUtil.getImageFromAssetsFile(
							getResources(),
							puzzle.getRootPath()
									+ imagePiece.getImagePath(),
							this.puzzleImageSampleSize);
				}
				if (puzzle.getLocation() == FileLocation.SDCARD) {
					imageBitmap = BitmapUtil.getImageFromSDFile(getContext(),
							puzzle.getRootPath() + imagePiece.getImagePath(),
							this.puzzleImageSampleSize);
					if (imageBitmap == null) {
						// load from cache when the file is not in SDCARD
						imageBitmap = getCacheBitmap(getContext(), mPuzzle
								.getRootPath()
								+ "/"
								+ imagePiece.getImagePath(),
								this.puzzleImageSampleSize);
					}
				}
				if (imageBitmap != null) {
					imageView.setBackgroundImage(imageBitmap);
				}

				FrameRect imageFrameRect = imagePiece.getFrameRectArray()
						.get(0);
				// Uses the same ":" rule as photo pieces, but there is no inner mask for image
				// pieces.
				if (imagePiece.getMaskPath().contains(":")) {
					UIPath maskUIPath = new UIPath(imagePiece.getMaskPath(),
							imageFrameRect.width, imageFrameRect.height);
					maskUIPath.setScale(puzzleScale * mScaleX, puzzleScale);
					imageView.setShapePath(maskUIPath, false);
				} else {
					Bitmap shapeBitmap = null;
					if (puzzle.getLocation() == FileLocation.ASSERT) {
						shapeBitmap = BitmapUtil.getImageFromAssetsFile(
								getResources(),
								puzzle.getRootPath()
										+ imagePiece.getMaskPath(),
								this.puzzleImageSampleSize);
					}
					if (puzzle.getLocation() == FileLocation.SDCARD) {
						shapeBitmap = BitmapUtil.getImageFromSDFile(getContext(),
								puzzle.getRootPath() + imagePiece.getMaskPath(),
								this.puzzleImageSampleSize);
						if (shapeBitmap == null) {
							shapeBitmap = getCacheBitmap(getContext(),
									puzzle.getRootPath() + "/"
											+ imagePiece.getMaskPath(),
									this.puzzleImageSampleSize);
						}
					}
					if (shapeBitmap != null) {
						imageView.setShapeImage(shapeBitmap, false);
					}
				}

				int imageWidth = (int) (imageFrameRect.width * puzzleScale
						* mScaleX + 0.5f);
				int imageHeight = (int) (imageFrameRect.height * puzzleScale + 0.5f);
				int imageMarginLeft = (int) (imageFrameRect.left * puzzleScale
						* mScaleX + 0.5f);
				int imageMarginTop = (int) (imageFrameRect.top * puzzleScale + 0.5f);
				if (imageFrameRect.getRight() == puzzle.getWidth()) {
					imageMarginLeft = puzzleContentWidth - imageWidth;
				}
				if (imageFrameRect.getBottom() == puzzle.getHeight()) {
					imageMarginTop = puzzleContentHeight - imageHeight;
				}
				LayoutParams imageParams = new LayoutParams(imageWidth,
						imageHeight);
				imageParams.setMargins(imageMarginLeft, imageMarginTop, 0, 0);
				imageParams.gravity = Gravity.TOP;
				imageView.setLayoutParams(imageParams);
				mPuzzleContent.addView(imageView);

			}
			// Add border controls
			if (mPuzzleForeground == null) {
				mPuzzleForeground = new SuperImageView(mContext);
			}
			LayoutParams puzzleFgParams = new LayoutParams(puzzleContentWidth,
					puzzleContentHeight);
			puzzleFgParams.setMargins(0, 0, 0, 0);
			puzzleFgParams.gravity = Gravity.TOP;
			mPuzzleForeground.setLayoutParams(puzzleFgParams);
			mPuzzleContent.addView(mPuzzleForeground);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// for only background
	public void setBackgroundColor(int color) {
		if (mPuzzleBackground == null) {
			mPuzzleBackground = new SuperImageView(mContext);
		}
		if (mPuzzleForeground != null) {
			mPuzzleForeground.setBackgroundImage(null);
			mPuzzleForeground.setBackgroundColor(0);
		}
		mPuzzleBackground.setBackgroundColor(color);
	}

	public void setBackgroundPattern(Bitmap pattern) {
		if (mPuzzleBackground == null) {
			mPuzzleBackground = new SuperImageView(mContext);
		}
		if (mPuzzleForeground != null) {
			mPuzzleForeground.setBackgroundImage(null);
			mPuzzleForeground.setBackgroundColor(0);
		}
		mPuzzleBackground.setBackgroundPattern(pattern);
	}

	public void setBackgroundImage(Bitmap image) {
		if (mPuzzleBackground == null) {
			mPuzzleBackground = new SuperImageView(mContext);
		}
		if (mPuzzleForeground != null) {
			mPuzzleForeground.setBackgroundImage(null);
			mPuzzleForeground.setBackgroundColor(0);
		}
		mPuzzleBackground.setImageBitmap(image);
	}

	public void setBackgroundGradient(GradientDrawable gradient) {
		if (mPuzzleBackground == null) {
			mPuzzleBackground = new SuperImageView(mContext);
		}
		if (mPuzzleForeground != null) {
			mPuzzleForeground.setBackgroundImage(null);
			mPuzzleForeground.setBackgroundColor(0);
		}
		mPuzzleBackground.setBackgroundGradient(gradient);
	}

	// for only frame
	public void setForeground(Bitmap image) {
		if (mPuzzleForeground == null) {
			mPuzzleForeground = new SuperImageView(mContext);
		}
		if (image == null) {
			mPuzzleForeground.setBackgroundImage(null);
			mPuzzleForeground.setBackgroundColor(0);
		}
		mPuzzleForeground.setBackgroundImage(image);
	}

	/**
	 * quality is the output width in pixels. The output scale is quality / puzzleWidth; for
	 * example, puzzleWidth 900 and quality 1800 give scale 2, so a height of 600 becomes 1200.
	 * Returns null when no template has been set.
	 */
	public Bitmap getCollageBitmap(int quality) {
		if (mPuzzle == null) {
			return null;
		}
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		int outputPuzzleWidth = puzzleWidth;
		int outputPuzzleHeight = puzzleHeight;
		float outputPuzzleScale = quality / ((float) puzzleWidth);
		outputPuzzleWidth = (int) (outputPuzzleWidth * outputPuzzleScale);
		outputPuzzleHeight = (int) (outputPuzzleHeight * outputPuzzleScale);
		Bitmap dst = Bitmap.createBitmap(outputPuzzleWidth, outputPuzzleHeight,
				Config.ARGB_8888);
		Canvas dstCanvas = new Canvas(dst);

		dstCanvas.drawColor(mPuzzle.getBackgroundColor());

		// When the on-screen background was downsampled, the template background is reloaded at
		// full resolution and stretched over the output. Otherwise the background view draws
		// itself into the canvas.
		if (!mPuzzle.getBackgroundImagePath().equals("")
				&& puzzleImageSampleSize > 1) {
			Bitmap dstbg = null;
			if (mPuzzle.getLocation() == FileLocation.ASSERT) {
				dstbg = BitmapUtil.getImageFromAssetsFile(getResources(),
						mPuzzle.getRootPath()
								+ mPuzzle.getBackgroundImagePath());
			} else if (mPuzzle.getLocation() == FileLocation.SDCARD) {
				dstbg = BitmapUtil.getImageFromSDFile(mContext,
						mPuzzle.getRootPath()
								+ mPuzzle.getBackgroundImagePath());
				if (dstbg == null) {
					// load from cache when the file is not in SDCARD
					dstbg = getCacheBitmap(getContext(), mPuzzle.getRootPath()
							+ "/" + mPuzzle.getBackgroundImagePath(), 1);
				}
			}
			if (dstbg != null && !dstbg.isRecycled()) {
				Rect dstRect = new Rect(0, 0, dst.getWidth(), dst.getHeight());
				dstCanvas.drawBitmap(dstbg, null, dstRect, paint);
				dstbg.recycle();
			}
		} else {
			mPuzzleBackground.drawBackgournd(dstCanvas);

			// An empty image rect means the background view holds no image, so only its background
			// drawing is used.
			if (!mPuzzleBackground.getImageRect().equals(new Rect(0, 0, 0, 0))) {
				mPuzzleBackground.drawForShapeImage(dstCanvas, new Rect(0, 0,
						outputPuzzleWidth, outputPuzzleHeight));
			}

		}

		// Same outer padding rule as changeOuterPadding: a value of 20 gives scale 0.9 and centers
		// the photo area with a 5% margin on each side.
		float photoContentScale = (100 - mOuterProgress / 2.0f) / 100;
		int photoContentScaleWidth = (int) (outputPuzzleWidth * photoContentScale);
		int photoContentScaleHeight = (int) (outputPuzzleHeight * photoContentScale);
		int photoContentMarginLeft = (outputPuzzleWidth - photoContentScaleWidth) / 2;
		int photoContentMarginTop = (outputPuzzleHeight - photoContentScaleHeight) / 2;

		float innerFramePercent = mInnerProgress / 100.0f;
		// The inner percent is multiplied by 0.45 for 4 to 8 photos and by 0.25 for fewer than 4,
		// and left unchanged for 9 or more. For example, inner progress 40 with 6 photos gives
		// 0.18.
		if (mPuzzle.getPhotoAmount() >= 4 && mPuzzle.getPhotoAmount() <= 8) {
			innerFramePercent = innerFramePercent * 0.45f;
		} else if (mPuzzle.getPhotoAmount() < 9) {
			innerFramePercent = innerFramePercent * 0.25f;
		}

		for (int i = 0; i < mPuzzle.getPhotoPuzzlePieceArray().size(); i++) {
			PhotoPuzzlePiece photoPiece = mPuzzle.getPhotoPuzzlePieceArray()
					.get(i);
			FrameRect photoFrame = photoPiece.getFrameRectArray().get(0);

			// The inner frame defaults to the outer frame, which makes the interpolation below a
			// no-op when the piece has no second rect or the percent is zero.
			FrameRect photoInnerFrame = photoFrame.clone();
			if (innerFramePercent != 0) {
				// the inner frame is only present when the piece defines a second rect
				if (photoPiece.getFrameRectArray().size() > 1) {
					photoInnerFrame = photoPiece.getFrameRectArray().get(1);
				}
			}

			// Linear interpolation from the outer toward the inner frame: w - (w - wi) * p. With w
			// = 300, wi = 260 and p = 0.25 the result is 290.
			float photoWidthInPuzzle = photoFrame.width
					- (photoFrame.width - photoInnerFrame.width)
					* innerFramePercent;
			float photoHeightInPuzzle = photoFrame.height
					- (photoFrame.height - photoInnerFrame.height)
					* innerFramePercent;
			int photoWidth = (int) (photoWidthInPuzzle * outputPuzzleScale
					* photoContentScale * mScaleX + 0.5f);
			int photoHeight = (int) (photoHeightInPuzzle * outputPuzzleScale
					* photoContentScale + 0.5f);

			float photoMarginLeftInPuzzle = photoFrame.left
					- (photoFrame.left - photoInnerFrame.left)
					* innerFramePercent;
			float photoMarginTopInPuzzle = photoFrame.top
					- (photoFrame.top - photoInnerFrame.top)
					* innerFramePercent;
			int photoMarginLeft = (int) (photoMarginLeftInPuzzle
					* outputPuzzleScale * photoContentScale * mScaleX + 0.5f)
					+ photoContentMarginLeft;
			int photoMarginTop = (int) (photoMarginTopInPuzzle
					* outputPuzzleScale * photoContentScale + 0.5f)
					+ photoContentMarginTop;
			FrameRect outputPhotoFrameRect = new FrameRect(photoMarginLeft,
					photoMarginTop, photoWidth, photoHeight);

			// Draw the background image in the background
			// around the edge of the Puzzle pieces;
			if (!photoPiece.getBackgroundImagePath().equals("")) {
				Bitmap photoBackground = null;
				// At sample size 1 the on-screen piece background bitmap is already full
				// resolution and is reused without recycling. Otherwise it is reloaded, drawn and
				// recycled.
				if (puzzleImageSampleSize == 1) {
					photoBackground = findSuperImageViewByTag("photo" + i
							+ "background").getBackgroundImage();
					if (photoBackground != null
							&& !photoBackground.isRecycled()) {
						FrameRect photobgFrame = photoPiece
								.getBackgroundImageInnerFrame();
						photobgFrame.left = (int) (photobgFrame.left * (outputPuzzleScale
								* photoContentScale * mScaleX));
						photobgFrame.top = (int) (photobgFrame.top * (outputPuzzleScale
								* photoContentScale));
						photobgFrame.width = (int) (photobgFrame.width * (outputPuzzleScale
								* photoContentScale * mScaleX));
						photobgFrame.height = (int) (photobgFrame.height * (outputPuzzleScale
								* photoContentScale));
						Rect dstRect = new Rect();
						dstRect.left = photobgFrame.left
								+ outputPhotoFrameRect.left;
						dstRect.top = photobgFrame.top
								+ outputPhotoFrameRect.top;
						dstRect.right = dstRect.left + photobgFrame.width;
						dstRect.bottom = dstRect.top + photobgFrame.height;
						dstCanvas.drawBitmap(photoBackground, null, dstRect,
								paint);
					}
				} else {
					if (mPuzzle.getLocation() == FileLocation.ASSERT) {
						photoBackground = BitmapUtil.getImageFromAssetsFile(
								getResources(),
								mPuzzle.getRootPath()
										+ photoPiece.getBackgroundImagePath());
					} else if (mPuzzle.getLocation() == FileLocation.SDCARD) {
						photoBackground = BitmapUtil.getImageFromSDFile(mContext,
								mPuzzle.getRootPath()
										+ photoPiece.getBackgroundImagePath());
						if (photoBackground == null) {
							// load from cache when the file is not in SDCARD
							photoBackground = getCacheBitmap(getContext(),
									mPuzzle.getRootPath() + "/"
											+ photoPiece.getBackgroundImagePath(),
									1);
						}
					}
					if (photoBackground != null
							&& !photoBackground.isRecycled()) {

						FrameRect photobgFrame = photoPiece
								.getBackgroundImageInnerFrame();
						photobgFrame.left = (int) (photobgFrame.left * (outputPuzzleScale
								* photoContentScale * mScaleX));
						photobgFrame.top = (int) (photobgFrame.top * (outputPuzzleScale
								* photoContentScale));
						photobgFrame.width = (int) (photobgFrame.width * (outputPuzzleScale
								* photoContentScale * mScaleX));
						photobgFrame.height = (int) (photobgFrame.height * (outputPuzzleScale
								* photoContentScale));

						Rect dstRect = new Rect();
						dstRect.left = photobgFrame.left
								+ outputPhotoFrameRect.left;
						dstRect.top = photobgFrame.top
								+ outputPhotoFrameRect.top;
						dstRect.right = dstRect.left + photobgFrame.width;
						dstRect.bottom = dstRect.top + photobgFrame.height;
						dstCanvas.drawBitmap(photoBackground, null, dstRect,
								paint);
						photoBackground.recycle();
					}
				}
			}

			// Each piece is drawn into its own layer, so the SRC_IN and DST_IN modes below combine
			// only with this piece's mask, not with content drawn earlier.
			int sc = dstCanvas.saveLayer(0f, 0f, outputPuzzleWidth,
					outputPuzzleHeight, null, Canvas.ALL_SAVE_FLAG);

			if (photoPiece.getMaskPath().contains(":")) {
				UIPath maskUIPath;
				if (photoPiece.getInnerMaskPath().equals("")) {
					maskUIPath = new UIPath(photoPiece.getMaskPath(),
							photoFrame.width, photoFrame.height);
				} else {
					maskUIPath = new UIPath(photoPiece.getMaskPath(),
							photoPiece.getInnerMaskPath(), photoFrame.width,
							photoFrame.height, photoInnerFrame.width,
							photoInnerFrame.height);
				}
				maskUIPath.setScale(outputPuzzleScale * photoContentScale
						* mScaleX, outputPuzzleScale * photoContentScale);
				maskUIPath.setInnerPercent(innerFramePercent);
				// The vector mask is filled first. SRC_IN then keeps later drawing only where the
				// mask was filled, with corners rounded by the scaled radius.
				paint.setStyle(Style.FILL);
				if (mRadius != 0) {
					paint.setPathEffect(new CornerPathEffect(mRadius
							/ puzzleScale * outputPuzzleScale));
				}
				dstCanvas.drawPath(
						maskUIPath.getPath(outputPhotoFrameRect.getRect()),
						paint);
				paint.setPathEffect(null);
				paint.setXfermode(srcInXfermode);
			} else if (photoPiece.getMaskPath().equals("")) {
				paint.setStyle(Style.FILL);
				if (mRadius != 0) {
					paint.setPathEffect(new CornerPathEffect(mRadius/ puzzleScale * outputPuzzleScale));
				}
				Path framePath = new Path();
				framePath.addRect(outputPhotoFrameRect.left, outputPhotoFrameRect.top
						, outputPhotoFrameRect.getRight(), outputPhotoFrameRect.getBottom(), Direction.CW);
				framePath.close();
				dstCanvas.drawPath(framePath, paint);
				paint.setPathEffect(null);
				paint.setXfermode(srcInXfermode);
			}

			// Gray fills the piece area under the photo. With a vector or rectangle mask active,
			// SRC_IN limits it to the masked shape.
			paint.setColor(Color.GRAY);
			dstCanvas.drawRect(outputPhotoFrameRect.getRect(), paint);

			Bitmap photo = mPhotos.get((i < mPhotos.size() ? i : 0));
			if (photo != null && !photo.isRecycled()) {
				SuperImageView photoView = findSuperImageViewByTag("photo" + i);
				if (photoView != null) {
					Rect srcRect = photoView.getImageRect();
					Rect outputRect = outputPhotoFrameRect.getRect();
					PointF outputRectCenter = new PointF();
					outputRectCenter.x = outputRect.left
							+ outputPhotoFrameRect.width / 2.0f;
					outputRectCenter.y = outputRect.top
							+ outputPhotoFrameRect.height / 2.0f;
					// Mirroring flips the canvas around the piece center. It is undone in reverse
					// order after the draw, so later pieces are not mirrored.
					if (photoView.getImageMirrorHorizintal()) {
						dstCanvas.scale(-1, 1, outputRectCenter.x,
								outputRectCenter.y);
					}
					if (photoView.getImageMirrorVertical()) {
						dstCanvas.scale(1, -1, outputRectCenter.x,
								outputRectCenter.y);
					}
					// srcRect is the part of the photo currently visible in its view, so the
					// export keeps the user's pan and zoom.
					paint.setColorFilter(photoView.getColorFilter());

					dstCanvas.drawBitmap(photo, srcRect, outputRect, paint);
					paint.setColorFilter(null);
					if (photoView.getImageMirrorVertical()) {
						dstCanvas.scale(1, -1, outputRectCenter.x,
								outputRectCenter.y);
					}
					if (photoView.getImageMirrorHorizintal()) {
						dstCanvas.scale(-1, 1, outputRectCenter.x,
								outputRectCenter.y);
					}
				}
			}

			// Image masks are applied after the photo with DST_IN, keeping only the pixels where
			// the mask is opaque.
			if (!photoPiece.getMaskPath().contains(":")
					&& !photoPiece.getMaskPath().equals("")) {
				Bitmap mask = null;
				if (puzzleImageSampleSize == 1) {
					mask = findSuperImageViewByTag("photo" + i).getShapeImage();
					if (mask != null && !mask.isRecycled()) {
						paint.setXfermode(dstInXfermode);
						dstCanvas.drawBitmap(mask, null,
								outputPhotoFrameRect.getRect(), paint);
					}
				} else {
					if (mPuzzle.getLocation() == FileLocation.ASSERT) {
						mask = BitmapUtil.getImageFromAssetsFile(getResources(),
								mPuzzle.getRootPath()
										+ photoPiece.getMaskPath());
					} else if (mPuzzle.getLocation() == FileLocation.SDCARD) {
						mask = BitmapUtil.getImageFromSDFile(mContext,
								mPuzzle.getRootPath()
										+ photoPiece.getMaskPath());
						if (mask == null) {
							// load from cache when the file is not in SDCARD
							mask = getCacheBitmap(getContext(),
									mPuzzle.getRootPath() + "/"
											+ photoPiece.getMaskPath(), 1);
						}
					}
					if (mask != null && !mask.isRecycled()) {
						paint.setXfermode(dstInXfermode);
						dstCanvas.drawBitmap(mask, null,
								outputPhotoFrameRect.getRect(), paint);
						mask.recycle();
					}
				}
			}
			// The transfer mode is cleared before the layer is restored, so the next piece's mask
			// draws normally.
			paint.setXfermode(null);

			dstCanvas.restoreToCount(sc);
		}

		// Image pieces are scaled by the output scale only, without mScaleX and without the
		// padding shrink.
		for (int i = 0; i < mPuzzle.getImagePuzzlePieceArray().size(); i++) {
			ImagePuzzlePiece imagePuzzle = mPuzzle.getImagePuzzlePieceArray().get(i);
			Rect imageRect = imagePuzzle.getFrameRectArray().get(0).getRect();
			Rect outputRect = new Rect();
			outputRect.left = (int) (imageRect.left * outputPuzzleScale + 0.5f);
			outputRect.right = (int) (imageRect.right * outputPuzzleScale + 0.5f);
			outputRect.bottom = (int) (imageRect.bottom * outputPuzzleScale + 0.5f);
			outputRect.top = (int) (imageRect.top * outputPuzzleScale + 0.5f);

			if (!imagePuzzle.getImagePath().equals("")) {
				Bitmap image = null;
				if (puzzleImageSampleSize == 1) {
					image = findSuperImageViewByTag("image" + i).getBackgroundImage();
					if (image != null && !image.isRecycled()) {
						dstCanvas.drawBitmap(image, null, outputRect, paint);
					}
				} else {
					if (mPuzzle.getLocation() == FileLocation.ASSERT) {
						image = BitmapUtil.getImageFromAssetsFile(getResources(),
								mPuzzle.getRootPath() + imagePuzzle.getImagePath());
					} else if (mPuzzle.getLocation() == FileLocation.SDCARD) {
						image = BitmapUtil.getImageFromSDFile(mContext,
								mPuzzle.getRootPath() + imagePuzzle.getImagePath());
						if (image == null) {
							// load from cache when the file is not in SDCARD
							image = getCacheBitmap(getContext(), mPuzzle.getRootPath()
									+ "/" + imagePuzzle.getImagePath(), 1);
						}
					}
					if (image != null && !image.isRecycled()) {
						dstCanvas.drawBitmap(image, null, outputRect, paint);
						image.recycle();
					}
				}
			}
		}

		for (int i = 0; i < mPuzzle.getTextPuzzlePieceArray().size(); i++) {
		}
		// The foreground view is drawn over all pieces.
		mPuzzleForeground.drawBackgournd(dstCanvas);

		// The saved border is rendered at width 612 with the output's aspect ratio, then stretched
		// to the full canvas. For example, a 1800x1200 output gives 612x408.
		if (tBorderRes != null) {
			int resultW = 612;
			int resultH = (int) (resultW * (float) outputPuzzleHeight / (float) outputPuzzleWidth + 0.5f);
			BorderReturns br = TBorderProcess.processNinePathBorderOuter(
					getContext(), resultW, resultH, tBorderRes);
			Rect dstRect = new Rect(0, 0, dstCanvas.getWidth(),
					dstCanvas.getHeight());
			if (br.frameBitmap != null && !br.frameBitmap.isRecycled()) {
				dstCanvas.drawBitmap(br.frameBitmap, null, dstRect, null);
				br.recycleFrameBitmap();
				return dst;
			}
		}
		return dst;
	}

	/**
	 * Reached by touches that no child consumed. When the photo container has no focused child,
	 * every photo is deselected and -1 is reported. Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mPhotoContent != null) {
			View itemView = mPhotoContent.getFocusedChild();
			if (itemView == null) {
				this.unSelectAllPhotos();
				if (mOnPhotoViewClickListener != null) {
					mOnPhotoViewClickListener.OnPhotosClicked(-1, false);
				}
			}
			// Any pending swap highlight is cleared on each such touch.
			if (mWaitingChangePhotoView != null) {
				mWaitingChangePhotoView.setWaitingState(false);
			}
		}
		return false;
	}

	/**
	 * Called by each photo view on touch. The touched view becomes the selection; every other
	 * tagged view in the container has its touching state cleared. The listener hears about it
	 * only when touched is true.
	 */
	@Override
	public void onTouching(boolean touched, SuperImageView superImageview) {

		for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
			View view = mPhotoContent.getChildAt(i);
			if (view.getTag() != null && view instanceof SuperImageView) {
				SuperImageView childView = (SuperImageView) view;
				if (childView != superImageview) {
					childView.setTouchingState(false);
				} else {
					mSelectPhotoView = superImageview;
					mSelectIndex = Integer.parseInt(((String) mSelectPhotoView
							.getTag()).substring(5));
					if (touched && mOnPhotoViewClickListener != null) {
						mOnPhotoViewClickListener.OnPhotosClicked(
								mSelectIndex,
								superImageview.getTouchingState());
					}
				}
			}
		}
	}

	/**
	 * Restores the green touching color and clears the touching state on every tagged view in the
	 * photo container.
	 */
	public void unSelectAllPhotos() {
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view.getTag() != null && view instanceof SuperImageView) {
					SuperImageView superImageView = (SuperImageView) view;
					superImageView.setTouchingColor(Color.rgb(0, 200, 0));
					superImageView.setTouchingState(false);
				}
			}
		}
	}

	public void setOnPhotoViewClickListener(OnPhotoViewClickListener listener) {
		mOnPhotoViewClickListener = listener;
	}

	/**
	 * Clears the filter and rotation records for the selected index and removes any mirror from
	 * the selected view. It requires mSelectIndex to be a valid index.
	 */
	private void resetSelectedPhotoViewState() {
		mPhotoFilterTypes[mSelectIndex] = GPUFilterType.NOFILTER;
		mPhotoRotate90[mSelectIndex] = 0;
		if (mSelectPhotoView != null
				&& (mSelectPhotoView.getImageMirrorHorizintal() || mSelectPhotoView
						.getImageMirrorVertical())) {
			mSelectPhotoView.setImageMirror(false, false);
		}
	}

	/**
	 * With no filter and no rotation, only the mirror is cleared. Otherwise the original is
	 * cropped again from its URI in the background and replaces the current bitmap. The listener
	 * is called on every path once a photo is selected, and never when none is.
	 */
	public void resetSelectedPhoto(final ProcessFinishListener listener) {
		if (mSelectPhotoView != null) {
			GPUFilterType selectedPhotoFilterType = mPhotoFilterTypes[mSelectIndex];
			int selectedPhotoRotate90 = mPhotoRotate90[mSelectIndex];
			Uri selectedUri = mPhotoUris.get(mSelectIndex);
			if (selectedPhotoFilterType == GPUFilterType.NOFILTER
					&& selectedPhotoRotate90 == 0) {
				resetSelectedPhotoViewState();
				if (listener != null) {
					listener.finish();
				}
			} else {
				AsyncBitmapCropExecute.asyncBitmapCrop(mContext, selectedUri,
						mPhotoMaxSize, new OnBitmapCropListener() {
							@Override
							public void onBitmapCropFinish(Bitmap bmp) {
								if (bmp == null) {
									if (listener != null) {
										listener.finish();
									}
								} else {
									Bitmap selectedPhoto = mPhotos
											.get(mSelectIndex);
									if (selectedPhoto != null
											&& !selectedPhoto.isRecycled()) {
										selectedPhoto.recycle();
									}
									// The old bitmap is recycled before the new one is stored, so
									// the view must receive the new bitmap straight away, as done
									// two lines below.
									mPhotos.set(mSelectIndex, bmp);
									resetSelectedPhotoViewState();
									mSelectPhotoView.setImageBitmap(bmp);
									if (listener != null) {
										listener.finish();
									}
								}
							}
						});
			}
		}
	}

	/**
	 * Loads a new source for the selected piece, then replaces both its URI and its bitmap and
	 * resets its filter, rotation and mirror.
	 */
	public void setSelectedPhotoUri(final Uri uri,
			final ProcessFinishListener listener) {
		if (mSelectPhotoView != null && uri != null) {
			AsyncBitmapCropExecute.asyncBitmapCrop(mContext, uri,
					mPhotoMaxSize, new OnBitmapCropListener() {
						@Override
						public void onBitmapCropFinish(Bitmap bmp) {
							if (bmp == null) {
								if (listener != null) {
									listener.finish();
								}
							} else {
								Bitmap selectedPhoto = mPhotos
										.get(mSelectIndex);
								if (selectedPhoto != null
										&& !selectedPhoto.isRecycled()) {
									selectedPhoto.recycle();
								}
								mPhotoUris.set(mSelectIndex, uri);
								mPhotos.set(mSelectIndex, bmp);
								resetSelectedPhotoViewState();
								mSelectPhotoView.setImageBitmap(bmp);
								if (listener != null) {
									listener.finish();
								}
							}
						}
					});
		}
	}

	/**
	 * There are four cases: the same filter only finishes; NOFILTER reloads the original and
	 * applies the stored rotation again; a first filter filters the current bitmap directly; a
	 * change between filters reloads, rotates and filters the original so filters do not stack.
	 */
	public void setSelectedPhotoFilter(final GPUFilterType filterType,
			final ProcessFinishListener listener) {

		if (mSelectPhotoView != null) {
			GPUFilterType selectedPhotoFilterType = mPhotoFilterTypes[mSelectIndex];
			final int selectedPhotoRotate90 = mPhotoRotate90[mSelectIndex];
			if (selectedPhotoFilterType == filterType) {
				if (listener != null) {
					listener.finish();
				}
			} else {
				Uri selectedUri = mPhotoUris.get(mSelectIndex);
				if (filterType == GPUFilterType.NOFILTER) {
					AsyncBitmapCropExecute.asyncBitmapCrop(mContext,
							selectedUri, mPhotoMaxSize,
							new OnBitmapCropListener() {
								@Override
								public void onBitmapCropFinish(Bitmap bmp) {
									if (bmp == null) {
										if (listener != null) {
											listener.finish();
										}
									} else {
										try {
											Bitmap selectedPhoto = mPhotos
													.get(mSelectIndex);
											if (selectedPhoto != null
													&& !selectedPhoto
															.isRecycled()) {
												selectedPhoto.recycle();
											}
											if (selectedPhotoRotate90 != 0) {
												Matrix photoMatrix = new Matrix();
												photoMatrix
														.setRotate(selectedPhotoRotate90 * 90);
												Bitmap photoRotate90 = Bitmap
														.createBitmap(
																bmp,
																0,
																0,
																bmp.getWidth(),
																bmp.getHeight(),
																photoMatrix,
																true);
												bmp.recycle();
												mPhotos.set(mSelectIndex,
														photoRotate90);
												mSelectPhotoView
														.setImageBitmapKeepState(photoRotate90);
											} else {
												mPhotos.set(mSelectIndex, bmp);
												mSelectPhotoView
														.setImageBitmapKeepState(bmp);
											}
											mPhotoFilterTypes[mSelectIndex] = filterType;
											if (listener != null) {
												listener.finish();
											}
										} catch (Exception e) {
											if (listener != null) {
												listener.finish();
											}
										}
									}
								}
							});
				} else if (selectedPhotoFilterType == GPUFilterType.NOFILTER) {
					Bitmap selectedPhoto = mPhotos.get(mSelectIndex);
					// The current bitmap already contains the rotation, so no reload is needed. A
					// result identical to the input is treated as no change and the state is left
					// alone.
					GPUFilter.asyncFilterForType(mContext, selectedPhoto,
							filterType, new OnPostFilteredListener() {
								@Override
								public void postFiltered(final Bitmap result) {
									Bitmap selectedPhoto = mPhotos
											.get(mSelectIndex);
									if (result != selectedPhoto) {
										selectedPhoto.recycle();
										mPhotos.set(mSelectIndex, result);
										mPhotoFilterTypes[mSelectIndex] = filterType;
										mSelectPhotoView
												.setImageBitmapKeepState(result);
									}
									if (listener != null) {
										listener.finish();
									}
								}
							});
				} else {
					AsyncBitmapCropExecute.asyncBitmapCrop(mContext,
							selectedUri, mPhotoMaxSize,
							new OnBitmapCropListener() {
								@Override
								public void onBitmapCropFinish(Bitmap bmp) {
									if (bmp == null) {
										if (listener != null) {
											listener.finish();
										}
									} else {
										Bitmap photoSrc = bmp;
										final Bitmap selectedPhoto = mPhotos
												.get(mSelectIndex);
										try {
											if (selectedPhotoRotate90 != 0) {
												Matrix photoMatrix = new Matrix();
												photoMatrix
														.setRotate(selectedPhotoRotate90 * 90);
												photoSrc = Bitmap
														.createBitmap(
																bmp,
																0,
																0,
																bmp.getWidth(),
																bmp.getHeight(),
																photoMatrix,
																true);
												bmp.recycle();
											}
										} catch (Exception e) {
											if (listener != null) {
												listener.finish();
											}
											return;
										}
										final Bitmap src = photoSrc;
										GPUFilter.asyncFilterForType(mContext,
												src, filterType,
												new OnPostFilteredListener() {
													@Override
													public void postFiltered(
															final Bitmap result) {
														// When the filter returns its input unchanged, the
														// rotated original is still stored, but the index is
														// recorded as NOFILTER so the state matches the
														// pixels.
														if (result != src) {
															src.recycle();
															mPhotos.set(
																	mSelectIndex,
																	result);
															mPhotoFilterTypes[mSelectIndex] = filterType;

															mSelectPhotoView
																	.setImageBitmapKeepState(result);
														} else {
															mPhotos.set(
																	mSelectIndex,
																	result);
															mPhotoFilterTypes[mSelectIndex] = GPUFilterType.NOFILTER;

															mSelectPhotoView
																	.setImageBitmapKeepState(result);
														}
														if (selectedPhoto != null
																&& !selectedPhoto.isRecycled()
																&& selectedPhoto != result) {
															selectedPhoto.recycle();
														}
														if (listener != null) {
															listener.finish();
														}
													}
												});
									}
								}
							});
				}
			}
		}
	}

	/**
	 * Rotates the selected bitmap by a quarter turn. When exactly one mirror axis is on, it
	 * rotates -90 and adds 3 (equal to -1 modulo 4), so the on-screen turn keeps one direction.
	 * For example, a count of 2 with one mirror becomes 5, which is stored as 1.
	 */
	public void setSelectedPhotoRotate90() {
		if (mSelectPhotoView != null) {
			Bitmap selectedPhoto = mPhotos.get(mSelectIndex);
			int selectedPhotoRotate = mPhotoRotate90[mSelectIndex];
			try {
				Matrix photoMatrix = new Matrix();
				if (mSelectPhotoView.getImageMirrorHorizintal() != mSelectPhotoView
						.getImageMirrorVertical()) {
					photoMatrix.setRotate(-90);
					selectedPhotoRotate += 3;
				} else {
					photoMatrix.setRotate(90);
					selectedPhotoRotate += 1;
				}
				Bitmap photoRotate90 = Bitmap.createBitmap(selectedPhoto, 0, 0,
						selectedPhoto.getWidth(), selectedPhoto.getHeight(),
						photoMatrix, true);
				// The old bitmap is recycled only after the rotated copy exists, so a failure in
				// createBitmap leaves the current photo intact; the exception is ignored.
				selectedPhoto.recycle();
				if (selectedPhotoRotate >= 4) {
					selectedPhotoRotate = selectedPhotoRotate % 4;
				}
				mPhotoRotate90[mSelectIndex] = selectedPhotoRotate;
				mPhotos.set(mSelectIndex, photoRotate90);
				mSelectPhotoView.setImageBitmap(photoRotate90);
			} catch (Exception e) {
			}
		}
	}

	public void setSelectedPhotoHorizintalFlip() {
		if (mSelectPhotoView != null) {
			mSelectPhotoView.setImageMirrorHorizintal();
		}
	}

	public void setSelectedPhotoVerticalFlip() {
		if (mSelectPhotoView != null) {
			mSelectPhotoView.setImageMirrorVertical();
		}
	}

	/**
	 * Set by onTouching. mSelectIndex is the index from the selected view's tag and addresses
	 * every per-photo list.
	 */
	private SuperImageView mSelectPhotoView;

	private int mSelectIndex;
	private SuperImageView mPuzzleBackground;
	private SuperImageView mPuzzleForeground;
	private FrameLayout mPhotoContent;
	private Puzzle mPuzzle;
	/**
	 * Photo marked as the source of a pending swap. mWaitingChangeIndex is its index at the time
	 * it was marked.
	 */
	private SuperImageView mWaitingChangePhotoView;
	private int mWaitingChangeIndex;

	/**
	 * Marks the currently selected photo as the swap source. setSelectedPhotoChange must be called
	 * after this, with the target selected.
	 */
	public void setSelectedPhotoWaitingChange(boolean waiting) {
		if (mSelectPhotoView != null) {
			mWaitingChangePhotoView = mSelectPhotoView;
			mWaitingChangeIndex = mSelectIndex;
			mWaitingChangePhotoView.setWaitingState(waiting);
		}
	}

	/**
	 * Swaps URI, bitmap, filter and rotation between the marked index and changeToIndex. The
	 * selected view receives the marked photo, so changeToIndex must be the selected view's index.
	 */
	public void setSelectedPhotoChange(int changeToIndex) {
		if (mSelectPhotoView != null) {
			Uri selectedUri = mPhotoUris.get(mWaitingChangeIndex);
			Uri changeToUri = mPhotoUris.get(changeToIndex);
			mPhotoUris.set(mWaitingChangeIndex, changeToUri);
			mPhotoUris.set(changeToIndex, selectedUri);

			Bitmap waitingPhoto = mPhotos.get(mWaitingChangeIndex);
			Bitmap changeToPhoto = mPhotos.get(changeToIndex);
			mPhotos.set(mWaitingChangeIndex, changeToPhoto);
			mPhotos.set(changeToIndex, waitingPhoto);

			GPUFilterType waitingFilterType = mPhotoFilterTypes[mWaitingChangeIndex];
			GPUFilterType changeToFilterType = mPhotoFilterTypes[changeToIndex];
			mPhotoFilterTypes[mWaitingChangeIndex] = changeToFilterType;
			mPhotoFilterTypes[changeToIndex] = waitingFilterType;

			int waitingRotate90 = mPhotoRotate90[mWaitingChangeIndex];
			mPhotoRotate90[mWaitingChangeIndex] = mPhotoRotate90[changeToIndex];
			mPhotoRotate90[changeToIndex] = waitingRotate90;

			// swap flip state
			if (mWaitingChangePhotoView.getImageMirrorHorizintal() != mSelectPhotoView.getImageMirrorHorizintal()) {
				mWaitingChangePhotoView.setImageMirrorHorizintal();
				mSelectPhotoView.setImageMirrorHorizintal();
			}
			if (mWaitingChangePhotoView.getImageMirrorVertical() != mSelectPhotoView.getImageMirrorVertical()) {
				mWaitingChangePhotoView.setImageMirrorVertical();
				mSelectPhotoView.setImageMirrorVertical();
			}

			mWaitingChangePhotoView.setImageBitmap(changeToPhoto);
			mSelectPhotoView.setImageBitmap(waitingPhoto);
			mWaitingChangePhotoView.setWaitingState(false);
			this.unSelectAllPhotos();
			mWaitingChangePhotoView = null;
			// After the swap, the target view is shown as selected and the pending source is
			// cleared.
			mSelectPhotoView.setTouchingState(true);
		}
	}

	public void setOnTextViewClickListener(OnTextViewClickListener listener) {
		mOnTextViewClickListener = listener;
	}

	public float getRadius() {
		return mRadius;
	}

	/**
	 * Returns the raw inner padding progress, not a pixel width; getOuterWidth works the same way.
	 */
	public int getInnerWidth() {
		return mInnerProgress;
	}

	public int getOuterWidth() {
		return mOuterProgress;
	}

	/**
	 * Stored for export and applied to every SuperImageView in the photo container, including the
	 * piece background views.
	 */
	public void changeCornerRadius(final int radius) {
		mRadius = radius;
		for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
			View view = mPhotoContent.getChildAt(i);
			if (view instanceof SuperImageView) {
				SuperImageView childView = (SuperImageView) view;
				childView.setCornerPathEffect(radius);
			}
		}
	}

	/**
	 * Repeats getCollageBitmap's padding geometry at screen scale and moves each photo view. For
	 * example, a content width of 1080 with progress 20 gives scale 0.9 and a left margin of 54.
	 * It requires a template to be set.
	 */
	public void changeOuterPadding(final int outerProgress) {
		mOuterProgress = outerProgress;
		float photoContentScale = (100 - mOuterProgress / 2.0f) / 100;
		float photoContentMarginLeft = (puzzleContentWidth - puzzleContentWidth
				* photoContentScale) / 2f;
		float photoContentMarginTop = (puzzleContentHeight - puzzleContentHeight
				* photoContentScale) / 2f;

		float innerFramePercent = mInnerProgress / 100.0f;

		if (mPuzzle.getPhotoAmount() >= 4 && mPuzzle.getPhotoAmount() <= 8) {
			innerFramePercent = innerFramePercent * 0.45f;
		} else if (mPuzzle.getPhotoAmount() < 9) {
			innerFramePercent = innerFramePercent * 0.25f;
		}

		for (int i = 0; i < mPuzzle.getPhotoPuzzlePieceArray().size(); i++) {
			PhotoPuzzlePiece photoPiece = mPuzzle.getPhotoPuzzlePieceArray()
					.get(i);
			SuperImageView photoView = this.findSuperImageViewByTag("photo"
					+ i);

			if (photoPiece.getMaskPath().contains(":")) {
				// Vector masks reuse the view's existing UIPath, which is rescaled by the padding
				// shrink and given the inner percent.
				UIPath maskUIPath = photoView.getShapeUIPath();
				maskUIPath.setScale(puzzleScale * photoContentScale * mScaleX,
						puzzleScale * photoContentScale);
				maskUIPath.setInnerPercent(innerFramePercent);
				photoView.setShapePath(maskUIPath, false);
				photoView.invalidate();
			}
			FrameRect photoFrameRect = photoPiece.getFrameRectArray().get(0);
			FrameRect photoInnerFrameRect = photoFrameRect.clone();
			if (photoPiece.getFrameRectArray().size() > 1) {
				photoInnerFrameRect = photoPiece.getFrameRectArray().get(1);
			}
			float photoWidthInPuzzle = photoFrameRect.width
					- (photoFrameRect.width - photoInnerFrameRect.width)
					* innerFramePercent;
			float photoHeightInPuzzle = photoFrameRect.height
					- (photoFrameRect.height - photoInnerFrameRect.height)
					* innerFramePercent;
			int photoWidth = (int) (puzzleScale * photoWidthInPuzzle
					* photoContentScale * mScaleX + Addfloat);
			int photoHeight = (int) (puzzleScale * photoHeightInPuzzle
					* photoContentScale + Addfloat);
			float photoMarginLeftInPuzzle = photoFrameRect.left
					- (photoFrameRect.left - photoInnerFrameRect.left)
					* innerFramePercent;
			float photoMarginTopInPuzzle = photoFrameRect.top
					- (photoFrameRect.top - photoInnerFrameRect.top)
					* innerFramePercent;
			int photoMarginLeft = (int) (puzzleScale * photoMarginLeftInPuzzle
					* photoContentScale * mScaleX + photoContentMarginLeft + 0.5f);
			int photoMarginTop = (int) (puzzleScale * photoMarginTopInPuzzle
					* photoContentScale + photoContentMarginTop + 0.5f);
			LayoutParams photoParams = new LayoutParams(photoWidth, photoHeight);
			photoParams.setMargins(photoMarginLeft, photoMarginTop, 0, 0);
			photoParams.gravity = Gravity.TOP;
			photoView.setLayoutParams(photoParams);
		}
	}

	/**
	 * Uses the same computation as changeOuterPadding. Both read mOuterProgress and
	 * mInnerProgress, so each one applies the other's current value again.
	 */
	public void changeInnerPadding(final int innerProgress) {
		mInnerProgress = innerProgress;

		float photoContentScale = (100 - mOuterProgress / 2.0f) / 100;
		float photoContentMarginLeft = (puzzleContentWidth - puzzleContentWidth
				* photoContentScale) / 2f;
		float photoContentMarginTop = (puzzleContentHeight - puzzleContentHeight
				* photoContentScale) / 2f;

		float innerFramePercent = mInnerProgress / 100.0f;

		if (mPuzzle.getPhotoAmount() >= 4 && mPuzzle.getPhotoAmount() <= 8) {
			innerFramePercent = innerFramePercent * 0.45f;
		} else if (mPuzzle.getPhotoAmount() < 9) {
			innerFramePercent = innerFramePercent * 0.25f;
		}

		for (int i = 0; i < mPuzzle.getPhotoPuzzlePieceArray().size(); i++) {
			PhotoPuzzlePiece photoPiece = mPuzzle.getPhotoPuzzlePieceArray()
					.get(i);

			SuperImageView photoView = this.findSuperImageViewByTag("photo"
					+ i);
			if (photoPiece.getMaskPath().contains(":")) {
				UIPath maskUIPath = photoView.getShapeUIPath();
				maskUIPath.setScale(puzzleScale * photoContentScale * mScaleX,
						puzzleScale * photoContentScale);
				maskUIPath.setInnerPercent(innerFramePercent);
				photoView.setShapePath(maskUIPath, false);
				photoView.invalidate();
			}

			FrameRect photoFrameRect = photoPiece.getFrameRectArray().get(0);
			FrameRect photoInnerFrameRect = photoFrameRect.clone();
			if (photoPiece.getFrameRectArray().size() > 1) {
				photoInnerFrameRect = photoPiece.getFrameRectArray().get(1);
			}
			float photoWidthInPuzzle = photoFrameRect.width
					- (photoFrameRect.width - photoInnerFrameRect.width)
					* innerFramePercent;
			float photoHeightInPuzzle = photoFrameRect.height
					- (photoFrameRect.height - photoInnerFrameRect.height)
					* innerFramePercent;
			int photoWidth = (int) (puzzleScale * photoWidthInPuzzle
					* photoContentScale * mScaleX + Addfloat);
			int photoHeight = (int) (puzzleScale * photoHeightInPuzzle
					* photoContentScale + Addfloat);
			float photoMarginLeftInPuzzle = photoFrameRect.left
					- (photoFrameRect.left - photoInnerFrameRect.left)
					* innerFramePercent;
			float photoMarginTopInPuzzle = photoFrameRect.top
					- (photoFrameRect.top - photoInnerFrameRect.top)
					* innerFramePercent;
			int photoMarginLeft = (int) (puzzleScale * photoMarginLeftInPuzzle
					* photoContentScale * mScaleX + photoContentMarginLeft + 0.5f);
			int photoMarginTop = (int) (puzzleScale * photoMarginTopInPuzzle
					* photoContentScale + photoContentMarginTop + 0.5f);
			LayoutParams photoParams = new LayoutParams(photoWidth, photoHeight);
			photoParams.setMargins(photoMarginLeft, photoMarginTop, 0, 0);
			photoParams.gravity = Gravity.TOP;
			photoView.setLayoutParams(photoParams);
		}
	}

	/**
	 * Rebuilds with the same template, so the background view is kept and only the photo layer and
	 * pieces are laid out again with the new stretch.
	 */
	public void postPuzzleScaleX(float scale) {
		mScaleX = scale;
		setPuzzle(mPuzzle);
	}

	public void viewItemScale(float scale) {
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view.getTag() != null && view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.postScale(scale);
				}
			}
		}
	}

	/**
	 * Forwards the zoom to every tagged view in the photo container, including the source view and
	 * the piece background views.
	 */
	public void viewItemScale(float scale, PointF point, View srcview) {
		if (mPhotoContent != null) {
			for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
				View view = mPhotoContent.getChildAt(i);
				if (view.getTag() != null && view instanceof SuperImageView) {
					SuperImageView childView = (SuperImageView) view;
					childView.postScale(scale, point, srcview);
				}
			}
		}
	}

	/**
	 * For views mirrored on one axis, that axis's pan is negated, so content moves the same way on
	 * screen as the finger; with both axes mirrored, both are negated.
	 */
	public void viewItemTranslate(float arg0, float arg1) {
		for (int i = 0; i < mPhotoContent.getChildCount(); i++) {
			View view = mPhotoContent.getChildAt(i);
			if (view.getTag() != null && view instanceof SuperImageView) {
				SuperImageView childView = (SuperImageView) view;
				if (!childView.getImageMirrorHorizintal()
						&& !childView.getImageMirrorVertical()) {
					childView.postTranslate(arg0, arg1);
				} else if (childView.getImageMirrorHorizintal()
						&& childView.getImageMirrorVertical()) {
					childView.postTranslate(-arg0, -arg1);
				} else {
					if (childView.getImageMirrorHorizintal()) {
						childView.postTranslate(-arg0, arg1);
					}
					if (childView.getImageMirrorVertical()) {
						childView.postTranslate(arg0, -arg1);
					}
				}
			}
		}
	}

	/**
	 * Clears the current border first. The border name's text after its first character is parsed
	 * as an integer: 0 removes the border, and any other value starts a background render at width
	 * 612 with the view's aspect ratio.
	 */
	public void addFrame(TBorderRes res) {
		if (mFrameView.borderBitmap != null
				&& !mFrameView.borderBitmap.isRecycled()) {
			mFrameView.borderBitmap.recycle();
		}
		mFrameView.borderBitmap = null;
		mFrameView.invalidate();
		tBorderRes = res;
		if (res != null) {
			int iconNumber = Integer.valueOf(res.getName().substring(1));
			if (iconNumber == 0) {
				tBorderRes = null;
				mFrameView.invalidate();
			} else {
				int resultW = 612;
				int resultH = (int) (resultW * (float) viewHeight / (float) viewWidth + 0.5f);
				TAsyncBorderProcess.asyncBorderProcess(getContext(), res,
						resultW, resultH,
						new TAsyncBorderProcess.OnBorderProcessListener() {
							@Override
							public void onBorderProcessFinish(BorderReturns br) {
								// When the render finishes, the overlay is sized to the puzzle
								// content so the border lines up with the collage. Any exception
								// here is ignored.
								try {
									LayoutParams lParams = (LayoutParams) mFrameView
											.getLayoutParams();
									lParams.width = puzzleContentWidth;
									lParams.height = puzzleContentHeight;
									lParams.gravity = Gravity.CENTER;
									mFrameView.setLayoutParams(lParams);
									mFrameView.invalidate();
									mFrameView.width = puzzleContentWidth;
									mFrameView.height = puzzleContentHeight;
									mFrameView.borderBitmap = br.frameBitmap;
									mFrameView.invalidate();
								} catch (Exception e) {

								}
							}
						});
			}
		}
	}

	/**
	 * Last border applied. getCollageBitmap renders it again at export time, and addFrame sets it
	 * to null for border 0.
	 */
	private TBorderRes tBorderRes;

	private MirrorView.OnSizeChanged sizeChanged;

	public MirrorView.OnSizeChanged getSizeChanged() {
		return sizeChanged;
	}

	/**
	 * View trigger OnSizeChanged event.
	 * 
	 * @param sizeChanged
	 */
	public void setSizeChanged(MirrorView.OnSizeChanged sizeChanged) {
		this.sizeChanged = sizeChanged;
	}

	public interface OnPhotoViewClickListener {
		/**
		 * index -1 with selected false means no photo is selected.
		 */
		public void OnPhotosClicked(int index, boolean selected);
	}

	public interface OnTextViewClickListener {
		public void OnTextClick(View itemView, String itemStr);
	}

	public interface ProcessFinishListener {
		public void finish();
	}

	/**
	 * Shared by getCollageBitmap: SRC_IN draws only inside a mask already drawn, and DST_IN keeps
	 * only what a mask bitmap covers.
	 */
	private PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);
	private PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.SRC_IN);

	/**
	 * Reads a file path straight from storage and decodes it at the given sample size. A missing
	 * or unreadable file gives null, because FileNotFoundException is an IOException and is caught
	 * here.
	 */
	private Bitmap getCacheBitmap(Context context, String fileName,
			int sampleSize) {
		Bitmap image = null;
		InputStream is = null;
		try {
			is = new FileInputStream(fileName);
			if (is != null) {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = sampleSize;
				options.inPurgeable = true;
				options.inInputShareable = true;
				image = BitmapFactory.decodeStream(is, null, options);
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return image;
	}
}
