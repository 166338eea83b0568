/*
 * A view factory for the dashboard launcher that registers only the spinner dialog binding built
 * from the injected factory.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class MessagesDashboardLauncherViewFactory @Inject constructor(
  spinnerDialogFactoryFactory: SpinnerDialogFactory.Factory
) : AbstractPosViewBuilder(
    SpinnerDialogFactory.Binding(spinnerDialogFactoryFactory)
)
