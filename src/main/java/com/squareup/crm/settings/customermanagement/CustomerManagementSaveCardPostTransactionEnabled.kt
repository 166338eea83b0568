package com.squareup.crm.settings.customermanagement

import javax.inject.Qualifier

/** The device's preference of whether saving a card on file after a payment is turned on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementSaveCardPostTransactionEnabled
