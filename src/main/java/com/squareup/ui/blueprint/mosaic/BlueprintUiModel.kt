/*
 * Adapts the Blueprint API to Mosaic. It is a UI model that renders through a BlueprintViewRef,
 * and it is also a blueprint context that collects the root block built inside it. Its locals are
 * lateinit, so they must be assigned before anything reads them.
 */
package com.squareup.ui.blueprint.mosaic

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.mosaic.core.Debuggable
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

class BlueprintUiModel<P : Any>(
  override val params: P,
  var extendHorizontally: Boolean,
  var extendVertically: Boolean,
  val style: BlueprintStyle,

  @Suppress("UNUSED")
  internal var blueprintModel: Block<Unit>? = null
) : StandardUiModel<ConstraintLayout, P>(), BlueprintContext<Unit>, LateLocals {

  override lateinit var locals: Locals

  /**
   * Blocks added directly to this root carry Unit as their params.
   */
  override fun createBlockParams() = Unit

  override fun createViewRef(context: Context): ViewRef<*, *> {
    return BlueprintViewRef(context)
  }

  override fun add(element: Block<Unit>) {
    // Each call replaces the stored block, so only the last block added is rendered.
    blueprintModel = element
  }

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    // Reports no children when no block was added.
    blueprintModel?.also(block)
  }
}
