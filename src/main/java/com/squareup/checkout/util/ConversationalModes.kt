@file:JvmName("ConversationalModes")

package com.squareup.checkout.util

import com.squareup.protos.client.bills.ModifierOptionLineItem.FeatureDetails.ConversationalMode
import com.squareup.protos.client.bills.ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type

/**
 * How many of a modifier its conversational modes ask for. "No" and "Allergy" take the modifier
 * away; each other mode puts one portion on, and "Extra" puts one more on a modifier that isn't
 * there by default. A modifier with no modes is one portion.
 *
 * [forItemQuantity] tells the quantity the modifier is sold in from the count it adds to the
 * selections of its list, where a modifier counts once however many portions it has.
 */
fun modifierQuantityForModes(
  modes: List<ConversationalMode>,
  onByDefault: Boolean,
  forItemQuantity: Boolean
): Int {
  if (modes.isEmpty()) return 1
  val adding = modes.filterNot { it.type == Type.NO || it.type == Type.ALLERGY }
  if (adding.isEmpty()) return 0
  if (!forItemQuantity) return 1
  val extras = if (onByDefault) 0 else adding.count { it.type == Type.EXTRA }
  return adding.size + extras
}
