/*
 * Lists one inject overload per queued transaction task type. A task picks its own overload by
 * calling component.inject(this) from inside its class, as UploadFailure.ForCapture and ForSettle
 * do. The overload is chosen by the static type of the argument at the call site, so a new task
 * type needs its own entry here. Without one, inject(this) either fails to compile or, if a
 * supertype has an entry, binds to that entry and fills only that supertype's members.
 */
package com.squareup.queue

import com.squareup.queue.bills.AddAndCaptureTendersTask
import com.squareup.queue.bills.CashBillTask
import com.squareup.queue.bills.NoSaleBillTask
import com.squareup.queue.bills.OtherTenderBillTask
import com.squareup.queue.bills.AddTendersAndCompleteBillTask
import com.squareup.queue.bills.CancelBill
import com.squareup.queue.bills.CaptureTendersTask
import com.squareup.queue.bills.CompleteBill
import com.squareup.queue.bills.RemoveTendersTask
import com.squareup.queue.crm.AttachContactPostPaymentTask
import com.squareup.queue.crm.AttachContactTask
import com.squareup.queue.crm.EmailCollectionTask
import com.squareup.queue.crm.ReturnCouponTask
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask
import com.squareup.queue.loyalty.MissedLoyaltyOpportunityTask

/** Injects the queued tasks of transactions. */
interface TransactionTasksComponent {
  fun inject(task: AddAndCaptureTendersTask)

  fun inject(task: AddTendersAndCompleteBillTask)

  fun inject(task: CancelBill)

  fun inject(task: CaptureTendersTask)

  fun inject(task: CompleteBill)

  fun inject(task: RemoveTendersTask)

  fun inject(task: ReturnCouponTask)

  fun inject(task: AttachContactTask)

  fun inject(task: AttachContactPostPaymentTask)

  fun inject(task: EmailCollectionTask)

  fun inject(task: MissedLoyaltyOpportunityTask)

  fun inject(task: SendBuyerLoyaltyStatusTask)

  fun inject(task: Cash)

  fun inject(task: OtherTenderTask)

  fun inject(task: Capture)

  fun inject(task: Cancel)

  fun inject(task: Itemize)

  fun inject(task: Sign)

  fun inject(task: EmailReceipt)

  fun inject(task: EmailReceiptById)

  fun inject(task: SmsReceipt)

  fun inject(task: SmsReceiptById)

  fun inject(task: DeclineReceipt)

  fun inject(task: EnqueueEmailReceipt)

  fun inject(task: EnqueueEmailReceiptById)

  fun inject(task: EnqueueSmsReceipt)

  fun inject(task: EnqueueSmsReceiptById)

  fun inject(task: EnqueueDeclineReceipt)

  fun inject(task: EnqueueSkipReceipt)

  /**
   * Each nested UploadFailure class has its own entry because UploadFailure itself is abstract.
   * Each subclass calls inject(this) with its own type.
   */
  fun inject(task: UploadFailure.ForCapture)

  fun inject(task: UploadFailure.ForSettle)

  fun inject(task: CashBillTask)

  fun inject(task: NoSaleBillTask)

  fun inject(task: OtherTenderBillTask)
}
