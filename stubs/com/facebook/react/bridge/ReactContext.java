// Stand-in for React Native's ReactContext: the application context of a React instance, which
// hands out the native modules created for it.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {

  private final Map<Class<?>, NativeModule> mNativeModules = new LinkedHashMap<>();

  public ReactContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    mNativeModules.put(module.getClass(), module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
    return nativeModuleInterface.cast(mNativeModules.get(nativeModuleInterface));
  }
}
