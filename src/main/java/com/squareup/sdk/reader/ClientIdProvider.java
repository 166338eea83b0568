package com.squareup.sdk.reader;

import android.content.Context;
import android.os.Bundle;
import javax.inject.Inject;
import shadow.com.squareup.mortar.AppContextWrapper;

/**
 * The embedding app's client id, which the server knows its developer by: the value of the
 * {@value #CLIENT_ID_META_DATA} meta-data of its manifest's application.
 */
public class ClientIdProvider {
  public static final String CLIENT_ID_META_DATA = "com.squareup.sdk.reader.CLIENT_ID";

  @Inject public ClientIdProvider() {
  }

  /** @throws IllegalStateException when the app's manifest names no client id. */
  public String getClientId() {
    Context context = AppContextWrapper.appContext();
    Bundle metaData = context.getApplicationInfo().metaData;
    Object clientId = metaData == null ? null : metaData.get(CLIENT_ID_META_DATA);
    if (clientId == null || clientId.toString().trim().isEmpty()) {
      throw new IllegalStateException("The app's manifest must name its client id in the "
          + CLIENT_ID_META_DATA + " meta-data of its application.");
    }
    return clientId.toString();
  }
}
