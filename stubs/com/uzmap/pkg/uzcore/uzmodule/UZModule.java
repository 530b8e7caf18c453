// Stand-in for the script-app engine's module base class. The engine calls jsmethod_<name> with a
// UZModuleContext, hands the results of started activities to onActivityResult and calls onClean
// when the page closes.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.uzmap.pkg.uzcore.UZWebView;
import java.io.File;

public abstract class UZModule {

  private static final String CACHE_SCHEME = "cache://";

  private final UZWebView mWebView;

  public UZModule(UZWebView webView) {
    mWebView = webView;
  }

  public final Activity activity() {
    return mWebView.getActivity();
  }

  public final Context context() {
    return mWebView.getActivity();
  }

  public final void startActivityForResult(Intent intent, int requestCode) {
    activity().startActivityForResult(intent, requestCode);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {}

  protected void onClean() {}

  // cache:// names the app's cache folder; other paths are kept as they are.
  public final String makeRealPath(String path) {
    if (path != null && path.startsWith(CACHE_SCHEME)) {
      return new File(context().getCacheDir(), path.substring(CACHE_SCHEME.length())).getPath();
    }
    return path;
  }
}
