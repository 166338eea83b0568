/*
 * Workflow that takes and emits Unit and renders a map of POS layers to screens.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface PaymentSoundSettingsScreenWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
