/*
 * Stands in for the dashboard launcher workflow in the activity scope. It accepts any destination
 * and renders nothing.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/** No-op [MessagesDashboardLauncherWorkflow]: it shows nothing and never ends. */
@ContributesBinding(ActivityScope::class)
class NoopMessagesDashboardLauncherWorkflow @Inject constructor() :
  StatelessWorkflow<MessagesDashboardLauncherDestination, MessagesDashboardLauncherOutput, Map<PosLayering, Screen<*, *>>>(),
  MessagesDashboardLauncherWorkflow {
  /**
   * An empty map gives no layer a screen. render emits no MessagesDashboardLauncherOutput, so this
   * launcher never reports itself done, whatever the destination.
   */
  override fun render(
    renderProps: MessagesDashboardLauncherDestination,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = emptyMap()
}
