package com.beltabex.lib.bitmap.output.save;

/**
 * 
 * 指定用来保存图片的文件目录
 * 
 */
public enum SaveDIR{
  /**
   * 相机照片目录
   */
  DCIM, 
  /**
   * SD卡根目录
   */
  SDROOT, 
  /**
   * APP的SD目录
   */
  APPDIR, 
  /**
   * 系统图库目录
   */
  PICTURES,
  /**
   * 借助系统图库很APP专属
   */
  PICTURESAPPDIR
};
