/*
 * Decides when to show the rating prompt and keeps each answer as a "true" or "false" string under
 * the "rate" group through StoreUtil. Every call to active or active2 raises the stored use count.
 * Once the count reaches keyLimit, the stored flags pick a dialog mode or none. RateDialog's
 * buttons call back into like, notLike, rate, later and feedback, which set the flags and close
 * the dialog held in the shared static rateDialog field, so a later active call sees the answer.
 */
package com.beltabex.lib.rate;

import android.content.Context;

import com.beltabex.lib.feedback.Feedback;
import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.rate.dialog.RateDialog;
import com.beltabex.lib.store.StoreUtil;

public class RateAgent {

	/**
	 * Use count at which the prompt may first appear; with the default 5, the fifth call of active
	 * or active2 is the first that can show a dialog.
	 */
	private static int keyLimit = 5;

	public static void setLimit(int limit) {
		keyLimit = limit;
	}

	/**
	 * Last dialog created here; cancelRateDialog closes this one, and that is how the dialog's
	 * buttons dismiss it.
	 */
	private static RateDialog rateDialog;

	public static void showDialog(Context context, Feedback feedback) {
		rateDialog = new RateDialog(context, RateDialog.Mode.Like, feedback);
		rateDialog.show();
	}

	/**
	 * Works like active, but after a Like answer it asks for a rating once the count reaches
	 * keyLimit + 3, unless a rating or Later is already stored; returns true only when a dialog
	 * was shown.
	 */
	public static boolean active2(Context context, Feedback feedback) {
		boolean result = false;

		String strvalue = StoreUtil.get(context, "rate", "keyusecount");
		if (strvalue == null)
			strvalue = "0";

		int keyuseCount = 0;
		try {
			// A stored value that isn't a number leaves the count at 0, so the increment below
			// restarts it at 1.
			keyuseCount = Integer.valueOf(strvalue);
		} catch (Exception e) {

		}

		keyuseCount++;

		StoreUtil.save(context, "rate", "keyusecount",
				String.valueOf(keyuseCount));

		if (keyuseCount >= keyLimit) {

			boolean notLiked = notLikeAlready(context);
			if (notLiked) {
				rateDialog = null;
			} else {
				rateDialog = null;
				boolean liked = likeAlready(context);

				if (!liked) {
					rateDialog = new RateDialog(context, RateDialog.Mode.Like,
							feedback);
					// Turning off the joint flow makes a Like answer record the like and close the
					// dialog instead of switching it to Rate mode.
					rateDialog.setIsLikeRateShowSameTime(false);
				} else {
					boolean rated = rateAlready(context);
					boolean lateredAlready = lateredAlready(context);
					if (rated || lateredAlready) {
						rateDialog = null;
					} else {
						// With keyLimit 5, a user who answered Like sees the Rate dialog from the
						// eighth call on; the sixth and seventh calls show nothing.
						if (keyuseCount >= keyLimit + 3) {
							rateDialog = new RateDialog(context,
									RateDialog.Mode.Rate, feedback);
							rateDialog.setIsLikeRateShowSameTime(false);
						}
					}
				}

				if (rateDialog != null) {
					rateDialog.show();
					result = true;
				}
			}

		}

		return result;
	}

	/**
	 * Only ever shows the Like dialog: once either answer to it is stored, this returns false
	 * without showing anything.
	 */
	public static boolean active(Context context, Feedback feedback) {
		boolean result = false;

		String strvalue = StoreUtil.get(context, "rate", "keyusecount");
		if (strvalue == null)
			strvalue = "0";

		int keyuseCount = 0;
		try {
			keyuseCount = Integer.valueOf(strvalue);
		} catch (Exception e) {

		}

		keyuseCount++;

		StoreUtil.save(context, "rate", "keyusecount",
				String.valueOf(keyuseCount));

		if (keyuseCount >= keyLimit) {

			boolean notLiked = notLikeAlready(context);
			if (notLiked) {
				rateDialog = null;
			} else {
				boolean liked = likeAlready(context);

				if (!liked) {
					rateDialog = new RateDialog(context, RateDialog.Mode.Like,
							feedback);
				} else {
					boolean rated = rateAlready(context);

					if (!rated) {
						rateDialog = null;
					} else {
						rateDialog = null;
					}
				}

				if (rateDialog != null) {
					rateDialog.show();
					result = true;
				}
			}

		}

		return result;
	}

	public static void cancelRateDialog() {
		if (rateDialog != null) {
			rateDialog.cancel();
		}
		rateDialog = null;
	}

	/********* like ***************/
	public static boolean likeAlready(Context context) {
		// A missing flag is written as "false" on first read; Boolean.valueOf gives true only for
		// "true" in any letter case, so any other stored text reads as false.
		String strvalue = StoreUtil.get(context, "rate", "liked");
		if (strvalue == null) {
			strvalue = "false";

			StoreUtil.save(context, "rate", "liked", "false");
		}

		return Boolean.valueOf(strvalue);
	}

	public static void like(Context context) {

		StoreUtil.save(context, "rate", "liked", "true");
	}

	public static boolean notLikeAlready(Context context) {
		String strvalue = StoreUtil.get(context, "rate", "notLiked");
		if (strvalue == null) {
			strvalue = "false";

			StoreUtil.save(context, "rate", "notLiked", "false");
		}

		return Boolean.valueOf(strvalue);
	}

	public static void notLike(Context context) {

		StoreUtil.save(context, "rate", "notLiked", "true");
	}

	/************** rate ***********/

	public static boolean rateAlready(Context context) {
		String strvalue = StoreUtil.get(context, "rate", "rated");
		if (strvalue == null) {
			strvalue = "false";

			StoreUtil.save(context, "rate", "rated", "false");
		}

		return Boolean.valueOf(strvalue);
	}

	public static void rate(Context context) {

		StoreUtil.save(context, "rate", "rated", "true");
		// Opens the app's own store page by its package name, then closes the dialog.
		OtherApp.openInMarket(context, context.getPackageName());
		cancelRateDialog();
	}

	/************** feedback **********/
	public static boolean feedbackAlready(Context context) {
		String strvalue = StoreUtil.get(context, "rate", "feedbacked");
		if (strvalue == null) {
			strvalue = "false";

			StoreUtil.save(context, "rate", "feedbacked", "false");
		}

		return Boolean.valueOf(strvalue);
	}

	public static void feedback(Context context, Feedback feedback) {

		StoreUtil.save(context, "rate", "feedbacked", "true");
		feedback.startFeedback();
		cancelRateDialog();
	}

	/************** later **************/
	public static boolean lateredAlready(Context context) {
		String strvalue = StoreUtil.get(context, "rate", "latered");
		if (strvalue == null) {
			strvalue = "false";

			StoreUtil.save(context, "rate", "latered", "false");
		}

		return Boolean.valueOf(strvalue);
	}

	public static void later(Context context) {

		StoreUtil.save(context, "rate", "latered", "true");
		cancelRateDialog();
	}

	/**
	 * Clears the Later flag so that active2 may offer the Rate dialog again.
	 */
	public static void notLater(Context context) {
		StoreUtil.save(context, "rate", "latered", "false");
	}
}
