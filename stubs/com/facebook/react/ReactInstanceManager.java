// Stand-in for React Native's ReactInstanceManager. No script engine runs here: creating the
// context creates and registers the native modules of every listed package, which is what the
// script side would call.
package com.facebook.react;

import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import java.util.List;

public class ReactInstanceManager {

  private final Application mApplication;
  private final String mJSMainModulePath;
  private final String mJSBundleFile;
  private final List<ReactPackage> mPackages;
  private ReactApplicationContext mCurrentReactContext;

  public ReactInstanceManager(
      Application application, String jsMainModulePath, String jsBundleFile, List<ReactPackage> packages) {
    mApplication = application;
    mJSMainModulePath = jsMainModulePath;
    mJSBundleFile = jsBundleFile;
    mPackages = packages;
  }

  /**
   * Runs on the calling thread, not in the background as in React Native, and a second call
   * returns quietly where React Native's asserts.
   */
  public synchronized void createReactContextInBackground() {
    if (mCurrentReactContext != null) {
      return;
    }
    ReactApplicationContext context = new ReactApplicationContext(mApplication);
    for (ReactPackage reactPackage : mPackages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        context.registerNativeModule(module);
      }
    }
    mCurrentReactContext = context;
  }

  public synchronized ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public String getJSMainModulePath() {
    return mJSMainModulePath;
  }

  public String getJSBundleFile() {
    return mJSBundleFile;
  }
}
