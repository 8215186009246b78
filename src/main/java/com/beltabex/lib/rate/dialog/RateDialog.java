/*
 * A prompt that cannot be cancelled and moves through three modes: Like asks whether the user
 * likes the app, Rate asks for store stars, and Suggest asks for feedback. onCreate inflates the
 * layout and wires the two buttons. requestViewsContent then repaints the text, button images and
 * title bitmap for curMode. The click listeners either move curMode forward and repaint, or record
 * the answer through RateAgent, whose calls close the dialog that RateAgent holds.
 */
package com.beltabex.lib.rate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.feedback.Feedback;
import com.beltabex.lib.rate.RateAgent;
import com.beltabex.lib.sysoperation.R;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;

public class RateDialog extends AlertDialog {

	public static enum Mode {
		Like, Rate, Suggest
	}

	private Context mContext;
	private Mode curMode = Mode.Like;

	private ImageView leftButtonImage;
	private TextView leftButtonText;

	private ImageView rightButtonImage;
	private TextView rightButtonText;

	private TextView tips;
	private ImageView imageIcon;

	private Bitmap titleBtimap;
	private Feedback mFeedback;

	/**
	 * When true, a Like answer switches this dialog to Rate mode; when false, it records the like
	 * and closes the dialog.
	 */
	private boolean isLikeRateShowSameTime = true;

	public RateDialog(Context context) {
		this(context, Mode.Like, null);
	}

	public void setIsLikeRateShowSameTime(boolean value) {
		isLikeRateShowSameTime = value;
	}

	public RateDialog(Context context, Mode mode, Feedback feedback) {
		super(context, R.style.dialog);

		mContext = context;
		curMode = mode;
		mFeedback = feedback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rate);

		int screenWidthDp = ScreenInfoUtil.screenWidthDp(mContext);
		// On screens wider than 500dp, the content and title image are fixed at 400dp wide, with
		// the image 88dp tall, instead of stretching.
		if (screenWidthDp > 500) {
			View rateContent = findViewById(R.id.rateContent);
			rateContent.getLayoutParams().width = ScreenInfoUtil.dip2px(
					mContext, 400);
		}

		tips = (TextView) findViewById(R.id.tips);

		leftButtonText = (TextView) findViewById(R.id.leftbuttonText);
		rightButtonText = (TextView) findViewById(R.id.rightbuttonText);

		leftButtonImage = (ImageView) findViewById(R.id.leftbuttonImage);
		rightButtonImage = (ImageView) findViewById(R.id.rightbuttonImage);

		imageIcon = (ImageView) findViewById(R.id.imageIcon);

		if (screenWidthDp > 500) {
			imageIcon.getLayoutParams().width = ScreenInfoUtil.dip2px(mContext,
					400);
			imageIcon.getLayoutParams().height = ScreenInfoUtil.dip2px(
					mContext, 88);
		}

		View leftButton = findViewById(R.id.leftbutton);
		leftButton.setOnClickListener(new LeftButtonClick());

		View rightButton = findViewById(R.id.rightbutton);
		rightButton.setOnClickListener(new RightButtonClick());

		// The views must be looked up before this call, since it writes to all of them.
		requestViewsContent();

		// Back presses and outside touches can't dismiss it, so only the button handlers close it.
		setCancelable(false);
	}

	private void requestViewsContent() {
		// In Like mode the buttons show images and hide their text.
		if (curMode == Mode.Like) {
			tips.setText(R.string.rate_like);

			leftButtonImage.setVisibility(View.VISIBLE);
			leftButtonText.setVisibility(View.INVISIBLE);

			rightButtonImage.setVisibility(View.VISIBLE);
			rightButtonText.setVisibility(View.INVISIBLE);

			// The view is cleared before the old bitmap is recycled, so it never draws a recycled
			// bitmap, and the old bitmap is freed before the next title image is decoded.
			imageIcon.setImageBitmap(null);
			if (titleBtimap != null && !titleBtimap.isRecycled()) {
				titleBtimap.recycle();
			}
			titleBtimap = null;

			titleBtimap = BitmapUtil.getImageFromResourceFile(
					mContext.getResources(), R.drawable.v_title_like);
			imageIcon.setImageBitmap(titleBtimap);
		}
		if (curMode == Mode.Rate) {
			// The Rate prompt text differs when it follows a Like answer in the same dialog.
			if (isLikeRateShowSameTime)
				tips.setText(R.string.rate_5stars);
			else
				tips.setText(R.string.rate_5stars_2);

			leftButtonImage.setVisibility(View.INVISIBLE);
			rightButtonImage.setVisibility(View.INVISIBLE);

			leftButtonText.setText(R.string.rate_5stars_left);
			rightButtonText.setText(R.string.rate_5stars_right);

			leftButtonText.setVisibility(View.VISIBLE);
			rightButtonText.setVisibility(View.VISIBLE);

			imageIcon.setImageBitmap(null);
			if (titleBtimap != null && !titleBtimap.isRecycled()) {
				titleBtimap.recycle();
			}

			titleBtimap = null;

			titleBtimap = BitmapUtil.getImageFromResourceFile(
					mContext.getResources(), R.drawable.v_title_go);
			imageIcon.setImageBitmap(titleBtimap);
		}
		if (curMode == Mode.Suggest) {
			tips.setText(R.string.rate_suggest);

			leftButtonImage.setVisibility(View.INVISIBLE);
			rightButtonImage.setVisibility(View.INVISIBLE);

			leftButtonText.setText(R.string.rate_suggest_left);
			rightButtonText.setText(R.string.rate_suggest_right);

			leftButtonText.setVisibility(View.VISIBLE);
			rightButtonText.setVisibility(View.VISIBLE);

			imageIcon.setImageBitmap(null);
			if (titleBtimap != null && !titleBtimap.isRecycled()) {
				titleBtimap.recycle();
			}

			titleBtimap = null;

			titleBtimap = BitmapUtil.getImageFromResourceFile(
					mContext.getResources(), R.drawable.v_title_go);
			imageIcon.setImageBitmap(titleBtimap);
		}
	}

	private class LeftButtonClick implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Left means No in Like mode: the dialog switches to Suggest in place and stores the
			// dislike, so RateAgent's active methods never show a dialog again.
			if (curMode == Mode.Like) {
				curMode = Mode.Suggest;
				requestViewsContent();

				RateAgent.notLike(mContext);
			} else {
				if (curMode == Mode.Rate) {
					// In Rate mode Left defers: the Later flag stops active2 from offering Rate
					// again until notLater clears it.
					RateAgent.later(mContext);
				}

				if (curMode == Mode.Suggest) {
					RateAgent.cancelRateDialog();
				}
			}
		}
	}

	private class RightButtonClick implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (curMode == Mode.Like) {
				if (isLikeRateShowSameTime) {
					curMode = Mode.Rate;
					requestViewsContent();

					RateAgent.like(mContext);
				} else {
					RateAgent.like(mContext);

					RateAgent.cancelRateDialog();
				}
			} else {
				// Right confirms: in Rate mode it opens the store, and in Suggest mode it starts
				// feedback with the Feedback passed to the constructor; both record the answer and
				// close the dialog.
				if (curMode == Mode.Rate) {
					RateAgent.rate(mContext);
				}

				if (curMode == Mode.Suggest) {
					RateAgent.feedback(mContext, mFeedback);
				}
			}
		}
	}
}
