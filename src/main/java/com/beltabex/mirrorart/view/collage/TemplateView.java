/*
 * Lays out a fixed pool of nine masked, touchable image cells over a background layer, following
 * the rectangles, paths and masks of a TemplateRes, and renders the whole collage into one bitmap
 * on request. Cell gestures arrive through each cell's custom click, touch-up and long-click
 * callbacks: a tap selects a cell into m_vSel, a long press marks a swap source, and a touch-up on
 * a highlighted cell opens a popup with rotate, filter and mirror buttons. Per-cell bitmaps live
 * in two lists indexed by cell position: bitmaps comes from setCollageImages and bmps from
 * setBitmapList. Rotation, mirroring, filtering and selection read bmps, so it must be supplied
 * before them. Background state is held as a color, a bitmap or a drawable, and the background
 * setters release earlier bitmaps or drawables before installing a new one.
 */
package com.beltabex.mirrorart.view.collage;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.beltabex.instafilter.GPUFilter;
import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.bitmap.AsyncBitmapCropExecute;
import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.bitmap.OnBitmapCropListener;
import com.beltabex.lib.border.BorderReturns;
import com.beltabex.lib.border.TAsyncBorderProcess;
import com.beltabex.lib.border.TBorderProcess;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.collagelib.LibBitmapInfo;
import com.beltabex.lib.collagelib.LibMaskImageViewTouch;
import com.beltabex.lib.collagelib.resource.collage.LibCollageInfo;
import com.beltabex.lib.frames.FramesViewProcess;
import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.IgnoreRecycleImageView;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.filter.FilterBarView;
import com.beltabex.mirrorart.manager.resource.TemplateRes;
import com.beltabex.mirrorart.view.MirrorView;

import java.util.ArrayList;
import java.util.List;

public class TemplateView extends RelativeLayout {
    /**
     * Per-cell bitmaps read by getViewBitmap and setOriginalBitmap and written by setViewBitmap;
     * index i belongs to m_vws[i], and reads assume the list has an entry for every cell that is
     * touched.
     */
    public List<Bitmap> bmps;
    TemplateRes mComposeInfo;
    /**
     * Cells created once in initView; cell i is placed from collage info i in layoutCompose and is
     * drawn into rect i by getOutputImage.
     */
    LibMaskImageViewTouch[] m_vws;
    /**
     * Cell that rotate, mirror, filter and setViewBitmap act on; getSelBitmap, setSelViewBitmap,
     * doRotation and doReversal fall back to m_vws[0] when it is null.
     */
    LibMaskImageViewTouch m_vSel;
    /**
     * Cell picked by a long press; ExchangeImage swaps its content with the next tapped cell.
     */
    LibMaskImageViewTouch m_vSelOri;
    StickerCanvasView sfcView_faces;
    public OnItemClickListener mItemlistener;
    public OnItemLongClickListener mItemLonglistener;
    /**
     * Collage size from setCollageStyle; mHeight / mWidth sets the output height in createBgImage,
     * createTileBgImage and getOutputImage.
     */
    int mHeight;
    int mWidth;
    int KMaxPix=612;
    ImageView img_fg;
    private IgnoreRecycleImageView img_bg;
	FrameLayout imgvwlayout;
    Context mContext;
    public String[] m_vfilenames;
    private String TAG = "ImageCollageView";
    /**
     * Same list object that the caller passed to setCollageImages; restCollageView recycles its
     * bitmaps, and setExchangeViewBitmap writes swapped bitmaps into it.
     */
    private List<Bitmap> bitmaps = null;
    private float radius = 0;
    private int mindex;

    Bitmap mProcessedBitmap;
    WBImageRes mBgImageRes=null;

    public int imagecount=1;
    /**
     * True between a long press (setOriginalView) and the next touch-up; while true a tap swaps
     * images and the touch-up skips the popup.
     */
    public Boolean imgExchanger=false;
    public int m_vwCount=9;
    int minnerWidth = 10;
    int mouterWidth = 10;
    int mRotaiton = 0;
    public int backgroundColor = Color.WHITE;
    public boolean bgIsBitmap = false;//背景是图片还是颜色
    List<LibMaskImageViewTouch> lstmsivt=new ArrayList<LibMaskImageViewTouch>();
    private Bitmap mResourceBmp;
    private View customView;
    private GPUFilterRes currentFilterRes;
    private TBorderRes tBorderRes;
    private PopupWindow popupwindow;
    private ImageView rotate_img;
    private ImageView filter_img;
    private ImageView mirror_img;
    private FilterBarView filter_bottom_bar;
    /**
     * Zoom limit passed to the cell when a swap reloads its image.
     */
    private float mMaxZoom=2.5f;

    /**
     * Half the width of the last bitmap placed through setViewBitmap.
     */
    int viewWidth=720;
    public onFilterClickListener filterListener;
    private Drawable mBackgroundDrawable;
    public Bitmap m_vOriginalBitmap;
    private FramesViewProcess mFrameView;
    /**
     * Size used when re-cropping a cell's source uri for filtering; replaced by the cropSize given
     * to setCollageImages.
     */
    private int mCropSize = 612;
    public String m_vOriginalfilename;
    /**
     * Background bitmap shown in img_bg; owned here and recycled by the next background change or
     * by restCollageViewAndClearBitmap.
     */
    private Bitmap backgroundBitmap;
    ImageView borderView;
    Bitmap picBitmap;
    /**
     * Holds the cell's previous source bitmap while an async crop runs, so the callback can
     * recycle it.
     */
    Bitmap tmpBitmap;
    Bitmap foregroundBitmap;
    /**
     * The listener must be set before a highlighted cell is touched up, because CustomeTouchUp
     * calls removeFilterBar on it directly.
     */
    public void setFilterOnClickListener(onFilterClickListener listener){
        this.filterListener = listener;
    }
    public TemplateView(Context context) {
        // Every constructor records the context and builds the cells with initView, so cells exist
        // before any setter runs.
        super(context);
        mContext=context;
        initView();
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        initView();
    }

    /**
     * Popup button that turns the selected cell's bitmap by 90 degrees.
     */
    protected class RotateImgOnClickListener implements OnClickListener{

        @Override
        public void onClick(View arg0) {
            doRotation(90);
        }

    }

    /**
     * Popup button that mirrors the selected cell: doReversal flips vertically and then turns 180
     * degrees, which together give a left-right mirror.
     */
    protected class MirrorImgOnClickListener implements OnClickListener{

        @Override
        public void onClick(View arg0) {
            doReversal(180);
        }

    }

    /**
     * Popup button that closes the popup, drops any open filter bar, and builds a new
     * FilterBarView from the selected cell's source image.
     */
    public class FilterImgOnClickListener implements OnClickListener{

