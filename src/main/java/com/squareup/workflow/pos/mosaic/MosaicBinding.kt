/*
 * Builds Android view factories and legacy bindings that draw a rendering into a Mosaic Root.
 * Every builder wraps the incoming context in a theme, creates a Root with a fixed id, and on each
 * rendering runs the caller's lambda inside Root.update through a fresh MosaicBindingContext. The
 * workflow1 variants take new renderings through bindShowRendering. The LayerRendering variants
 * subscribe to a screen stream and end that subscription when the Root detaches.
 */
package com.squareup.workflow.pos.mosaic

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.ui.extensions.toLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.AbstractPosViewBuilder.Binding
import com.squareup.workflow.pos.AbstractPosViewBuilder.Companion.bindViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.toContainerHints
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.ui.BuilderBinding
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.ViewBinding
import com.squareup.workflow.ui.bindShowRendering
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Same receiver-and-arguments shape as the mosaicUpdate lambda that mosaicViewFactory takes.
 */
@WorkflowUiExperimentalApi
public typealias MosaicViewFactory<RenderingT> = MosaicBindingContext.(
  rendering: RenderingT,
  viewEnvironment: ViewEnvironment
) -> Unit

/**
 * Creates a [ViewFactory] that uses a Mosaic Root view.
 *
 * @param RenderingT The rendering type bound by this view factory.
 * @param themeResId The theme resource id, used to wrap the [BuilderViewFactory]'s initial context.
 * @param mosaicUpdate A lambda used to update the mosaic root with the given rendering.
 */
public inline fun <reified RenderingT : Any> mosaicViewFactory(
  @StyleRes themeResId: Int = R.style.Theme_Noho,
  noinline mosaicUpdate: MosaicBindingContext.(
    rendering: RenderingT,
    viewEnvironment: ViewEnvironment
  ) -> Unit
): ViewFactory<RenderingT> {
  // The factory is keyed by the reified RenderingT class; the builder's fourth argument is
  // ignored.
  return BuilderViewFactory(RenderingT::class) { initialRendering, initialEnvironment, initialContext, _ ->
    val themedContext = ContextThemeWrapper(initialContext, themeResId)
    // Locals are built from the themed context rather than initialContext.
    Root(themedContext, locals = themedContext.toLocals()).apply {
      // Root fails at runtime without an id.
      id = R.id.mosaic_binding_root
      // bindShowRendering runs this lambda for the initial rendering and again for every later
      // one, each time inside a new update pass.
      bindShowRendering(initialRendering, initialEnvironment) { rendering, environment ->
        update {
          // this@apply is the Root and this is the update scope; both are wrapped in a new
          // MosaicBindingContext on every update.
          MosaicBindingContext(this@apply, this).mosaicUpdate(
            rendering,
            environment
          )
        }
      }
    }
  }
}

@Deprecated(
  "Use workflow1 and mosaicViewFactory",
  ReplaceWith("mosaicViewFactory", "com.squareup.workflow.pos.mosaic.mosaicViewFactory")
)
/**
 * Legacy counterpart of mosaicViewFactory that passes ContainerHints instead of a ViewEnvironment;
 * the Root setup is otherwise the same.
 */
public inline fun <reified RenderingT : Any> mosaicViewBinding(
  @StyleRes themeResId: Int = R.style.Theme_Noho,
  noinline mosaicUpdate: MosaicBindingContext.(
    rendering: RenderingT,
    hints: ContainerHints
  ) -> Unit
): ViewBinding<RenderingT> =
  BuilderBinding(RenderingT::class) { initialRendering, initialHints, initialContext, _ ->
    val themedContext = ContextThemeWrapper(initialContext, themeResId)
    Root(themedContext, locals = themedContext.toLocals()).apply {
      // Root fails at runtime without an id.
      id = R.id.mosaic_binding_root
      bindShowRendering(initialRendering, initialHints) { rendering, hints ->
        update {
          MosaicBindingContext(this@apply, this).mosaicUpdate(
            rendering, hints
          )
        }
      }
    }
  }

