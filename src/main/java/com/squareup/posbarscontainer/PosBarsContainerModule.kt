package com.squareup.posbarscontainer

import dagger.Binds
import dagger.Module

/** The bars container's view registry and the tutorial tips' view binding. */
@Module
abstract class PosBarsContainerModule {
  @Binds
  internal abstract fun bindViewRegistry(registry: RealPosBarsContainerViewRegistry): PosBarsContainerViewRegistry

  @Binds
  internal abstract fun bindWithTutorialTipsBinding(binding: RealWithTutorialTipsBinding): WithTutorialTips.Binding
}
