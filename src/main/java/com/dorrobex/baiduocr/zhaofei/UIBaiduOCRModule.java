/*
 * Exposes an OCR SDK to script code in the host web view for token setup, optional on-device
 * quality control, and camera capture plus recognition of ID cards and bank cards. Each open call
 * saves its module context and a new image path in fields, then launches the SDK camera activity.
 * onActivityResult picks the path by request code, and recognition callbacks report back through
 * the saved context. The successPublic and errorPublic helpers build every reply: status goes in
 * the first object, and error details go in a separate second object. onClean tears down native
 * support only if initCameraNative succeeded.
 */
package com.dorrobex.baiduocr.zhaofei;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UIBaiduOCRModule extends UZModule {

    /**
     * Request codes tie each started activity to its branch in onActivityResult; the two
     * image-pick codes are only checked there, never used to start anything in this class.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_BANKCARD = 111;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    // 是否本地识别
    private boolean isCameraNative = false;
    // 扫描回调
    private UZModuleContext openCameraContext;
    private UZModuleContext openBankCardContext;
    /**
     * Path of the latest capture, shared by the ID-card and bank-card flows. The result handler
     * reads it when the camera returns, so a new open call before then replaces the path it will
     * use.
     */
    private String filePath;
    /**
     * Kept from whichever init method succeeded last; nothing in this class reads it back apart
     * from reporting it.
     */
    private String mToken;


    public UIBaiduOCRModule(UZWebView webView) {
        super(webView);
    }

    @Override
    protected void onClean() {
        super.onClean();
        // Resetting the flag before release means a later initCameraNative runs the native init
        // again rather than reporting success on a released helper.
        if (isCameraNative) {
            isCameraNative = false;
            CameraNativeHelper.release();
        }
    }

    // 注册
    public void jsmethod_initAccessTokenWithAkSk(final UZModuleContext moduleContext) {
        String apiKey = moduleContext.optString("apiKey");
        String secretKey = moduleContext.optString("secretKey");
        // Both keys must be non-empty, otherwise the SDK is never called and an error carrying
        // only a message (no code) is returned at once.
        if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey)) {
            OCR.getInstance(context()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    mToken = result.getAccessToken();
                    // Uses the three-argument overload, so the reply is {status:true,
                    // token:<value>}.
                    successPublic(moduleContext, "token", mToken);
                }

                @Override
                public void onError(OCRError error) {
                    errorPublic(moduleContext, error.getErrorCode(), error.getMessage());
                }
            }, context(), apiKey, secretKey);
        } else {
            errorPublic(moduleContext, "apiKey or secretKey is null");
        }
    }

    /**
     * Same reply shape as the AK/SK variant, but the SDK supplies the credentials itself, with no
     * script parameters read.
     */
    public void jsmethod_initAccessToken(final UZModuleContext moduleContext) {
        OCR.getInstance(context()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                mToken = result.getAccessToken();
                successPublic(moduleContext, "token", mToken);
            }

            @Override
            public void onError(OCRError error) {
                errorPublic(moduleContext, error.getErrorCode(), error.getMessage());
            }
        }, context());
    }

    // 初始化本地识别
    public void jsmethod_initCameraNative(final UZModuleContext moduleContext) {
        // Repeat calls after a successful init succeed immediately without touching the helper.
        if (isCameraNative) {
            successPublic(moduleContext);
            return;
        }
        // The license comes from the shared OCR instance; the callback sets the flag before
        // replying, so the state is already consistent when script code receives the result.
        CameraNativeHelper.init(context(), OCR.getInstance(context()).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onSucc() {
                        isCameraNative = true;
                        successPublic(moduleContext);
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        isCameraNative = false;
                        String msg;
                        // Three known error codes get fixed messages; any other code is sent as
                        // its decimal text, e.g. 7 becomes "7".
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制失败";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        errorPublic(moduleContext, msg);
                    }
                });
    }


    public void jsmethod_openIDCard( UZModuleContext moduleContext) {
        openCameraContext = moduleContext;
        // Defaults: the front side, and capture without manual native mode when the flags are
        // absent.
        boolean isCardFront = moduleContext.optBoolean("isCardFront", true);
        boolean isNativeManual = moduleContext.optBoolean("isNativeManual", false);
        // Each open call empties the cache folder, so the image from any earlier capture is
        // deleted here.
        filePath = createImageFilePath();
        Intent intent = new Intent(context(), CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        // 设置手动拍摄
        if (isNativeManual) {
            intent.putExtra("nativeEnable", true);
            intent.putExtra("nativeEnableManual", true);
        }
        if (isCardFront) {
            intent.putExtra("contentType", "IDCardFront");// 身份证正面
        } else {
            intent.putExtra("contentType", "IDCardBack");// 身份证反面
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void jsmethod_openBankCard( UZModuleContext moduleContext) {
        openBankCardContext = moduleContext;
        filePath = createImageFilePath();
        Intent intent = new Intent(context(), CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        intent.putExtra("contentType", "bankCard");
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are independent ifs, but request codes differ, so at most one runs;
        // cancelled results (not RESULT_OK) fall through and get no reply.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            // Picked images are resolved from their content URI to a file path; this local
            // variable, not the shared field, is passed on.
            String filePath = getRealPathFromURI(data.getData());
            recIDCard("front", filePath);
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            String filePath = getRealPathFromURI(data.getData());
            recIDCard("back", filePath);
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The side is taken from the contentType the camera returns, not from the request;
                // a missing or unknown value produces no reply.
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Bank-card recognition goes through RecognizeService, with the field path captured at
            // the time the result arrives.
            RecognizeService.recBankCard(context(), filePath,
                    new OnResultListener<BankCardResult>() {
                        @Override
                        public void onResult(BankCardResult result) {
                            String json = result.getJsonRes();
                            JSONObject object = new JSONObject();
                            try {
                                // If the raw JSON fails to parse, the empty object made above is
                                // sent, so the reply still has status true with data {}.
                                object = new JSONObject(json);
                            } catch (Exception e) {

                            }
                            // Replies to the bank-card context, with both the parsed result and
                            // the image path so script code can show the capture.
                            successPublic(openBankCardContext, "data", object, "filePath", filePath);
                        }

                        @Override
                        public void onError(OCRError error) {
                            errorPublic(openBankCardContext, error.getErrorCode(), error.getMessage());
                        }
                    });
        }
    }

    /**
     * 识别身份证正面反面
     */
    private void recIDCard(String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // The side string must be "front" or "back", as passed by onActivityResult; direction
        // detection is on and image quality is set to 20.
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(context()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                String json = result.getJsonRes();
                JSONObject object = new JSONObject();
                try {
                    object = new JSONObject(json);
                } catch (Exception e) {

                }
                // Replies go to openCameraContext even for the image-pick branches, so those
                // results reach whichever openIDCard call saved its context last.
                successPublic(openCameraContext, "data", object, "filePath", filePath);
            }

            @Override
            public void onError(OCRError error) {
                errorPublic(openCameraContext, error.getErrorCode(), error.getMessage());
            }
        });
    }

    /**
     * 根据Uri获取图片绝对路径
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        // If the resolver gives no cursor, the URI path is used as is; otherwise the "_data"
        // column of the first row is read and the cursor closed.
        Cursor cursor = context().getContentResolver().query(contentUri, null, null, null, null);
        if (null == cursor) {
            res = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex("_data");
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    private String createImageFilePath() {
        // 图片缓存地址
        String imageCacheFolder = "cache://baiduocr";
        // Any existing folder is cleared file by file and then removed before mkdir, so the folder
        // holds at most the one image for the current capture.
        String imageCacheFolderPath = makeRealPath(imageCacheFolder);
        File realImageCacheFolder = new File(imageCacheFolderPath);
        if (realImageCacheFolder.exists() && realImageCacheFolder.isDirectory()) {
            File[] files = realImageCacheFolder.listFiles();
            for (File file : files) {
                file.delete();
            }
            realImageCacheFolder.delete();
        }
        realImageCacheFolder.mkdir();
        String imagePath = "cache://baiduocr";
        imagePath += "/";
        imagePath += new Date().getTime();
        imagePath += ".jpg";
        return makeRealPath(imagePath);
    }

    public void successPublic(UZModuleContext moduleContext) {
        successPublic(moduleContext, true);
    }

    /**
     * Every reply helper checks for a null context, so a callback that fires before any open call
     * sends nothing.
     */
    public void successPublic(UZModuleContext moduleContext, boolean status) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != moduleContext) {
            moduleContext.success(ret, false);
        }
    }

    public void successPublic(UZModuleContext moduleContext, String key, Object value) {
        successPublic(moduleContext, key, value, null, null);

    }

    /**
     * Empty keys are skipped, so the three-argument overload, which passes null as key2, yields
     * just {status:true, key:value}.
     */
    public void successPublic(UZModuleContext moduleContext, String key, Object value, String key2, Object value2) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", true);
            if (!TextUtils.isEmpty(key)) {
                ret.put(key, value);
            }
            if (!TextUtils.isEmpty(key2)) {
                ret.put(key2, value2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != moduleContext) {
            moduleContext.success(ret, false);
        }
    }

    public void successPublic(UZModuleContext moduleContext, String evenType) {
        successPublic(moduleContext, evenType, null, null);
    }

    /**
     * Adds an "evenType" field next to status; this overload and the two below pass false for
     * keepCallback except the last, which passes the caller's flag.
     */
    public void successPublic(UZModuleContext moduleContext, String evenType, String key, Object value) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", true);
            ret.put("evenType", evenType);
            if (!TextUtils.isEmpty(key)) {
                ret.put(key, value);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != moduleContext) {
            moduleContext.success(ret, false);
        }
    }

    public void successPublic(UZModuleContext moduleContext, String evenType, boolean keepCallback) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", true);
            ret.put("evenType", evenType);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != moduleContext) {
            moduleContext.success(ret, keepCallback);
        }
    }


    /**
     * Status goes in the first object and the message in the second; this variant has no code
     * field, unlike the one below.
     */
    public void errorPublic(UZModuleContext moduleContext, String msg) {
        JSONObject err = new JSONObject();
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", false);
            err.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null != moduleContext) {
            moduleContext.error(ret, err, false);
        }
    }


    public void errorPublic(UZModuleContext moduleContext, int code, String msg) {
        JSONObject err = new JSONObject();
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", false);
            err.put("code", code);
            err.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null != moduleContext) {
            moduleContext.error(ret, err, false);
        }
    }

}
