package com.squareup.sdk.reader2.payment.ui

import com.squareup.workflow1.ui.ViewRegistry

/**
 * The views of the payment screens the SDK shows itself: the status and selection screens.
 */
interface PaymentStatusViewRegistry : ViewRegistry
