/*
 * Layer rendering pairing failure title and message with an onDone callback.
 */
package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

data class VerifyCardChangeFailureScreen(
  val title: String,
  val message: String,
  val onDone: () -> Unit
) : LayerRendering
