// Stand-in for the OCR SDK's recognition result: the service's answer as JSON text.
package com.baidu.ocr.sdk.model;

public class ResponseResult {

  private final String mJsonRes;

  public ResponseResult(String jsonRes) {
    mJsonRes = jsonRes;
  }

  public String getJsonRes() {
    return mJsonRes;
  }
}
