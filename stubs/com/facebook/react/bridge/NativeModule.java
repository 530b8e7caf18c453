// Stand-in for React Native's NativeModule: a native object that the script side calls by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
