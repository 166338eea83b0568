package com.squareup.container.layer

/** A screen shown as a card over the body of the container. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CardScreen
