/*
 * Holds the state that the customer signup settings screen is drawn from, plus the callback it
 * runs on back.
 */
package com.squareup.crm.settings.customersignup

import com.squareup.workflow.pos.legacy.LayerRendering

import kotlin.collections.emptyList

data class CustomerSignupScreen(
  val showSpinner: Boolean = false,
  val saveEnabled: Boolean = false,
  val isSignupEnabled: Boolean = false,
  val orderedFields: List<String> = emptyList(),
  val onBack: () -> Unit
) : LayerRendering
