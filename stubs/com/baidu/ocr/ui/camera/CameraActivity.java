// Stand-in for the OCR SDK's camera screen; no camera is driven here.
package com.baidu.ocr.ui.camera;

import android.app.Activity;

public class CameraActivity extends Activity {}
