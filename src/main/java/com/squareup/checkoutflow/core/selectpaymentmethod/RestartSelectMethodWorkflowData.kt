package com.squareup.checkoutflow.core.selectpaymentmethod

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The data that a [SelectMethodWorkflow] should be restarted with, in order to show the
 * appropriate payment methods.
 */
@Parcelize
data class RestartSelectMethodWorkflowData(val showSecondaryMethods: Boolean) : Parcelable
