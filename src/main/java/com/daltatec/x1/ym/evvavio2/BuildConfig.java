package com.daltatec.x1.ym.evvavio2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
