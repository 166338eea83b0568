package com.squareup.checkoutflow.selecttender

/**
 * The select tender workflow has one state.
 */
sealed class SelectTenderState {
  object SelectingTender : SelectTenderState()
}
