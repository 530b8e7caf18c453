// Stand-in for the OCR SDK's access token. The stand-in OCR never issues one.
package com.baidu.ocr.sdk.model;

public class AccessToken {

  private String mAccessToken;

  public String getAccessToken() {
    return mAccessToken;
  }
}
