package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.AndroidViewRendering

/**
 * A [LayerRendering] that names its own view factory. Its legacy screen key carries the
 * AndroidViewRendering prefix (see asLegacyScreenKey), which the view builders bind on the fly.
 */
interface LayerViewRendering<V : LayerViewRendering<V>> : AndroidViewRendering<V>, LayerRendering
