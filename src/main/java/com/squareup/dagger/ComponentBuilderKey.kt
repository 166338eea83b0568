package com.squareup.dagger

/** Keys the cached [ComponentFactory] of one parent and child component class pair. */
internal data class ComponentBuilderKey(
    val parentComponentClass: Class<*>,
    val childComponentClass: Class<*>
)
