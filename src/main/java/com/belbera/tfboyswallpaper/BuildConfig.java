package com.belbera.tfboyswallpaper;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
