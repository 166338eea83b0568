/*
 * Holds the settings for one payment as an immutable value that a mutable Builder fills in. The
 * Builder's fields start at defaults, and build() copies them into the data class. Each setter
 * returns the same Builder, so calls chain in any order, and a later call to a setter overwrites
 * an earlier one.
 */
package com.squareup.payment

import com.squareup.settings.server.TipSettings

data class TransactionConfig(
        val amount: Long,
        val note: String?,
        val receiptScreenStrategy: Transaction.ReceiptScreenStrategy,
        val tipSettings: TipSettings?,
        val apiClientId: String,
        val skipSignature: Boolean,
        val delayCapture: Boolean,
        val clearTaxes: Boolean,
        val allowSplitTender: Boolean
) {
  class Builder {
    var amount = 0L
    var note: String? = null
    var receiptScreenStrategy: Transaction.ReceiptScreenStrategy =
        Transaction.ReceiptScreenStrategy.SHOW_RECEIPT_SCREEN
    var tipSettings: TipSettings? = null
    /**
     * This value is used when apiClientId(...) is never called, so a built config always has a
     * non-null client id.
     */
    var apiClientId = "NO_CLIENT_ID"
    var skipSignature = false
    var delayCapture = false
    var clearTaxes = false
    /**
     * Split tender is the only flag that starts on. The other three booleans default to false.
     */
    var allowSplitTender = true

    fun amount(amount: Long): Builder = apply { this.amount = amount }

    fun note(note: String?): Builder = apply { this.note = note }

    fun receiptScreenStrategy(receiptScreenStrategy: Transaction.ReceiptScreenStrategy) = apply {
      this.receiptScreenStrategy = receiptScreenStrategy
    }

    fun tipSettings(tipSettings: TipSettings?) = apply {
      this.tipSettings = tipSettings
    }

    fun apiClientId(apiClientId: String) = apply {
      this.apiClientId = apiClientId
    }

    fun skipSignature(skipSignature: Boolean) = apply {
      this.skipSignature = skipSignature
    }

    fun delayCapture(delayCapture: Boolean) = apply {
      this.delayCapture = delayCapture
    }

    fun clearTaxes(clearTaxes: Boolean) = apply {
      this.clearTaxes = clearTaxes
    }

    fun allowSplitTender(allowSplitTender: Boolean) = apply {
      this.allowSplitTender = allowSplitTender
    }

    /**
     * build() reads the fields when it is called, so later setter calls do not change a config
     * already built.
     */
    fun build() = TransactionConfig(
        amount, note, receiptScreenStrategy, tipSettings, apiClientId, skipSignature, delayCapture,
        clearTaxes, allowSplitTender
    )
  }
}
