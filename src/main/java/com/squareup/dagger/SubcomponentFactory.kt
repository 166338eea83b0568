/*
 * Creates a child component by calling a parameterless factory method on the parent component.
 */
package com.squareup.dagger

import java.lang.reflect.Method

internal class SubcomponentFactory(
    private val subcomponentFactoryMethod: Method
) : ComponentFactory {
    override fun create(parentComponent: Any): Any {
        return subcomponentFactoryMethod.invoke(parentComponent)!!
    }
}
