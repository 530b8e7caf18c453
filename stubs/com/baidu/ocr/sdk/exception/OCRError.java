// Stand-in for the OCR SDK's error: a code and a message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

  private final int mErrorCode;

  public OCRError(int errorCode, String message) {
    super(message);
    mErrorCode = errorCode;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
