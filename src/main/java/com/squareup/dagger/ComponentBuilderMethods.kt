package com.squareup.dagger

import java.lang.reflect.Method

/**
 * The reflected methods of a generated component: the static [builder], the builder's one-argument
 * [config] setters and its [build] method.
 */
internal data class ComponentBuilderMethods(
    val builder: Method,
    val config: List<Method>,
    val build: Method
)
