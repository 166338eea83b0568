package com.squareup.workflow.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.toContainerHints
import com.squareup.workflow.pos.toViewEnvironment
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.showRendering
import java.util.WeakHashMap
import kotlin.reflect.KClass

/** Builds views for renderings of [type] in the earlier UI API. */
interface ViewBinding<in RenderingT : Any> {
  val type: KClass<in RenderingT>

  fun buildView(
    initialRendering: RenderingT,
    initialContainerHints: ContainerHints,
    contextForNewView: Context,
    container: ViewGroup? = null
  ): View
}

/** A [ViewBinding] that runs [viewConstructor], which must bind the view it builds. */
class BuilderBinding<RenderingT : Any>(
  override val type: KClass<RenderingT>,
  private val viewConstructor: (
    initialRendering: RenderingT,
    initialContainerHints: ContainerHints,
    contextForNewView: Context,
    container: ViewGroup?
  ) -> View
) : ViewBinding<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialContainerHints: ContainerHints,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = viewConstructor(initialRendering, initialContainerHints, contextForNewView, container)
}

/** Updates a view built from a layout with each rendering, in the earlier UI API. */
interface LayoutRunner<RenderingT : Any> {
  fun showRendering(rendering: RenderingT, containerHints: ContainerHints)
}

/** [wrapped] under a [name], so that renderings of one type under other names get views of their own. */
data class Named<W : Any>(
  val wrapped: W,
  val name: String
)

/** Shows a [Named] rendering in the view of its wrapped rendering. */
object NamedBinding : ViewBinding<Named<*>> {
  override val type: KClass<in Named<*>> = Named::class

  override fun buildView(
    initialRendering: Named<*>,
    initialContainerHints: ContainerHints,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    val view = initialContainerHints[ViewRegistry]
      .buildView(initialRendering.wrapped, initialContainerHints, contextForNewView, container)
    @Suppress("UNCHECKED_CAST")
    val showWrapped = showRenderings[view]?.showRendering as ((Any, ContainerHints) -> Unit)?
    // The wrapped view already shows the wrapped rendering, so this binding shows nothing now.
    showRenderings[view] = ShowRenderingTag(initialRendering, initialContainerHints) { rendering: Named<*>, hints ->
      showWrapped?.invoke(rendering.wrapped, hints)
    }
    return view
  }
}

private class ShowRenderingTag<RenderingT : Any>(
  val showing: RenderingT,
  val hints: ContainerHints,
  val showRendering: (RenderingT, ContainerHints) -> Unit
)

private val showRenderings = WeakHashMap<View, ShowRenderingTag<*>>()

/**
 * Makes this view one that shows renderings in the earlier UI API: [showRendering] shows each
 * rendering, and is called now for [initialRendering]. Workflow1 containers can show renderings
 * in it too, with their environment converted to hints.
 */
fun <RenderingT : Any> View.bindShowRendering(
  initialRendering: RenderingT,
  initialContainerHints: ContainerHints,
  showRendering: (RenderingT, ContainerHints) -> Unit
) {
  showRenderings[this] = ShowRenderingTag(initialRendering, initialContainerHints, showRendering)
  val initialEnvironment = initialContainerHints.toViewEnvironment()
  bindShowRendering(initialRendering, initialEnvironment) { rendering: RenderingT, environment ->
    val hints = environment.toContainerHints()
    showRenderings[this] = ShowRenderingTag(rendering, hints, showRendering)
    showRendering(rendering, hints)
  }
  this.showRendering(initialRendering, initialEnvironment)
}

/** The hints of the rendering this view shows, if it was bound. */
val View.hints: ContainerHints?
  get() = showRenderings[this]?.hints
