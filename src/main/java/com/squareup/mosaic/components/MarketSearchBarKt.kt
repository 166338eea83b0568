/*
 * Adds a MarketSearchBar.Model with fresh params, hint and text to the receiver, letting block
 * configure it before add.
 */
@file:JvmName("MarketSearchBarKt")

package com.squareup.mosaic.components

import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

fun <P : Any> UiModelContext<P>.marketSearchBar(
    hint: TextModel<String> = TextModel.empty,
    text: TextModel<String>? = null,
    block: (MarketSearchBar.Model<P>) -> Unit = {}
) {
    val model = MarketSearchBar.Model(createParams(), hint, text)
    block(model)
    add(model)
}
