/*
 * Fixed palette of 20 hex colour strings for stickers; getColor adds a leading # and parses the
 * entry at the given index.
 */
package com.beltabex.photoeditor.sticker;

import android.graphics.Color;

public class StickerColors {
    private static String[] colorStrings = {
            "FE004E",
            "ff0000",
            "ea6aea",
            "ff80ff",
            "ff9393",
            "ff8000",
            "ff9f71",
            "ffbf00",
            "ffff80",
            "285504",
            "ffffff",
            "000000",
            "008080",
            "808000",
            "7cbf00",
            "00EBE8",
            "0080ff",
            "55aaff",
            "00bfbf",
            "8080ff"

    };

    public static int length = colorStrings.length;

    public static int getColor(int index) {
        int colorInt = Color.BLACK;
        // An index at or past length falls back to black instead of reading the array.
        if (index < colorStrings.length) {
            colorInt = Color.parseColor("#" + colorStrings[index]);
        }
        return colorInt;
    }

}
