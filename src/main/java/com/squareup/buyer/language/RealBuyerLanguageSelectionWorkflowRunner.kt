/*
 * Hosts the deprecated global-state language workflow in the POS container. workflow1 renders that
 * child with no props, forwards each child output as its own and puts the screen on the sheet
 * layer. On entering a Mortar scope, screen updates are pushed onto the container stack. Any
 * result then pops the container back past this runner's name, so both a selection and a cancel
 * close the flow.
 */
package com.squareup.buyer.language

import com.squareup.container.PosLayering
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import kotlin.Unit
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

@Suppress("EXPERIMENTAL_OVERRIDE")
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = BuyerLanguageSelectionWorkflowRunner::class
)
class RealBuyerLanguageSelectionWorkflowRunner @Inject constructor(
  viewFactory: BuyerLanguageSelectionViewFactory,
  val buyerLanguageWorkflow: GlobalStateBuyerLanguageSelectionWorkflow,
  private val container: PosContainer
) : WorkflowV2Runner<BuyerLanguageSelectionOutput>(
    BuyerLanguageSelectionWorkflowRunner.NAME, container.nextHistory(), viewFactory, true
),
    BuyerLanguageSelectionWorkflowRunner {

  /**
   * This is a getter, so each read builds a new wrapper workflow object.
   */
  override val workflow1: StatelessWorkflow<Unit, BuyerLanguageSelectionOutput, Map<PosLayering, Screen<*, *>>>
    get() = object : StatelessWorkflow<Unit, BuyerLanguageSelectionOutput, Map<PosLayering, Screen<*, *>>>() {
      override fun render(
        props: Unit,
        context: RenderContext
      ): Map<PosLayering, Screen<*, *>> {
        val screen = context.renderChild(buyerLanguageWorkflow, Unit) {
          action {
            setOutput(it)
          }
        }

        return withPersistence(screen.toPosLayer(PosLayering.SHEET), false)
      }
    }

  override fun startWorkflow() {
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    // The result value is ignored here, so a selected language and a cancel dismiss the flow the
    // same way.
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(BuyerLanguageSelectionWorkflowRunner.NAME)
    }
  }
}
