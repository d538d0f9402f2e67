package com.milarel.iMusalmaan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
