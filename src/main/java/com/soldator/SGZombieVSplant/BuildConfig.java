package com.soldator.SGZombieVSplant;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
