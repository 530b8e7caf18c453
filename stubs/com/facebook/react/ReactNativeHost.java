// Stand-in for React Native's ReactNativeHost: the app's settings for its React instance, which
// is made once from the packages, main module and bundle that the app gives.
package com.facebook.react;

import android.app.Application;
import java.util.List;

public abstract class ReactNativeHost {

  private final Application mApplication;
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  public synchronized ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      mReactInstanceManager =
          new ReactInstanceManager(mApplication, getJSMainModuleName(), getJSBundleFile(), getPackages());
    }
    return mReactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected String getJSMainModuleName() {
    return "index.android";
  }

  protected String getJSBundleFile() {
    return null;
  }

  protected abstract List<ReactPackage> getPackages();
}
