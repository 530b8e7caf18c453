// Stand-in for the face-check SDK's init listener.
package com.megvii.faceid.zzplatform.sdk.listener;

public interface FaceIdInitListener {
  void onSuccess();

  void onFailed(int errorCode, String errorMsg);
}
