/*
 * Callback for saving an image, which receives either the saved path and Uri or the exception that
 * ended the save.
 */
package com.beltabex.lib.bitmap.output.save;

import android.net.Uri;

public interface SaveDoneListener{
  /**
   * 当保存完成后，会返回保存后的Uri
   * @param imageFilePath 已经保存好的图片路径
   * @param uri 已经保存好的Bitmap文件可用的Uri
   */
  public void onSaveDone(String imageFilePath, Uri uri);

  /**
   * 保存过程中遭遇到的异常，通常是由于IO问题和配置异常引起，请参照具体的Exception错误信息处理
   * @param e
   */
  public void onSavingException(Exception e);
}
