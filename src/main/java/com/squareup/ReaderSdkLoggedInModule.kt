package com.squareup

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.badbus.BadBusRegistrant
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.jail.JailScreen
import com.squareup.jail.JailScreenProvider
import com.squareup.jailkeeper.JailKeeper
import com.squareup.jailkeeper.JailKeeper.State
import com.squareup.payment.CancelCheckoutTaskQueue
import com.squareup.payment.OrdersCheckoutStatus
import com.squareup.sdk.reader.authorization.RealAuthorizationManager
import com.squareup.settings.server.AccountStatusSettings
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import io.reactivex.Observable
import shadow.mortar.Scoped

/** What the SDK's logged-in graph binds its own way. */
@Module
object ReaderSdkLoggedInModule {
  /** The SDK puts nothing of its own on the bus beyond the common services. */
  @Provides @JvmStatic
  fun provideAdditionalBusServices(): Set<@JvmSuppressWildcards BadBusRegistrant> = emptySet()

  /** The SDK takes every payment through a bill. */
  @Provides @JvmStatic
  fun provideOrdersCheckoutStatus(): OrdersCheckoutStatus = OrdersCheckoutStatus { false }

  /** With no Orders checkout there is none to cancel; a call says so. */
  @Provides @JvmStatic
  fun provideCancelCheckoutTaskQueue(): CancelCheckoutTaskQueue = CancelCheckoutTaskQueue { _, _ ->
    throw UnsupportedOperationException("The Reader SDK takes no Orders checkout")
  }

  /** The authorization manager follows the session, to tell its callbacks when it ends. */
  @Provides @ElementsIntoSet @ForScope(LoggedInScope::class) @JvmStatic
  fun provideForLoggedInSetScoped(
    authorizationManager: RealAuthorizationManager
  ): Set<@JvmSuppressWildcards Scoped> = setOf(authorizationManager)

  /** The SDK keeps no catalog: its screens may show once the account status is in. */
  @Provides @JvmStatic
  fun provideJailKeeper(settings: AccountStatusSettings): JailKeeper = AccountStatusJailKeeper(settings)

  /** The jail the main activity waits in is a spinner. */
  @Provides @JvmStatic
  fun provideJailScreenProvider(): JailScreenProvider = object : JailScreenProvider {
    override val jailScreen: ContainerTreeKey get() = JailScreen.INSTANCE
  }

  private class AccountStatusJailKeeper(private val settings: AccountStatusSettings) : JailKeeper {
    private val states = BehaviorRelay.createDefault<State>(State.SYNCING)

    init {
      settings.settingsAvailable().take(1).subscribe { states.accept(State.READY) }
    }

    override val state: State get() = states.value!!

    override fun foregroundSync(): State = state

    override fun backgroundSync() = settings.refresh()

    override fun isJailUnlocked(): Observable<Boolean> =
      states.map { it === State.READY }.distinctUntilChanged()
  }
}
