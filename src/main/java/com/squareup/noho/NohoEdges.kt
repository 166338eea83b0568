package com.squareup.noho

/**
 * Noho edges, the hairlines drawn around views.
 */
object NohoEdges {
  /** Marks an edge width, in pixels. */
  @Retention(AnnotationRetention.SOURCE)
  @Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
  )
  annotation class Edge
}
