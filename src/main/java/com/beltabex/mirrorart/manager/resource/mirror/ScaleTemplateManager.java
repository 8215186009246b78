/*
 * Provides a fixed set of eleven two-photo templates as ScaleRes items through the WBManager
 * lookup methods. Each constructor calls CreatResList, which clears resList and rebuilds it. The
 * frame rectangles are computed inside a 306-unit square from the frame width. getCount and both
 * getRes methods then read that list. Calling CreatResList again replaces the templates, for
 * example to use another frame width.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.graphics.Rect;

import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.mirrorart.manager.resource.ScaleRes;

import java.util.ArrayList;
import java.util.List;

public class ScaleTemplateManager implements WBManager {

    /**
     * Filled only by CreatResList; each item's index equals its position in this list.
     */
    List<ScaleRes> resList = new ArrayList<>();
    /**
     * Frame width 3 and corner radius 10.
     */
    public ScaleTemplateManager()
    {
        CreatResList(3,10,2);
    }

    /**
     * Frame width 3 and radius 10, with the caller's imgCount passed on.
     */
    public ScaleTemplateManager(int imgCount)
    {
        CreatResList(3,10,imgCount);
    }

    /**
     * Caller-chosen frame width; the radius stays 10 in every constructor.
     */
    public ScaleTemplateManager(int framewitch, int imgCount) {CreatResList(framewitch,10,imgCount);}


    /**
     * The same asset path serves as both icon and image, and both are read from assets
     * (LocationType.ASSERT). fitType becomes the scale type, and the rectangle list goes to the
     * item as given.
     */
    protected ScaleRes initAssetItem(String name, WBImageRes.FitType fitType, String iconName, List<Rect> PhotoFrameArray, int radius, int index, int framewidth) {
        ScaleRes item = new ScaleRes();
        item.setName(name);
        item.setIconFileName(iconName);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setPhotoFrameArray(PhotoFrameArray);
        item.setRoundRadius(radius);
        item.setIndex(index);
        item.setFrameWidth(framewidth);

        item.setImage(iconName);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setScaleType(fitType);

        return item;
    }

    @Override
    public int getCount() {
        return resList.size();
    }
    @Override
    public ScaleRes getRes(int pos) {
        return resList.get(pos);
    }
    @Override
    public WBRes getRes(String name) {
        WBRes res = null;
        for(int i=0;i<resList.size();i++){
            WBRes r = (WBRes)resList.get(i);
            if(r.getName().compareTo(name)==0){
                res = r;
                break;
            }
        }

        return res;
    }
    @Override
    public boolean isRes(String name) {
        return false;
    }


    /**
     * Clearing first means a repeated call replaces the templates rather than adding a second set.
     * The photo size is (imgSize - 3*framewidth)/2, so a framewidth above 102 makes it negative
     * and the rectangles come out inverted.
     */
    public void CreatResList(int framewidth, int Radius, int imgCount){
        resList.clear();
        List<String> nameList = new ArrayList<>();
        int Index;
        // side length of the square template the frames are laid out in
        int imgSize = 306;


        Index = 0;
        List<Rect> PhotoFrameArray0 = new ArrayList<>();
        // Top/bottom split, leaving framewidth at the edges and between the photos. With
        // framewidth 3, (306-9)/2 = 148 by integer division, so top = Rect(3,3,303,151) and bottom
        // = Rect(3,154,303,303). The unit lost to truncation goes to the bottom photo, which is
        // 149 tall against 148. Indexes 0, 1, 4 and 7 use this split.
        PhotoFrameArray0.add(new Rect(framewidth, framewidth, imgSize-framewidth,framewidth+((imgSize-framewidth*3)/2)));
        PhotoFrameArray0.add(new Rect(framewidth, framewidth*2+((imgSize-framewidth*3)/2)	, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s1_1", WBImageRes.FitType.TITLE,"cltl/s1_1.png",PhotoFrameArray0,Radius,Index,framewidth));


        Index = 1;
        List<Rect> PhotoFrameArray1 = new ArrayList<>();
        PhotoFrameArray1.add(new Rect(framewidth, framewidth, imgSize-framewidth,framewidth+((imgSize-framewidth*3)/2)));
        PhotoFrameArray1.add(new Rect(framewidth, framewidth*2+((imgSize-framewidth*3)/2)	, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s2_3", WBImageRes.FitType.TITLE,"cltl/s2_3.png",PhotoFrameArray1,Radius,Index,framewidth));


        Index = 2;
        List<Rect> PhotoFrameArray2 = new ArrayList<>();
        // Left/right split using the same arithmetic on x. With framewidth 3, left =
        // Rect(3,3,151,303) and right = Rect(154,3,303,303), with a 3-unit gap from 151 to 154.
        // Indexes 2, 3, 5, 6, 8, 9 and 10 use this split. The split is written out per entry
        // rather than derived from the name, so every ratio uses the same square.
        PhotoFrameArray2.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray2.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s3_2", WBImageRes.FitType.TITLE,"cltl/s3_2.png",PhotoFrameArray2,Radius,Index,framewidth));


        Index = 3;
        List<Rect> PhotoFrameArray3 = new ArrayList<>();
        PhotoFrameArray3.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray3.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s3_4", WBImageRes.FitType.TITLE,"cltl/s3_4.png",PhotoFrameArray3,Radius,Index,framewidth));

        Index = 4;
        List<Rect> PhotoFrameArray4 = new ArrayList<>();
        PhotoFrameArray4.add(new Rect(framewidth, framewidth, imgSize-framewidth,framewidth+((imgSize-framewidth*3)/2)));
        PhotoFrameArray4.add(new Rect(framewidth, framewidth*2+((imgSize-framewidth*3)/2)	, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s4_3", WBImageRes.FitType.TITLE,"cltl/s4_3.png",PhotoFrameArray4,Radius,Index,framewidth));


        Index = 5;
        List<Rect> PhotoFrameArray5 = new ArrayList<>();
        PhotoFrameArray5.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray5.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s3_5", WBImageRes.FitType.TITLE,"cltl/s3_5.png",PhotoFrameArray5,Radius,Index,framewidth));



        Index = 6;
        List<Rect> PhotoFrameArray6 = new ArrayList<>();
        PhotoFrameArray6.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray6.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s5_3", WBImageRes.FitType.TITLE,"cltl/s5_3.png",PhotoFrameArray6,Radius,Index,framewidth));


        Index = 7;
        List<Rect> PhotoFrameArray7 = new ArrayList<>();
        PhotoFrameArray7.add(new Rect(framewidth, framewidth, imgSize-framewidth,framewidth+((imgSize-framewidth*3)/2)));
        PhotoFrameArray7.add(new Rect(framewidth, framewidth*2+((imgSize-framewidth*3)/2)	, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s5_7", WBImageRes.FitType.TITLE,"cltl/s5_7.png",PhotoFrameArray7,Radius,Index,framewidth));

        Index = 8;
        List<Rect> PhotoFrameArray8 = new ArrayList<>();
        PhotoFrameArray8.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray8.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s7_5", WBImageRes.FitType.TITLE,"cltl/s7_5.png",PhotoFrameArray8,Radius,Index,framewidth));

        Index = 9;
        List<Rect> PhotoFrameArray9 = new ArrayList<>();
        PhotoFrameArray9.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray9.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        // Although the name suggests a tall ratio, this entry uses the left/right split, like
        // s16_9 below.
        resList.add(initAssetItem("s9_16", WBImageRes.FitType.TITLE,"cltl/s9_16.png",PhotoFrameArray9,Radius,Index,framewidth));

        // Last template at index 10, so getCount() is 11 after every rebuild.
        Index = 10;
        List<Rect> PhotoFrameArray10 = new ArrayList<>();
        PhotoFrameArray10.add(new Rect(framewidth, framewidth, framewidth+((imgSize-framewidth*3)/2), imgSize-framewidth));
        PhotoFrameArray10.add(new Rect(framewidth*2+((imgSize-framewidth*3)/2), framewidth, imgSize-framewidth, imgSize-framewidth));
        resList.add(initAssetItem("s16_9", WBImageRes.FitType.TITLE,"cltl/s16_9.png",PhotoFrameArray10,Radius,Index,framewidth));

    }
}
