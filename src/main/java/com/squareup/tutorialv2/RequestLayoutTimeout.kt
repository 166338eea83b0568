package com.squareup.tutorialv2

/** How long [requestLayouts] keeps asking a view for layouts. */
data class RequestLayoutTimeout(val millis: Long)
