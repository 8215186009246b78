/*
 * Free-form collage editor that stacks a background image view, a sticker canvas and a frame view.
 * changeToFreeCollage turns each photo into a sticker placed by a layout from ComposeManager_Free.
 * The StickerStateCallback methods map the touched sticker back to its Photo record, open or close
 * the editor bar for it, then forward the event to every registered spreader. Flip and filter
 * calls rebuild only the selected photo's shown bitmap, and getOutputImage draws background,
 * photos and frame into a new bitmap at the asked width.
 */
package com.beltabex.mirrorart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.beltabex.instafilter.GPUFilter;
import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.BorderReturns;
import com.beltabex.lib.border.TAsyncBorderProcess;
import com.beltabex.lib.border.TBorderProcess;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.filter.gpu.GPUFilterType;
import com.beltabex.lib.frames.FramesViewProcess;
import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.core.StickerRenderable;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.lib.sticker.util.StickerStateCallback;
import com.beltabex.lib.view.image.IgnoreRecycleImageView;
import com.beltabex.mirrorart.manager.resource.collage.ComposeLayoutInfo_Free;
import com.beltabex.mirrorart.manager.resource.collage.ComposeManager_Free;
import com.beltabex.mirrorart.manager.resource.collage.FrameLayoutInfo_Free;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 自由拼图: 每张照片是贴纸画布上的一张 free puzzle 贴纸, 初始位置来自 ComposeManager_Free (306x306 空间).
 * 下层是背景, 上层是边框.
 */
public class FreeView extends RelativeLayout implements StickerStateCallback {
    public int imagecount = 1;
    /**
     * Photos supplied by the caller through setBitmapList; each Photo keeps one of these as its
     * original, which this view's code never recycles.
     */
    public List<Bitmap> bmps;
    private List<Uri> uris;
    /**
     * Size from the last changeToFreeCollage, used by getOutputImage when the view has no measured
     * size yet.
     */
    private int mWidth, mHeight;
    private IgnoreRecycleImageView img_bg;
    private StickerCanvasView sfcView_faces;
    private FramesViewProcess mFrameView;
    private TBorderRes tBorderRes;
    /**
     * Each background setter clears the others first, so at most one of the drawable and the
     * bitmap is set; getOutputImage prefers the drawable, then the bitmap, then this color.
     */
    private int backgroundColor = Color.WHITE;
    private Drawable mBackgroundDrawable;
    private Bitmap backgroundBitmap;
    private WBImageRes mBgImageRes;
    private boolean isShowShadow = false;
    private int shadowColor = Color.GRAY;
    private final ComposeManager_Free composeManager = new ComposeManager_Free();
    /**
     * -1 until a layout has been chosen, so the first call uses layout 0.
     */
    private int layoutIndex = -1;
    private final List<Photo> photos = new ArrayList<Photo>();
    /**
     * The photo whose editor bar is showing; null when nothing, or a user sticker, is selected.
     */
    private Photo selected;
    private final List<StickerStateCallback> spreaders = new ArrayList<StickerStateCallback>();
    private onViewFreePhotoEditorBarClickListener photoEditorBarListener;
    private MirrorView.OnSizeChanged sizeChanged;

    /** 一张照片贴纸: 原图, 翻转和滤镜状态, 以及放到画布时的三个矩阵 */
    private static class Photo {
        PhotoSticker sticker;
        Bitmap orig;
        Uri uri;
        boolean flipH, flipV;
        GPUFilterType filter = GPUFilterType.NOFILTER;
        /**
         * The same Matrix objects are handed to the sticker canvas and reused by getOutputImage to
         * redraw the photo in place.
         */
        Matrix rotate = new Matrix(), pan = new Matrix(), scale = new Matrix();
    }

    /** 输出时暂时隐藏, 这样文字层的结果图里不会再有照片 */
    private static class PhotoSticker extends Sticker {
        boolean hidden = false;

        PhotoSticker(int screenWidth) {
            super(screenWidth);
        }

        @Override
        public void drawInCanvas(Canvas canvas) {
            if (!hidden) super.drawInCanvas(canvas);
        }
    }

    public interface onViewFreePhotoEditorBarClickListener {
        void addViewFreePhotoEditorBar(Bitmap bmp, Uri uri);

