/*
 * Holds the settings of one text piece in a puzzle: content, format, language, alignment, font and
 * size range, colours, shadow, maximum count and the frame rects where it is drawn. The parser
 * fills it through the setters from XML leaf values, and each field keeps its default when its
 * element is absent or unparsed.
 */
package com.beltabex.lib.puzzle;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class TextPuzzlePiece {
    private int                                         mType           = 0;
    private String                                      mText           = "";
    private String                                      mFormat         = "";
    private String                                      mLanguage       = "";
    /**
     * Left alignment is the default, and the parser changes it only for align values 1, 2 or 3.
     */
    private Paint.Align                                 mAlign          = Paint.Align.LEFT;
    private int                                         mCase           = 0;
    private boolean                                     mEditable       = false;
    /**
     * Starts as the platform default typeface. The parser can set it to null, so readers should
     * expect null.
     */
    private Typeface                                    mFont           = Typeface.DEFAULT;
    private float                                       mMaxFontSize    = 10f;
    private float                                       mMinFontSize    = 10f;
    /**
     * ARGB colours: the text colour defaults to opaque white, and the shadow colour 0 is fully
     * transparent.
     */
    private int                                         mColor          = 0xFFFFFFFF;
    private boolean                                     mIsShadow       = false;
    private float                                       mShadowOffsetX  = 0;
    private float                                       mShadowOffsetY  = 0;
    private int                                         mShadowColor    = 0;
    /**
     * Starts at -1 and holds whatever integer the maxCount element gives.
     */
    private int                                         mMaxCount       = -1;
    /**
     * Receives every frameRect of this piece in document order.
     */
    private List<FrameRect>                             mFrameRectArray = new ArrayList<FrameRect>();

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
    
    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String text) {
        mFormat = text;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String text) {
        mLanguage = text;
    }

    public Paint.Align getAlign(){
        return mAlign;
    }
    
    public void setAlign(Paint.Align align){
        mAlign = align;
    }

    public int getCase() {
        return mCase;
    }

    public void setCase(int caseString) {
        mCase = caseString;
    }

    public boolean getEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }
    
    public Typeface getFont() {
        return mFont;
    }

    public void setFont(Typeface typeface) {
        mFont = typeface;
    }

    public float getMaxFontSize() {
        return mMaxFontSize;
    }

    public void setMaxFontSize(float maxFontSize) {
        mMaxFontSize = maxFontSize;
    }

    public float getMinFontSize() {
        return mMinFontSize;
    }

    public void setMinFontSize(float minFontSize) {
        mMinFontSize = minFontSize;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public boolean getIsShadow() {
        return mIsShadow;
    }

    public void setIsShadow(boolean isShadow) {
        mIsShadow = isShadow;
    }
    
    public float getShadowOffsetX(){
        return mShadowOffsetX;
    }
    public float getShadowOffsetY(){
        return mShadowOffsetY;
    }
    
    /**
     * Both offsets are set together, because the parser reads them from a single point value.
     */
    public void setShadowOffset(float x,float y){
        mShadowOffsetX = x;
        mShadowOffsetY = y;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }
    
    /**
     * Returns the backing list itself, so changes made by callers alter this piece's rects.
     */
    public List<FrameRect> getFrameRectArray() {
        return mFrameRectArray;
    }

    public void addFrameRect(FrameRect frameRect){
        mFrameRectArray.add(frameRect);
    }
    
}