/**
 * Creates a [ViewFactory] for an [AndroidViewRendering], backed by [MosaicViewFactoryImpl].
 */
public inline fun <reified RenderingT : AndroidViewRendering<RenderingT>>
  /**
   * Hands the rendering class, root id, theme and update lambda to MosaicViewFactoryImpl; rootId
   * lets the caller replace the default Root id.
   */
  AndroidViewRendering<RenderingT>.mosaicViewFactory(
  @IdRes rootId: Int = R.id.mosaic_binding_root,
  @StyleRes themeResId: Int = R.style.Theme_Noho,
  noinline mosaicUpdate: MosaicBindingContext.(viewEnvironment: ViewEnvironment) -> Unit
): ViewFactory<RenderingT> =
  MosaicViewFactoryImpl(
    RenderingT::class, rootId, themeResId, mosaicUpdate
  )

/**
 * The binding is keyed by the legacy screen key of RenderingT. The default decorateLocals ignores
 * the Locals it is given and builds new ones from the context.
 */
public inline fun <reified RenderingT : LayerRendering> mosaicBinding(
  hint: ScreenHint = ScreenHint(),
  @StyleRes themeResId: Int = R.style.Theme_Noho,
  noinline decorateLocals: (Context, Locals) -> Locals = { context, _ -> context.toLocals() },
  noinline mosaicUpdate: MosaicBindingContext.(
    data: RenderingT,
    environment: ViewEnvironment
  ) -> Unit
): Binding<RenderingT, Nothing> =
  bindViewBuilder(
    RenderingT::class.asLegacyScreenKey(),
    hint
  ) { screens, initialContext, _, initialEnvironment ->
    val themedContext = ContextThemeWrapper(initialContext, themeResId)
    // decorateLocals gets Locals.EMPTY as its base, so a custom decorator starts from nothing
    // unless it reads the themed context.
    Root(themedContext, locals = decorateLocals(themedContext, Locals.EMPTY)).apply {
      // Root fails at runtime without an id.
      id = R.id.mosaic_binding_root
      // The subscription is tied to the Root and is disposed when the Root detaches, so no updates
      // reach a detached view.
      disposeOnDetach {
        // Each emitted screen triggers one update with screen.data. The environment passed is the
        // one captured when the view was built and does not change afterward.
        screens.subscribe { screen ->
          update {
            MosaicBindingContext(this@apply, this).mosaicUpdate(
              screen.data, initialEnvironment
            )
          }
        }
      }
    }
  }

@Deprecated(
  "Use workflow1 and mosaicBinding",
  ReplaceWith("mosaicBinding", "com.squareup.workflow.pos.mosaic.mosaicBinding")
)
/**
 * After erasure, both mosaicBinding overloads have the same JVM parameter types, so this one needs
 * its own JVM name.
 */
@JvmName("mosaicBinding0")
public inline fun <reified RenderingT : LayerRendering> mosaicBinding(
  hint: ScreenHint = ScreenHint(),
  @StyleRes themeResId: Int = R.style.Theme_Noho,
  noinline decorateLocals: (Context, Locals) -> Locals = { context, _ -> context.toLocals() },
  noinline mosaicUpdate: MosaicBindingContext.(
    data: RenderingT,
    hints: ContainerHints
  ) -> Unit
): Binding<RenderingT, Nothing> =
  bindViewBuilder(
    RenderingT::class.asLegacyScreenKey(),
    hint
  ) { screens, initialContext, _, viewEnvironment ->
    val themedContext = ContextThemeWrapper(initialContext, themeResId)
    Root(themedContext, locals = decorateLocals(themedContext, Locals.EMPTY)).apply {
      // Root fails at runtime without an id.
      id = R.id.mosaic_binding_root
      disposeOnDetach {
        // ContainerHints are rebuilt from the build-time environment on every emitted screen.
        screens.subscribe { screen ->
          update {
            MosaicBindingContext(this@apply, this).mosaicUpdate(
              screen.data, viewEnvironment.toContainerHints()
            )
          }
        }
      }
    }
  }
