package com.squareup.crm.settings.customermanagement

import javax.inject.Qualifier

/** The device's preference of whether adding a customer to a sale after checkout is turned on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementAfterCheckoutEnabled
