package com.squareup.debitcard

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 * Workflow runner connecting the [LinkDebitCardWorkflow] with the rest of register.
 */
class LinkDebitCardWorkflowRunner @Inject constructor(
  viewFactory: LinkDebitCardViewFactory,
  override val workflow1: LinkDebitCardWorkflow,
  private val container: PosContainer,
  private val resultHandler: LinkDebitCardWorkflowResultHandler
) : DynamicPropsWorkflowV2Runner<LinkDebitCardProps, Unit>(
  NAME,
  container.nextHistory(),
  viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Every rendering is pushed onto the container's stack; the subscription ends with newScope.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) {
      // The handler runs before the back navigation, while the workflow's screens are still on the
      // stack.
      resultHandler.onLinkDebitCardResult()
      container.goBackPastWorkflow(NAME)
    }
  }

  /**
   * The handler to complete the [LinkDebitCardWorkflow] at `onLinkDebitCardResult`.
   */
  interface LinkDebitCardWorkflowResultHandler { fun onLinkDebitCardResult() }

  companion object {
    /**
     * Same key both to find this runner in a scope and to pop its history.
     */
    private val NAME = LinkDebitCardWorkflowRunner::class.java.name

    /**
     * Starts the workflow for linking a debit card, using [startArg] as its props.
     */
    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      startArg: LinkDebitCardProps
    ) {
      val runner = scope.getWorkflowRunner<LinkDebitCardWorkflowRunner>(NAME)
      // Props are set before ensureWorkflow, so a started workflow sees startArg.
      runner.props = startArg
      runner.ensureWorkflow()
    }
  }
}
