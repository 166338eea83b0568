/*
 * Builds a child component by passing the parent component as its only builder dependency.
 */
package com.squareup.dagger

import kotlin.collections.listOf

internal class ComponentWithDependenciesFactory(
    componentInterface: Class<*>
) : ComponentFactory {
    /**
     * Resolved once at construction, and throws IllegalArgumentException if no generated class
     * exists.
     */
    private val componentGeneratedclass = loadGeneratedComponentClass(componentInterface)

    override fun create(parentComponent: Any): Any {
        return createGeneratedComponent(componentGeneratedclass, listOf(parentComponent))
    }
}
