package com.squareup.dagger

/** Creates a child component from its parent component. */
internal interface ComponentFactory {
    fun create(parentComponent: Any): Any
}
