/*
 * Dagger module that opens the app's "global-preferences" SharedPreferences file in private mode
 * and wraps it in RxSharedPreferences. The second provider depends on the first, so the Rx wrapper
 * reads and writes that file.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Provides;

@dagger.Module
public abstract class DeviceSharedPreferencesModule {

  @Provides static SharedPreferences provideDevicePreferences(Application app) {
    return app.getSharedPreferences("global-preferences", Context.MODE_PRIVATE);
  }

  @Provides static RxSharedPreferences provideRxDevicePreferences2(SharedPreferences preferences) {
    return RxSharedPreferences.create(preferences);
  }
}
