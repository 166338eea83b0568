package com.squareup.container.layer

import shadow.flow.path.Path

/**
 * `true` if the class of [this] carries an annotation that is itself
 * annotated with [Layer].
 */
internal fun Path.hasLayerAnnotation(): Boolean =
  javaClass.annotations.any { it.annotationClass.java.isAnnotationPresent(Layer::class.java) }
