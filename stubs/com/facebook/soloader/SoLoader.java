// Stand-in for Facebook's SoLoader. React Native's native libraries are not in this build, so
// there is nothing to unpack or load.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
  private SoLoader() {}

  public static void init(Context context, boolean nativeExopackage) {}
}
