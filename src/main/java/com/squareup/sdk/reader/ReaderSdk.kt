package com.squareup.sdk.reader

import android.app.Application
import android.os.SystemClock
import com.squareup.RegisterAppDelegate
import com.squareup.android.util.RealPosBuild
import com.squareup.dagger.Components
import com.squareup.log.BugsnagCrashReporter
import com.squareup.sdk.reader.authorization.AuthorizationManager
import com.squareup.sdk.reader.checkout.CheckoutManager
import com.squareup.sdk.reader.crm.CustomerCardManager
import com.squareup.sdk.reader.hardware.ReaderManager
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * The Reader SDK's entry point: the embedding app calls [initialize] once from its
 * `Application.onCreate`, then reaches the managers.
 */
object ReaderSdk {
  private var appDelegate: RegisterAppDelegate? = null

  /** Starts the SDK: its graph, its root scope, and the session of a seller logged in before. */
  @JvmStatic
  fun initialize(application: Application) {
    check(appDelegate == null) { "ReaderSdk.initialize was already called" }
    val crashReporter = BugsnagCrashReporter(application, RealPosBuild(application))
    appDelegate = RegisterAppDelegate(application, crashReporter, SystemClock.uptimeMillis())
        .also { it.onCreate() }
  }

  @JvmStatic
  fun authorizationManager(): AuthorizationManager = component().authorizationManager()

  @JvmStatic
  fun checkoutManager(): CheckoutManager = component().checkoutManager()

  @JvmStatic
  fun readerManager(): ReaderManager = component().readerManager()

  @JvmStatic
  fun customerCardManager(): CustomerCardManager = component().customerCardManager()

  private fun component(): ReaderSdkAppComponent {
    checkNotNull(appDelegate) { "Call ReaderSdk.initialize first" }
    return Components.component(AppContextWrapper.appContext(), ReaderSdkAppComponent::class.java)
  }
}
