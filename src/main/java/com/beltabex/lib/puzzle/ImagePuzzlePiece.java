/*
 * Mutable data holder for one image layer of a puzzle layout: type, background color, alpha,
 * image, mask and clear paths, a weather color, and a list of frame rectangles. A Puzzle collects
 * these through addImagePuzzlePiece, and every setter stores its value unchecked.
 */
package com.beltabex.lib.puzzle;

import java.util.ArrayList;
import java.util.List;

public class ImagePuzzlePiece {
    private int mType;
    private int mBackgroundColor;
    private String mImagePath;
    private double mAlpha;
    private String mMaskPath;
    private String mClearPath;
    private int mWeatherColor;
    private List<FrameRect> mFrameRectArray;


    public ImagePuzzlePiece() {
        mType = 0;
        mBackgroundColor = 0;
        // Paths start as empty strings rather than null, so callers can call String methods on
        // them before any setter runs.
        mImagePath = "";
        // Alpha defaults to 1 as a double, and setAlpha stores any value without clamping it to a
        // range.
        mAlpha = 1;
        mMaskPath = "";
        mClearPath = "";
        // Weather color defaults to -1, unlike the background color's default of 0.
        mWeatherColor = -1;
        mFrameRectArray = new ArrayList<FrameRect>();
    }

    public int getType() {
        return mType;
    }

    public void setType(int value) {
        this.mType = value;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int value) {
        this.mBackgroundColor = value;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String value) {
        this.mImagePath = value;
    }

    public double getAlpha() {
        return mAlpha;
    }

    public void setAlpha(double value) {
        this.mAlpha = value;
    }

    public String getMaskPath() {
        return mMaskPath;
    }

    public void setMaskPath(String value) {
        this.mMaskPath = value;
    }

    public String getClearPath() {
        return mClearPath;
    }

    public void setClearPath(String value) {
        this.mClearPath = value;
    }

    public int getWeatherColor() {
        return mWeatherColor;
    }

    public void setWeatherColor(int value) {
        this.mWeatherColor = value;
    }

    public List<FrameRect> getFrameRectArray() {
        // Returns the live list, not a copy, so changes made through it show up in this piece.
        return mFrameRectArray;
    }

    public void addFrameRect(FrameRect value) {
        // Appends in call order, with no check for duplicates or null.
        this.mFrameRectArray.add(value);
    }
}
