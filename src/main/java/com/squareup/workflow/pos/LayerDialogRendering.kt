package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering that also generates a [Dialog].
 */
interface LayerDialogRendering<D> : LayerRendering {
    /**
     * The result is nullable, so a rendering may produce no dialog for some data.
     */
    val dialogForScreen: (
    D,
    Context
  ) -> Dialog?
}
