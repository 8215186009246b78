/*
 * Bottom tab strip for the editor's six modes. Each tab button reports its BottomBarMode to one
 * BottomClickListener. Clicking does not change any selected state. The owner decides whether to
 * call selectBtn, which clears all six tabs and then marks exactly one. Only the XML-style
 * constructor exists, so the view is meant to be built with an AttributeSet.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.beltabex.photoeditor.R;

public class BottomBarView extends FrameLayout {

	// 选项卡
	public enum BottomBarMode {

		/**
		 * Each constant maps to one button in iniView and one case in selectBtn. A new mode needs
		 * both, or its button will never report and never highlight.
		 */
		BOTTOM_FILTER, BOTTOM_EDIT, BOTTOM_ADJUST, BOTTOM_VIGNETTING, BOTTOM_STICKER, BOTTOM_BORDER

	}

	// 底部导航
	protected View filterBtn;// 风格
	protected View editBtn;// 编辑
	protected View adjustBtn;// 调整
	protected View vignettingBtn;// 暗角
	protected View stickerBtn;// 贴纸
	protected View borderBtn;// 相框
	/**
	 * With no listener set, every tab click is ignored.
	 */
	private BottomClickListener bottomClickListener;

	public BottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}

	private void iniView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The buttons are looked up only after this inflate. Any id missing from the layout leaves
		// a null field, and the next setOnClickListener throws.
		li.inflate(R.layout.view_photoeditr_bottom_bar, this, true);

		filterBtn = findViewById(R.id.bottom_btn_filter);
		// Each button's handler only forwards its fixed mode. The listener field is read at click
		// time, so a listener set after construction still receives clicks.
		filterBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bottomClickListener != null) {
					bottomClickListener.onBottomClick(BottomBarMode.BOTTOM_FILTER);
				}
			}
		});

		editBtn = findViewById(R.id.bottom_btn_edit);
		editBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bottomClickListener != null) {
					bottomClickListener.onBottomClick(BottomBarMode.BOTTOM_EDIT);
				}
			}
		});

		adjustBtn = findViewById(R.id.bottom_btn_adjust);
		adjustBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bottomClickListener != null) {
					bottomClickListener.onBottomClick(BottomBarMode.BOTTOM_ADJUST);
				}
			}
		});

		vignettingBtn = findViewById(R.id.bottom_btn_vignetting);
		vignettingBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bottomClickListener != null) {
					bottomClickListener.onBottomClick(BottomBarMode.BOTTOM_VIGNETTING);
				}
			}
		});

		stickerBtn = findViewById(R.id.bottom_btn_sticker);
		stickerBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bottomClickListener != null) {
					bottomClickListener.onBottomClick(BottomBarMode.BOTTOM_STICKER);
				}
			}
		});

		borderBtn = findViewById(R.id.bottom_btn_border);
		borderBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bottomClickListener != null) {
					bottomClickListener.onBottomClick(BottomBarMode.BOTTOM_BORDER);
				}
			}
		});
	}

	/**
	 * Covers all six buttons, so that selectBtn leaves exactly one selected.
	 */
	public void clearBtnsSelectState() {
		filterBtn.setSelected(false);
		editBtn.setSelected(false);
		adjustBtn.setSelected(false);
		vignettingBtn.setSelected(false);
		borderBtn.setSelected(false);
		stickerBtn.setSelected(false);
	}

	/**
	 * Clearing first is what keeps a single tab highlighted. For example, selectBtn(BOTTOM_ADJUST)
	 * after BOTTOM_FILTER unselects filter and selects adjust.
	 */
	public void selectBtn(BottomBarMode mode) {
		clearBtnsSelectState();
		switch (mode) {
		case BOTTOM_FILTER:
			filterBtn.setSelected(true);
			break;
		case BOTTOM_EDIT:
			editBtn.setSelected(true);
			break;
		case BOTTOM_ADJUST:
			adjustBtn.setSelected(true);
			break;
		case BOTTOM_VIGNETTING:
			vignettingBtn.setSelected(true);
			break;
		case BOTTOM_STICKER:
			stickerBtn.setSelected(true);
			break;
		case BOTTOM_BORDER:
			borderBtn.setSelected(true);
			break;
		}
	}

	public interface BottomClickListener {
		public void onBottomClick(BottomBarMode mode);
	}

	public BottomClickListener getBottomClickListener() {
		return bottomClickListener;
	}

	public void setBottomClickListener(BottomClickListener bottomClickListener) {
		this.bottomClickListener = bottomClickListener;
	}

}
