package com.squareup.drmid

import dagger.Binds
import dagger.Module

/** The device's DRM id is its Widevine one. */
@Module
abstract class DrmIdModule {
  @Binds abstract fun bindDrmId(widevineDrmId: WidevineDrmId): DrmId
}
