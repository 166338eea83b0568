package com.squareup.queue.crm

import com.squareup.protos.client.rolodex.SetContactForPaymentRequest
import com.squareup.queue.PostPaymentTask
import com.squareup.queue.TransactionTasksComponent
import com.squareup.queue.retrofit.RetrofitTask
import shadow.mortar.MortarScope

/** Links the customer [contactToken] to the payment it is queued behind, once that is on the server. */
class AttachContactPostPaymentTask(val contactToken: String) : PostPaymentTask() {
  override fun createTask(paymentId: String): RetrofitTask<*> = AttachContactTask(
      SetContactForPaymentRequest.Builder()
          .contact_token(contactToken)
          .payment_id(paymentId)
          .build()
  )

  override fun inject(component: TransactionTasksComponent, scope: MortarScope) {
    component.inject(this)
  }

  override fun secureCopyWithoutPIIForLogs(): Any = "AttachContactPostPaymentTask"
}
