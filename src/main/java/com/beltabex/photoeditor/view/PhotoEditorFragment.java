/*
 * Hosts a photo editing screen that stacks an EditFilterView, a BorderView and a StickerView and
 * keeps them in step. The untouched source image is written to BitmapIoCache under cacheName. Each
 * GPU filter runs on a fresh copy read back from that cache, with the current horizontal and
 * vertical flip flags applied before filtering and reconciled after the asynchronous result
 * arrives. The border and sticker overlays are resized to the displayed image size after image
 * changes. getResultBitmap draws the border and stickers onto the filtered image for export.
 */
package com.beltabex.photoeditor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.beltabex.instafilter.GPUFilter;
import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.filter.gpu.GPUFilterFactory;
import com.beltabex.lib.filter.gpu.GPUFilterType;
import com.beltabex.lib.filter.gpu.father.GPUImageFilter;
import com.beltabex.lib.filter.listener.OnPostFilteredListener;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.res.BorderWBImageRes;

public class PhotoEditorFragment extends Fragment{
	public static final String cacheName = "photoeditor_ori_img.jpg";
	private Context context;
	private EditFilterView filterView;
	private BorderView borderView;
	private StickerView stickerView;
	private Bitmap srcBitmap;
	private int srcRotation ;
	/**
	 * mirrorFlag tracks a horizontal flip and upMirrorFlag a vertical one; setFilter re-applies
	 * them because the cached original is stored unflipped.
	 */
	private boolean mirrorFlag, upMirrorFlag;
	/**
	 * Bound to the thread that constructs the fragment; filter results, progress and edits are
	 * posted through it so view updates run on that looper.
	 */
	private Handler handler = new Handler();
	private StickerView.StickerSelectListener stickerSelectListener;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if(filterView != null) filterView.dispose();
		if(borderView != null) borderView.dispose();
		
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_photo_editor, container,
				false);
		filterView = (EditFilterView) v.findViewById(R.id.filter_view);
		borderView = (BorderView) v.findViewById(R.id.border_view);
		stickerView = (StickerView) v.findViewById(R.id.sticker_view);
		context = filterView.getContext();
		// Any bitmap given to setSrcBitmap before the view existed is handed to the filter view
		// here.
		if(filterView != null) filterView.setImage(srcBitmap);
		// Colors are kept as given and divided by 255 here, so the filter view receives 0 to 1
		// components only if callers passed 0 to 255 values before the view was created.
		if(gpuBgColors != null && gpuBgColors.length >= 4){
			filterView.setGpuBgColors(gpuBgColors[0]/255, gpuBgColors[1]/255, gpuBgColors[2]/255, gpuBgColors[3]/255);
		}
		if(stickerView != null){
			stickerView.setStickerSelectListener(stickerSelectListener);
		}
		return v;
	}
	
	public void setSrcBitmap(Bitmap srcbmp){
		srcBitmap = srcbmp;
		// setFilter and getOriBitmap read this cached copy back, so every filter starts from this
		// original rather than from an already filtered image.
		BitmapIoCache.putJPG(cacheName, srcBitmap);
	}
	
	public void setImageBitmap(Bitmap srcbmp){
		setSrcBitmap(srcbmp);
		filterView.setImage(srcbmp);
		setShowBorderSize();
	}
	
	public void setFilter(GPUFilterRes res){
		// With NOFILTER, srcBitmap is shown at once while the cached original still goes through
		// the pass-through filter below.
		if(res.getFilterType() == GPUFilterType.NOFILTER && filterView != null){
			filterView.setImage(srcBitmap);
		}
		// Example: with mirrorFlag true and upMirrorFlag false, the fresh copy is flipped left to
		// right once, and getMirrorBitmap recycles the unflipped copy so only the flipped one
		// remains.
		Bitmap filterSrc = BitmapIoCache.getBitmap(cacheName);
		if(mirrorFlag)
			filterSrc = getMirrorBitmap(filterSrc);
		if(upMirrorFlag)
			filterSrc = getUPMirrorBitmap(filterSrc);
		// If flipping yielded nothing usable, an unflipped fresh copy is read from the cache
		// instead.
		if(filterSrc == null || filterSrc.isRecycled()){
			filterSrc = BitmapIoCache.getBitmap(cacheName);
		}
		final Bitmap input = filterSrc;
		// The flags are captured so the callback can tell whether a flip happened while the filter
		// was running.
		final boolean inputMirror = mirrorFlag, inputUpMirror = upMirrorFlag;
		GPUImageFilter filter = GPUFilterFactory.createFilterForType(
				context, res.getFilterType());
		GPUFilter.asyncFilterForFilter(input, filter,
				new OnPostFilteredListener() {
					@Override
					public void postFiltered(final Bitmap result) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// The filter input is no longer needed once a result exists, so it
								// is recycled here.
								if(input != null && !input.isRecycled()) input.recycle();
								Bitmap out = result;
								// Each flag that changed since the capture needs exactly one more
								// flip; for example, a horizontal flip made mid-filter leaves
								// inputMirror false and mirrorFlag true, so the result is mirrored
								// once.
								if(inputMirror != mirrorFlag) out = getMirrorBitmap(out);
								if(inputUpMirror != upMirrorFlag) out = getUPMirrorBitmap(out);
								srcBitmap = out;
								if(filterView != null){
									filterView.setImage(out);
								}
							}
						});
					}
				});
	}
	
	public void setProgress(final int pro){
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(filterView != null) filterView.setProgress(pro);
			}
		});
	}
	
	public void setAdjustMode(AdjustMode mode){
		if(filterView != null) filterView.setmCurrentAdjustType(mode);
	}
	
	public void clearAdjust(){
		if(filterView != null) filterView.clearAdjust();
	}
	
	public void clearFilter(){
		if(filterView != null) filterView.clearFilter();
	}
	
	public void editImage(final EditMode mode){
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Rotations are left to the filter view, while flips replace srcBitmap with a new
				// flipped bitmap and recycle the old one.
				if(mode == EditMode.LEFTROTATION){
					filterView.leftRotationImage();
				}else if(mode == EditMode.RIGHTROTATION){
					filterView.rightRotationImage();
				}else if(mode == EditMode.FLIPAROUND){
					mirrorFlag = !mirrorFlag;
					Bitmap bmptmp = getMirrorBitmap(srcBitmap);
					if(bmptmp == null || bmptmp.isRecycled()){
						return;
					}
					srcBitmap = bmptmp;
					filterView.setImage(srcBitmap);
				}else if(mode == EditMode.UPSIDEDOWN){
					upMirrorFlag = !upMirrorFlag;
					Bitmap bmptmp = getUPMirrorBitmap(srcBitmap);
					if(bmptmp == null || bmptmp.isRecycled()){
						return;
					}
					srcBitmap = bmptmp;
					filterView.setImage(srcBitmap);
				}
				// A rotation or flip can change the displayed size, so both overlays are resized
				// afterwards.
				setShowBorderSize();
				setShowStickerSize();
			}
		});
	}
	
	public void setBorderRes(WBBorderRes borderRes, boolean isLowMemDevice){
		if(borderRes != null){
			setShowBorderSize();
			// The resource named "ori" clears the border by passing null; any other resource must
			// be a BorderWBImageRes for the cast.
			if(borderRes.getName().compareTo("ori") == 0){
				borderView.changeRes(null, isLowMemDevice);
			} else {
				borderView.changeRes((BorderWBImageRes)borderRes, isLowMemDevice);
			}
		}
	}
	
	private Bitmap getMirrorBitmap(Bitmap src){
		Bitmap bmp = src, bmptmp = null;
		if(null != bmp && !bmp.isRecycled()){
			Matrix matrix = new Matrix();
			// Scaling y by -1 and then rotating 180 degrees about the centre negates x and
			// restores y, which gives a left-to-right mirror of the same size; src is recycled
			// whenever a new bitmap comes back, so callers must stop using it.
			matrix.postScale(1, -1, bmp.getWidth() / 2, bmp.getHeight() / 2); 
    		matrix.postRotate(180, bmp.getWidth() / 2, bmp.getHeight() / 2);
			int width = bmp.getWidth();
			int height = bmp.getHeight();
			bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
			if(bmp != bmptmp && bmp != null && !bmp.isRecycled()){
				bmp.recycle();
			}
		}
		return bmptmp;
	}
	
	private Bitmap getUPMirrorBitmap(Bitmap src){
		Bitmap bmp = src, bmptmp = null;
		if(null != bmp && !bmp.isRecycled()){
			Matrix matrix = new Matrix();
			// Scaling y by -1 about the centre flips the image top to bottom; src is recycled the
			// same way as in getMirrorBitmap.
			matrix.postScale(1, -1, bmp.getWidth() / 2, bmp.getHeight() / 2); 
			int width = bmp.getWidth();
			int height = bmp.getHeight();
			bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
			if(bmp != bmptmp && bmp != null && !bmp.isRecycled()){
				bmp.recycle();
			}
		}
		return bmptmp;
	}
	
	public void addSticker(Bitmap bmp){
		setShowStickerSize();
		stickerView.addSticker(bmp);
	}
	
	public void setShowBorderSize(){
		// Posting defers the resize until pending work on the current looper has run, so the
		// filter view reports the size of the new image; the overlay ends up one pixel larger than
		// the displayed image in each dimension.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) borderView.getLayoutParams();
				lp.width = filterView.getShowImgWidth() + 1;
				lp.height = filterView.getShowImgHeight() + 1;
				borderView.setLayoutParams(lp);
			}
		});
	}
	
	private void setShowStickerSize(){
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stickerView.getLayoutParams();
				lp.width = filterView.getShowImgWidth() + 1;
				lp.height = filterView.getShowImgHeight() + 1;
				stickerView.setLayoutParams(lp);
			}
		});
	}
	
	public Bitmap getSrcBitmap(){
		return srcBitmap;
	}
	
	public Bitmap getOriBitmap(){
		return BitmapIoCache.getBitmap(cacheName);
	}
	
	public int getProgress(){
		return filterView != null? filterView.getAdjustProgress() : 0;
	}
	
	public boolean isBorderTouchFlag(){
		return borderView != null ? borderView.isTouchFlag() : false;
	}
	
	public void setBorderTouchFlag(boolean touchFlag){
		if(borderView != null){
			borderView.setTouchFlag(touchFlag);
		}
	}
	
	/**
	 * The border is drawn straight into the filter result, then the stickers are stretched over
	 * it; null comes back only without a filter view, and a missing result yields a 10 by 10
	 * RGB_565 placeholder.
	 */
	public Bitmap getResultBitmap(){
		Paint paint = new Paint();  
		paint.setAntiAlias(true);
		Bitmap resultBitmap = null;
		if(filterView != null){
			resultBitmap = filterView.getResultBitmap();
			if(resultBitmap != null && !resultBitmap.isRecycled()){
				Canvas c = new Canvas(resultBitmap);  
				c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|
						Paint.FILTER_BITMAP_FLAG));
				borderView.drawResultBitmap(resultBitmap);
				Bitmap stickerBitmap = stickerView.getResultBitmap();
				// The sticker layer is scaled to the result size plus one pixel, matching the
				// extra pixel the overlay views get on screen, and is recycled once drawn.
				if(stickerBitmap != null) c.drawBitmap(stickerBitmap, null,
						new Rect(0, 0, resultBitmap.getWidth() + 1, resultBitmap.getHeight() + 1), paint);
				if(stickerBitmap != null && !stickerBitmap.isRecycled()) stickerBitmap.recycle();
			}else resultBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.RGB_565);
		}
		return resultBitmap;
	}
	
	public void setSelectedStickerColor(int color){
		if(null != stickerView) stickerView.setSelectedStickerColor(color);
	}
	
	public void setStickerSelectListener(StickerView.StickerSelectListener stickerSelectListener) {
		this.stickerSelectListener = stickerSelectListener;
	}

	private float[] gpuBgColors;
	public void setGpuBgColors(float r, float g, float b, float a) {
		gpuBgColors = new float[]{r, g, b, a};
	}

	/**
	 * Both getters report the displayed image size plus one, the same size given to the border and
	 * sticker overlays.
	 */
	public int getFilterViewWidht(){
		return filterView.getShowImgWidth() + 1;
	}
	public int getFilterViewHight(){
		return filterView.getShowImgHeight() + 1;
	}
}