        void removeViewFreePhotoEditorBar();
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added bottom to top, so the frame view covers the stickers and the stickers
        // cover the background.
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        img_bg = new IgnoreRecycleImageView(getContext());
        img_bg.setScaleType(IgnoreRecycleImageView.ScaleType.FIT_XY);
        img_bg.setBackgroundColor(backgroundColor);
        addView(img_bg, new LayoutParams(match, match));
        sfcView_faces = new StickerCanvasView(getContext());
        addView(sfcView_faces, new LayoutParams(match, match));
        mFrameView = new FramesViewProcess(getContext());
        addView(mFrameView, new LayoutParams(match, match));
        sfcView_faces.startRender();
        sfcView_faces.onShow();
        sfcView_faces.setStickerCallBack(this);
    }

    public StickerCanvasView getCanvasView() {
        return sfcView_faces;
    }

    // 照片不会从 Uri 重新裁剪, 不需要裁剪尺寸
    public void setCropSize(int size) {
    }

    public void setBitmapList(List<Bitmap> bmps, List<Uri> uris) {
        this.bmps = bmps;
        this.uris = uris;
    }

    public void setPhotoEditorBarOnClickListener(onViewFreePhotoEditorBarClickListener listener) {
        photoEditorBarListener = listener;
    }

    // 照片按 COMPOSE_11 的一种布局摆放; 第一次用第一种, 之后每次随机换一种
    public void changeToFreeCollage(int w, int h) {
        // Does nothing without photos or a positive size. Earlier photos stay on the canvas;
        // ClearOnlyFreePuzzzle removes them.
        if (bmps == null || w <= 0 || h <= 0) {
            return;
        }
        mWidth = w;
        mHeight = h;
        List<FrameLayoutInfo_Free> layouts = composeManager.itemsOfPhotoNumber(ComposeManager_Free.FreeComposeType.COMPOSE_11, bmps.size());
        if (layouts.size() > 0) {
            if (layoutIndex < 0 || layouts.size() == 1) {
                layoutIndex = 0;
            } else {
                // Picks a random layout other than the current one: with 3 layouts and current 0,
                // the offset 1 + nextInt(2) gives index 1 or 2.
                layoutIndex = (layoutIndex + 1 + new Random().nextInt(layouts.size() - 1)) % layouts.size();
            }
        }
        // Each photo's longer side is scaled to a third of the view's shorter side, times the
        // layout's scale: a 900 x 1200 view and a 1500 x 1000 photo with scale 1 give s = 0.2, a
        // 300 x 200 sticker.
        float base = Math.min(w, h) / 3f;
        for (int i = 0; i < bmps.size(); i++) {
            Bitmap bmp = bmps.get(i);
            if (bmp == null || bmp.isRecycled()) {
                continue;
            }
            ComposeLayoutInfo_Free info = layouts.size() > 0 ? layouts.get(layoutIndex % layouts.size()).layoutInfoes.get(i) : null;
            // Without a layout the photo is centered, (153, 153) being the middle of the 306-unit
            // space.
            Point pos = info != null ? info.position : new Point(153, 153);
            float s = base / Math.max(bmp.getWidth(), bmp.getHeight()) * (info != null ? info.scale : 1f);
            Photo p = new Photo();
            p.orig = bmp;
            p.uri = uris != null && i < uris.size() ? uris.get(i) : null;
            p.sticker = new PhotoSticker(w);
            p.sticker.setBitmap(bmp);
            p.sticker.setIsFreePuzzleBitmap(true);
            p.sticker.setIsShowBorder(true);
            p.sticker.setIsShowShadow(isShowShadow, shadowColor);
            p.scale.setScale(s, s);
            p.rotate.setRotate((float) Math.toDegrees(info != null ? info.rotateRadius : 0));
            // The pan puts the scaled bitmap's center on the layout point mapped from 306 units to
            // pixels: point 153 on a 900-pixel width gives 450, minus half of 300 gives 300.
            p.pan.setTranslate(pos.x * w / 306f - bmp.getWidth() * s / 2, pos.y * h / 306f - bmp.getHeight() * s / 2);
            sfcView_faces.addSticker(p.sticker, p.rotate, p.pan, p.scale);
            photos.add(p);
        }
        sfcView_faces.cancelSelected();
        sfcView_faces.invalidate();
    }

    // 只清除照片, 保留用户贴纸
    public void ClearOnlyFreePuzzzle() {
        sfcView_faces.clearStickersOnlyFreePuzzle();
        for (Photo p : photos) {
            recycleDisplay(p);
        }
        photos.clear();
        selectPhoto(null);
    }

