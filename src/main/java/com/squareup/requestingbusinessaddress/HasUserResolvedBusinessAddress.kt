package com.squareup.requestingbusinessaddress

import javax.inject.Qualifier

/** Qualifies the logged-in setting of whether the seller confirmed the business's address. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HasUserResolvedBusinessAddress
