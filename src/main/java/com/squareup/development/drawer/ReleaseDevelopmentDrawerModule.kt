/*
 * Release Dagger bindings for the content-view initializer and the dialog helper, plus an empty
 * drawer-section contribution.
 */
package com.squareup.development.drawer

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
abstract class ReleaseDevelopmentDrawerModule {

  @Binds
  abstract fun bindContentViewInitializer(
    releaseContentViewInitializer: ReleaseContentViewInitializer
  ): ContentViewInitializer

  companion object {
    /**
     * ElementsIntoSet adds no elements here, so the injected section set stays empty unless
     * another module contributes.
     */
    @Provides @ElementsIntoSet fun contributeAppInfoSection(): Set<DevDrawerSection> = emptySet()
  }

  @Binds
  abstract fun bindDevDrawerDialogHelper(
    releaseDevDrawerHost: ReleaseDevDrawerDialogHelper
  ): DevDrawerDialogHelper
}
