package com.squareup.queue

/** Injects the queued tasks that send a payment's receipt. */
interface ReceiptTasksComponent {
  fun inject(receipt: EmailReceipt)

  fun inject(id: EmailReceiptById)

  fun inject(receipt: SmsReceipt)

  fun inject(id: SmsReceiptById)

  fun inject(receipt: DeclineReceipt)

  fun inject(receipt: EnqueueEmailReceipt)

  fun inject(id: EnqueueEmailReceiptById)

  fun inject(receipt: EnqueueSmsReceipt)

  fun inject(id: EnqueueSmsReceiptById)

  fun inject(receipt: EnqueueDeclineReceipt)
}
