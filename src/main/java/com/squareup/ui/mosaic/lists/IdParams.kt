package com.squareup.ui.mosaic.lists

import com.squareup.ui.mosaic.core.UiModel

/** Params of an item in a list of models: [itemId] tells items apart when lists are diffed. */
interface IdParams {
  var itemId: Int
}

/** True when both models have the same item id and are of the same class. */
infix fun <P : IdParams> UiModel<out P>.sameIdentityAs(other: UiModel<P>): Boolean {
  // This requires an exact class match, so a subclass model with the same itemId is not the same
  // identity.
  return params.itemId == other.params.itemId && this::class.java == other::class.java
}
