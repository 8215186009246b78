/*
 * Hosts PhotoEditorFragment over a bitmap taken from SwapBitmap. The test button adds the editor
 * and shows the top and bottom bars; each bottom-bar mode clears the tool area and puts one tool
 * view into toolLayout, whose choices call into the editor. The seek bar sends its progress to the
 * editor, and the top bar's done action copies the editor's result into the ImageView and removes
 * the editor. editorFragement is null before showEditor and after clickOKBtn, and clearToolBar and
 * the seek bar callback use it without a check, so tools are only reachable while the bars that
 * showEditor reveals are visible.
 */
package com.beltabex.photoeditor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.view.ResImageLayout;
import com.beltabex.lib.swap.SwapBitmap;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.view.AdjustMode;
import com.beltabex.photoeditor.view.EditMode;
import com.beltabex.photoeditor.view.PhotoEditorFragment;
import com.beltabex.photoeditor.widget.AdjustModeBar;
import com.beltabex.photoeditor.widget.BorderBarView;
import com.beltabex.photoeditor.widget.BottomBarView;
import com.beltabex.photoeditor.widget.EditAdapter;
import com.beltabex.photoeditor.widget.EditBarView;
import com.beltabex.photoeditor.widget.FilterBarView;
import com.beltabex.photoeditor.widget.TopBarView;

