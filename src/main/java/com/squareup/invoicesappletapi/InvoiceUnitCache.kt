/*
 * Declares a scoped cache of per-unit invoice data: templates, defaults, display metadata, metrics
 * and template fetch status, each exposed as an Observable stream. It also offers write calls for
 * the default message, the has-invoices flag and a server refresh. Deprecated synchronous getters
 * remain, and each one's message names the stream to use instead.
 */
package com.squareup.invoicesappletapi

import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import io.reactivex.Observable
import io.reactivex.Single
import shadow.mortar.Scoped

/**
 * Extending Scoped means an implementation receives the enter and exit callbacks of the Mortar
 * scope it is registered in.
 */
interface InvoiceUnitCache : Scoped {

  fun invoiceTemplates(): Observable<List<InvoiceTemplate>>

  fun invoiceDefaultsList(): Observable<List<InvoiceDefaults>>

  fun unitMetadataDisplayDetails(): Observable<UnitMetadataDisplayDetails>

  fun invoiceTemplatesFetchStatus(): Observable<FetchStatus>

  fun updateDefaultMessage(defaultMessage: String)

  fun metrics(): Observable<List<GetMetricsResponse.Metric>>

  fun maybeRefreshFromServer()

  fun setHasInvoicesTrue()

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val defaultReminderConfigs: List<InvoiceReminderConfig>

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val reminderCharacterLimit: Int

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val automaticReminderCountLimit: Int

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val fileAttachmentLimits: UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits

  @get:Deprecated("Do not use getters! Subscribe to invoiceDefaultsList() instead.")
  val invoiceDefaults: InvoiceDefaults

  @get:Deprecated("Do not use getters! Subscribe to invoiceTemplates() instead.")
  val invoiceTemplates: List<InvoiceTemplate>

  @Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  fun hasInvoices(): Boolean

  /**
   * Returns a Single, which gives one result per subscription, whereas invoiceTemplatesFetchStatus
   * is an Observable stream.
   */
  @Deprecated("Use invoiceTemplatesFetchStatus!")
  fun forceLoadInvoiceTemplates(): Single<LoadInvoiceTemplatesResult>
}
