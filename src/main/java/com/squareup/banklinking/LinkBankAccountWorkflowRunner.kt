/*
 * Runs the bank-linking workflow inside a Mortar scope: each screen update is pushed onto the POS
 * container, and when the workflow emits its result the result handler is notified before the
 * container goes back past the workflow's screens. Callers reach the runner through
 * startNewWorkflow, which looks it up by name in a scope, assigns the props, then calls
 * ensureWorkflow.
 */
package com.squareup.banklinking

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/** Starts and manages a [LinkBankAccountWorkflow].  */
class LinkBankAccountWorkflowRunner @Inject constructor(
  viewFactory: LinkBankAccountViewFactory,
  override val workflow1: LinkBankAccountWorkflow,
  private val container: PosContainer,
  private val resultHandler: LinkBankAccountWorkflowResultHandler
) :
  DynamicPropsWorkflowV2Runner<LinkBankAccountProps, Unit>(
    NAME,
    container.nextHistory(),
    viewFactory
  ) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) {
      resultHandler.onLinkBankAccountResult()
      container.goBackPastWorkflow(NAME)
    }
  }

  interface ParentComponent {
    fun linkBankAccountWorkflowRunner(): LinkBankAccountWorkflowRunner
  }

  companion object {
    /**
     * The fully qualified class name is both the key the runner is looked up by and the marker
     * passed to goBackPastWorkflow.
     */
    private val NAME = LinkBankAccountWorkflowRunner::class.java.name

    /**
     * Callable from Java as a static method; the cast throws ClassCastException if the runner
     * found under NAME is another type.
     */
    @JvmStatic
    fun startNewWorkflow(scope: MortarScope, props: LinkBankAccountProps) {
      (scope.getWorkflowRunner(NAME) as LinkBankAccountWorkflowRunner)
        .let { workflowRunner ->
          workflowRunner.props = props
          workflowRunner.ensureWorkflow()
        }
    }
  }

  /**
   * Notify listeners when bank-linking flow has ended.
   */
  interface LinkBankAccountWorkflowResultHandler {
    fun onLinkBankAccountResult()
  }
}