public class MainActivity extends FragmentActivityTemplate implements
		BottomBarView.BottomClickListener, TopBarView.ClickDoneListener {

	Bitmap bitmap;

	LinearLayout toolLayout;

	TopBarView topView;
	BottomBarView barView;
	FilterBarView filterBiew;
	AdjustModeBar adjustBar;
	EditBarView editBar;
	BorderBarView borderBar;
	SeekBar seekBar;
	ImageView iamgeView;

	PhotoEditorFragment editorFragement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Read once from the static SwapBitmap.swapIn; it is both the editor's source and the
		// filter bar's preview source.
		bitmap = SwapBitmap.swapIn;

		seekBar = (SeekBar) findViewById(R.id.seekbar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Every progress change, from the user or not, goes straight to the editor, which
			// applies it to its current adjust mode.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				editorFragement.setProgress(progress);
			}
		});

		toolLayout = (LinearLayout) findViewById(R.id.tool_bar);

		iamgeView = (ImageView) findViewById(R.id.bitmap_view);

		barView = (BottomBarView) findViewById(R.id.bottom_bar_view);
		barView.setBottomClickListener(this);

		topView = (TopBarView) findViewById(R.id.top_bar_view);
		topView.setClickDoneListener(this);

		findViewById(R.id.test_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showEditor();
			}
		});
	}

	/**
	 * Each call creates and adds a new fragment; commitAllowingStateLoss only schedules the add,
	 * so setSrcBitmap is called on the new instance whether or not it is attached yet.
	 */
	private void showEditor() {
		editorFragement = new PhotoEditorFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.root_layout, editorFragement).commitAllowingStateLoss();

		editorFragement.setSrcBitmap(bitmap);

		findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
	}

	/**
	 * The result is read before the fragment is removed; plain commit throws if it runs after the
	 * activity state is saved, and hiding the bars means no tool can be chosen again until
	 * showEditor runs.
	 */
	private void clickOKBtn() {
		iamgeView.setImageBitmap(editorFragement.getResultBitmap());

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.remove(editorFragement);
		ft.commit();
		editorFragement = null;

		findViewById(R.id.top_bar).setVisibility(View.INVISIBLE);
		findViewById(R.id.bottom_bar).setVisibility(View.INVISIBLE);
		toolLayout.removeAllViews();
	}

	@Override
	public void onBottomClick(BottomBarView.BottomBarMode mode) {
		// Modes without a case are ignored.
		switch (mode) {
		case BOTTOM_FILTER: {
			clickFilter();
		}
			break;
		case BOTTOM_EDIT: {
			clickEdit();
		}
			break;
		case BOTTOM_ADJUST: {
			clickAdjust();
		}
			break;
		case BOTTOM_VIGNETTING: {
			clickVignetting();
		}
			break;
		case BOTTOM_BORDER: {
			clickBorder();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the editor's filter and removes whichever tool views were added before; the fields
	 * keep their old references, and removing a view that is no longer a child does nothing. The
	 * seek bar is hidden here and shown again only by the adjust and vignetting modes.
	 */
	private void clearToolBar() {
		editorFragement.clearFilter();
		if (filterBiew != null) {
			toolLayout.removeView(filterBiew);
		}
		if (adjustBar != null) {
			toolLayout.removeView(adjustBar);
		}
		if (editBar != null) {
			toolLayout.removeView(editBar);
		}
		if (borderBar != null) {
			toolLayout.removeView(borderBar);
			borderBar.dispose();
		}
		seekBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Choosing an icon only sets the editor's adjust mode; the amount then comes from the seek
	 * bar. Each known icon id maps to the AdjustMode of the same name, and other ids are ignored.
	 */
	private void clickAdjust() {
		clearToolBar();
		adjustBar = new AdjustModeBar(this);
		adjustBar.mListener = new ResImageLayout.OnItemClickListener() {

			@Override
			public void ItemClick(View vw, int id, String strMessage) {
				// ids are the item ids of the adjust bar icons
				switch (id) {
				case AdjustModeBar.BRIGHTNESS: {
					editorFragement.setAdjustMode(AdjustMode.BRIGHTNESS);
				}
					break;
				case AdjustModeBar.CONTRAST: {
					editorFragement.setAdjustMode(AdjustMode.CONTRAST);
				}
					break;
				case AdjustModeBar.SATURATION: {
					editorFragement.setAdjustMode(AdjustMode.SATURATION);
				}
					break;
				case AdjustModeBar.EXPOSURE: {
					editorFragement.setAdjustMode(AdjustMode.EXPOSURE);
				}
					break;
				case AdjustModeBar.TEMPERATURE: {
					editorFragement.setAdjustMode(AdjustMode.TEMPERATURE);
				}
					break;
				case AdjustModeBar.SHARPEN: {
					editorFragement.setAdjustMode(AdjustMode.SHARPEN);
				}
					break;
				case AdjustModeBar.GAMMA: {
					editorFragement.setAdjustMode(AdjustMode.GAMMA);
				}
					break;
				case AdjustModeBar.HUE: {
					editorFragement.setAdjustMode(AdjustMode.HUE);
				}
					break;
				case AdjustModeBar.SHADOW: {
					editorFragement.setAdjustMode(AdjustMode.SHADOW);
				}
					break;
				case AdjustModeBar.HIGHLIGHT: {
					editorFragement.setAdjustMode(AdjustMode.HIGHLIGHT);
				}
					break;
				case AdjustModeBar.RCHANNEL: {
					editorFragement.setAdjustMode(AdjustMode.RCHANNEL);
				}
					break;
				case AdjustModeBar.GCHANNEL: {
					editorFragement.setAdjustMode(AdjustMode.GCHANNEL);
				}
					break;
				case AdjustModeBar.BCHANNEL: {
					editorFragement.setAdjustMode(AdjustMode.BCHANNEL);
				}
					break;
				case AdjustModeBar.VIGNEETE: {
					editorFragement.setAdjustMode(AdjustMode.VIGNEETE);
				}
					break;
				default:
					break;
				}

			}
		};
		toolLayout.addView(adjustBar);
		seekBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The first listener is replaced at once by the second, so only the switch below handles
	 * clicks; each icon applies its rotation or flip to the editor immediately.
	 */
	private void clickEdit() {
		clearToolBar();
		editBar = new EditBarView(this.getApplicationContext());
		editBar.mListener = new ResImageLayout.OnItemClickListener() {

			@Override
			public void ItemClick(View vw, int id, String strMessage) {
			}
		};
		editBar.mListener = new ResImageLayout.OnItemClickListener() {
			@Override
			public void ItemClick(View vw, int id, String strMessage) {
				// ids are the item ids of the edit bar icons
				switch (id) {
				case EditAdapter.LEFTROTATION: {
					editorFragement.editImage(EditMode.LEFTROTATION);
				}
					break;
				case EditAdapter.RIGHTROTATION: {
					editorFragement.editImage(EditMode.RIGHTROTATION);
				}
					break;
				case EditAdapter.FLIPAROUND: {
					editorFragement.editImage(EditMode.FLIPAROUND);
				}
					break;
				case EditAdapter.UPSIDEDOWN: {
					editorFragement.editImage(EditMode.UPSIDEDOWN);
				}
					break;
				default:
					break;
				}
			}
		};

		toolLayout.addView(editBar);
	}

	private void clickFilter() {
		clearToolBar();
		// The bar is added to toolLayout before its listener and source are set.
		filterBiew = new FilterBarView(this, null);
		toolLayout.addView(filterBiew);
		filterBiew.setOnFilterBarViewListener(new FilterBarView.OnFilterBarViewListener() {

			@Override
			public void resourceFilterChanged(WBRes res, String filePath,
					int arrayCount, int position) {
				if (editorFragement != null) {
					// Resources from this bar are cast to GPUFilterRes, and a change that arrives
					// while no editor exists is dropped.
					editorFragement.setFilter((GPUFilterRes) res);
				}

			}

			@Override
			public void onFilterBarDisappear() {
			}
		});
		// The preview source is the original bitmap, not the editor's current result.
		filterBiew.setSrc(bitmap);
	}

	/**
	 * No tool view is added here; the seek bar alone drives the vignette, which is the same mode
	 * the adjust bar's VIGNEETE icon selects.
	 */
	private void clickVignetting() {
		clearToolBar();
		seekBar.setVisibility(View.VISIBLE);
		editorFragement.setAdjustMode(AdjustMode.VIGNEETE);
	}

	private void clickBorder() {
		clearToolBar();
		borderBar = new BorderBarView(this);
		borderBar
				.setOnBorderChangedListener(new BorderBarView.OnBorderChangedListener() {
					// A null resource, or a change while no editor exists, is ignored; others are
					// cast to WBBorderRes and passed on with false as the second argument.
					public void onBorderChanged(WBRes res) {
						if (res != null) {
							if (editorFragement != null) {
								WBBorderRes bd = (WBBorderRes) res;
								editorFragement.setBorderRes(bd, false);
							}
						}
					}
				});

		toolLayout.addView(borderBar);
	}

	@Override
	public void onClickDone() {
		clickOKBtn();
	}

}
