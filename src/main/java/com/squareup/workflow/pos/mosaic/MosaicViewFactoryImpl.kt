/*
 * Builds an Android view for a workflow rendering by hosting Mosaic content in a themed Root. The
 * Root is bound with bindShowRendering, so each later rendering shown on it re-runs an update
 * lambda inside root.update. That lambda is taken from the factory registered for the incoming
 * rendering, not from this instance.
 */
package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.ui.market.ui.extensions.toLocals
import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import kotlin.reflect.KClass

class MosaicViewFactoryImpl<RenderingT : AndroidViewRendering<RenderingT>>(
  override val type: KClass<RenderingT>,
  private val rootId: Int,
  private val themeResId: Int,
  internal val update: MosaicBindingContext.(ViewEnvironment) -> Unit
) : ViewFactory<RenderingT> {

  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    // Wrapping the caller's context with themeResId makes both the Root and the locals derived
    // from it by toLocals() use that theme.
    val themedContext = ContextThemeWrapper(contextForNewView, themeResId)
    val root = Root(themedContext, null, themedContext.toLocals())
      .apply {
        id = rootId
      }

    return root
      .apply {
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
          root.update {
            // The factory registered for the rendering supplies the Mosaic content.
            val factory = rendering.viewFactory as MosaicViewFactoryImpl<*>
            // The cast fails if a rendering shown on this Root comes from any other factory type.
            // The Root and the receiver of root.update are passed together to update.
            factory.update(MosaicBindingContext(root, this), viewEnv)
          }
        }
      }
  }
}
