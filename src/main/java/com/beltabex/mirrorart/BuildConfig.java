package com.beltabex.mirrorart;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
