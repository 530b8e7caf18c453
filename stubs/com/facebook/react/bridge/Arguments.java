// Stand-in for React Native's Arguments: makes the maps that modules hand to the script side.
package com.facebook.react.bridge;

public final class Arguments {
  private Arguments() {}

  /**
   * React Native's returns a WritableNativeMap.
   */
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }
}
