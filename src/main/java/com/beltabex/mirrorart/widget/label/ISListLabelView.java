/*
 * Builds the label picker panel from an inflated layout: a three-page ViewPager with one tab
 * button per page, plus back and text buttons. Tabs and the pager keep each other in step, and
 * visibility controls the images. Showing the panel loads the pager adapter's images, and hiding
 * it with INVISIBLE releases them. The back and text buttons both hide the panel and show the
 * sticker surface again. The InstaTextView, ShowTextStickerView and EditLabelView references are
 * injected through setters, and each use of them is null-checked.
 */
package com.beltabex.mirrorart.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.beltabex.instatextview.labelview.EditLabelView;
import com.beltabex.instatextview.labelview.LabelPagerAdapter;
import com.beltabex.instatextview.labelview.ListLabelView;
import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.instatextview.textview.ShowTextStickerView;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.text.TextDrawer;
import com.beltabex.mirrorart.R;

import java.util.HashMap;

public class ISListLabelView extends ListLabelView {
	protected View rootLayout;

	private ViewPager viewPager;
	private LabelPagerAdapter pagerAdapter;

	private View newYearButton;
	private View loveButton;
	private View labelButton;

	protected EditLabelView editLabelView;
	protected InstaTextView instaTextView;
	protected ShowTextStickerView showTextStickerView;

	public ISListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// iniISView dereferences rootLayout without a check, so it must run after iniView has
		// inflated the layout.
		iniISView();
	}

	public ISListLabelView(Context context) {
		super(context);
		iniISView();
	}

	@Override
	public void iniView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		rootLayout = inflater.inflate(R.layout.list_label_view, null);

		viewPager = (ViewPager) rootLayout.findViewById(R.id.label_view_pager);
		pagerAdapter = new LabelPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// All three tabs are cleared first so that only the one matching the page stays
				// highlighted; an index outside 0 to 2 leaves none selected.
				invisibleButton();

				switch (index) {
				case 0:
					newYearButton.setSelected(true);
					break;
				case 1:
					loveButton.setSelected(true);
					break;
				case 2:
					labelButton.setSelected(true);
					break;
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// Back hides this panel, which also releases the pager images through setVisibility, and
		// makes the sticker surface visible again. It then releases the label view and ends label
		// editing. Failures from either visibility call are caught, so the InstaTextView steps
		// still run.
		rootLayout.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					setVisibility(View.INVISIBLE);
				} catch (Exception e) {
				}
				
				try {
					showTextStickerView.setSurfaceVisibility(View.VISIBLE);
				} catch (Exception e) {
					HashMap<String,String> mm = new HashMap<String,String>();
		            mm.put("showTextStickerSurfaceView","showTextStickerSurfaceView");
				}
				if (instaTextView!=null) {
					instaTextView.releaseLabelView();
					instaTextView.callFinishEditLabel();
				}
			}
		});

		newYearButton = rootLayout.findViewById(R.id.btn_label_new_year);
		newYearButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				invisibleButton();
				newYearButton.setSelected(true);
				// The tab highlights itself before moving the pager, so it is marked even if the
				// pager is already on that page and fires no page-selected event.
				if (viewPager != null)
					viewPager.setCurrentItem(0);
			}

		});

		loveButton = rootLayout.findViewById(R.id.btn_label_love);
		loveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				invisibleButton();
				loveButton.setSelected(true);
				if (viewPager != null)
					viewPager.setCurrentItem(1);
			}

		});

		labelButton = rootLayout.findViewById(R.id.btn_label_label);
		labelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				invisibleButton();
				labelButton.setSelected(true);
				if (viewPager != null)
					viewPager.setCurrentItem(2);
			}

		});

		// Page 0 is the first page shown, so its tab starts selected to match.
		newYearButton.setSelected(true);
		addView(rootLayout);
	}

	private void iniISView() {
		// The text button follows the same steps as back, but it calls addText instead of
		// callFinishEditLabel, opening new text entry rather than closing the editor.
		rootLayout.findViewById(R.id.btn_label_text).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rootLayout!=null) {
					try {
						setVisibility(View.INVISIBLE);
					} catch (Exception e) {
					}
					
					try {
						showTextStickerView.setSurfaceVisibility(View.VISIBLE);
					} catch (Exception e) {
						HashMap<String,String> mm = new HashMap<String,String>();
			            mm.put("showTextStickerSurfaceView","showTextStickerSurfaceView");
					}
										
					if (instaTextView!=null) {
						instaTextView.releaseLabelView();
					}
					
					if (instaTextView!=null) {
						instaTextView.addText();
					}
				}
			}

		});

		RelativeLayout contentLayout = (RelativeLayout) rootLayout
				.findViewById(R.id.content_layout);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayout
				.getLayoutParams();

		// The content area gets the screen height divided by 2.3, so a 1920 px screen gives 1920 /
		// 2.3 = 834.78, truncated to 834. The params object is changed in place, so the height
		// takes effect at the next layout pass.
		lp.height = (int) (ScreenInfoUtil.screenHeight(getContext()) / 2.3);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// pagerAdapter is assigned only in iniView, hence the null check. GONE neither loads nor
		// releases images; only VISIBLE and INVISIBLE do.
		if (pagerAdapter != null) {
			if (visibility == View.VISIBLE) {
				pagerAdapter.loadImage();
			} else if (visibility == View.INVISIBLE) {
				pagerAdapter.releaseImage();
			}
		}
	}

	@Override
	public void showLabelList() {

		setVisibility(View.VISIBLE);

	}

	private void invisibleButton() {
		newYearButton.setSelected(false);
		loveButton.setSelected(false);
		labelButton.setSelected(false);
	}

	@Override
	public void editText(TextDrawer td) {
		// The panel is hidden, freeing its images, before the drawer is handed to the edit view;
		// nothing happens if either one is null.
		if (editLabelView != null && td != null) {
			setVisibility(View.INVISIBLE);
			editLabelView.editText(td);
		}
	}

	@Override
	public EditLabelView getEditLabelView() {
		return editLabelView;
	}

	@Override
	public void setEditLabelView(EditLabelView editlabelView) {

		editLabelView = editlabelView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every touch is reported as consumed, so touches on the panel never fall through to views
		// underneath it.
		super.onTouchEvent(event);
		return true;

	}

	@Override
	public InstaTextView getInstaTextView() {
		return instaTextView;
	}

	@Override
	public void setInstaTextView(InstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}

	@Override
	public ShowTextStickerView getShowTextStickerView() {
		return showTextStickerView;
	}

	@Override
	public void setShowTextStickerView(ShowTextStickerView showTextStickerView) {
		this.showTextStickerView = showTextStickerView;
	}

}
