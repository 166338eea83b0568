package com.squareup.checkout.v2.common

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

/** A more structured rendering type to unambiguously declare various screen layers. */
@Suppress("FunctionName")
public fun CompoundSignatureLayerRendering(
  body: SignatureLayerRendering,
  card: SignatureLayerRendering? = null,
  cardOverSheet: SignatureLayerRendering? = null,
  dialog: SignatureLayerRendering? = null,
  sheet: SignatureLayerRendering? = null
): CompoundSignatureLayerRendering =
  object : CompoundSignatureLayerRendering {
    override val body = body
    override val card: SignatureLayerRendering? = card
    override val cardOverSheet: SignatureLayerRendering? = cardOverSheet
    override val dialog: SignatureLayerRendering? = dialog
    override val sheet: SignatureLayerRendering? = sheet
  }

/**
 * Returns `this` if it isn't a [CompoundSignatureLayerRendering], which by definition
 * should have everything in a [SignatureLayerRendering.body].
 */
public val SignatureLayerRendering.body: SignatureLayerRendering
  get() = (this as? CompoundSignatureLayerRendering)?.body ?: this

/** @see CompoundSignatureLayerRendering.card */
public val SignatureLayerRendering.card: SignatureLayerRendering?
  get() = (this as? CompoundSignatureLayerRendering)?.card

/** @see CompoundSignatureLayerRendering.cardOverSheet */
public val SignatureLayerRendering.cardOverSheet: SignatureLayerRendering?
  get() = (this as? CompoundSignatureLayerRendering)?.cardOverSheet

/** @see CompoundSignatureLayerRendering.dialog */
public val SignatureLayerRendering.dialog: SignatureLayerRendering?
  get() = (this as? CompoundSignatureLayerRendering)?.dialog

/** @see CompoundSignatureLayerRendering.sheet */
public val SignatureLayerRendering.sheet: SignatureLayerRendering?
  get() = (this as? CompoundSignatureLayerRendering)?.sheet

/** Convenience function for replacing the [body] on a [SignatureLayerRendering]. */
public fun SignatureLayerRendering.withBody(newBody: SignatureLayerRendering): SignatureLayerRendering =
  when (this) {
    is CompoundSignatureLayerRendering ->
      if (hasModal()) {
        // With a modal present, every modal layer is kept and only the body is swapped. Otherwise
        // the compound wrapper is dropped and newBody is returned as is.
        CompoundSignatureLayerRendering(newBody, card, cardOverSheet, dialog, sheet)
      } else newBody
    else -> newBody
  }

/**
 * Returns a map of [PosLayering] to [Screen] for the body and all non-null modal layers.
 */
public fun SignatureLayerRendering.toPosLayers(): Map<PosLayering, Screen<*, *>> =
  LinkedHashMap<PosLayering, Screen<*, *>>().apply {
    // LinkedHashMap keeps insertion order, so BODY is always present and first, followed by the
    // non-null layers in this order. A plain rendering becomes its own BODY through the body
    // extension.
    put(PosLayering.BODY, body.asLegacyScreen())
    card?.also { put(PosLayering.CARD, it.asLegacyScreen()) }
    cardOverSheet?.also { put(PosLayering.CARD_OVER_SHEET, it.asLegacyScreen()) }
    dialog?.also { put(PosLayering.DIALOG, it.asLegacyScreen()) }
    sheet?.also { put(PosLayering.SHEET, it.asLegacyScreen()) }
  }
