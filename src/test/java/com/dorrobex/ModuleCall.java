/*
 * Runs as a single Robolectric test so that the module gets a real Activity whose
 * startActivityForResult calls are recorded. Reflection finds the jsmethod by name. A semaphore
 * counts the callback replies. The intent the module started is read back from the shadow activity
 * and answered through onActivityResult before the command waits for a reply.
 */
package com.dorrobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.dorrobex.baiduocr.zhaofei.UIBaiduOCRModule;
import com.dorrobex.faceid.zhaofei.UIFaceIDModule;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's module command, not a test: does the engine's part. It creates the module named
 * by -Dmodule (ocr or face) on an activity, calls jsmethod_<-Dmethod> with the JSON of -Dparams
 * and prints each reply or the sync result. When the module starts the camera screen, it plays
 * that screen: the file of -Dimage is put at the requested outputFilePath and the result comes
 * back with -DcontentType (by default the requested one); -DrequestCode=201 or 202 answers with
 * a picked image instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleCall {

    @Test
    public void call() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UZWebView webView = new UZWebView(activity);
        // Any -Dmodule other than face, including none at all, picks the OCR module.
        UZModule module = "face".equals(System.getProperty("module"))
                ? new UIFaceIDModule(webView) : new UIBaiduOCRModule(webView);
        Semaphore replies = new Semaphore(0);
        // Params default to an empty object. The callback prints each reply and releases one
        // permit, so a reply that comes before the wait is still counted.
        UZModuleContext moduleContext = new UZModuleContext(
                new JSONObject(System.getProperty("params", "{}")), (ret, err, keepCallback) -> {
                    System.out.println(err == null ? "success " + ret : "error " + ret + " " + err);
                    replies.release();
                });

        String method = "jsmethod_" + System.getProperty("method");
        // Only a public method taking exactly one UZModuleContext is found. A wrong -Dmethod
        // throws NoSuchMethodException, and an exception inside the method arrives wrapped in
        // InvocationTargetException.
        Object result = module.getClass().getMethod(method, UZModuleContext.class).invoke(module, moduleContext);
        // Sync methods answer through their return value, so there is no screen to play and no
        // reply to wait for.
        if (method.endsWith("_sync")) {
            System.out.println("result " + result);
            return;
        }

        // Null when the module started no activity for a result, as with a method that replies at
        // once.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null) {
            playCameraScreen(module, started);
        }
        // Only one reply is awaited. Three seconds without one prints no reply rather than failing
        // the run.
        if (!replies.tryAcquire(3, TimeUnit.SECONDS)) {
            System.out.println("no reply");
        }
    }

    private static void playCameraScreen(UZModule module, ShadowActivity.IntentForResult started) throws Exception {
        System.out.println("started " + started.intent.getComponent().getShortClassName()
                + " with " + started.intent.getExtras());
        String image = System.getProperty("image");
        // -DrequestCode replaces the code the module used, so a camera start with 102 can be
        // answered as 201, like a picked image.
        int requestCode = Integer.getInteger("requestCode", started.requestCode);
        Intent data = new Intent();
        // 201 and 202 carry the image as a file URI in the data. This needs -Dimage, since new
        // File(null) throws.
        if (requestCode == 201 || requestCode == 202) {
            data.setData(Uri.fromFile(new File(image)));
        } else {
            // Without -Dimage nothing is copied, and the module reads whatever is already at
            // outputFilePath.
            if (image != null) {
                Files.copy(new File(image).toPath(), new File(started.intent.getStringExtra("outputFilePath")).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
            data.putExtra("contentType", System.getProperty("contentType", started.intent.getStringExtra("contentType")));
        }
        // The result is always RESULT_OK; a cancelled screen is never played.
        module.onActivityResult(requestCode, Activity.RESULT_OK, data);
    }
}
