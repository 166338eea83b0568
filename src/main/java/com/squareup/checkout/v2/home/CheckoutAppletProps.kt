/*
 * Carries the checkout applet workflow's input: which configuration its flow starts in, defaulting
 * to the plain flow.
 */
package com.squareup.checkout.v2.home

import android.os.Parcelable
import com.squareup.checkout.v2.home.CheckoutAppletConfiguration.DefaultCheckoutConfiguration
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutAppletProps(
  val configuration: CheckoutAppletConfiguration = DefaultCheckoutConfiguration
) : Parcelable
