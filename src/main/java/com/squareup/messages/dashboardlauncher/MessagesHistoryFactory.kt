/*
 * Builds a navigation history that puts the dashboard launcher bootstrap screen for one
 * destination on top of home, and requires messenger access.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import shadow.flow.History

class MessagesHistoryFactory(
  private val destination: MessagesDashboardLauncherDestination
) : HistoryFactory {
  /**
   * The bootstrap screen is pushed last, so it sits on top of the history.
   */
  override fun createHistory(home: Home, currentHistory: History?): History =
      home.buildUpon(currentHistory)
          .push(MessagesDashboardLauncherBootstrapScreen(destination))
          .build()

  override val permissions: Set<Permission>
    get() = setOf(Permission.ACCESS_MESSENGER)
}
