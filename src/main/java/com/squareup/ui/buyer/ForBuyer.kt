package com.squareup.ui.buyer

import javax.inject.Qualifier

/** Marks what belongs to the buyer flow, such as the view builders of the buyer screens. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForBuyer
