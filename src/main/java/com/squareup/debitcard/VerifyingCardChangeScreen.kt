package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Shown while the server confirms the card change; it takes no input.
 */
object VerifyingCardChangeScreen : LayerRendering
