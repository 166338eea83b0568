package com.squareup.container.layer

/**
 * Marks the annotations that put a key on a layer of the container (card, sheet, dialog...), so
 * [hasLayerAnnotation] can tell them apart.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Layer
