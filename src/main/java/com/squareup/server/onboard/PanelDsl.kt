package com.squareup.server.onboard

/** Keeps an inner builder block from calling the members of an outer one. */
@DslMarker
annotation class PanelDsl
