package com.squareup.container.layer

/** A card shown as a dialog, over everything but dialogs. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DialogCardScreen
