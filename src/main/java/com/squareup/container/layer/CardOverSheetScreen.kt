package com.squareup.container.layer

/** A card shown over a full sheet. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CardOverSheetScreen
