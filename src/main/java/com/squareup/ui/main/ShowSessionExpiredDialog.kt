package com.squareup.ui.main

import com.f2prateek.rx.preferences2.Preference
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiTransactionController
import com.squareup.api.ApiTransactionState
import com.squareup.container.NavigationLogger
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.settings.ShowSessionExpired
import com.squareup.ui.ActivityProvider
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Tracks the current screen name from the navigation log. On scope exit, if the session expired
 * preference is set, clears it and either cancels the pending API transaction or shows the
 * session expired screen.
 */
@SingleIn(ActivityScope::class)
internal class ShowSessionExpiredDialog @Inject constructor(
  private val apiTransactionController: ApiTransactionController,
  private val apiTransactionState: ApiTransactionState,
  private val loggedOutStarter: LoggedOutStarter,
  private val activityProvider: ActivityProvider,
  @ShowSessionExpired private val showSessionExpired: Preference<Boolean>
) : Scoped {

  /**
   * The current screen name, as last reported by the navigation log.
   */
  private var currentScreen: String? = null

  override fun onEnterScope(scope: MortarScope) {
    MortarScopes.disposeOnExit(
      scope,
      NavigationLogger.navigation.subscribe {
        // Keeps the last entry of the last destination's history. last() throws if either list is
        // empty.
        currentScreen = it.destinations.last().newHistoryForLogs.last()
      }
    )
  }

  override fun onExitScope() {
    // The flag is cleared first, so each time it is set this runs at most once.
    if (showSessionExpired.get()) {
      showSessionExpired.set(false)

      // API transaction requests are cancelled with USER_NOT_LOGGED_IN instead of showing the
      // session expired screen. currentScreen is null if no navigation event arrived.
      if (apiTransactionState.isApiTransactionRequest()) {
        apiTransactionController.handleApiTransactionCanceled(
            currentScreen, ApiErrorResult.USER_NOT_LOGGED_IN
        )
      } else {
        loggedOutStarter.showSessionExpired(activityProvider.activity)
      }
    }
  }
}
