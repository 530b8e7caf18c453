// Stand-in for React Native's DefaultReactHost: a host over the app's ReactNativeHost, whose
// React instance it starts.
package com.facebook.react.defaults;

import android.content.Context;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

public final class DefaultReactHost {

  private DefaultReactHost() {}

  /**
   * Each call makes a new host here; React Native's keeps one.
   */
  public static ReactHost getDefaultReactHost(Context context, final ReactNativeHost reactNativeHost) {
    return new ReactHost() {
      @Override
      public void start() {
        reactNativeHost.getReactInstanceManager().createReactContextInBackground();
      }

      @Override
      public ReactContext getCurrentReactContext() {
        return reactNativeHost.getReactInstanceManager().getCurrentReactContext();
      }
    };
  }
}
