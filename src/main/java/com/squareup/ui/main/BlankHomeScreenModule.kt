package com.squareup.ui.main

import dagger.Module
import dagger.Provides

/** The main activity's [Home] is [BlankHomeScreen] alone, whatever history is current. */
@Module
object BlankHomeScreenModule {
  @Provides
  @JvmStatic
  fun provideHome(): Home = object : Home {
    override fun getHomeScreens(currentHistory: shadow.flow.History?) = listOf(BlankHomeScreen)
  }
}
