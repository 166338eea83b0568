/*
 * Immutable rendering for the link result view. Its defaults, including a blank actionBarTitle,
 * describe the loading state, and its three lambdas carry user actions back to whoever built it.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.workflow.pos.legacy.LayerRendering

data class LinkDebitCardResultScreen(
  val linkDebitCardFailed: Boolean = false,
  val actionBarTitle: CharSequence = "",
  val drawable: Int = View.NO_ID,
  val title: CharSequence = "",
  val message: CharSequence = "",
  val showLearnMoreButton: Boolean = false,
  val clientUpgradeRequired: Boolean = false,
  val onCancelLinkResultClicked: () -> Unit,
  val onPrimaryLinkButtonClicked: (Boolean) -> Unit,
  val onSecondaryLinkButtonClicked: () -> Unit
) : LayerRendering
