// Stand-in for the OCR SDK's bank card result.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends ResponseResult {
  public BankCardResult(String jsonRes) {
    super(jsonRes);
  }
}
