/*
 * Success rendering whose only content is its onDone callback.
 */
package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

data class VerifyCardChangeSuccessScreen(
  val onDone: () -> Unit
) : LayerRendering
