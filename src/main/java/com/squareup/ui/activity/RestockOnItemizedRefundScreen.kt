/*
 * Card screen in the issue-refund scope that shows the restock layout and builds its coordinator
 * from the scope's component, fetched through the view.
 */
package com.squareup.ui.activity

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** Which of the returned items go back into stock. */
@CardScreen
class RestockOnItemizedRefundScreen(issueRefundScope: IssueRefundScope) :
  InIssueRefundScope(issueRefundScope), LayoutScreen, CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.activity_applet_restock_on_itemized_refund_view

  override fun provideCoordinator(view: View): Coordinator {
    val component = Components.component(view, IssueRefundScope.Component::class.java)
    val runner = component.issueRefundScopeRunner()
    // The argument order here is the runner, then runner.refundData(), which is the reverse of the
    // itemization screen's factory call. refundData() is read once, when the coordinator is made.
    return component.restockOnItemizedRefundCoordinator().create(runner, runner.refundData())
  }
}
