package com.squareup.crm.settings.emailcollection

import javax.inject.Qualifier

/** The device's preference of whether collecting buyers' email addresses after a payment is turned on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EmailCollectionEnabled
