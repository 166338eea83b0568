@file:JvmName("HairlineUiModelKt")

package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext

/** Adds a hairline that runs across the width it is given. */
public fun <P> UiModelContext<P>.horizontalHairline() {
  add(HairlineUiModel(createParams(), horizontal = true))
}

/** Adds a hairline that runs along the height it is given. */
public fun <P> UiModelContext<P>.verticalHairline() {
  add(HairlineUiModel(createParams(), horizontal = false))
}
