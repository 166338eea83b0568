package com.squareup.ui.activity

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/**
 * What is refunded: items of the bill, or an amount. [skipRefundItemizationScreen] marks a refund
 * whose choice is already made (the runner makes every refund with it false).
 */
@CardScreen
class RefundItemizationScreen(
  @JvmField val skipRefundItemizationScreen: Boolean,
  issueRefundScope: IssueRefundScope
) : InIssueRefundScope(issueRefundScope), LayoutScreen, CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.activity_applet_refund_itemization_view

  override fun provideCoordinator(view: View): Coordinator {
    val component = Components.component(view, IssueRefundScope.Component::class.java)
    val runner = component.issueRefundScopeRunner()
    return component.refundItemizationsCoordinator().create(runner.refundData(), runner)
  }
}
