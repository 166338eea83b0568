/*
 * Adds device identity, the common Square header list, and telephony and connectivity details to
 * each request before passing it down the chain. It reads this state through a RealSquareHeaders
 * instance and a Telephony instance, and later header() calls replace earlier values of the same
 * name.
 */
package com.squareup.http.interceptor;

import com.squareup.deviceid.DeviceId;
import com.squareup.protos.common.Header;
import com.squareup.util.ConnectivityKt;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds registration information to registration services. */
public class RegisterHttpInterceptor implements Interceptor {
  private final RealSquareHeaders headers;
  private final Telephony telephony;

  @Inject public RegisterHttpInterceptor(RealSquareHeaders headers, Telephony telephony) {
    this.headers = headers;
    this.telephony = telephony;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();

    DeviceId deviceId = headers.deviceId.getDeviceId();
    // Only hardware IDs are sent, and other DeviceId kinds leave X-Device-ID off. An invalid
    // hardware ID aborts the request with IllegalStateException.
    if (deviceId instanceof DeviceId.HardwareId) {
      if (!DeviceId.isValidDeviceId(deviceId)) {
        throw new IllegalStateException("Device ID is required.");
      }
      requestBuilder.header("X-Device-ID", deviceId.getId());
    }

    // Add mutable headers.
    for (Header customHeader: headers.createMutableHeaderList()) {
      // header() replaces any value already on the request with the same name.
      requestBuilder.header(customHeader.name, customHeader.value);
    }

    // Add telephony and device headers.
    setIfNotNull(requestBuilder, "X-SIM", headers.getEncodedSim());
    setIfNotNull(requestBuilder, "X-Network-Operator", headers.sanitizeNetworkOperator());
    setIfNotNull(requestBuilder, "X-Network-Type", telephony.getNetworkType());
    setIfNotNull(requestBuilder, "X-Connectivity",
        ConnectivityKt.provideNetworkConnectivity(headers.connectivityProvider.get()));
    setIfNotNull(requestBuilder, "X-Device-Name", headers.sanitizeDeviceName());
    // Null values, such as a cell location without permission, simply leave that header out.
    setIfNotNull(requestBuilder, "X-Cell-Location", headers.getCellLocation());

    return chain.proceed(requestBuilder.build());
  }

  private static void setIfNotNull(Request.Builder requestBuilder, String name, String value) {
    if (value != null) {
      requestBuilder.header(name, value);
    }
  }
}
