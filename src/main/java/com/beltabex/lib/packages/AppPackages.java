/*
 * Maps an Android package name to a short app label, and returns the two package names it
 * recognizes.
 */
package com.beltabex.lib.packages;

public class AppPackages {
    public static String getAppName(String packageName) {
        String squareartPackage = "com.beltabex.squareart";
        String mirrorartPackage = "com.beltabex.mirrorart";

        // The comparison is exact and case-sensitive, and any unmatched name gets the last label.
        // A null argument throws NullPointerException.
        if (packageName.equals(squareartPackage)) {
            return "squareart";
        } else if (packageName.equals(mirrorartPackage)) {
            return "photomirror";
        } else {
            return "caesarapp";
        }
    }

    public static String getSquareArtPackage() {
        return "com.beltabex.squareart";
    }

    public static String getPhotomirrorPackage() {
        return "com.beltabex.mirrorart";
    }
}
