/*
 * Supplies activity-level bindings: the NoOpForProd seller screen runner, a NotX2TicketRunner, and
 * PosProfileAttachmentsVisibility aliased to its interface.
 */
package com.squareup.x2

import com.squareup.ui.crm.PosProfileAttachmentsVisibility
import com.squareup.ui.crm.ProfileAttachmentsVisibility
import com.squareup.ui.ticket.NotX2TicketRunner
import com.squareup.ui.ticket.X2TicketRunner
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
@Deprecated(message = "Don't add to this class. Provide all your dependencies to each vertical explicitly.")
abstract class NoX2MainActivityModule {
  /**
   * The provides methods live in the companion because the abstract module class, which holds a
   * Binds method, cannot be instantiated to call instance methods.
   */
  companion object {
    @Provides
    fun provideHodorScreenRunner(): MaybeX2SellerScreenRunner = MaybeX2SellerScreenRunner.NoOpForProd()

    @Provides
    fun provideX2TicketSession(): X2TicketRunner = NotX2TicketRunner()
  }

  /**
   * Binds only aliases the type, so PosProfileAttachmentsVisibility must itself be injectable.
   */
  @Binds
  abstract fun providesProfileAttachmentsVisibility(
    posProfileAttachmentsVisibility: PosProfileAttachmentsVisibility
  ): ProfileAttachmentsVisibility
}
