package com.squareup.queue.crm

import com.squareup.protos.client.rolodex.SetContactForPaymentRequest
import com.squareup.queue.PostPaymentTask
import com.squareup.queue.TransactionTasksComponent
import com.squareup.queue.retrofit.RetrofitTask
import shadow.mortar.MortarScope

/**
 * Links the customer [contactToken] to the bill it is queued behind (the last payment taken on
 * this device), once that is on the server.
 */
class AttachContactPostPaymentTask(val contactToken: String) : PostPaymentTask(true) {
  override fun createTaskFor(paymentId: String): RetrofitTask<*> = AttachContactTask(
      SetContactForPaymentRequest.Builder()
          .contact_token(contactToken)
          .payment_id(paymentId)
          .build()
  )

  override fun inject(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }
}
