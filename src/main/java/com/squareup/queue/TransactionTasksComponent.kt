package com.squareup.queue

import com.squareup.queue.bills.AddAndCaptureTendersTask
import com.squareup.queue.bills.AddTendersAndCompleteBillTask
import com.squareup.queue.bills.CancelBill
import com.squareup.queue.bills.CaptureTendersTask
import com.squareup.queue.bills.CompleteBill
import com.squareup.queue.bills.RemoveTendersTask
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

  fun inject(task: EmailCollectionTask)

  fun inject(task: MissedLoyaltyOpportunityTask)

  fun inject(task: SendBuyerLoyaltyStatusTask)
}
