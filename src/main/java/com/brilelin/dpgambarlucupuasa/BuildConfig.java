package com.brilelin.dpgambarlucupuasa;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
