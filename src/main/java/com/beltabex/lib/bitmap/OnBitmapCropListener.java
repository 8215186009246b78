/*
 * Callback that receives the resulting Bitmap when a crop finishes.
 */
package com.beltabex.lib.bitmap;

import android.graphics.Bitmap;

public interface OnBitmapCropListener {
  public void onBitmapCropFinish(Bitmap bitmap);
}
