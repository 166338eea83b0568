/*
 * Binds, in the activity scope, a visibility under which the messages dashboard is never enabled.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/** The messages dashboard is not offered. */
@ContributesBinding(ActivityScope::class)
class NoopMessagesDashboardLauncherVisibility @Inject constructor() : MessagesDashboardLauncherVisibility {
  /**
   * Always false, whatever the state.
   */
  override fun enabled(): Boolean = false
}