    /**
     * Frees the shown bitmap only when it is a flipped or filtered copy, never the original.
     */
    private void recycleDisplay(Photo p) {
        if (p.sticker.getBitmap() != p.orig) {
            BitmapUtil.ourBitmapRecycle(p.sticker.getBitmap(), false);
        }
    }

    public void addSticker(Bitmap stickerBmp) {
        // User stickers get no Photo record, so selecting one closes the photo editor bar. The
        // sticker is sized to a third of the canvas width and offset by a third of the canvas
        // size.
        Sticker sticker = new Sticker(sfcView_faces.getWidth());
        sticker.setBitmap(stickerBmp);
        float scale = sfcView_faces.getWidth() / 3.f / sticker.getWidth();
        Matrix rotateTrans = new Matrix();
        Matrix panTrans = new Matrix();
        Matrix scaleTrans = new Matrix();
        scaleTrans.postScale(scale, scale);
        panTrans.postTranslate(sfcView_faces.getWidth() / 3.f, sfcView_faces.getHeight() / 3.f);
        sfcView_faces.addSticker(sticker, rotateTrans, panTrans, scaleTrans);
        sfcView_faces.cancelSelected();
        sfcView_faces.invalidate();
    }

    public void addStickerStateCallSpreader(StickerStateCallback callback) {
        spreaders.add(callback);
    }

    public void clearStickerStateCallSpreader() {
        spreaders.clear();
    }

    private Photo findPhoto(Sticker sticker) {
        for (Photo p : photos) {
            if (p.sticker == sticker) {
                return p;
            }
        }
        return null;
    }

