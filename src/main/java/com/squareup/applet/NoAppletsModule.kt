package com.squareup.applet

import dagger.Module
import dagger.Provides

/** For builds that offer no applets, like the Reader SDK's. */
@Module
object NoAppletsModule {
  @Provides fun provideApplets(): Applets = object : Applets {
    override val applets: List<Applet> = emptyList()
  }
}
