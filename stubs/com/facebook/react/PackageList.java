// Stand-in for the package list that React Native's autolinking writes from node_modules. The
// linked libraries' native parts are not in this build, so the list starts empty and holds what
// the app adds.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {

  public PackageList(ReactNativeHost reactNativeHost) {}

  /**
   * Unlike React Native's, this holds not even MainReactPackage.
   */
  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
