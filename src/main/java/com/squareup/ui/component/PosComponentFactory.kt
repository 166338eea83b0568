/*
 * Picks the object that builds a component for a container path key by reading annotations on the
 * key's class. Each class is resolved once and then cached in a companion map. A WithComponent
 * annotation builds a child component of one class. A Responsive annotation picks the phone or
 * tablet class, based on the device reported in the parent scope. A FromFactory annotation creates
 * the named factory through its no-argument constructor. A class with no such annotation gets a
 * factory that returns null.
 */
package com.squareup.ui.component

import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.ui.WithComponent
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope

@ContributesBinding(AppScope::class)
class PosComponentFactory @Inject constructor(): ComponentFactory {

  override fun createComponent(parentScope: MortarScope, path: ContainerTreeKey): Any? {
    val pathClass =  path::class.java
    // On a cache miss, the class's declared annotations are scanned in order, and the first one
    // that yields a factory wins. The fallback, NO_GRAPH_FACTORY, is cached too, so classes
    // without annotations are not scanned again.
    val factory = COMPONENT_FACTORY_BY_PATH_CLASS[pathClass]
         ?: (pathClass.declaredAnnotations.firstNotNullOfOrNull { annotation ->
           when (annotation) {
             is WithComponent -> WithComponentFactory(annotation.value.java)
             is WithComponent.Responsive -> WithComponentResponsiveFactory(
               annotation.phone.java,
               annotation.tablet.java
             )
             is WithComponent.FromFactory -> return@firstNotNullOfOrNull annotation.value.java.getDeclaredConstructor()
               .apply {
                 // This lets a factory class with a non-public no-argument constructor still be
                 // created; without such a constructor, getDeclaredConstructor throws.
                 isAccessible = true
               }.newInstance()
             else -> null
           }
         } ?: NO_GRAPH_FACTORY)
       .also { factory -> COMPONENT_FACTORY_BY_PATH_CLASS[pathClass] = factory }
    return factory.create(parentScope, path)
  }

  companion object {
    /**
     * Keyed by the concrete key class, so every key instance of one class shares the same factory.
     */
    private val COMPONENT_FACTORY_BY_PATH_CLASS = mutableMapOf<Class<out ContainerTreeKey>, WithComponent.Factory>()
    private val NO_GRAPH_FACTORY = WithComponent.Factory { _, _ -> null }
  }
  private class WithComponentFactory(
    private val componentClass: Class<*>
  ) : WithComponent.Factory {
    override fun create(parentScope: MortarScope, path: ContainerTreeKey): Any {
      return Components.createChildComponent(parentScope, componentClass)
    }
  }

  private class WithComponentResponsiveFactory(
    private val phoneComponentClass: Class<*>,
    private val tabletComponentClass: Class<*>
  ) : WithComponent.Factory {
    override fun create(parentScope: MortarScope, path: ContainerTreeKey): Any {
      // The phone or tablet choice is made on each create call, from the device that
      // ComponentFactoryComponent reports in the parent scope.
      val componentFactoryComponent = Components.componentInParent(parentScope, ComponentFactoryComponent::class.java)
      return if (componentFactoryComponent.device().isTablet) {
        Components.createChildComponent(parentScope, tabletComponentClass)
      } else {
        Components.createChildComponent(parentScope, phoneComponentClass)
      }
    }
  }

}
