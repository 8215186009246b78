/*
 * Adds a progress callback to SaveDoneListener for reporting save progress.
 */
package com.beltabex.mirrorart.savekit;

import com.beltabex.lib.bitmap.output.save.SaveDoneListener;

public interface ProgressSaveDoneListener extends SaveDoneListener {
    void onProgressUpdate(Integer... progress);
}
