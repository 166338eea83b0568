package com.squareup.http

import android.os.Build
import dagger.Module
import dagger.Provides

/** Describes the device for the user agent: maker, model and Android release. */
@Module
object RealDeviceInformationModule {
  @Provides @DeviceInformation fun provideDeviceInformation(): String =
    "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
