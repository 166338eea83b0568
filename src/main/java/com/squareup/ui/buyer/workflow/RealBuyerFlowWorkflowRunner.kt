/*
 * Runs BuyerScopeWorkflow for the buyer flow and pushes its rendered screens onto the POS
 * container. start sets the props and restarts the workflow, and onEnterScope forwards screen
 * updates for the scope's lifetime.
 */
package com.squareup.ui.buyer.workflow

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.BuyerScopeWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope

/**
 * A single instance per activity scope, so every start call acts on the same runner.
 */
@SingleIn(ActivityScope::class)
class RealBuyerFlowWorkflowRunner @Inject internal constructor(
    private val buyerScopeWorkflow: BuyerScopeWorkflow,
    private val container: PosContainer,
    viewFactory: BuyerScopeViewFactory
) : DynamicPropsWorkflowV2Runner<BuyerScopeInput, BuyerWorkflowResult>(
    serviceName = BuyerFlowWorkflowRunner::class.java.name,
    nextHistory = container.nextHistory(),
    viewFactory = viewFactory
), BuyerFlowWorkflowRunner {
    override val workflow1: Workflow<BuyerScopeInput, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>
        get() = buyerScopeWorkflow

    override fun start(initEvent: BuyerScopeInput) {
        // Stopping first makes a repeated start replace the running instance; props are set before
        // startOrRestart so the new run receives initEvent.
        stop()
        props = initEvent
        startOrRestart()
    }

    override fun isWorkflowRunning(): Boolean {
        return isRunning
    }

    override fun onEnterScope(newScope: MortarScope) {
        super.onEnterScope(newScope)

        // disposeOnExit ties the subscription to newScope, so no screens are pushed after that
        // scope exits.
        onUpdateScreens()
            .subscribe(container::pushStack)
            .disposeOnExit(newScope)
    }
}
