/*
 * Carries only click callbacks for the help screen, and the help video callback needs a Context.
 */
package com.squareup.cdx.blepairing

import android.content.Context
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class PairingHelpScreen(
  val onHelpVideoClicked: (Context) -> Unit,
  val onCompatibleDevicesClicked: () -> Unit,
  val onSupportCenterClicked: () -> Unit,
  val onBackClicked: () -> Unit
) : LayerRendering
