// Stand-in for the OCR SDK's bank card request: the image to read.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {

  private File mImageFile;

  public File getImageFile() {
    return mImageFile;
  }

  public void setImageFile(File imageFile) {
    mImageFile = imageFile;
  }
}
