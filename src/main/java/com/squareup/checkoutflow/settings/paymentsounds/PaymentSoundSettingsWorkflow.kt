/*
 * Workflow that takes settings props, emits settings output, and renders
 * PaymentSoundSettingsScreen.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.workflow.Workflow

interface PaymentSoundSettingsWorkflow : Workflow<PaymentSoundSettingsProps, PaymentSoundSettingsOutput, PaymentSoundSettingsScreen>
