// Stand-in for React Native's DefaultNewArchitectureEntryPoint. There are no native libraries to
// load here: load() only turns the Fabric switch on.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  @JvmStatic
  var fabricEnabled: Boolean = false
    private set

  @JvmStatic
  fun load() {
    fabricEnabled = true
  }
}
