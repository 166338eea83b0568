package com.squareup.container.layer

/** A screen shown as a sheet that covers the whole container. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FullSheet
