package com.squareup.messagebar.v2

import com.squareup.workflow1.ui.ViewRegistry

/**
 * Binds to an implementation of [ViewRegistry] to register supported views.
 */
@Deprecated("Use [LayerViewRendering]")
interface MessageBarViewRegistry : ViewRegistry
