// Stand-in for the workflow library (ui): ViewRegistry, its plus operators and buildView.
package com.squareup.workflow1.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

/** The [ViewFactory]s that build views for renderings, by rendering type. */
interface ViewRegistry {
  val keys: Set<KClass<*>>

  /** The factory for [renderingType]; throws [IllegalArgumentException] when there is none. */
  fun <RenderingT : Any> getFactoryFor(renderingType: KClass<out RenderingT>): ViewFactory<RenderingT>

  companion object : ViewEnvironmentKey<ViewRegistry>(ViewRegistry::class) {
    override val default: ViewRegistry get() = ViewRegistry()
  }
}

/** A registry of [bindings], whose types must all differ. */
fun ViewRegistry(vararg bindings: ViewFactory<*>): ViewRegistry = TypedViewRegistry(bindings.toList())

operator fun ViewRegistry.plus(binding: ViewFactory<*>): ViewRegistry = this + ViewRegistry(binding)

/** Both registries, which must not bind the same type. */
operator fun ViewRegistry.plus(other: ViewRegistry): ViewRegistry = CompositeViewRegistry(listOf(this, other))

/**
 * Builds the view for [initialRendering]: through its own factory for an [AndroidViewRendering],
 * otherwise through the factory registered for its type ([Named] needs none). Then
 * [initializeView] runs, by default showing the first rendering unless the factory already did.
 */
fun <RenderingT : Any> ViewRegistry.buildView(
  initialRendering: RenderingT,
  initialViewEnvironment: ViewEnvironment,
  contextForNewView: Context,
  container: ViewGroup? = null,
  initializeView: View.() -> Unit = { if (!started) showFirstRendering() }
): View {
  @Suppress("UNCHECKED_CAST")
  val factory: ViewFactory<RenderingT> = when {
    initialRendering is AndroidViewRendering<*> ->
      (initialRendering as AndroidViewRendering<*>).viewFactory as ViewFactory<RenderingT>
    initialRendering is Named<*> && Named::class !in keys -> NamedViewFactory as ViewFactory<RenderingT>
    else -> getFactoryFor(initialRendering::class)
  }
  return factory.buildView(initialRendering, initialViewEnvironment, contextForNewView, container)
    .also { view ->
      checkNotNull(view.showRendering) {
        "View.bindShowRendering should have been called for $view, built by $factory for $initialRendering"
      }
      view.initializeView()
    }
}

private val NamedViewFactory: ViewFactory<Named<*>> =
  DecorativeViewFactory(Named::class, { named: Named<*> -> named.wrapped })

private class TypedViewRegistry(bindings: List<ViewFactory<*>>) : ViewRegistry {
  private val bindings: Map<KClass<*>, ViewFactory<*>> = LinkedHashMap<KClass<*>, ViewFactory<*>>().apply {
    bindings.forEach { binding ->
      require(put(binding.type, binding) == null) {
        "Expected each rendering type to be bound once, but ${binding.type} is bound more than once."
      }
    }
  }

  override val keys: Set<KClass<*>> get() = bindings.keys

  override fun <RenderingT : Any> getFactoryFor(renderingType: KClass<out RenderingT>): ViewFactory<RenderingT> {
    @Suppress("UNCHECKED_CAST")
    return requireNotNull(bindings[renderingType] as ViewFactory<RenderingT>?) {
      "A ViewFactory should have been registered to display a $renderingType."
    }
  }

  override fun toString(): String = "ViewRegistry(${bindings.keys})"
}

private class CompositeViewRegistry(private val registries: List<ViewRegistry>) : ViewRegistry {
  override val keys: Set<KClass<*>> = registries.fold(emptySet()) { keys, registry ->
    val both = keys intersect registry.keys
    require(both.isEmpty()) { "Expected the registries to bind different types, but both bind $both." }
    keys + registry.keys
  }

  override fun <RenderingT : Any> getFactoryFor(renderingType: KClass<out RenderingT>): ViewFactory<RenderingT> {
    val registry = requireNotNull(registries.firstOrNull { renderingType in it.keys }) {
      "A ViewFactory should have been registered to display a $renderingType."
    }
    return registry.getFactoryFor(renderingType)
  }

  override fun toString(): String = "ViewRegistry($keys)"
}
