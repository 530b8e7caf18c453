// Stand-in for the script-app engine's result of a synchronous module call.
package com.uzmap.pkg.uzcore.uzmodule;

public class ModuleResult {

  private final String mValue;

  public ModuleResult(String value) {
    mValue = value;
  }

  @Override
  public String toString() {
    return mValue;
  }
}
