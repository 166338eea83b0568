/*
 * Defines shared Android drawable-state sets, each an array of state attribute ids that a state
 * list matches against a view's current states.
 */
package com.squareup.ui.market.core.extensions

import com.squareup.sdk.reader.api.R

/**
 * An empty set matches any state, so a state list has to place it after the more specific entries.
 */
val STATE_NORMAL = intArrayOf()
/**
 * A negated id matches only when the view is not enabled.
 */
val STATE_DISABLED = intArrayOf(-android.R.attr.state_enabled)
val STATE_PRESSED = intArrayOf(android.R.attr.state_pressed)
val STATE_FOCUSED = intArrayOf(android.R.attr.state_focused)
val STATE_ERROR_NORMAL = intArrayOf(R.attr.state_error)
val STATE_ERROR_FOCUSED = intArrayOf(R.attr.state_error, android.R.attr.state_focused)
val STATE_ERROR_PRESSED = intArrayOf(R.attr.state_error, android.R.attr.state_pressed)
val STATES_PRESSED_CHECKED = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked)
val STATES_CHECKED = intArrayOf(android.R.attr.state_checked)
