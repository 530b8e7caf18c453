// Stand-in for the face-check SDK (camera and verification server, neither of which is here).
// init accepts any token that is not blank; detection then reports that there is no camera.
package com.megvii.faceid.zzplatform.sdk.manager;

import android.content.Context;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;

public final class FaceIdManager {

  public static final int INIT_BAD_TOKEN = 1001;
  public static final int DETECT_NO_CAMERA = 2001;

  private static FaceIdManager sInstance;

  private FaceIdInitListener mInitListener;
  private FaceIdDetectListener mDetectListener;

  private FaceIdManager() {}

  public static synchronized FaceIdManager getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new FaceIdManager();
    }
    return sInstance;
  }

  public void setFaceIdInitListener(FaceIdInitListener listener) {
    mInitListener = listener;
  }

  public void setFaceIdDetectListener(FaceIdDetectListener listener) {
    mDetectListener = listener;
  }

  public void init(String bizToken) {
    if (bizToken == null || bizToken.trim().isEmpty()) {
      mInitListener.onFailed(INIT_BAD_TOKEN, "bizToken is blank");
    } else {
      mInitListener.onSuccess();
    }
  }

  public void startDetect() {
    mDetectListener.onFailed(DETECT_NO_CAMERA, "no camera in this build");
  }

  public String getSdkVersion() {
    return "0.0.0-stand-in";
  }

  public String getSdkBuildInfo() {
    return "face-check SDK stand-in: no camera, no server";
  }
}
