/*
 * Runs a face-verification flow for script code in the host web view and relays its outcome.
 * openFaceID saves the caller's context, registers two listener fields, and starts SDK init on a
 * background thread using a bizToken. When init succeeds, its listener starts detection, and the
 * detect listener reports the final code and message to the saved context. Two sync methods return
 * SDK version and build info directly.
 */
package com.dorrobex.faceid.zhaofei;

import android.text.TextUtils;

import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;
import com.megvii.faceid.zzplatform.sdk.manager.FaceIdManager;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class UIFaceIDModule extends UZModule {


    /**
     * Shared by both listeners: callbacks always reply to the context of the most recent
     * openFaceID call.
     */
    private UZModuleContext openFaceIDContext;


    public UIFaceIDModule(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_openFaceID(final UZModuleContext moduleContext) {
        openFaceIDContext = moduleContext;

        // Listeners are registered before init starts, so the callbacks that init and detection
        // trigger already have handlers.
        FaceIdManager.getInstance(activity()).setFaceIdInitListener(mInitListener);

        FaceIdManager.getInstance(activity()).setFaceIdDetectListener(mDetectListener);

        // The token check and init run off the calling thread; an empty bizToken ends the thread
        // with code -1 and init is never called.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String bizToken = moduleContext.optString("bizToken");
                if (TextUtils.isEmpty(bizToken)) {
                    errorPublic(moduleContext, -1, "bizToken is null");
                    return;
                }
                FaceIdManager.getInstance(activity()).init(bizToken);

            }
        }).start();
    }

    public ModuleResult jsmethod_getSdkVersion_sync(UZModuleContext moduleContext) {
        return new ModuleResult(FaceIdManager.getInstance(activity()).getSdkVersion());
    }

    public ModuleResult jsmethod_getSdkBuildInfo_sync(UZModuleContext moduleContext) {
        return new ModuleResult(FaceIdManager.getInstance(activity()).getSdkBuildInfo());
    }

    /**
     * Created with the instance. On success it chains straight into detection; on failure the
     * SDK's code and message go out as an error reply.
     */
    private FaceIdInitListener mInitListener = new FaceIdInitListener() {
        @Override
        public void onSuccess() {
            FaceIdManager.getInstance(activity()).startDetect();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            errorPublic(openFaceIDContext, errorCode, errorMsg);
        }
    };

    /**
     * Both outcomes go through successPublic, so status is true even on failure; script code must
     * tell them apart by the code field.
     */
    private FaceIdDetectListener mDetectListener = new FaceIdDetectListener() {
        @Override
        public void onSuccess(int statusCode, String resultUrl) {
            successPublic(openFaceIDContext, statusCode, resultUrl);
        }

        @Override
        public void onFailed(int failCode, String failMsg) {
            successPublic(openFaceIDContext, failCode, failMsg);
        }
    };

    public void successPublic(UZModuleContext moduleContext) {
        successPublic(moduleContext, true);
    }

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

    /**
     * Builds {status:true, code, msg}, the only reply shape the detect listener uses.
     */
    public void successPublic(UZModuleContext moduleContext, int code, String msg) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", true);
            ret.put("code", code);
            ret.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != moduleContext) {
            moduleContext.success(ret, false);
        }
    }

    public void successPublic(UZModuleContext moduleContext, String key, Object value) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", true);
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

    /**
     * Status false goes in the first object, and code and message in the second.
     */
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
    /**
     * Puts the value only when the key is non-empty; JSON errors are printed and otherwise
     * ignored.
     */
    public void setJSONObject(JSONObject obj, String key, Object value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                obj.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
