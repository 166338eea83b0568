package com.squareup.messagebar.v2

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Binds to an implementation of [PosViewBuilder] for message bar views.
 *
 * [NoMessageBarViewFactory] is a binding that specifies no views.
 */
@Deprecated("Use [LayerViewRendering]")
interface MessageBarViewFactory : PosViewBuilder
