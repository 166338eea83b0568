package com.google.android.gms.safetynet;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.nio.charset.StandardCharsets;

/** Stand-in for Google Play Services' SafetyNet client: the device check bound to an app's context. */
public class SafetyNetClient {
  private final Context context;

  SafetyNetClient(Context context) {
    this.context = context.getApplicationContext();
  }

  public Context getApplicationContext() {
    return context;
  }

  /**
   * Attests this app on this device: an unsigned JWS ("alg":"none") whose payload carries the nonce, the
   * package name and the time, as the real service's does. A blank API key fails the task.
   */
  public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
    TaskCompletionSource<SafetyNetApi.AttestationResponse> source = new TaskCompletionSource<>();
    if (apiKey == null || apiKey.trim().isEmpty()) {
      source.setException(new IllegalArgumentException("No API key"));
      return source.getTask();
    }
    String payload = "{\"nonce\":\"" + Base64.encodeToString(nonce, Base64.NO_WRAP)
        + "\",\"timestampMs\":" + System.currentTimeMillis()
        + ",\"apkPackageName\":\"" + context.getPackageName()
        + "\",\"ctsProfileMatch\":true,\"basicIntegrity\":true}";
    source.setResult(new SafetyNetApi.AttestationResponse(
        encode("{\"alg\":\"none\"}") + "." + encode(payload) + "."));
    return source.getTask();
  }

  private static String encode(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
