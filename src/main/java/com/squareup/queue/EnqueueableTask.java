package com.squareup.queue;

import com.squareup.payment.ledger.TransactionLedgerManager;

/** A task that writes itself to the transaction ledger as it is put in its queue. */
public interface EnqueueableTask {
  void logEnqueued(TransactionLedgerManager transactionLedgerManager);
}
