package com.squareup.crm.settings.customermanagement

import javax.inject.Qualifier

/** The device's preference of whether saving cards on file is turned on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementSaveCardEnabled
