package com.squareup.statusbar.event

import dagger.Module
import dagger.Provides

/** For builds whose status bar switches to no applet. */
@Module
object EmptySwitcherAppletsModule {
  @Provides fun provideSwitcherApplets(): SwitcherApplets = SwitcherApplets(emptyList())
}
