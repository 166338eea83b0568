package com.squareup.ui.buyer

/** Marks buyer screens that wait for the buyer to act, so showing one counts as buyer facing. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresBuyerInteraction
