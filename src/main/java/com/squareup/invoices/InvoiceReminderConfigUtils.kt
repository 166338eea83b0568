/*
 * Converts reminder configs to instances and back, copying only relative_days and custom_message;
 * the list versions map each element in order.
 */
package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance

fun List<InvoiceReminderInstance>.toConfigs() = map {
  it.toConfig()
}

fun List<InvoiceReminderConfig>.toInstances() = map {
  it.toInstance()
}

fun InvoiceReminderConfig.toInstance() = InvoiceReminderInstance.Builder()
    .relative_days(relative_days)
    .custom_message(custom_message)
    .build()

fun InvoiceReminderInstance.toConfig() = InvoiceReminderConfig.Builder()
    .relative_days(relative_days)
    .custom_message(custom_message)
    .build()