        @Override
        public void onClick(View arg0) {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                popupwindow = null;
            }
            if (filterListener == null) {
                return;
            }
            if (filter_bottom_bar != null) {
                filter_bottom_bar.dispose();
                filterListener.removeFilterBar(filter_bottom_bar);
                filter_bottom_bar = null;
            }
            // The block above always leaves filter_bottom_bar null, so a new bar is built whenever
            // a cell is selected.
            if (filter_bottom_bar == null&&m_vSel!=null) {
                try {
                	 // The bar previews filters on its own crop of size 300 from the cell's uri;
                	 // the full-size result is made later in setFilterBitmap at mCropSize.
                	 mResourceBmp = BitmapCrop.CropItemImage(mContext, m_vSel.getUri(),300);
                     filter_bottom_bar = new FilterBarView(mContext, mResourceBmp);
                     filterListener.addFilterBar(filter_bottom_bar);
                     filter_bottom_bar.setOnFilterBarViewListener(new FilterBarView.OnFilterBarViewListener() {

					@Override
					public void resourceFilterChanged(WBRes res, String name, int index,int flag) {
						// The cast assumes the bar reports only GPUFilterRes entries; a null
						// selection leaves the image unchanged.
						if (res != null) {
	                          GPUFilterRes gpuFilterRes = (GPUFilterRes) res;
	                        setFilter(gpuFilterRes);
	                    }
					}
					
					@Override
					public void onFilterBarDisappear() {
						onFilterBarClose();
					}
				});
                } catch (Exception e) {
                    // If cropping or building the bar throws, the error is only printed and no bar
                    // is shown.
                    e.printStackTrace();
                }
            } else {
                filter_bottom_bar.dispose();
                filterListener.removeFilterBar(filter_bottom_bar);
                filter_bottom_bar = null;
            }
        }

    }

    /**
     * Builds a new popup for every call, 150 by 70 dp, from the popview_item layout; its buttons
     * get their listeners later in CustomeTouchUp.
     */
    public void initmPopupWindowView(){
        customView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popview_item, null);
        int w = ScreenInfoUtil.dip2px(getContext(), 150);
        int h = ScreenInfoUtil.dip2px(getContext(), 70);
        popupwindow = new PopupWindow(customView, w, h);
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Any touch on the popup content closes the popup and any filter bar; returning
                // false leaves the touch unconsumed.
                resetPopupWindow();
                return false;
            }
        });
    }

    /**
     * Closes the popup and the filter bar if either is open; filterListener is only reached when a
     * bar exists, and a bar is only built once filterListener is set.
     */
    public void resetPopupWindow(){
        if (popupwindow != null && popupwindow.isShowing()){
            popupwindow.dismiss();
            popupwindow = null;
        }
        if (filter_bottom_bar != null) {
            filter_bottom_bar.dispose();
            filterListener.removeFilterBar(filter_bottom_bar);
            filter_bottom_bar = null;
        }
    }

    /**
     * Inflates view_collage into this layout and creates the nine cells, adding cell i at child
     * position i of imgvwlayout so child order matches array index.
     */
    private void initView() {
        ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_collage, this, true);
        img_bg = (IgnoreRecycleImageView) findViewById(R.id.img_bg);
        img_bg.setBackgroundColor(backgroundColor);
		m_vfilenames = new String[m_vwCount];
		imgvwlayout=(FrameLayout)findViewById(R.id.imgvwlayout);
        img_fg=(ImageView)findViewById(R.id.img_fg);
        lstmsivt.clear();
		m_vws = new LibMaskImageViewTouch[m_vwCount];
		for(int i = 0 ; i < m_vwCount ;  i++)
		{
			LibMaskImageViewTouch msv = creatMaskView();
			msv.setTag(i);
			msv.setOnClickListener(new OnViewItemListener(i));
			m_vws[i] = msv;
			m_vws[i].setIndex(i);
            // The callback's i is the index reported by the cell and shadows the loop variable; it
            // selects m_vws[i].
            msv.mClickListener=new LibMaskImageViewTouch.OnCustomeClickListener() {
				
				@Override
				public void CustomeClick(int i) {
					m_vSel =m_vws[i];
					// Highlight state is read before all highlights are cleared, so tapping a
					// highlighted cell turns its highlight off and tapping any other cell turns it
					// on.
					Boolean blnsetDraw= m_vSel.getDrowRectangle();
					for(int j=0;j<m_vwCount;j++){
						m_vws[j].setDrowRectangle(false);
					}
					// Runs before the highlight is reapplied; when a swap is pending it moves
					// images between m_vSelOri and this cell.
					ExchangeImage(m_vSel);
					if (!blnsetDraw) {
						m_vSel.setDrowRectangle(true);
					}

                    if (popupwindow != null && popupwindow.isShowing()){
                        popupwindow.dismiss();
                        popupwindow = null;
                    }
                    // Cached so setFilter can check that the selection has a bitmap in bmps.
                    mResourceBmp = getSelBitmap();
                    if (mItemlistener!=null) {
                        mItemlistener.ItemClick(m_vSel,m_vfilenames[i]);

                    }
				}
				@Override
				public void CustomeTouchUp(int i) {
					// Opens the action popup only when the tapped cell ended up highlighted and no
					// swap is pending; otherwise any open popup is closed.
					Boolean blnsetDraw= m_vSel.getDrowRectangle();
					if (blnsetDraw&&!imgExchanger) {
                        filterListener.removeFilterBar(null);
						m_vSel.setDrowRectangle(true);
						initmPopupWindowView();
                        // showAsDropDown offsets from the cell's bottom-left corner; for a 400 by
                        // 300 cell, x = 200 - 110 = 90 and y = -150 - 40 = -190, so the popup's
                        // top is 40 px above the cell's vertical middle.
                        popupwindow.showAsDropDown(m_vSel, m_vSel.getWidth() / 2 - 110, -m_vSel.getHeight() / 2 - 40);
					} else {
                        if (popupwindow != null && popupwindow.isShowing()){
                            popupwindow.dismiss();
                            popupwindow = null;
                        }
                    }

                    // The popup buttons are wired only when the selection has a live bitmap; the
                    // early return also leaves imgExchanger as it was.
                    if (customView != null){
                        mResourceBmp = getSelBitmap();
                        if (mResourceBmp == null || mResourceBmp.isRecycled()) {
                            return;
                        }

                        rotate_img = (ImageView) customView.findViewById(R.id.image_ad);
                        rotate_img.setOnClickListener(new RotateImgOnClickListener());
                        filter_img = (ImageView) customView.findViewById(R.id.imageView2);
                        filter_img.setOnClickListener(new FilterImgOnClickListener());
                        mirror_img = (ImageView) customView.findViewById(R.id.imageView3);
                        mirror_img.setOnClickListener(new MirrorImgOnClickListener());
                    }
                    // Ends the swap mode so the next tap is an ordinary selection.
                    imgExchanger = false;
				}
			};
			// A long press does anything only when mItemLonglistener is set: it selects and
			// highlights the cell, records it as the swap source, and reports type 2.
			msv.setCustomeLongClickListener(new LibMaskImageViewTouch.OnCustomeLongClickListener() {
				
				@Override
				public void CustomeLongClick(int i) {
                    if (popupwindow != null && popupwindow.isShowing())
                        popupwindow.dismiss();

					if (mItemLonglistener != null) {
						m_vSel = m_vws[i];
						m_vSel.setDrowRectangle(true);
						setOriginalView();
						mItemLonglistener.ItemLongClick(m_vws[i], 2, m_vfilenames[i]);

					}
				}
			});
			imgvwlayout.addView(msv,i);
		}
        // Frame overlay sized in setCollageStyle and fed by addFrame.
        mFrameView = (FramesViewProcess) findViewById(R.id.frame_fv);
        sfcView_faces = (StickerCanvasView) findViewById(R.id.img_facial);
        // The sticker layer starts rendering as soon as the view is built.
        sfcView_faces.startRender();
        sfcView_faces.onShow();
    }

    public StickerCanvasView getStickerCanvasView(){
        return sfcView_faces;
    }

    /**
     * Same teardown as resetPopupWindow, called when the filter bar reports that it has
     * disappeared.
     */
    public void onFilterBarClose() {
        if (filter_bottom_bar != null) {
            filter_bottom_bar.dispose();
            filterListener.removeFilterBar(filter_bottom_bar);
            filter_bottom_bar = null;
        }

        if (popupwindow != null && popupwindow.isShowing()){
            popupwindow.dismiss();
            popupwindow = null;
        }
    }
    public void setFilter(GPUFilterRes gpuFilterRes) {
        // The resource is stored even when it cannot be applied yet; it is applied only with a
        // selected cell whose bmps entry was found.
        currentFilterRes = gpuFilterRes;
        // 根据filter而定
        if (currentFilterRes != null&&mResourceBmp!=null&&m_vSel!=null) {
            setFilterBitmap(m_vSel,gpuFilterRes);
        }
    }
    /**
     * Re-crops the cell's source uri at mCropSize on another thread, replays the cell's recorded
     * rotation and mirror so the filter starts from clean source pixels, then filters and stores
     * the result.
     */
    private void setFilterBitmap(final LibMaskImageViewTouch vw,final GPUFilterRes gpuFilterRes) {
        // Captured before the crop starts; the callback recycles it unless the crop returned the
        // same object.
        tmpBitmap = vw.getSrcBitmap();
        AsyncBitmapCropExecute.asyncBitmapCrop(getContext(), vw.getUri(), mCropSize, new OnBitmapCropListener() {

            @Override
            public void onBitmapCropFinish(final Bitmap bmp) {
                vw.setImagesetImageBitmapWithStatKeepNull();

                if(bmp!= tmpBitmap && tmpBitmap != null && !tmpBitmap.isRecycled()){
                    tmpBitmap.recycle();
                    tmpBitmap = null;
                }
                    Bitmap bmptmp = bmp;
                    Matrix matrix = new Matrix();
                    // The recorded transform is replayed as a rotation by the stored degree
                    // followed by the mirror; doRotation stores its degrees for this order.
                    if (vw.getBitmapInfo().getRotationDegeree() > 0 || vw.getBitmapInfo().getIsHorizontalMirror()) {
                        matrix.postRotate(vw.getBitmapInfo().getRotationDegeree(), bmp.getWidth() / 2, bmp.getHeight() / 2);
                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        if (vw.getBitmapInfo().getIsHorizontalMirror()) {
                            // Vertical flip plus a 180 degree turn, the same left-right mirror
                            // that doReversal applies.
                            matrix.postScale(1, -1, bmp.getWidth() / 2, bmp.getHeight() / 2);
                            matrix.postRotate(180, bmp.getWidth() / 2, bmp.getHeight() / 2);
                        }
                        // createBitmap may return a new bitmap; the unrotated crop is recycled
                        // only when a new one was made.
                        bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                        if (bmptmp != bmp && !bmp.isRecycled()) {
                            bmp.recycle();
                        }
                    }

                    // Reads the field currentFilterRes when the crop finishes rather than the
                    // gpuFilterRes argument, so a setFilter call made during the crop decides the
                    // filter used.
                    Bitmap filtredBmp = GPUFilter.filterForType(mContext, bmptmp, currentFilterRes.getFilterType());
                    if(bmptmp!=filtredBmp&&!bmptmp.isRecycled()){
                        bmptmp.recycle();
                    }
                    vw.setImageBitmap(filtredBmp, false);
                    // Also writes the filtered bitmap into bmps, so later rotate, mirror or filter
                    // steps start from it.
                    setViewBitmap(vw, filtredBmp, "");
                    vw.invalidate();
            }
        });
    }

    /**
     * Swaps the selected cell's image directly; m_vSel must be non-null, and neither bmps nor
     * bitmaps is updated.
     */
    public void setPictureImageBitmapNoReset(Bitmap bmp){
        m_vSel.setImageBitmapWithStatKeep(null);
        m_vSel.setImageBitmap(bmp,false);
        m_vSel.invalidate();
    }
    public void clearDrowRectangle() {
        for(int j=0;j<m_vwCount;j++){
            m_vws[j].setDrowRectangle(false);
        }
    }

    /**
     * Shows bmp in img_bg, tiled when isTile is true, and takes ownership of it; the previous
     * background bitmap is recycled and the drawable reference is dropped from the image slot.
     */
    public void setBackgroundImageBitmap(final Bitmap bmp, boolean isTile) {
        backgroundColor = Color.WHITE;
        if(mBackgroundDrawable!=null) {
            img_bg.setImageDrawable(null);
            mBackgroundDrawable = null;
        }

        if(backgroundBitmap!=null){
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap,false);
            backgroundBitmap = null;
        }

        // A null or recycled bmp clears the image and marks the background as not a bitmap.
        if (bmp != null && !bmp.isRecycled()) {
            bgIsBitmap = true;
            backgroundBitmap = bmp;
            if(isTile) {
                BitmapDrawable drawable = new BitmapDrawable(backgroundBitmap);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawable.setDither(true);
                // Bounds are fixed at 1280 by 1280, so tiling repeats within that area whatever
                // the view size.
                drawable.setBounds(0, 0, 1280, 1280);
                img_bg.setImageDrawable(drawable);
            }
            else{
                img_bg.setImageBitmap(backgroundBitmap);
            }
        } else {
            bgIsBitmap = false;
            img_bg.setImageBitmap(null);
        }
    }
    /**
     * Installs dr as img_bg's background after recycling any previous BitmapDrawable and
     * background bitmap; dr must be non-null.
     */
    public void setViewGradientBackground(Drawable dr){
        backgroundColor = Color.WHITE;
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }

        if (backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap,false);
            backgroundBitmap = null;
        }
        // Alpha 0 makes the color fully transparent so the drawable is what shows.
        backgroundColor = 0;
        mBackgroundDrawable = dr;
        // Bounds come from the current view size, which is 0 by 0 before layout;
        // updateGradientBackground re-applies them later.
        mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackgroud(dr);
    }
    /**
     * Before API level 16 only setBackgroundDrawable exists, so the newer setBackground is reached
     * through a method marked for JELLY_BEAN.
     */
    private void setMyViewBackgroud(Drawable drawable){
        if (Build.VERSION.SDK_INT < 16){
            img_bg.setBackgroundDrawable(drawable);
        }else{
            setMyViewBackgroud(img_bg, drawable);
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setMyViewBackgroud(View v, Drawable drawable){
        v.setBackground(drawable);
    }
    /**
     * Only BitmapDrawable content is recycled; any other drawable type is left as is, and an
     * already recycled bitmap is skipped.
     */
    private void recycleDrawable(Drawable drawable) {
        if(drawable instanceof BitmapDrawable){
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            if(bmp != null && !bmp.isRecycled()){
                bmp.recycle();
            }
        }
    }
    @Override
    public void setBackgroundColor(int clr) {
        backgroundColor = Color.WHITE;
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }

        if (backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap,false);
            backgroundBitmap = null;
        }
        backgroundColor = clr;
        img_bg.setBackgroundColor(backgroundColor);
    }

    public void noBg() {
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Output height is squareside scaled by mHeight / mWidth and rounded: for 1080 with a 720 by
     * 960 collage, 1080 * 1.333 + 0.5 gives 1440. A zero height falls back to a square. The source
     * is chosen in order: drawable, then background bitmap, then solid color.
     */
    private Bitmap createBgImage(int squareside) {
        int out_width = squareside;
        float scale = (float)mHeight / (float)mWidth;
        int out_height = (int)(out_width * scale + 0.5f);
        if(out_height == 0)
            out_height = out_width;
        Bitmap bitmap;
        if (mBackgroundDrawable != null) {
            bitmap = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Rect rcB = new Rect();
            rcB.left = 0;
            rcB.right = out_width;
            rcB.top = 0;
            rcB.bottom = out_height;
            // Sets the shared drawable's bounds to the output size; getOutputImage sets them back
            // to the view size afterwards.
            mBackgroundDrawable.setBounds(rcB);
            mBackgroundDrawable.draw(canvas);
        } else if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            bitmap = createTileBgImage(squareside);
        } else {
            bitmap = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            paint.setDither(false);
            Rect rect = new Rect(0, 0, out_width, out_height);
            canvas.drawRect(rect, paint);
        }
        return bitmap;
    }

    /**
     * Builds a squareside-wide background from backgroundBitmap, stretched for a SCALE fit type
     * and tiled otherwise; the height uses the same ratio rounding as createBgImage.
     */
    private Bitmap createTileBgImage(int squareside) {
        int out_width = squareside;
        float scale = (float)mHeight / (float)mWidth;
        int out_height = (int)(out_width * scale + 0.5f);

        int srcWidth = backgroundBitmap.getWidth();
        int srcHeight = backgroundBitmap.getHeight();

        // Ceiling division: a 1024-wide output with 300-pixel tiles needs (1024 + 299) / 300 = 4
        // columns, and the canvas clips the last one.
        int wcount = (squareside + srcWidth - 1) / srcWidth;
        int hcount = (out_height + srcHeight - 1) / srcHeight;

        Bitmap bitmap = Bitmap.createBitmap(squareside, out_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (mBgImageRes != null && mBgImageRes.getFitType() == WBImageRes.FitType.SCALE){
            canvas.drawBitmap(backgroundBitmap, null,new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }else{
            // The outer draw covers row 0 of each column, so the inner loop starts at row 1.
            for (int idx = 0; idx < wcount; ++idx) {
                canvas.drawBitmap(backgroundBitmap, (idx * srcWidth), 0, null);
                for (int idy = 1; idy < hcount; ++idy) {
                    canvas.drawBitmap(backgroundBitmap, (idx * srcWidth), (idy * srcHeight), null);
                }
            }
        }
        return bitmap;
    }

    /**
     * Finds v's index, shows bmp in that cell and stores it in bmps at the same index, appending
     * when the list is shorter; only the first matching cell is changed.
     */
    private void setViewBitmap(View v, Bitmap bmp, String filename) {
           for (int i = 0; i < m_vwCount; ++i) {
               if (m_vws[i] == v) {

               m_vws[i].setImageBitmap(bmp);

               if (i < bmps.size()) {
                   bmps.set(i, bmp);
               } else {
                   bmps.add(bmp);
               }
               if (bmp != null)
                   viewWidth = bmp.getWidth() / 2;
               break;
           }
       }
    }
    /**
     * A null bitmap clears the name, and the corner radius is reapplied because the cell has just
     * received a new image.
     */
    public void setViewBitmap(Bitmap bmp, String filename) {
        if (m_vSel != null) {
            filename = bmp == null ? "" : filename;
            setViewBitmap(m_vSel, bmp, filename);
            changeCornerRadius((int)radius);
        }
    }
    /**
     * Clears all cells and recycles every bitmap in the list given to setCollageImages, then
     * resets the corner radius to 0; bmps is left as it is.
     */
    public void restCollageView() {
		for(int i = 0 ; i < m_vwCount ;  i++)
		{
			m_vws[i].clear();
		}
        if (bitmaps != null) {
            for (Bitmap bmp : bitmaps) {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

            }
            bitmaps.clear();
        }
        radius = 0;
    }



    /**
     * Shows one bitmap per cell for the first bitmaps.size() cells and hides the rest; uris needs
     * at least as many entries, and the list is kept by reference and recycled later by the reset
     * methods.
     */
    public void setCollageImages(List<Bitmap> bitmaps,List<Uri> uris,boolean isFirstSet, int cropSize) {
        this.bitmaps = bitmaps;
        mCropSize = cropSize;
		this.imagecount=bitmaps.size();
		// Long press on cell 0 is turned off when only one image is given and turned on otherwise.
		if(imagecount==1){
			m_vws[0].setIsLongclick(false);
		}else{
			m_vws[0].setIsLongclick(true);
		}
		for(int i = 0 ; i < m_vwCount ;  i++)
		{
			m_vws[i].setVisibility(imagecount > i?View.VISIBLE:View.INVISIBLE);
			m_vws[i].setTag(i);
			m_vws[i].setIndex(i);
            if(m_vws[i].getVisibility()==View.VISIBLE) {
                m_vws[i].setImageBitmap(bitmaps.get(i), isFirstSet, null,4.0f);
                m_vws[i].setUri(uris.get(i));
                // Each visible cell gets new transform info with rotation 0 and no mirror, so
                // rotation and mirror history starts over with each new image set.
                LibBitmapInfo bitmapInfo = new LibBitmapInfo();
                bitmapInfo.setIsHorizontalMirror(false);
                bitmapInfo.setRotationDegree(0);
                bitmapInfo.setUri(uris.get(i));
                m_vws[i].setBitmapInfo(bitmapInfo);
            }else{
                m_vfilenames[i] = null;
            }
		}
    }

    public float getRadius() {
        return radius;
    }

    public float getInnerWidth(){
        return minnerWidth;
    }
    public float getOuterWidth(){
        return mouterWidth;
    }

    /**
     * Applies to all nine cells, hidden ones included, and remembers the value for later layouts
     * and image changes.
     */
    public void changeCornerRadius(int radius) {
        for (int i = 0; i < m_vwCount; ++i) {
            m_vws[i].changeRadius(radius);
        }

        this.radius = radius;
    }

    public void changeCornerRadius(boolean isRound) {
        // Maps the round switch to a radius of 10, or 0 when it is off.
        int radius = 10;
        if(!isRound){
            radius = 0;
        }
        for (int i = 0; i < m_vwCount; ++i) {
            m_vws[i].changeRadius(radius);
        }

        this.radius = radius;
    }
    /**
     * Resizes this view and the frame overlay to the given size and places the cells; a null info
     * keeps the previous template. getLayoutParams must be non-null, so the view has to be
     * attached to a parent first.
     */
    public void setCollageStyle(TemplateRes info, int height, int width) {
        mHeight = height;
        mWidth = width;
        if (info != null) {
            mComposeInfo = info;
        }
        ViewGroup.LayoutParams ly = getLayoutParams();
        ly.height = height;
        ly.width = width;
        setLayoutParams(ly);
        layoutCompose(height, width);

        ly = mFrameView.getLayoutParams();
        ly.height = height;
        ly.width = width;
        mFrameView.setLayoutParams(ly);
        mFrameView.invalidate();
        requestLayout();
    }
    public int getCollageWidth(){
        return mWidth;
    }
    public int getCollageHeight(){
        return mHeight;
    }
    /**
     * Replaces the template and only redraws; cell positions are recomputed only by the sized
     * overload or by Changelayout.
     */
    public void setCollageStyle(TemplateRes info) {
        mComposeInfo = info;
        invalidate();
    }

    /**
     * Fits the gradient drawable to the current size and shows it again, releasing any background
     * bitmap; it does nothing when no drawable is set.
     */
    public void updateGradientBackground() {
        if(mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            backgroundColor = 0;
            if(backgroundBitmap!=null){
                img_bg.setImageBitmap(null);
                BitmapUtil.ourBitmapRecycle(backgroundBitmap,false);
                backgroundBitmap = null;
            }
            setMyViewBackgroud(mBackgroundDrawable);
        }
    }

    public interface onOutputImageListener {
        void onOutputImageFinish(Bitmap bmp);
    }
    /**
     * Renders synchronously and calls the listener on the calling thread before returning; it
     * draws the background, then each template rect scaled to the output width with the cell's
     * display image, then the border.
     */
    public void getOutputImage(int squaresize, onOutputImageListener listener) {
        Paint paint = new Paint();
        int out_width = squaresize;
        float scale = (float) mHeight / (float) mWidth;
        int out_height = (int) (out_width * scale + 0.5f);

        Bitmap background = createBgImage(squaresize);
        Bitmap result = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        if (background != null) {
            c.drawBitmap(background, 0, 0, paint);
            if(!background.isRecycled()){
                background.recycle();
            }
        }
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // The template may have at most nine entries, since entry i is drawn from m_vws[i].
        for (int i = 0; i < mComposeInfo.getCollageInfo().size(); i++) {
            Rect r1 = mComposeInfo.getCollageInfo().get(i).GetRect(scale);
            Rect r1_612 = getLayoutPosition(out_width, r1);
            int widht = r1_612.right - r1_612.left;
            int height = r1_612.bottom - r1_612.top;
            Bitmap b1=m_vws[i].getDispalyImage(widht, height);
            if (b1 != null) {
                c.drawBitmap(b1, null, r1_612, paint);
                // Recycled right after drawing, so getDispalyImage must return a bitmap that the
                // cell does not keep.
                b1.recycle();
            }
        }
        if (tBorderRes != null) {
            // The border is built at the full output size and drawn over everything, then its
            // frame bitmap is released.
            BorderReturns br = TBorderProcess.processNinePathBorderOuter(getContext(), out_width, out_height, tBorderRes);
            Rect dstRect = new Rect(0, 0, c.getWidth(), c.getHeight());
            if (br.frameBitmap != null && !br.frameBitmap.isRecycled()) {
                c.drawBitmap(br.frameBitmap, null, dstRect, null);
                br.recycleFrameBitmap();
            }
        }
        // createBgImage resized the shared drawable to the output size, so its on-screen bounds
        // are set back here.
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            setMyViewBackgroud(mBackgroundDrawable);
        }
        if (listener != null) {
            listener.onOutputImageFinish(result);
        }

    }
    /**
     * Same rendering as the listener overload, returning the bitmap to the caller, who then owns
     * it.
     */
    public Bitmap getOutputImage(int squaresize) {
        Paint paint = new Paint();
        int out_width = squaresize;
        float scale = (float) mHeight / (float) mWidth;
        int out_height = (int) (out_width * scale + 0.5f);

        Bitmap background = createBgImage(squaresize);
        Bitmap result = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        if (background != null) {
            c.drawBitmap(background, 0, 0, paint);
            if(!background.isRecycled()){
                background.recycle();
            }
        }
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        for (int i = 0; i < mComposeInfo.getCollageInfo().size(); i++) {
            Rect r1 = mComposeInfo.getCollageInfo().get(i).GetRect(scale);
            Rect r1_612 = getLayoutPosition(out_width, r1);
            int widht = r1_612.right - r1_612.left;
            int height = r1_612.bottom - r1_612.top;
            Bitmap b1=m_vws[i].getDispalyImage(widht, height);
            if (b1 != null) {
                c.drawBitmap(b1, null, r1_612, paint);
                b1.recycle();
            }
        }
        if (tBorderRes != null) {
            BorderReturns br = TBorderProcess.processNinePathBorderOuter(getContext(), out_width, out_height, tBorderRes);
            Rect dstRect = new Rect(0, 0, c.getWidth(), c.getHeight());
            if (br.frameBitmap != null && !br.frameBitmap.isRecycled()) {
                c.drawBitmap(br.frameBitmap, null, dstRect, null);
                br.recycleFrameBitmap();
            }
        }
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            setMyViewBackgroud(mBackgroundDrawable);
        }
        return result;

    }
    /**
     * Full teardown: clears cells, recycles the image list, background bitmap, processed, picture
     * and original bitmaps, then returns to a plain white background.
     */
    public void restCollageViewAndClearBitmap() {
        for (int i = 0; i < m_vwCount; ++i) {
            if (m_vws[i] != null) {
                m_vws[i].clear();
            }
        }

        if (bitmaps != null) {
            for (Bitmap bmp : bitmaps) {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

            }
            bitmaps.clear();
        }

        if(img_bg!=null)
            img_bg.setImageBitmap(null);
        /// 释放background图
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        if (mProcessedBitmap != null) {
            if (!mProcessedBitmap.isRecycled()) {
                mProcessedBitmap.recycle();
            }
            mProcessedBitmap = null;
        }
        // The drawable is detached before its bitmap is recycled; noBg then recycles it through
        // setBackgroundColor, where the isRecycled check skips the second recycle, and clears the
        // reference.
        if(mBackgroundDrawable instanceof BitmapDrawable){
            if (Build.VERSION.SDK_INT < 16){
                img_bg.setBackgroundDrawable(null);
            }else{
                setBackground16(img_bg, null);
            }
            recycleDrawable(mBackgroundDrawable);
        }
       if(picBitmap!=null){
           if (!picBitmap.isRecycled()) {
               picBitmap.recycle();
           }
           picBitmap=null;
       }

        if(m_vOriginalBitmap!=null){
            if (!m_vOriginalBitmap.isRecycled()) {
                m_vOriginalBitmap.recycle();
            }
            m_vOriginalBitmap=null;
        }
        if(borderView!=null){
            borderView=null;
        }

        noBg();
    }
    /**
     * Lays v out at the given size and draws it into a new bitmap; this changes v's layout bounds,
     * and v must have layout params because they are logged.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Log.v("lb", "LayoutParams width = " + v.getLayoutParams().width + " height = " + v.getLayoutParams().height);
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, width, height);
        v.draw(c);
        return b;
    }

    /**
     * Converts a template rect to pixels with a factor of width / LibCollageInfo.SIZE; right and
     * bottom come from the rounded origin plus the rounded size. With a factor of 2, rect (10, 20,
     * 110, 70) becomes (20, 40, 220, 140).
     */
    private Rect getLayoutPosition(int width, Rect rx) {
        float unitToPx = width / (float) LibCollageInfo.SIZE;
        int x1 = (int) (rx.left * unitToPx + 0.5f);
        int y1 = (int) (rx.top * unitToPx + 0.5f);
        int rwidth = (int) ((rx.right - rx.left) * unitToPx + 0.5f);
        int rheight = (int) ((rx.bottom - rx.top) * unitToPx + 0.5f);
        Rect r = new Rect();
        r.left = x1;
        r.top = y1;
        r.right = x1 + rwidth;
        r.bottom = y1 + rheight;
        return r;
    }
    private void layoutCompose(int height, int width) {
        if (mComposeInfo != null) {
            // heightProjection is SIZE * height / width, so unitToPxY equals width / SIZE, the
            // same factor as unitToPxX.
            float rateHw = (float) height / width;
            float heightProjection = LibCollageInfo.SIZE * rateHw;
            float unitToPxX = width / (float) LibCollageInfo.SIZE;
            float unitToPxY = height / heightProjection;
            float mScale = ((float) height) / ((float) width);
            float scale = 1.0f;
            List<LibCollageInfo> cgInfoList = mComposeInfo.getCollageInfo();
            for (int i = 0; i < cgInfoList.size(); i++) {
                if (cgInfoList.size() >= 1) {
                    LibCollageInfo cInfo = mComposeInfo.getCollageInfo().get(i);
                    // Frame widths are pushed into the collage info before GetRect and getPath
                    // read it.
                    cInfo.setInnerFrameWidth(minnerWidth);
                    cInfo.setOutFrameWidth(mouterWidth);
                    Rect r1 = cInfo.GetRect(mScale);
                    int x1 = (int) (r1.left * scale * unitToPxX + 0.5f);
                    int y1 = (int) (r1.top * scale * unitToPxY + 0.5f);
                    int width1 = (int) ((r1.right - r1.left) * scale * unitToPxX + 0.5f);
                    int height1 = (int) ((r1.bottom - r1.top) * scale * unitToPxY + 0.5f);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width1, height1);
                    lp.setMargins(x1, y1, 0, 0);
                    // Absolute placement inside the FrameLayout comes from the left and top
                    // margins.
                    lp.gravity = Gravity.LEFT;

                    Path path = cInfo.getPath(unitToPxX, unitToPxY, r1.left, r1.top, mScale);

                    // Cells with a mask uri load its bitmap; others have their mask cleared so an
                    // earlier template's mask does not remain.
                    if (cInfo.getMaskUri()!=null) {
                        m_vws[i].setMask(cInfo.getMaskBitmap(getContext()));
                    } else {
                        m_vws[i].setMask(null);
                    }
                    m_vws[i].setIsCanCorner(cInfo.getIsCanCorner());
                    m_vws[i].setIsShowFrame(cInfo.getIsShowFrame());
                    m_vws[i].setLayoutParams(lp);
                    m_vws[i].setPath(path);
                    m_vws[i].resetDisplayMatrix();
                    m_vws[i].setRadius((int) radius);
                    m_vws[i].setFitToScreen(true);
                    m_vws[i].setVisibility(View.VISIBLE);
                    m_vws[i].invalidate();
                } else {
                    m_vws[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
	/**
	 * Re-places the cells for a new size and frame widths; -1 keeps the current inner or outer
	 * width. Masks are not reloaded and display matrices are not reset here. Right and bottom are
	 * rounded separately and the origin is subtracted.
	 */
	public void Changelayout(int height,int width, float scale1, int innerWidth, int outerWidth) {
        float rateHw = (float) height / width;
        float heightProjection = LibCollageInfo.SIZE * rateHw;
        float unitToPxX = width / (float) LibCollageInfo.SIZE;
        float unitToPxY = height / heightProjection;
        float mScale = ((float) height) / ((float) width);
        float scale=1.0f;
        for (int i = 0; i < mComposeInfo.getCollageInfo().size(); i++) {
            if (mComposeInfo.getCollageInfo().size() >= 1) {
                LibCollageInfo ci = mComposeInfo.getCollageInfo().get(i);
                if (innerWidth != -1) {
                    ci.setInnerFrameWidth(innerWidth);
                    minnerWidth = innerWidth;
                }
                if (outerWidth != -1) {
                    ci.setOutFrameWidth(outerWidth);
                    mouterWidth = outerWidth;
                }
                Rect r1 = mComposeInfo.getCollageInfo().get(i).GetRect(mScale);
                Path path = mComposeInfo.getCollageInfo().get(i).getPath(unitToPxX, unitToPxY, r1.left, r1.top, mScale);
                int x1 = (int) (r1.left * unitToPxX * scale + 0.5f);
                int y1 = (int) (r1.top * unitToPxY * scale + 0.5f);
                int width1 = (int) (r1.right * unitToPxX * scale + 0.5f) - x1;
                int height1 = (int) (r1.bottom * unitToPxY * scale + 0.5f) - y1;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width1, height1);
                lp.setMargins(x1, y1, 0, 0);
                lp.gravity = Gravity.LEFT;
                
                m_vws[i].setLayoutParams(lp);
                m_vws[i].setPath(path);
                m_vws[i].setRadius((int) getRadius());
                m_vws[i].invalidate();
                m_vws[i].setVisibility(View.VISIBLE);
            } else {
                m_vws[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reuses the size stored by setCollageStyle.
     */
    public void Changelayout(int proportion, int innerWidth, int outerWidth) {
        Changelayout(mHeight, mWidth,proportion, innerWidth, outerWidth);
    }
    /**
     * 铺满bitmap
     */
    public void setBackgroundImageBitmap(Bitmap bmp) {
        // The shown image is backgroundBitmap combined by XOR with a 1024-wide tiled copy of
        // itself; createTileBgImage uses mWidth and mHeight, so setCollageStyle should run first.
        if(backgroundBitmap!=null){
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap, false);
            backgroundBitmap = null;

        }
        if(mBackgroundDrawable instanceof BitmapDrawable){
            setMyViewBackgroud(null);
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }
        if (bmp != null) {
            bgIsBitmap = true;
            backgroundBitmap = bmp;

            if(backgroundBitmap!=null){
                img_bg.setImageBitmap(createXORImage(backgroundBitmap, createTileBgImage(1024)));
            }

        } else {
            bgIsBitmap = false;
            setBackgroundColor(Color.WHITE);
        }
    }
    /**
     * Produces an image the size of src; the paint's alpha of 240 applies to both draws, so where
     * both bitmaps are opaque the XOR keeps an alpha of about 0.94 + 0.94 - 2 * 0.886, roughly 28
     * of 255.
     */
    public Bitmap createXORImage(Bitmap src, Bitmap background) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        int color = Color.argb(240,255,255,255);
        paint.setColor(color);
        paint.setDither(false);
        Canvas canvas2 = new Canvas(output);
        paint.setAntiAlias(true);
        canvas2.drawBitmap(background,0,0,paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        canvas2.drawBitmap(src,0,0, paint);
        return output;
    }
    /**
     * Marks the selected cell as the swap source and remembers its bitmap; the next tap on another
     * cell performs the swap.
     */
    public void setOriginalView(){
        m_vSelOri = m_vSel;
        setOriginalBitmap(m_vSelOri);
        imgExchanger=true;
    }
    /**
     * The fallback to cell 0 also changes m_vSel, so later actions target that cell.
     */
    public Bitmap getSelBitmap() {
        if (m_vSel == null) {
            m_vSel = m_vws[0];
        }
        return getViewBitmap(m_vSel);
    }

    /**
     * Returns null when either array or list is unset or vw is not a cell; a matching index past
     * the end of bmps throws.
     */
    private Bitmap getViewBitmap(View vw) {
        Bitmap bitmap = null;
        if (m_vws != null && bmps != null) {
            for (int i = 0; i < m_vwCount; ++i) {
                if (vw == m_vws[i]) {
                    bitmap = bmps.get(i);
                    break;
                }
            }
        }
        return bitmap;
    }
    /**
     * Same as setViewBitmap(Bitmap, String) but selects cell 0 first when nothing is selected.
     */
    public void setSelViewBitmap(Bitmap bmp, String filename) {
        if (m_vSel == null) {
            m_vSel = m_vws[0];
        }
        if (m_vSel != null) {
            filename = bmp == null ? "" : filename;
            setViewBitmap(m_vSel, bmp, filename);
            changeCornerRadius((int)radius);
        }
    }
    /**
     * Copies the swap source's bmps entry into m_vOriginalBitmap, which ExchangeImage later reads.
     */
    private void setOriginalBitmap(View vw) {
        if (m_vws != null && bmps != null) {
            for (int i = 0; i < m_vwCount; ++i) {
                if (vw == m_vws[i]) {
                    m_vOriginalBitmap = bmps.get(i);
                    break;
                }
            }
        }
    }
    public void setBitmapList(List<Bitmap> bmps) {
        this.bmps = bmps;
    }

    public interface OnItemLongClickListener {
        /*
        type2 ： 长按图片
         */
        void ItemLongClick(View vwSel,int type, String filepath);

    }

    public interface OnItemClickListener {
        void ItemClick(View vwSel,String filepath);
    }

    class OnViewItemListener implements OnClickListener {
        int index;
        public OnViewItemListener(int i) {
            // Writes the index into the shared mindex field as well as its own, so mindex ends as
            // the last cell created.
            mindex=i;
            index = i;
        }

        @Override
        public void onClick(View v) {
        }
    }
    /**
     * Swaps uri, transform info and displayed image between the long-pressed source and the tapped
     * cell, only while a swap is pending and the cells differ.
     */
    private void ExchangeImage(View vw) {
        if(imgExchanger&&vw!=m_vSelOri){
            LibMaskImageViewTouch mskvw =(LibMaskImageViewTouch) vw;
            LibMaskImageViewTouch mskvwSelOri =m_vSelOri;

            Uri tmpUri = mskvw.getUri();
            mskvw.setUri(mskvwSelOri.getUri());
            mskvwSelOri.setUri(tmpUri);

            LibBitmapInfo tmpBitmapInfo = mskvw.getBitmapInfo();
            mskvw.setBitmapInfo(mskvwSelOri.getBitmapInfo());
            mskvwSelOri.setBitmapInfo(tmpBitmapInfo);


            // m_vOriginalBitmap carries each bitmap into setExchangeViewBitmap: with source A
            // holding a and target B holding b, B shows a and bitmaps[B] = a, then A shows b and
            // bitmaps[A] = b.
            m_vOriginalBitmap = getViewBitmap(m_vSelOri);
            Bitmap bitmap = getViewBitmap(vw);

            if(m_vOriginalBitmap!=null)
                mskvw.setImageBitmap(m_vOriginalBitmap,true,null,mMaxZoom);
            setExchangeViewBitmap(vw);
            // Long press is switched off on the cell that just received the swapped image.
            mskvw.setlongclickEnable(false);


            if(bitmap!=null)
                mskvwSelOri.setImageBitmap(bitmap,true,null,mMaxZoom);
            m_vOriginalBitmap = bitmap;
            setExchangeViewBitmap(m_vSelOri);
            mskvw.setDrowRectangle(true);
        }


    }
    /**
     * Stores m_vOriginalBitmap in the bitmaps list at vw's index; that list must have been set and
     * be long enough.
     */
    private void setExchangeViewBitmap(View vw) {
        for (int i = 0; i < m_vwCount; ++i) {
            if(vw==m_vws[i]){
                bitmaps.set(i, m_vOriginalBitmap);
                break;
            }
        }
    }
    public int getFrameWidth() {
        return mComposeInfo.getFrameWidth();
    }
	/**
	 * Mode 2 treats res as a color; any other mode treats it as an image and keeps it in
	 * mBgImageRes, whose fit type createTileBgImage reads. A TITLE fit type tiles the image.
	 */
	public void setBackground(int mode, WBRes res) {
        mBgImageRes=null;
        if (res != null) {
            if (mode == 2) {
                WBColorRes cres = (WBColorRes) res;
                setBackgroundColor(cres.getColorValue());
            }
            else {
                WBImageRes ires = (WBImageRes) res;
                mBgImageRes = ires;
                if (ires.getFitType() == WBImageRes.FitType.TITLE) {
                    setBackgroundImageBitmap(ires.getLocalImageBitmap(), true);
                } else {
                    setBackgroundImageBitmap(ires.getLocalImageBitmap(), false);
                }

            }
        }
    }
    /**
     * Cells start hidden; setCollageImages and the layout methods make them visible.
     */
    private LibMaskImageViewTouch creatMaskView(){
    	LibMaskImageViewTouch msk = new LibMaskImageViewTouch(mContext);
        msk.setFitToScreen(true);
    	msk.setVisibility(View.INVISIBLE);
    	return msk;
    }

    /**
     * Rotates the selected cell's bmps bitmap; createBitmap moves the transformed bounds to the
     * origin, so the pivot does not change the result, and a 400 by 300 image turned 90 degrees
     * becomes 300 by 400.
     */
    public void doRotation(float rotation) {
        if(m_vSel==null){
            m_vSel = m_vws[0];
        }
        Bitmap bmp = getViewBitmap(m_vSel);
        if(bmp!=null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation, getWidth() / 2, getHeight() / 2);
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            Bitmap bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
            // The new bitmap is stored before the old one is recycled, so the cell never shows a
            // recycled bitmap.
            setViewBitmap(bmptmp, "");
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            // Replay in setFilterBitmap rotates before mirroring, so a turn made on a mirrored
            // image is stored reversed: 90 becomes 270.
            m_vSel.getBitmapInfo().addRotationDegree((int) (m_vSel.getBitmapInfo().getIsHorizontalMirror() ? 360 - rotation : rotation));
            mResourceBmp = getSelBitmap();
        }
    }

    /**
     * Mirrors the selected cell's bitmap and toggles the recorded mirror flag; rotation is 180
     * from the popup.
     */
    public void doReversal(float rotation) {
        if(m_vSel==null){
            m_vSel = m_vws[0];
        }
        Bitmap bmp = getViewBitmap(m_vSel);
        if(bmp!=null) {
            Matrix matrix = new Matrix();
            matrix.postScale(1, -1, getWidth() / 2, getHeight() / 2);
            matrix.postRotate(rotation, getWidth() / 2, getHeight() / 2);
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            Bitmap bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            setViewBitmap(bmptmp, "");
            m_vSel.getBitmapInfo().changeIsHorizontalMirror();
            mResourceBmp = getSelBitmap();
        }
    }
    /**
     * Recycles the previous BitmapDrawable unless it is the same object, releases the background
     * bitmap and image fit type, then shows drawable as img_bg's background.
     */
    public void setBackgroundBitmapDrawable(Drawable drawable, Bitmap bmp) {
        if (mBackgroundDrawable instanceof BitmapDrawable && mBackgroundDrawable != drawable) {
            recycleDrawable(mBackgroundDrawable);
        }
        img_bg.setImageBitmap(null);
        if(backgroundBitmap!=null){
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap, false);
            backgroundBitmap = null;
        }
        mBgImageRes = null;
        mBackgroundDrawable = drawable;
        if (Build.VERSION.SDK_INT < 16){
            img_bg.setBackgroundDrawable(drawable);
        }else{
            setBackground16(img_bg, drawable);
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBackground16(ImageView v, Drawable drawable){
        v.setBackground(drawable);
    }
    /**
     * Turns shadows on or off only for cells whose collage info allows shadows; others are forced
     * off. The color is applied only when enabling, and each template cell is made visible.
     */
    public void setShadow(boolean value, int color) {
        if (mComposeInfo != null) {
            for (int i = 0; i < mComposeInfo.getCollageInfo().size(); i++) {
                if (mComposeInfo.getCollageInfo().size() >= 1) {
                    if(!mComposeInfo.getCollageInfo().get(i).getIsCanShadow()){
                        m_vws[i].setIsUsingShadow(false);
                    }else{
                        m_vws[i].setIsUsingShadow(value);
                        if (value) {
                            m_vws[i].setShadowColor(color);
                        }
                    }
                    m_vws[i].invalidate();
                    m_vws[i].setVisibility(View.VISIBLE);

                } else {
                    m_vws[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    /**
     * Same as the colored overload but keeps each cell's current shadow color.
     */
    public void setShadow(boolean value) {
        if (mComposeInfo != null) {
            for (int i = 0; i < mComposeInfo.getCollageInfo().size(); i++) {
                if (mComposeInfo.getCollageInfo().size() >= 1) {
                    if(!mComposeInfo.getCollageInfo().get(i).getIsCanShadow()){
                        m_vws[i].setIsUsingShadow(false);
                    }else{
                        m_vws[i].setIsUsingShadow(value);
                    }
                    m_vws[i].invalidate();
                    m_vws[i].setVisibility(View.VISIBLE);

                } else {
                    m_vws[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    /**
     * Applies the same degree to every template cell and remembers it for getRotaitonDegree.
     */
    public void setRotationDegree(int degree) {
        for(int i=0;i<mComposeInfo.getCollageInfo().size();i++){
            if (mComposeInfo.getCollageInfo().size() >= 1) {
                mRotaiton = degree;
                m_vws[i].setRotationDegree(degree);
                m_vws[i].invalidate();
                m_vws[i].setVisibility(View.VISIBLE);

            } else {
                m_vws[i].setVisibility(View.INVISIBLE);
            }
        }
    }
    public int getRotaitonDegree() {
        return mRotaiton;
    }

    /**
     * Releases the current frame bitmap, then reads a number from the frame name after its first
     * character; 0 means no frame. Otherwise the frame is built on another thread, 612 wide with
     * height from the view ratio: a 720 by 960 view gives 816.
     */
    public void addFrame(TBorderRes res) {
        if (mFrameView.borderBitmap != null && !mFrameView.borderBitmap.isRecycled()) {
            mFrameView.borderBitmap.recycle();
        }
        mFrameView.borderBitmap = null;
        mFrameView.invalidate();
            tBorderRes = res;
            if(res!=null) {
                String icontext = res.getName();
                // The name must be one character followed by digits; anything else throws
                // NumberFormatException here.
                int iconNumber=Integer.valueOf(icontext.substring(1));
                if(iconNumber==0){
                    tBorderRes = null;
                    mFrameView.invalidate();
                }else{
                    int resultW = 612;
                    int resultH = (int)((float)resultW*getHeight()/getWidth()+0.5f);
                    TAsyncBorderProcess.asyncBorderProcess(getContext(), res, resultW, resultH, new TAsyncBorderProcess.OnBorderProcessListener() {

                        @Override
                        public void onBorderProcessFinish(BorderReturns br) {
                            // The overlay is resized to this view and centered before it gets the
                            // bitmap; exceptions in the callback are swallowed, leaving the frame
                            // empty.
                            try {
                                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)mFrameView.getLayoutParams();
                                lParams.width = TemplateView.this.getWidth();
                                lParams.height = TemplateView.this.getHeight();
                                lParams.gravity = Gravity.CENTER;
                                mFrameView.setLayoutParams(lParams);
                                mFrameView.invalidate();

                                mFrameView.width = TemplateView.this.getWidth();
                                mFrameView.height = TemplateView.this.getHeight();
                                mFrameView.borderBitmap = br.frameBitmap;
                                mFrameView.invalidate();
                            }catch(Exception e){

                            }
                        }

                    });
                }
            }
    }

    public MirrorView.OnSizeChanged getSizeChanged() {
        return sizeChanged;
    }

    public void setSizeChanged(MirrorView.OnSizeChanged sizeChanged) {
        this.sizeChanged = sizeChanged;
    }
    private MirrorView.OnSizeChanged sizeChanged;

    /**
     * Size changes are only forwarded to the registered callback.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (sizeChanged != null) {
            sizeChanged.onSizeChanged(w, h, oldw, oldh);
        }
    }
    /**
     * The host adds and removes the filter bar; removeFilterBar can receive null, as
     * CustomeTouchUp passes when it opens the popup.
     */
    public  interface onFilterClickListener {
        void addFilterBar(RelativeLayout layout);
        void removeFilterBar(RelativeLayout layout);
    }
}
