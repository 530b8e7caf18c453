// Stand-in for the script-app engine's call context: the script's JSON parameters, and the
// callback that gets the module's success or error reply.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

  /** The script's callback: ret with err null on success, ret and err on error. */
  public interface Callback {
    void onReply(JSONObject ret, JSONObject err, boolean keepCallback);
  }

  private final JSONObject mParams;
  private final Callback mCallback;

  public UZModuleContext(JSONObject params, Callback callback) {
    mParams = params;
    mCallback = callback;
  }

  public String optString(String name) {
    return mParams.optString(name);
  }

  public boolean optBoolean(String name, boolean fallback) {
    return mParams.optBoolean(name, fallback);
  }

  public void success(JSONObject ret, boolean keepCallback) {
    mCallback.onReply(ret, null, keepCallback);
  }

  public void error(JSONObject ret, JSONObject err, boolean keepCallback) {
    mCallback.onReply(ret, err, keepCallback);
  }
}