    // 选中照片时显示照片编辑栏, 没有选中时移除
    private void selectPhoto(Photo p) {
        // Repeated events for the same photo stop here, so the bar is not rebuilt.
        if (p == selected) {
            return;
        }
        if (selected != null && photoEditorBarListener != null) {
            photoEditorBarListener.removeViewFreePhotoEditorBar();
        }
        selected = p;
        if (p != null && photoEditorBarListener != null && !p.orig.isRecycled()) {
            // 编辑栏会回收这张图, 所以给它一张缩略图
            float s = Math.min(1f, 300f / Math.max(p.orig.getWidth(), p.orig.getHeight()));
            // The thumbnail's longer side is at most 300 px and never upscaled: 4000 x 3000 gives
            // s = 0.075 and 300 x 225; the floor of 1 keeps extreme ratios at a valid size.
            Bitmap thumb = Bitmap.createBitmap(Math.max(1, (int) (p.orig.getWidth() * s)), Math.max(1, (int) (p.orig.getHeight() * s)), Bitmap.Config.ARGB_8888);
            new Canvas(thumb).drawBitmap(p.orig, null, new Rect(0, 0, thumb.getWidth(), thumb.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
            photoEditorBarListener.addViewFreePhotoEditorBar(thumb, p.uri);
        }
    }

    /**
     * Selection is updated before the spreaders hear the event, as in the other callbacks except
     * editButtonClicked.
     */
    @Override
    public void onImageDown(Sticker sticker) {
        selectPhoto(findPhoto(sticker));
        for (StickerStateCallback c : spreaders) {
            c.onImageDown(sticker);
        }
    }

    @Override
    public void onDoubleClicked() {
        for (StickerStateCallback c : spreaders) {
            c.onDoubleClicked();
        }
    }

    @Override
    public void stickerSelected(Sticker sticker) {
        selectPhoto(findPhoto(sticker));
        for (StickerStateCallback c : spreaders) {
            c.stickerSelected(sticker);
        }
    }

    @Override
    public void editButtonClicked() {
        // Taken before forwarding, so the photo selected at the click is the one dropped from
        // photos even if the forwarded calls change selection; afterwards it no longer appears in
        // getOutputImage.
        Photo removed = selected;
        for (StickerStateCallback c : spreaders) {
            c.editButtonClicked();
        }
        if (removed != null) {
            photos.remove(removed);
            selectPhoto(null);
        }
    }

    @Override
    public void noStickerSelected() {
        selectPhoto(null);
        for (StickerStateCallback c : spreaders) {
            c.noStickerSelected();
        }
    }

    // 选中照片的显示图 = 原图翻转后再加滤镜
    private void updatePhoto(Photo p) {
        if (p == null || p.orig.isRecycled()) {
            return;
        }
        // Always starts from the original, so flips and filter are applied fresh each time and do
        // not stack.
        Bitmap src = p.orig;
        if (p.flipH || p.flipV) {
            Matrix m = new Matrix();
            // A factor of -1 mirrors along that axis, and createBitmap with this matrix gives a
            // new flipped copy.
            m.postScale(p.flipH ? -1 : 1, p.flipV ? -1 : 1);
            src = Bitmap.createBitmap(p.orig, 0, 0, p.orig.getWidth(), p.orig.getHeight(), m, true);
        }
        Bitmap shown = GPUFilter.filterForType(getContext(), src, p.filter);
        // The intermediate flipped copy is freed once the filter returned a different bitmap; if
        // the filter returned it unchanged, it becomes the shown bitmap.
        if (shown != src && src != p.orig) {
            src.recycle();
        }
        // The old shown bitmap is freed only after the new one exists, just before the swap.
        recycleDisplay(p);
        p.sticker.setBitmap(shown);
        sfcView_faces.invalidate();
    }

    public void setFilter(GPUFilterRes res) {
        if (selected != null && res != null) {
            selected.filter = res.getFilterType();
            updatePhoto(selected);
        }
    }

    // 上下翻转
    public void doRotation(float rotation) {
        if (selected != null) {
            // Each call toggles, so two calls restore the original orientation.
            selected.flipV = !selected.flipV;
            updatePhoto(selected);
        }
    }

    // 左右镜像
    public void doReversal(float rotation) {
        if (selected != null) {
            selected.flipH = !selected.flipH;
            updatePhoto(selected);
        }
    }

    public void setShadow(boolean value) {
        setShadow(value, shadowColor);
    }

    public void setShadow(boolean value, int color) {
        // Stored so photos created later by changeToFreeCollage get the same shadow.
        isShowShadow = value;
        shadowColor = color;
        sfcView_faces.setIsShowShadow(value, color);
    }

    public void setBackground(int mode, WBRes res) {
        mBgImageRes = null;
        if (res != null) {
            // Mode 2 expects a WBColorRes and any other mode a WBImageRes, whose TITLE fit type
            // selects tiling; mBgImageRes is reset first so a color background leaves no tiling
            // setting for output.
            if (mode == 2) {
                setBackgroundColor(((WBColorRes) res).getColorValue());
            } else {
                WBImageRes ires = (WBImageRes) res;
                mBgImageRes = ires;
                setBackgroundImageBitmap(ires.getLocalImageBitmap(), ires.getFitType() == WBImageRes.FitType.TITLE);
            }
        }
    }

    private void clearBackground() {
        img_bg.setImageDrawable(null);
        img_bg.setBackground(null);
        // Frees the bitmap behind a previous BitmapDrawable background as well as the stored image
        // background.
        if (mBackgroundDrawable instanceof BitmapDrawable) {
            BitmapUtil.ourBitmapRecycle(((BitmapDrawable) mBackgroundDrawable).getBitmap(), false);
        }
        mBackgroundDrawable = null;
        BitmapUtil.ourBitmapRecycle(backgroundBitmap, false);
        backgroundBitmap = null;
    }

    private void setBackgroundImageBitmap(Bitmap bmp, boolean isTile) {
        clearBackground();
        // White shows behind any transparent parts of the image.
        backgroundColor = Color.WHITE;
        img_bg.setBackgroundColor(backgroundColor);
        if (bmp != null && !bmp.isRecycled()) {
            backgroundBitmap = bmp;
            if (isTile) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawable.setDither(true);
                img_bg.setImageDrawable(drawable);
            } else {
                img_bg.setImageBitmap(bmp);
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        clearBackground();
        backgroundColor = color;
        img_bg.setBackgroundColor(color);
    }

    public void setViewGradientBackground(Drawable dr) {
        clearBackground();
        backgroundColor = 0;
        mBackgroundDrawable = dr;
        mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        img_bg.setBackground(dr);
    }

    public void setBackgroundBitmapDrawable(Drawable drawable, Bitmap bmp) {
        // Forgetting a drawable identical to the incoming one keeps clearBackground from recycling
        // the bitmap that is about to be shown.
        if (mBackgroundDrawable == drawable) {
            mBackgroundDrawable = null;
        }
        clearBackground();
        mBgImageRes = null;
        mBackgroundDrawable = drawable;
        img_bg.setBackground(drawable);
    }

    public void addFrame(TBorderRes res) {
        BitmapUtil.ourBitmapRecycle(mFrameView.borderBitmap, false);
        mFrameView.borderBitmap = null;
        tBorderRes = res;
        // A frame named "b00" means no frame.
        if (res != null && res.getName().equals("b00")) {
            tBorderRes = null;
        }
        mFrameView.invalidate();
        if (tBorderRes != null && getWidth() > 0) {
            int resultW = 612;
            // The preview frame is built at width 612 with the view's aspect: a 1080 x 1440 view
            // gives a height of 816.
            int resultH = (int) ((float) resultW * getHeight() / getWidth() + 0.5f);
            final TBorderRes requested = tBorderRes;
            TAsyncBorderProcess.asyncBorderProcess(getContext(), tBorderRes, resultW, resultH, new TAsyncBorderProcess.OnBorderProcessListener() {
                @Override
                public void onBorderProcessFinish(BorderReturns br) {
                    // tBorderRes changed while this frame was building, through a later addFrame
                    // or a reset, so the stale result is freed and dropped.
                    if (requested != tBorderRes) {
                        br.recycleFrameBitmap();
                        return;
                    }
                    if (mFrameView.borderBitmap != br.frameBitmap) {
                        BitmapUtil.ourBitmapRecycle(mFrameView.borderBitmap, false);
                    }
                    mFrameView.width = getWidth();
                    mFrameView.height = getHeight();
                    mFrameView.borderBitmap = br.frameBitmap;
                    mFrameView.invalidate();
                }
            });
        }
    }

    // 背景 + 照片 + 边框; 贴纸和文字由调用者叠加 (instaTextView.getResultBitmap)
    public Bitmap getOutputImage(int outWidth) {
        // Falls back to the size from the last layout, then to a square of outWidth.
        int w = getWidth() > 0 ? getWidth() : mWidth;
        int h = getHeight() > 0 ? getHeight() : mHeight;
        if (w <= 0 || h <= 0) {
            w = h = outWidth;
        }
        // Height keeps the view's ratio, rounded: a 1080 x 1440 view at width 2048 gives 2731.
        int outHeight = (int) (outWidth * (float) h / w + 0.5f);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        Rect all = new Rect(0, 0, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(all);
            mBackgroundDrawable.draw(c);
            // Bounds go back to the view size so the on-screen background is unchanged.
            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        } else if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            if (mBgImageRes != null && mBgImageRes.getFitType() == WBImageRes.FitType.TITLE) {
                paint.setShader(new android.graphics.BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                c.drawRect(all, paint);
                paint.setShader(null);
            } else {
                c.drawBitmap(backgroundBitmap, null, all, paint);
            }
        } else {
            c.drawColor(backgroundColor);
        }
        c.save();
        // Stickers are positioned in view pixels, so scaling the canvas maps them onto the output
        // size.
        c.scale((float) outWidth / w, (float) outHeight / h);
        for (Photo p : photos) {
            // Cleared first because a previous output call may still have the photos hidden.
            p.sticker.hidden = false;
            new StickerRenderable(p.sticker, p.rotate, p.pan, p.scale).draw(c);
        }
        c.restore();
        if (tBorderRes != null) {
            // The frame is rebuilt at the full output size rather than stretching the 612-pixel
            // preview.
            BorderReturns br = TBorderProcess.processNinePathBorderOuter(getContext(), outWidth, outHeight, tBorderRes);
            if (br.frameBitmap != null && !br.frameBitmap.isRecycled()) {
                c.drawBitmap(br.frameBitmap, null, all, null);
                br.recycleFrameBitmap();
            }
        }
        // Photos stay hidden until the posted runnable runs on the view's message queue.
        setPhotosHidden(true);
        post(new Runnable() {
            @Override
            public void run() {
                setPhotosHidden(false);
            }
        });
        return result;
    }

    private void setPhotosHidden(boolean hidden) {
        for (Photo p : photos) {
            p.sticker.hidden = hidden;
        }
        sfcView_faces.invalidate();
    }

    public void restCollageViewAndClearBitmap() {
        sfcView_faces.clearStickers();
        for (Photo p : photos) {
            recycleDisplay(p);
        }
        photos.clear();
        selected = null;
        // With tBorderRes null, any frame still building is discarded by the addFrame callback.
        tBorderRes = null;
        BitmapUtil.ourBitmapRecycle(mFrameView.borderBitmap, false);
        mFrameView.borderBitmap = null;
        setBackgroundColor(Color.WHITE);
    }

    public void setSizeChanged(MirrorView.OnSizeChanged sizeChanged) {
        this.sizeChanged = sizeChanged;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps a gradient or drawable background filling the new size.
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(0, 0, w, h);
        }
        if (sizeChanged != null) {
            sizeChanged.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
