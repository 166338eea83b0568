// Stand-in for the workflow library (ui): ViewFactory, BuilderViewFactory, DecorativeViewFactory, LayoutRunner and LayoutRunnerViewFactory.
package com.squareup.workflow1.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import kotlin.reflect.KClass

/**
 * Builds views for renderings of [type]. A built view is bound ([bindShowRendering]) to
 * [initialRendering] and shows it once [showFirstRendering] is called, as [ViewRegistry.buildView]
 * does.
 */
interface ViewFactory<in RenderingT : Any> {
  val type: KClass<in RenderingT>

  fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup? = null
  ): View
}

/** A [ViewFactory] that runs [viewConstructor], which must bind the view it builds. */
class BuilderViewFactory<RenderingT : Any>(
  override val type: KClass<RenderingT>,
  private val viewConstructor: (
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ) -> View
) : ViewFactory<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = viewConstructor(initialRendering, initialViewEnvironment, contextForNewView, container)
}

/**
 * A [ViewFactory] for a rendering that wraps another: it builds the view of the rendering (and
 * environment) [map] gives, and maps each later rendering the same way. [initializeView] runs on
 * the built view in place of showing the first rendering.
 */
class DecorativeViewFactory<OuterT : Any, InnerT : Any>(
  override val type: KClass<OuterT>,
  private val map: (OuterT, ViewEnvironment) -> Pair<InnerT, ViewEnvironment>,
  private val initializeView: View.() -> Unit = { showFirstRendering() }
) : ViewFactory<OuterT> {

  constructor(
    type: KClass<OuterT>,
    map: (OuterT) -> InnerT,
    initializeView: View.() -> Unit = { showFirstRendering() }
  ) : this(type, { outer, environment -> Pair(map(outer), environment) }, initializeView)

  override fun buildView(
    initialRendering: OuterT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    val (innerRendering, innerEnvironment) = map(initialRendering, initialViewEnvironment)
    return innerEnvironment[ViewRegistry]
      .buildView(innerRendering, innerEnvironment, contextForNewView, container, initializeView = {})
      .also { view ->
        @Suppress("UNCHECKED_CAST")
        val showInner = view.showRendering as (InnerT, ViewEnvironment) -> Unit
        view.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
          val (inner, innerEnv) = map(rendering, environment)
          showInner(inner, innerEnv)
        }
        view.initializeView()
      }
  }
}

/** Updates a view built from a layout with each rendering. */
interface LayoutRunner<RenderingT : Any> {
  fun showRendering(rendering: RenderingT, viewEnvironment: ViewEnvironment)

  companion object {
    /** A [ViewFactory] that inflates [layoutId] and hands the view to the runner [constructor] makes. */
    inline fun <reified RenderingT : Any> bind(
      @LayoutRes layoutId: Int,
      noinline constructor: (View) -> LayoutRunner<RenderingT>
    ): ViewFactory<RenderingT> = LayoutRunnerViewFactory(RenderingT::class, layoutId, constructor)
  }
}

/** A [ViewFactory] that inflates [layoutId] and shows renderings through a [LayoutRunner] of the view. */
class LayoutRunnerViewFactory<RenderingT : Any>(
  override val type: KClass<RenderingT>,
  @LayoutRes private val layoutId: Int,
  private val runnerConstructor: (View) -> LayoutRunner<RenderingT>
) : ViewFactory<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = LayoutInflater.from(container?.context ?: contextForNewView)
    .cloneInContext(contextForNewView)
    .inflate(layoutId, container, false)
    .also { view ->
      val runner = runnerConstructor(view)
      view.bindShowRendering(initialRendering, initialViewEnvironment, runner::showRendering)
    }
}
