/*
 * Starts the configured service with a plain startService call and never moves it to the
 * foreground; start passes the caller's bundle to the service as intent extras.
 */
package com.squareup.foregroundservice.mock;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.foregroundservice.ForegroundServiceStarter;

public class MockForegroundServiceStarter implements ForegroundServiceStarter {
  private final Application context;
  private final Class<? extends Service> serviceClass;

  public MockForegroundServiceStarter(Application context,
      Class<? extends Service> serviceClass) {
    this.context = context;
    this.serviceClass = serviceClass;
  }

  @Override public void start(Bundle configurationBundle) {
    Intent intent = new Intent(context, serviceClass);
    // Every entry of the configuration bundle becomes an extra, so the service reads its settings
    // from the intent it receives.
    intent.putExtras(configurationBundle);
    context.startService(intent);
  }

  @Override public boolean maybePromoteToForeground(Service currentService, Intent intent) {
    return false;
  }
}
