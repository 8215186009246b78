/*
 * Mutable data holder for one photo slot in a puzzle layout. It combines a background color or
 * image with its inner frame, mask, inner-mask, clear and filter paths, frame rectangles, mirror
 * flags, saturation and a blur flag. A Puzzle keeps these in call order through
 * addPhotoPuzzlePiece. Each field is read and written only through a plain getter and setter, and
 * none of them checks or converts the value.
 */
package com.beltabex.lib.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PhotoPuzzlePiece {
    private int mBackgroundColor;
    private int mfilterColor;
    private String mBackgroundImagePath;
    private FrameRect mBackgroundImageInnerFrame;
    private String mMaskPath;
    private String mInnerMaskPath;
    private String mClearPath;
    private String mFilterPath;
    private List<FrameRect> mFrameRectArray;
    private boolean mMirrorHorizintal;
    private boolean mMirrorVertical;
    private float mSaturation;
    private boolean mIsBlur;

    public PhotoPuzzlePiece() {
        // Background color defaults to -1, while the filter color defaults to 0.
        mBackgroundColor = -1;
        mfilterColor = 0;
        mBackgroundImagePath = "";
        // The inner frame starts as a fresh FrameRect, so getBackgroundImageInnerFrame returns
        // non-null until setBackgroundImageInnerFrame is passed null.
        mBackgroundImageInnerFrame = new FrameRect();
        mMaskPath = "";
        mInnerMaskPath = "";
        mClearPath = "";
        mFilterPath = "";
        mFrameRectArray = new ArrayList<FrameRect>();
        mMirrorHorizintal = false;
        mMirrorVertical = false;
        // Saturation starts at -1, and setSaturation stores any float with no range check.
        mSaturation = -1;
        mIsBlur = false;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int value) {
        this.mBackgroundColor = value;
    }

    public int getFilterColor() {
        return mfilterColor;
    }

    public void setFilterColor(int value) {
        this.mfilterColor = value;
    }

    public String getBackgroundImagePath() {
        return mBackgroundImagePath;
    }

    public void setBackgroundImagePath(String value) {
        this.mBackgroundImagePath = value;
    }

    public FrameRect getBackgroundImageInnerFrame() {
        return mBackgroundImageInnerFrame;
    }

    public void setBackgroundImageInnerFrame(FrameRect value) {
        // Stores the reference as given, so the caller and this piece share one FrameRect.
        this.mBackgroundImageInnerFrame = value;
    }

    public String getMaskPath() {
        return mMaskPath;
    }

    public void setMaskPath(String value) {
        this.mMaskPath = value;
    }

    public String getInnerMaskPath() {
        return mInnerMaskPath;
    }

    public void setInnerMaskPath(String innerMaskPath) {
        this.mInnerMaskPath = innerMaskPath;
    }

    public String getClearPath() {
        return mClearPath;
    }

    public void setClearPath(String value) {
        this.mClearPath = value;
    }

    public String getFilterPath() {
        return mFilterPath;
    }

    public void setFilterPath(String value) {
        this.mFilterPath = value;
    }

    public List<FrameRect> getFrameRectArray() {
        // Returns the live list, so edits made through it change this piece directly.
        return mFrameRectArray;
    }

    public void addFrameRect(FrameRect value) {
        // Appends in call order and accepts both duplicates and null.
        this.mFrameRectArray.add(value);
    }

    public boolean getMirrorHorizintal() {
        return mMirrorHorizintal;
    }

    public void setMirrorHorizintal(boolean value) {
        this.mMirrorHorizintal = value;
    }

    public boolean getMirrorVertical() {
        return mMirrorVertical;
    }

    public void setMirrorVertical(boolean value) {
        this.mMirrorVertical = value;
    }

    public void setSaturation(float value) {
        this.mSaturation = value;
    }

    public float getSaturation() {
        return mSaturation;
    }

    public boolean getIsBlur() {
        return mIsBlur;
    }

    public void setIsBlur(boolean value) {
        this.mIsBlur = value;
    }

}
