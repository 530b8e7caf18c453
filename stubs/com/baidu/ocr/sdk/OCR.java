// Stand-in for the OCR SDK's client. The cloud service and its licence are not reached from this
// build: every token request is refused, and there is no licence. Recognition answers from the
// image file of the request: its name and size with the request's options, or an error when the
// file is missing.
package com.baidu.ocr.sdk;

import android.content.Context;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public class OCR {

  public static final int ERROR_TOKEN_REFUSED = 110;
  public static final int ERROR_IMAGE_MISSING = 216200;

  private static OCR sInstance;

  private OCR() {}

  public static synchronized OCR getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new OCR();
    }
    return sInstance;
  }

  public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
    listener.onError(new OCRError(ERROR_TOKEN_REFUSED, "access token refused: no licence"));
  }

  public void initAccessTokenWithAkSk(
      OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
    listener.onError(new OCRError(ERROR_TOKEN_REFUSED, "access token refused for this key"));
  }

  public String getLicense() {
    return null;
  }

  public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
    try {
      Map<String, Object> answer = describeImage(params.getImageFile());
      answer.put("idcard_side", params.getIdCardSide());
      answer.put("detect_direction", params.isDetectDirection());
      answer.put("image_quality", params.getImageQuality());
      listener.onResult(new IDCardResult(new JSONObject(answer).toString()));
    } catch (OCRError error) {
      listener.onError(error);
    }
  }

  public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
    try {
      Map<String, Object> answer = describeImage(params.getImageFile());
      listener.onResult(new BankCardResult(new JSONObject(answer).toString()));
    } catch (OCRError error) {
      listener.onError(error);
    }
  }

  private static Map<String, Object> describeImage(File image) throws OCRError {
    if (image == null || !image.isFile()) {
      throw new OCRError(ERROR_IMAGE_MISSING, "image missing: " + image);
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("image", image.getName());
    answer.put("image_bytes", image.length());
    return answer;
  }
}
