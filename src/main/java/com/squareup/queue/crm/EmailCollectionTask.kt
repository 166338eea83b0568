package com.squareup.queue.crm

import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.protos.client.rolodex.Contact
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/**
 * Saves the email address a buyer left after paying as a customer of the seller's, tied to the
 * payment. The request token makes a retried task save the customer once.
 */
class EmailCollectionTask(
  val paymentToken: String?,
  val contact: Contact?,
  val requestToken: String = UUID.randomUUID().toString()
) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>() {
  @Transient @Inject lateinit var rolodex: RolodexServiceHelper

  override fun secureCopyWithoutPIIForLogs(): Any = "EmailCollectionTask($paymentToken)"

  override fun injectTask(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    rolodex.upsertContactForEmailCollection(UUID.fromString(requestToken), paymentToken, contact)
        .map { received -> received.map { SimpleResponse(it.status) } }
}
