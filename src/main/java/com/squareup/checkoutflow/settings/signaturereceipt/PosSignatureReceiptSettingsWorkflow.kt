/*
 * Declares a workflow contract with Unit props and Unit output whose rendering maps each
 * PosLayering to a Screen.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface PosSignatureReceiptSettingsWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
