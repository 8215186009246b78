/*
 * Plain mutable holder for one item's position, scale, rotation and centre-align flag.
 */
package com.beltabex.mirrorart.manager.resource.collage;

import android.graphics.Point;

public class ComposeLayoutInfo_Free {
    public Point position;
    public float  scale;
    public float  rotateRadius;
    public Boolean isCenterAlignMode;
}
