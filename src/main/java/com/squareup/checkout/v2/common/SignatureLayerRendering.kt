package com.squareup.checkout.v2.common

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A screen layer's rendering that tells by its [contentSignature] whether its content changed: two
 * renderings with equal signatures show the same thing.
 */
public interface SignatureLayerRendering : LayerRendering {
  public val contentSignature: Any?
}

/** A body with the modal layers shown over it; see the CompoundSignatureLayerRendering function. */
public interface CompoundSignatureLayerRendering : SignatureLayerRendering {
  public val body: SignatureLayerRendering
  public val card: SignatureLayerRendering?
  public val cardOverSheet: SignatureLayerRendering?
  public val dialog: SignatureLayerRendering?
  public val sheet: SignatureLayerRendering?

  /** Whether any layer over the body is showing. */
  public fun hasModal(): Boolean =
    card != null || cardOverSheet != null || dialog != null || sheet != null

  /** The signatures of all the layers, so that a change in any of them is a change. */
  override val contentSignature: Any?
    get() = listOf(body, card, cardOverSheet, dialog, sheet).map { it?.contentSignature }
}
