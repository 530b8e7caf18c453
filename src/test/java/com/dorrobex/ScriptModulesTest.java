/*
 * Drives the OCR and face modules through the entry points the script engine uses. Each call gets
 * a UZModuleContext built from JSON params, and its callback appends a {ret, err} pair to replies.
 * The modules start screens on a Robolectric Activity, and the tests read those intents back and
 * answer them through onActivityResult. setUp builds fresh modules for each test, and replies are
 * checked by index in arrival order. The expected codes come from the OCR client, which refuses
 * token requests with 110 and answers recognition with the image file's name and size.
 */
package com.dorrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dorrobex.baiduocr.zhaofei.UIBaiduOCRModule;
import com.dorrobex.faceid.zhaofei.UIFaceIDModule;
import com.megvii.faceid.zzplatform.sdk.manager.FaceIdManager;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The two script modules, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class ScriptModulesTest {

    /**
     * The OCR module's request codes for the ID card and bank card camera screens; startedCamera
     * checks each started intent against them.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_BANKCARD = 111;

    /**
     * Each entry is {ret, err}. The face tests poll this list while a reply may be appended from
     * another thread, so the list is safe for concurrent appends.
     */
    private final List<JSONObject[]> replies = new CopyOnWriteArrayList<>();
    private Activity activity;
    private UIBaiduOCRModule ocr;
    private UIFaceIDModule faceId;

    @Before
    public void setUp() {
        // Both modules share this Activity, so intents started by either one appear on its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ocr = new UIBaiduOCRModule(new UZWebView(activity));
        faceId = new UIFaceIDModule(new UZWebView(activity));
    }

    @Test
    public void initAccessTokenWithAkSkNeedsBothKeysThenGivesTheSdkAnswer() throws Exception {
        // The first call lacks secretKey and is rejected by the module itself. The second call
        // reaches the SDK, which refuses it with 110.
        ocr.jsmethod_initAccessTokenWithAkSk(call("{\"apiKey\":\"ak\"}"));
        ocr.jsmethod_initAccessTokenWithAkSk(call("{\"apiKey\":\"ak\",\"secretKey\":\"sk\"}"));

        assertError(0, "apiKey or secretKey is null");
        // A rejection by the module carries only msg and no code, which tells it apart from an SDK
        // error.
        assertFalse(replies.get(0)[1].has("code"));
        assertEquals(110, replies.get(1)[1].getInt("code"));
        assertFalse(replies.get(1)[0].getBoolean("status"));
    }

    @Test
    public void initAccessTokenGivesTheRefusedLicence() throws Exception {
        // The licence-based call needs no keys; the SDK's refusal code 110 comes through as
        // err.code.
        ocr.jsmethod_initAccessToken(call("{}"));

        assertEquals(110, replies.get(0)[1].getInt("code"));
        assertFalse(replies.get(0)[0].getBoolean("status"));
    }

    @Test
    public void initCameraNativeMapsTheLicenceErrorAndTriesAgainNextTime() throws Exception {
        // The second call must fail the same way: a failed licence check is not remembered, so
        // every call repeats it.
        ocr.jsmethod_initCameraNative(call("{}"));
        ocr.jsmethod_initCameraNative(call("{}"));

        assertError(0, "授权本地质量控制token获取失败");
        assertError(1, "授权本地质量控制token获取失败");
    }

    @Test
    public void openIDCardAsksForTheSideAndRecognisesTheSideThatTheScreenReturns() throws Exception {
        // isCardFront false asks for the back side; isNativeManual true sets both native extras.
        ocr.jsmethod_openIDCard(call("{\"isCardFront\":false,\"isNativeManual\":true}"));
        Intent manualBack = startedCamera(REQUEST_CODE_CAMERA);
        assertEquals("IDCardBack", manualBack.getStringExtra("contentType"));
        assertTrue(manualBack.getBooleanExtra("nativeEnable", false));
        assertTrue(manualBack.getBooleanExtra("nativeEnableManual", false));

        // The defaults are the front side and no native extras at all, not even false ones.
        ocr.jsmethod_openIDCard(call("{}"));
        Intent front = startedCamera(REQUEST_CODE_CAMERA);
        assertEquals("IDCardFront", front.getStringExtra("contentType"));
        assertFalse(front.hasExtra("nativeEnable"));
        String filePath = capture(front);
        // The screen returns the back although the front was requested. Recognition follows the
        // returned contentType, so idcard_side is back.
        ocr.onActivityResult(REQUEST_CODE_CAMERA, Activity.RESULT_OK, contentType("IDCardBack"));

        JSONObject ret = replies.get(0)[0];
        assertTrue(ret.getBoolean("status"));
        // filePath echoes the outputFilePath that the module gave to the screen.
        assertEquals(filePath, ret.getString("filePath"));
        assertEquals("back", ret.getJSONObject("data").getString("idcard_side"));
    }

    @Test
    public void openIDCardSendsNothingForAnUnknownContentTypeAndAnErrorForAMissingImage() throws Exception {
        ocr.jsmethod_openIDCard(call("{}"));
        startedCamera(REQUEST_CODE_CAMERA);

        // An unrecognised contentType from the ID card screen produces no reply at all.
        ocr.onActivityResult(REQUEST_CODE_CAMERA, Activity.RESULT_OK, contentType("bankCard"));
        assertTrue(replies.isEmpty());

        // Nothing was written at outputFilePath, so recognition fails with 216200
        // (ERROR_IMAGE_MISSING) and status false.
        ocr.onActivityResult(REQUEST_CODE_CAMERA, Activity.RESULT_OK, contentType("IDCardFront"));
        assertEquals(216200, replies.get(0)[1].getInt("code"));
        assertFalse(replies.get(0)[0].getBoolean("status"));
    }

    @Test
    public void pickedImagesAreRecognisedForTheirSide() throws Exception {
        // Both picker results reply through this call's context, the only one the module has been
        // given.
        ocr.jsmethod_openIDCard(call("{}"));
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});

        // 201 is read as the front and 202 as the back, and the URI's path becomes filePath.
        ocr.onActivityResult(201, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ocr.onActivityResult(202, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertEquals(picked.getPath(), replies.get(0)[0].getString("filePath"));
        assertEquals("front", replies.get(0)[0].getJSONObject("data").getString("idcard_side"));
        assertEquals("back", replies.get(1)[0].getJSONObject("data").getString("idcard_side"));
    }

    @Test
    public void openBankCardRecognisesTheCapturedCard() throws Exception {
        ocr.jsmethod_openBankCard(call("{}"));
        Intent camera = startedCamera(REQUEST_CODE_BANKCARD);
        assertEquals("bankCard", camera.getStringExtra("contentType"));
        String filePath = capture(camera);

        // The result carries no contentType; request code 111 alone selects bank card recognition.
        ocr.onActivityResult(REQUEST_CODE_BANKCARD, Activity.RESULT_OK, new Intent());

        JSONObject ret = replies.get(0)[0];
        assertTrue(ret.getBoolean("status"));
        assertEquals(filePath, ret.getString("filePath"));
        // image_bytes is the captured file's size, 4 bytes from capture, which shows that the file
        // at outputFilePath was the one read.
        assertEquals(new File(filePath).length(), ret.getJSONObject("data").getLong("image_bytes"));
    }

    @Test
    public void openFaceIdGivesTheDetectionOutcomeAsSuccess() throws Exception {
        // The face module replies asynchronously, hence awaitReply. A detection that ends with
        // DETECT_NO_CAMERA still arrives with status true, along with the SDK's code and msg.
        faceId.jsmethod_openFaceID(call("{\"bizToken\":\"token\"}"));

        JSONObject ret = awaitReply()[0];
        assertTrue(ret.getBoolean("status"));
        assertEquals(FaceIdManager.DETECT_NO_CAMERA, ret.getInt("code"));
        assertEquals("no camera in this build", ret.getString("msg"));
    }

    @Test
    public void openFaceIdAnswersAMissingTokenAndAnInitFailure() throws Exception {
        // With no bizToken the module rejects the call itself, with code -1, before reaching the
        // SDK.
        faceId.jsmethod_openFaceID(call("{}"));
        JSONObject[] missing = awaitReply();
        assertEquals(-1, missing[1].getInt("code"));
        assertEquals("bizToken is null", missing[1].getString("msg"));

        // Cleared so that awaitReply and index 0 see only the next reply.
        replies.clear();
        // A blank token passes the module's check and is refused by the SDK's init with
        // INIT_BAD_TOKEN, which arrives as an error.
        faceId.jsmethod_openFaceID(call("{\"bizToken\":\" \"}"));
        JSONObject[] initFailed = awaitReply();
        assertFalse(initFailed[0].getBoolean("status"));
        assertEquals(FaceIdManager.INIT_BAD_TOKEN, initFailed[1].getInt("code"));
    }

    @Test
    public void sdkTextsAreGivenAsTheyAre() {
        FaceIdManager sdk = FaceIdManager.getInstance(activity);

        // The sync methods return the SDK's strings unchanged; they are compared through toString.
        assertEquals(sdk.getSdkVersion(), faceId.jsmethod_getSdkVersion_sync(call("{}")).toString());
        assertEquals(sdk.getSdkBuildInfo(), faceId.jsmethod_getSdkBuildInfo_sync(call("{}")).toString());
    }

    /**
     * JSON errors are rethrown as AssertionError, so the helper can be used inside expressions
     * without a throws clause.
     */
    private UZModuleContext call(String params) {
        try {
            return new UZModuleContext(new JSONObject(params),
                    (ret, err, keepCallback) -> replies.add(new JSONObject[] {ret, err}));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void assertError(int index, String msg) throws Exception {
        assertFalse(replies.get(index)[0].getBoolean("status"));
        assertEquals(msg, replies.get(index)[1].getString("msg"));
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s. If nothing arrives, replies.get(0) throws
     * IndexOutOfBoundsException and the test fails.
     */
    private JSONObject[] awaitReply() throws InterruptedException {
        for (int i = 0; i < 100 && replies.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return replies.get(0);
    }

    private Intent startedCamera(int requestCode) {
        // Taking the next started intent consumes it, so each started screen needs its own call.
        // With none started, started is null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    /** Plays the camera screen: writes the photo where the module asked for it. */
    private static String capture(Intent camera) throws Exception {
        String filePath = camera.getStringExtra("outputFilePath");
        // The bytes do not matter; only that a file exists at that path, and its length, are
        // checked.
        Files.write(new File(filePath).toPath(), new byte[] {7, 7, 7, 7});
        return filePath;
    }

    private static Intent contentType(String contentType) {
        return new Intent().putExtra("contentType", contentType);
    }
}
