/*
 * Declares the dependency bindings shared by the main activity. These are multibound sets for
 * activity-scoped bundlers, delegates and scoped services, which may stay empty.
 * Interface-to-implementation bindings cover NFC, browser, container and payment-completion types,
 * and a companion object holds the concrete providers. Bindings from PausesModule and the
 * logged-in transaction ledger module are included alongside. Flow is derived from the bound
 * PosContainer, so anything that injects Flow directly depends on the container having loaded
 * first.
 */
package com.squareup.ui.main

import android.content.Context
import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.configure.item.WorkingItem
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.GlassConfirmController
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.pauses.PausesModule
import com.squareup.payment.ledger.TransactionLedgerModule
import com.squareup.rootview.RootViewBinder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessorInterface
import com.squareup.ui.RealDisplaysWarningScreen
import com.squareup.util.BrowserLauncher
import com.squareup.util.PosBrowserLauncher
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import shadow.flow.Flow
import shadow.mortar.Scoped
import shadow.mortar.bundler.Bundler

@Module(includes = [PausesModule::class, TransactionLedgerModule.LoggedInUi::class])
abstract class CommonMainActivityModule {
  @Multibinds @ForScope(ActivityScope::class)
  abstract fun provideMainActivityBundlersAsSet(): Set<@JvmSuppressWildcards Bundler>

  @Multibinds @ForScope(ActivityScope::class)
  abstract fun provideMainActivityDelegatesAsSet(): Set<@JvmSuppressWildcards ActivityDelegate>

  @Multibinds @ForScope(ActivityScope::class)
  abstract fun provideMainActivityScopeServicesAsSet(): Set<@JvmSuppressWildcards Scoped>
  /**
   * A single Scoped under the same qualifier, distinct from the Set<Scoped> key above, backed by
   * MainActivityScopeRegistrar.
   */
  @Binds @ForScope(ActivityScope::class)
  abstract fun provideMainActivityScopeRegistrar(
    registrar: MainActivityScopeRegistrar
  ): Scoped

  @Multibinds abstract fun provideGatekeepersAsSet(): Set<@JvmSuppressWildcards Gatekeeper>

  @Binds abstract fun provideNfcProcessor(impl: NfcProcessor): NfcProcessorInterface
  @Binds abstract fun provideNfcProcessorDisplaysWarningScreen(
    displayer: RealDisplaysWarningScreen
  ): NfcProcessor.DisplaysWarningScreen

  /**
   * Scoped so that every BrowserLauncher request within one activity scope shares one
   * PosBrowserLauncher.
   */
  @SingleIn(ActivityScope::class)
  @Binds abstract fun providePosBrowserLauncher(launcher: PosBrowserLauncher): BrowserLauncher

  @Binds @R12BlockingUpdateScreen
  abstract fun provideR12BlockingUpdateConditionalContentLauncher(
    launcher: R12BlockingUpdateScreenLauncher
  ): ContentLauncher<Void>

  @Binds abstract fun bindRootViewBinder(viewBinder: MainActivityRootViewBinder): RootViewBinder
  @Binds abstract fun bindPosContainer(
    workflowPosContainer: WorkflowPosContainer
  ): PosContainer

  @Binds abstract fun bindPaymentCompletionMonitor(
    monitor: RealPaymentCompletionMonitor
  ): PaymentCompletionMonitor

  @Module
  companion object {
    /**
     * Unscoped, so the flag is read from the settings each time it is injected; the qualifier
     * keeps it apart from other Boolean bindings.
     */
    @Provides @ImpersonatingBanner.Impersonating fun provideImpersonating(
      settings: AccountStatusSettings
    ): Boolean {
      return settings.merchantLocationSettings.isImpersonating
    }

    @Provides fun provideGlassConfirmController(): GlassConfirmController {
      return GlassConfirmController.instance()
    }

    @Provides fun provideBackgroundsProvider(): ContainerBackgroundsProvider {
      return object : ContainerBackgroundsProvider {
        override fun getWindowBackground(context: Context) =
          PosContainer.getThemeWindowBackgroundDrawable(context)

        override fun getCardScreenBackground(context: Context) =
          PosContainer.getThemeCardBackgroundDrawable(context)

        /**
         * Returns a color resource id rather than a resolved color, so the context argument is not
         * used here.
         */
        override fun getCardScreenScrimColor(context: Context) = R.color.marin_screen_scrim
      }
    }

    // The flow is only available once the container has loaded.
    @Provides fun provideFlow(posContainer: PosContainer): Flow {
      // The cast requires the bound PosContainer to also implement FlowProvider. Lazy<Flow> defers
      // this lookup to its first get(), which is why the message suggests it.
      return (posContainer as FlowProvider).flow
        ?: throw IllegalStateException(
          "Cannot inject flow before ${posContainer.javaClass.name} loads, try injecting Lazy<Flow>."
        )
    }

    @Provides
    fun provideWorkingItemBundleKey(gson: Gson): BundleKey<WorkingItem> {
      // The key name is the fully qualified WorkingItem class name, and Gson converts the item to
      // and from JSON.
      return BundleKey.json(gson, WorkingItem::class.java.getName(), WorkingItem::class.java)
    }

    /**
     * One presenter per activity scope, built with no arguments.
     */
    @SingleIn(ActivityScope::class)
    @Provides
    fun provideActivityVisibilityPresenter(): ActivityVisibilityPresenter {
      return ActivityVisibilityPresenter()
    }
  }
}
