package com.squareup.api.multipassauth

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

/** In release builds the Multipass service is the real, authenticated one. */
@Module(includes = [MultipassServiceModule::class])
abstract class MultipassServiceReleaseModule {
  @Binds abstract fun bindMultipassService(@RealService service: MultipassService): MultipassService
}
