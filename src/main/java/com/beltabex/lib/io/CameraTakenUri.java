/*
 * Takes the bitmap from the "data" extra of a camera result intent and either returns it as it is
 * or saves it through BitmapIoCache and returns a file Uri.
 */
package com.beltabex.lib.io;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**from system camera**/
public class CameraTakenUri {
    /**
     * Recycles the bitmap once it is saved. A null or empty file name returns null and leaves the
     * bitmap untouched.
     */
    public static Uri uriFromCamera(Intent data) {
        Bitmap bitmaptmp=(Bitmap)data.getExtras().get("data");
        String filename=BitmapIoCache.putJPG("ResultPic", bitmaptmp);
        Uri resultUri;
        if(filename!=null && !filename.isEmpty()){
            File file=new File(filename);
            resultUri=Uri.fromFile(file);
            if(resultUri!=null && bitmaptmp!=null && !bitmaptmp.isRecycled()){
                bitmaptmp.recycle();
            }
        }else{
            resultUri=null;
        }
        return resultUri;
    }
    public static Bitmap bitmapFromCamera(Intent data) {
        Bitmap bitmaptmp=(Bitmap)data.getExtras().get("data");
        return bitmaptmp;
    }
}
