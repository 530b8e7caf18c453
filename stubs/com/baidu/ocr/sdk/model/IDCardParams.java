// Stand-in for the OCR SDK's ID card request: the image, the card side and the options.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams extends BankCardParams {

  private String mIdCardSide;
  private boolean mDetectDirection;
  private int mImageQuality;

  public String getIdCardSide() {
    return mIdCardSide;
  }

  public void setIdCardSide(String idCardSide) {
    mIdCardSide = idCardSide;
  }

  public boolean isDetectDirection() {
    return mDetectDirection;
  }

  public void setDetectDirection(boolean detectDirection) {
    mDetectDirection = detectDirection;
  }

  public int getImageQuality() {
    return mImageQuality;
  }

  public void setImageQuality(int imageQuality) {
    mImageQuality = imageQuality;
  }
}
