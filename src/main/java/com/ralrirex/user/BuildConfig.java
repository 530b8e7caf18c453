package com.ralrirex.user;

/** Build settings of the debug build. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  // Old architecture, as MainApplication's host says with isNewArchEnabled = false.
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;

  private BuildConfig() {}
}
