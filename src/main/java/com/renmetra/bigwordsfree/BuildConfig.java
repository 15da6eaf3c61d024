package com.renmetra.bigwordsfree;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
