/*
 * Mutable description of a whole puzzle layout. It holds where its files are (a FileLocation and a
 * root path), an id, version and name, an icon, the canvas size, photo and format counts, and a
 * background color, image and tile. It also holds three ordered lists of photo, image and text
 * pieces, which are added one at a time and kept in insertion order. A parse-failed flag lets
 * whoever fills the object record that loading went wrong, but nothing in this class reads that
 * flag or resets the other fields. Every setter stores its value unchecked.
 */
package com.beltabex.lib.puzzle;

import com.beltabex.lib.io.FileLocation;

import java.util.ArrayList;
import java.util.List;

public class Puzzle {
    private FileLocation mLocation;
    private String mRootPath;
    private boolean mParseFailed;
    private String mResId;
    private int mVersion;
    private String mName;
    private String mIconPath;
    private int mWidth;
    private int mHeight;
    private int mPhotoAmount;
    private int mFormatAmount;
    private int mBackgroundColor;
    private String mBackgroundImagePath;
    private String mBackgroundTile;
    private List<PhotoPuzzlePiece> mPhotoPuzzlePieceArray;
    private List<ImagePuzzlePiece> mImagePuzzlePieceArray;
    private List<TextPuzzlePiece> mTextPuzzlePieceArray;

    public Puzzle() {
        // Location defaults to FileLocation.ASSERT, so an object that never gets setLocation
        // reports that constant.
        mLocation = FileLocation.ASSERT;
        mRootPath = "";
        mParseFailed = false;
        mResId = "";
        // Version, photo amount and format amount all start at 1. Width and height start at 0 and
        // stay there until setWidth and setHeight are called.
        mVersion = 1;
        mName = "";
        mIconPath = "";
        mWidth = 0;
        mHeight = 0;
        mPhotoAmount = 1;
        mFormatAmount = 1;
        // Background color starts at -1, the same default that PhotoPuzzlePiece uses.
        mBackgroundColor = -1;
        mBackgroundImagePath = "";
        mBackgroundTile = "";
        // No setter replaces these three lists, so their getters never return null.
        mPhotoPuzzlePieceArray = new ArrayList<PhotoPuzzlePiece>();
        mImagePuzzlePieceArray = new ArrayList<ImagePuzzlePiece>();
        mTextPuzzlePieceArray = new ArrayList<TextPuzzlePiece>();
    }

    public FileLocation getLocation() {
        return mLocation;
    }

    public void setLocation(FileLocation value) {
        this.mLocation = value;
    }

    public String getRootPath() {
        return mRootPath;
    }

    public void setRootPath(String value) {
        this.mRootPath = value;
    }

    public boolean getParseFailed() {
        return mParseFailed;
    }

    /**
     * The parameter shadows the field, so this.mParseFailed is needed for the value to reach the
     * field; setResId relies on the same qualifier.
     */
    public void setParseFailed(boolean mParseFailed) {
        this.mParseFailed = mParseFailed;
    }

    public String getResId() {
        return mResId;
    }

    public void setResId(String mResId) {
        this.mResId = mResId;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int value) {
        this.mVersion = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public String getIconPath() {
        return mIconPath;
    }

    public void setIconPath(String value) {
        this.mIconPath = value;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int value) {
        this.mWidth = value;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int value) {
        this.mHeight = value;
    }

    public int getPhotoAmount() {
        return mPhotoAmount;
    }

    public void setPhotoAmount(int value) {
        this.mPhotoAmount = value;
    }

    public int getFormatAmount() {
        return mFormatAmount;
    }

    public void setFormatAmount(int value) {
        this.mFormatAmount = value;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int value) {
        this.mBackgroundColor = value;
    }

    public String getBackgroundImagePath() {
        return mBackgroundImagePath;
    }

    public void setBackgroundImagePath(String value) {
        this.mBackgroundImagePath = value;
    }

    public String getBackgroundTile() {
        return mBackgroundTile;
    }

    public void setBackgroundTile(String value) {
        this.mBackgroundTile = value;
    }

    public List<PhotoPuzzlePiece> getPhotoPuzzlePieceArray() {
        // Returns the live list rather than a copy, and the other two list getters do the same.
        // Edits made through any of them change this puzzle.
        return mPhotoPuzzlePieceArray;
    }

    public void addPhotoPuzzlePiece(PhotoPuzzlePiece value) {
        // Appends at the end with no check for duplicates or null, so a piece's list index matches
        // its call order.
        this.mPhotoPuzzlePieceArray.add(value);
    }

    public List<ImagePuzzlePiece> getImagePuzzlePieceArray() {
        return mImagePuzzlePieceArray;
    }

    public void addImagePuzzlePiece(ImagePuzzlePiece value) {
        this.mImagePuzzlePieceArray.add(value);
    }

    public List<TextPuzzlePiece> getTextPuzzlePieceArray() {
        return mTextPuzzlePieceArray;
    }

    public void addTextPuzzlePiece(TextPuzzlePiece value) {
        this.mTextPuzzlePieceArray.add(value);
    }
}
