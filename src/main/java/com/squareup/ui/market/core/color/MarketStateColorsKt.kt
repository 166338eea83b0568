/*
 * Builder shorthands that each add one color under a fixed state set: a negated attribute for
 * disabled, and the custom error state alone or paired with pressed or focused.
 */
@file:JvmName("MarketStateColorsKt")

package com.squareup.ui.market.core.color

/**
 * Unlike the list constructor, which adds normal with no states, this keys normal on the enabled
 * state.
 */
fun MarketStateColors.Builder.normal(color: MarketColor) {
  add(color, android.R.attr.state_enabled)
}

fun MarketStateColors.Builder.disabled(color: MarketColor) {
  add(color, -android.R.attr.state_enabled)
}

fun MarketStateColors.Builder.pressed(color: MarketColor) {
  add(color, android.R.attr.state_pressed)
}

fun MarketStateColors.Builder.focused(color: MarketColor) {
  add(color, android.R.attr.state_focused)
}

fun MarketStateColors.Builder.hovered(color: MarketColor) {
  add(color, android.R.attr.state_hovered)
}

fun MarketStateColors.Builder.checked(color: MarketColor) {
  add(color, android.R.attr.state_checked)
}

fun MarketStateColors.Builder.error(color: MarketColor) {
  add(color, States.ERROR)
}

fun MarketStateColors.Builder.errorPressed(color: MarketColor) {
  add(color, States.ERROR, android.R.attr.state_pressed)
}

fun MarketStateColors.Builder.errorFocused(color: MarketColor) {
  add(color, States.ERROR, android.R.attr.state_focused)
}
