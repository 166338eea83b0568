/*
 * Runs the secure touch workflow in a Mortar scope. startWorkflow stores the props, logs the start
 * and then ensures the workflow is running. On entering the scope, each screen update is pushed to
 * the container, a smart card tender may be cleared, the status bar goes fullscreen, and each
 * result goes to the result runner. All of these subscriptions and the fullscreen mode end when
 * the scope exits.
 */
package com.squareup.securetouch

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope

class RealSecureTouchWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val secureTouchWorkflowResultRunner: RealSecureTouchWorkflowResultRunner,
  private val tenderInEdit: TenderInEdit,
  private val statusBarEventManager: StatusBarEventManager,
  private val transaction: Transaction,
  override val workflow1: RealSecureTouchWorkflow,
  viewFactory: RealSecureTouchViewFactory,
  analyticsFactory: SecureTouchAnalyticsLogger.Factory,
) : SecureTouchWorkflowRunner,
  DynamicPropsWorkflowV2Runner<SecureTouchProps, SecureTouchResult>(
      serviceName = SecureTouchWorkflowRunner.NAME,
      nextHistory = container.nextHistory(),
      viewFactory = viewFactory
  ) {

  private val analytics = analyticsFactory.create()

  override fun startWorkflow(secureTouchInput: SecureTouchProps) {
    // Props are set before ensureWorkflow, so the workflow works from this input.
    onInput(secureTouchInput)
    ensureWorkflow()
  }

  private fun onInput(secureTouchInput: SecureTouchProps) {
    props = secureTouchInput
    // Start is logged on every input, including a repeated startWorkflow call.
    analytics.logStart(secureTouchInput.pinRequestData.pinEntryState)
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
      .subscribe { container.pushStack(it) }
      .disposeOnExit(newScope)

    // isEditingTender is checked first, so requireSmartCardTender is only reached while a tender
    // is being edited.
    if (tenderInEdit.isEditingTender && tenderInEdit.requireSmartCardTender()
            .isContactless && tenderInEdit.asAcceptsTips().tip == null &&
        !transaction.hasSplitTenderBillPayment()
    ) {
      // Drop a contactless smart card tender without a tip, unless the bill is split.
      tenderInEdit.clearSmartCardTender()
    }

    // Fullscreen lasts until the scope's completion signal fires on exit.
    statusBarEventManager.enterFullscreenMode(MortarScopes.completeOnExit(newScope))

    // Results are forwarded only while this scope is alive.
    onResult()
      .subscribe { secureTouchWorkflowResultRunner.onResult(it) }
      .disposeOnExit(newScope)
  }
}
