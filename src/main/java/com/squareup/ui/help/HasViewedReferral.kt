package com.squareup.ui.help

import javax.inject.Qualifier

/** The stored flag: the user has tapped the referral. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HasViewedReferral
