package com.beltabex.lib.filter.gpu.util;

/** clockwise turns, in quarter steps from NORMAL */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
