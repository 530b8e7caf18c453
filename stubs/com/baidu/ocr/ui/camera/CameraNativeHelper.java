// Stand-in for the OCR SDK's native quality control. Its licence is never granted here, so init
// always reports that the licence token could not be had.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public final class CameraNativeHelper {

  public static final int ERROR_LICENCE_TOKEN = 11;

  public interface CameraNativeInitCallback {
    void onSucc();

    void onError(int errorCode, Throwable e);
  }

  private CameraNativeHelper() {}

  public static void init(Context context, String license, CameraNativeInitCallback callback) {
    callback.onError(ERROR_LICENCE_TOKEN, new IllegalStateException("no licence for native quality control"));
  }

  public static void release() {}
}
