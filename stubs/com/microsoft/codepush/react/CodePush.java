// Stand-in for react-native-code-push. No update server is reached, so the bundle is always the
// one shipped in the app's assets.
package com.microsoft.codepush.react;

public final class CodePush {
  private static final String ASSETS_BUNDLE_PREFIX = "assets://";
  private static final String DEFAULT_JS_BUNDLE_NAME = "index.android.bundle";

  private CodePush() {}

  public static String getJSBundleFile() {
    return ASSETS_BUNDLE_PREFIX + DEFAULT_JS_BUNDLE_NAME;
  }
}
