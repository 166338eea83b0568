/*
 * Builds view bindings that show a MarketScreen rendering through a Mosaic Root themed with
 * Theme_Noho. Both builders force the screen hint to Market design and wrap the incoming context
 * in the theme. They put a Market context into the Root's locals, then subscribe to the screens
 * stream and, on each emission, run the caller's update block with a MosaicBindingContext as
 * receiver. The subscription is tied to the Root's detach. The two builders differ only in what
 * the block gets: ContainerHints converted from the ViewEnvironment, or the ViewEnvironment
 * itself.
 */
package com.squareup.workflow.pos.mosaic

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.ui.extensions.toMarketContext
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.withEntry
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.toContainerHints
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Adapts [LayerRendering] screens into Mosaic rendering scopes.
 *
 * Prefer [marketBinding], which gives you access to `ViewEnvironment`
 * via its `mosaicUpdate` callback.
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Use workflow1 and marketBinding",
    replaceWith = ReplaceWith(
        "marketBinding", "com.squareup.workflow.pos.mosaic.marketBinding"
    )
)
public inline fun <reified RenderingT : MarketScreen> marketBinding0(
  hint: ScreenHint = ScreenHint(),
  noinline mosaicUpdate: MosaicBindingContext.(
      rendering: RenderingT,
      containerHints: ContainerHints
  ) -> Unit
): AbstractPosViewBuilder.Binding<RenderingT, Nothing> {
  // Shadows the parameter so the binding is registered with a hint whose useMarketDesign is true,
  // whatever the caller passed.
  @Suppress("NAME_SHADOWING")
  val hint = hint.forceMarketDesign()
  val themeResId = R.style.Theme_Noho
  return AbstractPosViewBuilder.bindViewBuilder(
      key = RenderingT::class.asLegacyScreenKey(),
      hint = hint
  ) { screens, context, _, viewEnvironment ->
    val themeContext = ContextThemeWrapper(context, themeResId)
    // Starts from empty locals, so the Market context built from the themed context is the only
    // entry added here.
    val locals = addMarketContext(themeContext, Locals.EMPTY)

    val root = Root(themeContext, locals = locals)
    // Root requires an ID to be set before it is used.
    root.id = R.id.mosaic_binding_root

    // The subscription is disposed when the root detaches, so screen emissions stop driving
    // updates once the view is gone.
    root.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // A new receiver wraps each update scope; the block sees the latest screen.data, and
          // ContainerHints are recomputed from the same captured environment on every emission.
          MosaicBindingContext(root, this)
              .mosaicUpdate(
                  screen.data,
                  viewEnvironment.toContainerHints()
              )
        }
      }
    }
    root
  }
}

/** Adapts [LayerRendering] screens into Mosaic rendering scopes. */
public inline fun <reified RenderingT : MarketScreen> marketBinding(
  hint: ScreenHint = ScreenHint(),
  noinline mosaicUpdate: MosaicBindingContext.(
      rendering: RenderingT,
      viewEnvironment: ViewEnvironment
  ) -> Unit
): AbstractPosViewBuilder.Binding<RenderingT, Nothing> {
  @Suppress("NAME_SHADOWING")
  val hint = hint.forceMarketDesign()
  val themeResId = R.style.Theme_Noho
  return AbstractPosViewBuilder.bindViewBuilder(
      key = RenderingT::class.asLegacyScreenKey(),
      hint = hint
  ) { screens, context, _, viewEnvironment ->
    val themeContext = ContextThemeWrapper(context, themeResId)
    val locals = addMarketContext(themeContext, Locals.EMPTY)

    val root = Root(themeContext, locals = locals)
    // Root requires an ID to be set before it is used.
    root.id = R.id.mosaic_binding_root

    root.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The environment passed is the one captured when the view was built, not one delivered
          // with each screen.
          MosaicBindingContext(root, this)
              .mosaicUpdate(
                  screen.data,
                  viewEnvironment
              )
        }
      }
    }
    root
  }
}

/**
 * Returns the same instance when the flag is already set; a hint with useMarketDesign false yields
 * a copy with it true.
 */
public fun ScreenHint.forceMarketDesign(): ScreenHint =
  if (useMarketDesign) this else copy(useMarketDesign = true)

/**
 * Stores the converted Market context under MarketContextKey in the given locals.
 */
public fun addMarketContext(context: Context, locals: Locals): Locals =
  locals.withEntry(MarketContextKey, context.toMarketContext())
