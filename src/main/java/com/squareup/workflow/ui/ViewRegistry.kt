/*
 * Maps rendering types to the ViewBindings that build their views in the earlier UI API.
 * ViewRegistry(...) keys its bindings by exact class. plus stacks one more binding on top of a
 * registry, tries it first and hands every other rendering down to the registry below.
 */
package com.squareup.workflow.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

/** The [ViewBinding]s that build views for renderings in the earlier UI API, by rendering type. */
interface ViewRegistry {
  /**
   * The rendering types bound here; plus reads it to refuse a type that is already bound.
   */
  val keys: Set<Any>

  /** Builds the view for [initialRendering], bound to show it and the renderings after it. */
  fun <RenderingT : Any> buildView(
    initialRendering: RenderingT,
    initialContainerHints: ContainerHints,
    contextForNewView: Context,
    container: ViewGroup? = null
  ): View

  companion object : ContainerHintKey<ViewRegistry>(ViewRegistry::class) {
    /**
     * This is a getter, so each read builds a new registry with no bindings, and that registry
     * throws for every rendering except a Named one.
     */
    override val default: ViewRegistry get() = ViewRegistry()
  }
}

/** A registry of [bindings], whose types must all differ. */
fun ViewRegistry(vararg bindings: ViewBinding<*>): ViewRegistry = BindingViewRegistry(bindings.toList())

/** This registry with [binding] added; its type must not be bound here yet. */
operator fun ViewRegistry.plus(binding: ViewBinding<*>): ViewRegistry {
  // A type bound twice throws IllegalArgumentException here.
  require(binding.type !in keys) { "Expected ${binding.type} to be bound once, but it is bound already." }
  val registry = this
  return object : ViewRegistry {
    override val keys: Set<Any> = registry.keys + binding.type

    override fun <RenderingT : Any> buildView(
      initialRendering: RenderingT,
      initialContainerHints: ContainerHints,
      contextForNewView: Context,
      container: ViewGroup?
    ): View {
      // Only the exact class matches, so a subclass of binding.type goes down too. For example,
      // ViewRegistry(a) + b sends b's type to b and everything else to a's registry.
      @Suppress("UNCHECKED_CAST")
      return if (initialRendering::class == binding.type) {
        (binding as ViewBinding<RenderingT>)
          .buildView(initialRendering, initialContainerHints, contextForNewView, container)
      } else {
        registry.buildView(initialRendering, initialContainerHints, contextForNewView, container)
      }
    }
  }
}

private class BindingViewRegistry(bindings: List<ViewBinding<*>>) : ViewRegistry {
  /**
   * put returns any earlier binding of the same type, so a repeated type fails the require.
   */
  private val bindings: Map<KClass<*>, ViewBinding<*>> = LinkedHashMap<KClass<*>, ViewBinding<*>>().apply {
    bindings.forEach { binding ->
      require(put(binding.type, binding) == null) {
        "Expected each rendering type to be bound once, but ${binding.type} is bound more than once."
      }
    }
  }

  override val keys: Set<Any> get() = bindings.keys

  override fun <RenderingT : Any> buildView(
    initialRendering: RenderingT,
    initialContainerHints: ContainerHints,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    // Tries the exact class first, then NamedBinding for an unbound Named, and otherwise throws
    // IllegalArgumentException.
    @Suppress("UNCHECKED_CAST")
    val binding = bindings[initialRendering::class] as ViewBinding<RenderingT>?
      ?: (NamedBinding as ViewBinding<RenderingT>).takeIf { initialRendering is Named<*> }
      ?: throw IllegalArgumentException("A ViewBinding should have been registered to display $initialRendering.")
    return binding.buildView(initialRendering, initialContainerHints, contextForNewView, container)
  }
}
