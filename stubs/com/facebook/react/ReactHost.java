// Stand-in for React Native's ReactHost: starts the script runtime and gives its context.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactHost {
  void start();

  ReactContext getCurrentReactContext();
}
