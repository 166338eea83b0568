/*
 * Dagger bindings so that injecting DebitCardSettings, LinkDebitCardViewFactory or
 * LinkDebitCardWorkflow supplies the matching Real implementation.
 */
package com.squareup.debitcard

import dagger.Binds
import dagger.Module

@Module
abstract class LinkDebitCardModule {
  @Binds abstract fun bindDebitCardSettings(
    realDebitCardSettings: RealDebitCardSettings
  ): DebitCardSettings

  @Binds abstract fun bindLinkDebitCardViewFactory(
    viewFactory: RealLinkDebitCardViewFactory
  ): LinkDebitCardViewFactory

  @Binds internal abstract fun bindLinkDebitCardWorkflow(
    workflow: RealLinkDebitCardWorkflow
  ): LinkDebitCardWorkflow
}
