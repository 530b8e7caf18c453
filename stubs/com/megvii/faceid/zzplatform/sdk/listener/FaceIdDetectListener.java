// Stand-in for the face-check SDK's detection listener.
package com.megvii.faceid.zzplatform.sdk.listener;

public interface FaceIdDetectListener {
  void onSuccess(int statusCode, String resultUrl);

  void onFailed(int failCode, String failMsg);
}
