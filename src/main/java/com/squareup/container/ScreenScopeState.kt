package com.squareup.container

/**
 * Tracks whether a screen is current and whether its view is attached.
 */
internal data class ScreenScopeState(var isCurrent: Boolean = false, var isViewAttached: Boolean = false)
