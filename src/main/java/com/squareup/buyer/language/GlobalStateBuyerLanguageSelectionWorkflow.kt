package com.squareup.buyer.language

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlin.Unit

/**
 * Buyer language selection [Workflow] that takes no props and renders a legacy [Screen].
 */
@Deprecated("Use [BuyerLanguageSelectionWorkflow] instead.")
interface GlobalStateBuyerLanguageSelectionWorkflow :
    Workflow<Unit, BuyerLanguageSelectionOutput, Screen<*, *>>
