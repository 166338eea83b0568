/*
 * Dagger modules that each bind one Real* loader class to its Rolodex loader interface with
 * @Binds, so injected code receives the real implementation through the interface. Each binding
 * also sets how widely one instance is shared.
 */
package com.squareup.crm

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

object RolodexLoaders {

  @Module
  abstract class MerchantLoaderModule {
    /**
     * One merchant loader instance is kept per ActivityScope, so every injection within that scope
     * shares it and its state.
     */
    @Binds
    @SingleIn(ActivityScope::class)
    abstract fun bindRolodexMerchantLoader(loader: RealRolodexMerchantLoader): RolodexMerchantLoader
  }

  @Module
  abstract class GroupLoaderModule {
    @Binds
    @SingleIn(ActivityScope::class)
    abstract fun bindRolodexGroupLoader(loader: RealRolodexGroupLoader): RolodexGroupLoader
  }

  @Module
  abstract class AttachmentLoaderModule {
    /**
     * Scoped by the interface's own SharedScope annotation rather than ActivityScope; internal
     * limits this binding method to its Kotlin module.
     */
    @Binds
    @RolodexAttachmentLoader.SharedScope
    internal abstract fun bindRolodexAttachmentLoader(loader: RealRolodexAttachmentLoader): RolodexAttachmentLoader
  }

  @Module
  abstract class RecentContactLoaderModule {
    @Binds
    @RolodexRecentContactLoader.SharedScope
    abstract fun bindRolodexRecentContactLoader(loader: RealRolodexRecentContactLoader): RolodexRecentContactLoader
  }

  @Module
  abstract class EventLoaderModule {
    @Binds
    @RolodexEventLoader.SharedScope
    internal abstract fun bindRolodexEventLoader(loader: RealRolodexEventLoader): RolodexEventLoader
  }
}
