package com.squareup.ui.market.core.drawable

import com.squareup.ui.model.resources.DrawableProvider

/**
 * Contains [DrawableProvider] for each state in which element can be.
 * Any state without own [DrawableProvider] takes the one of [normal],
 * except errorFocused, which takes the one of [focused].
 */
data class MarketStateDrawables(
    val normal: DrawableProvider,
    val disabled: DrawableProvider = normal,
    val pressed: DrawableProvider = normal,
    val focused: DrawableProvider = normal,
    val checked: DrawableProvider = normal,
    val errorNormal: DrawableProvider = normal,
    val errorFocused: DrawableProvider = focused,
)
