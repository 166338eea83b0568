/*
 * View builder contract for the payment sound settings screens.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.workflow.pos.PosViewBuilder

interface PaymentSoundSettingsViewFactory : PosViewBuilder
