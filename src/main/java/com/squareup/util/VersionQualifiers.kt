package com.squareup.util

import javax.inject.Qualifier

/** The name of the product's version, such as "5.68". */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductVersionName

/** The number of the product's version, as the build counts them. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductVersionCode

/** The name of the SDK's version. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PosSdkVersionName

/** The number of the SDK's version. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PosSdkVersionCode
