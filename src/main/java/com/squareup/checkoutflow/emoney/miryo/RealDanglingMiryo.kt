/*
 * Persists and reads the dangling miryo state as three synced values: a flag plus the connection
 * and transaction ids. writeLastMiryo stores both ids before it raises the flag. clearLastMiryo
 * blanks both ids before it lowers the flag.
 */
package com.squareup.checkoutflow.emoney.miryo

import com.squareup.checkoutflow.datamodels.payment.MiryoConnectionId
import com.squareup.checkoutflow.datamodels.payment.MiryoTransactionId
import com.squareup.persistent.AtomicSyncedValue
import javax.inject.Inject

/**
 * Accesses the persisted miryo flags; empty stored ids are reported as null.
 */
internal class RealDanglingMiryo @Inject constructor(
  private val inMiryo: AtomicSyncedValue<Boolean>,
  @MiryoConnectionId private val connectionIdSetting: AtomicSyncedValue<String>,
  @MiryoTransactionId private val transactionIdSetting: AtomicSyncedValue<String>
) : DanglingMiryo {

  override fun getConnectionId(): String? {
    // clearLastMiryo blanks this setting, so after a clear both id getters return null.
    return connectionIdSetting.get().takeIf { it.isNotEmpty() }
  }

  override fun getTransactionId(): String? {
    return transactionIdSetting.get().takeIf { it.isNotEmpty() }
  }

  override fun hasDanglingMiryo(): Boolean {
    // A null stored flag counts as no dangling miryo.
    return inMiryo.get() ?: false
  }

  override fun writeLastMiryo(
    connectionId: String,
    transactionId: String
  ) {
    connectionIdSetting.set(connectionId)
    transactionIdSetting.set(transactionId)
    inMiryo.set(true)
  }

  override fun clearLastMiryo() {
    connectionIdSetting.set("")
    transactionIdSetting.set("")
    inMiryo.set(false)
  }
}
