/*
 * Serves the ticket runner binding from a stateless singleton. get delegates to the static method,
 * which calls the module's companion provider. create hands back this same object.
 */
package com.squareup.x2

import com.squareup.ui.ticket.X2TicketRunner
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NoX2MainActivityModule_Companion_ProvideX2TicketSessionFactory : Factory<X2TicketRunner> {
  override fun `get`(): X2TicketRunner = provideX2TicketSession()

  @JvmStatic
  public fun create(): NoX2MainActivityModule_Companion_ProvideX2TicketSessionFactory = this

  /**
   * Rejects a null result with this message rather than injecting null.
   */
  @JvmStatic
  public fun provideX2TicketSession(): X2TicketRunner =
      Preconditions.checkNotNull(NoX2MainActivityModule.provideX2TicketSession(),
      "Cannot return null from a non-@Nullable @Provides method")
}
