/*
 * Payment holds one payment's money amounts, status, card details and optional identifiers in
 * read-only properties, and is made only through the nested Builder. The Builder starts from five
 * required values and fills in defaults for the rest, then build() hands itself to the private
 * secondary constructor, which copies each field across. buildUpon() runs the other way, seeding a
 * Builder from an existing payment so a changed copy can be built. equals, hashCode and toString
 * all cover the same nineteen properties, so a payment and its unchanged buildUpon().build() copy
 * compare equal.
 */
package com.squareup.sdk.reader2.payment

import java.util.Date

/**
 * The primary constructor is private, so outside code can only get a Payment from Builder.build().
 * On that path processingFee is always a list, possibly empty, even though its type allows null.
 */
class Payment private constructor(
  val id: String,
  val createdAt: Date,
  val updatedAt: Date,
  val amountMoney: Money,
  val tipMoney: Money,
  val totalMoney: Money,
  val appFeeMoney: Money,
  val processingFee: List<PaymentProcessingFee>?,
  val status: Status,
  val cardDetails: CardPaymentDetails,
  val locationId: String,
  val orderId: String?,
  val referenceId: String?,
  val customerId: String?,
  val note: String?,
  val statementDescription: String?,
  val capabilities: Capabilities,
  val receiptNumber: String?,
  val employeeId: String?
) {

  enum class Status {
    APPROVED,
    COMPLETED,
    CANCELED,
    FAILED
  }

  /**
   * A data class, so two Capabilities are equal when their sets hold the same strings. With the
   * Builder's default empty set, both tip-edit checks return false.
   */
  data class Capabilities(val allCapabilities: Set<String>) {
    fun canEditTipUp() = allCapabilities.contains(EDIT_TIP_AMOUNT_UP)

    fun canEditTipDown() = allCapabilities.contains(EDIT_TIP_AMOUNT_DOWN)

    companion object {
      const val EDIT_TIP_AMOUNT_UP = "EDIT_TIP_AMOUNT_UP"
      const val EDIT_TIP_AMOUNT_DOWN = "EDIT_TIP_AMOUNT_DOWN"
    }
  }

  /** @suppress */
  class Builder(id: String, amountMoney: Money, status: Status, cardDetails: CardPaymentDetails, locationId: String) {
    /**
     * These are internal vars so that the private Payment constructor can read them directly. Each
     * setter below simply overwrites one of them.
     */
    internal var id = id
    internal var amountMoney = amountMoney
    internal var status = status
    internal var cardDetails = cardDetails
    internal var locationId = locationId
    internal var processingFees: MutableList<PaymentProcessingFee> = ArrayList()
    internal var capabilities = Capabilities(emptySet())
    /**
     * Both timestamps default to the moment the Builder is created, not the moment build() is
     * called.
     */
    internal var createdAt = Date()
    internal var updatedAt = Date()
    /**
     * These defaults are derived once, from the constructor's amount. For example, an amount of
     * 500 USD gives a tip of 0 USD, an app fee of 0 USD and a total of 500 USD.
     */
    internal var tipMoney = Money(0, amountMoney.currencyCode)
    internal var appFeeMoney = Money(0, amountMoney.currencyCode)
    internal var totalMoney = Money(amountMoney.amount, amountMoney.currencyCode)
    internal var orderId: String? = null
    internal var referenceId: String? = null
    internal var customerId: String? = null
    internal var note: String? = null
    internal var statementDescription: String? = null
    internal var receiptNumber: String? = null
    internal var employeeId: String? = null

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    /**
     * Only amountMoney changes here. The default tip, app fee and total keep the value and
     * currency of the amount the Builder was created with, unless they are set separately.
     */
    fun amount(amountMoney: Money): Builder {
      this.amountMoney = amountMoney
      return this
    }

    fun status(status: Status): Builder {
      this.status = status
      return this
    }

    fun cardDetails(cardDetails: CardPaymentDetails): Builder {
      this.cardDetails = cardDetails
      return this
    }

    fun locationId(locationId: String): Builder {
      this.locationId = locationId
      return this
    }

    fun createdAt(createdAt: Date): Builder {
      this.createdAt = createdAt
      return this
    }

    fun updatedAt(updatedAt: Date): Builder {
      this.updatedAt = updatedAt
      return this
    }

    fun tipMoney(tipMoney: Money): Builder {
      this.tipMoney = tipMoney
      return this
    }

    fun totalMoney(totalMoney: Money): Builder {
      this.totalMoney = totalMoney
      return this
    }

    fun appFeeMoney(appFeeMoney: Money): Builder {
      this.appFeeMoney = appFeeMoney
      return this
    }

    /**
     * Fees are appended in call order, and duplicates are kept. No method removes a fee once it
     * has been added.
     */
    fun addProcessingFee(processingFee: PaymentProcessingFee): Builder {
      processingFees.add(processingFee)
      return this
    }

    /**
     * Takes a non-null String, so once set the order id cannot be cleared back to null. The same
     * holds for referenceId, customerId and note.
     */
    fun orderId(orderId: String): Builder {
      this.orderId = orderId
      return this
    }

    fun referenceId(referenceId: String): Builder {
      this.referenceId = referenceId
      return this
    }

    fun customerId(customerId: String): Builder {
      this.customerId = customerId
      return this
    }

    fun note(note: String): Builder {
      this.note = note
      return this
    }

    /**
     * Unlike orderId and the others, this setter accepts null, so it can clear the value.
     * receiptNumber and employeeId behave the same way.
     */
    fun statementDescription(statementDescription: String?): Builder {
      this.statementDescription = statementDescription
      return this
    }

    fun capabilities(capabilities: Capabilities): Builder {
      this.capabilities = capabilities
      return this
    }

    fun receiptNumber(receiptNumber: String?): Builder {
      this.receiptNumber = receiptNumber
      return this
    }

    fun employeeId(employeeId: String?): Builder {
      this.employeeId = employeeId
      return this
    }

    /**
     * Each call makes a new Payment, and the Builder stays usable afterwards. Fees added after a
     * build do not reach payments already built.
     */
    fun build(): Payment {
      return Payment(this)
    }
  }

  /**
   * The javaClass check rejects null and objects of any other class. After that, every property
   * must match, with processingFee compared element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Payment

    if (id != other.id) return false
    if (createdAt != other.createdAt) return false
    if (updatedAt != other.updatedAt) return false
    if (amountMoney != other.amountMoney) return false
    if (tipMoney != other.tipMoney) return false
    if (totalMoney != other.totalMoney) return false
    if (appFeeMoney != other.appFeeMoney) return false
    if (processingFee != other.processingFee) return false
    if (status != other.status) return false
    if (cardDetails != other.cardDetails) return false
    if (locationId != other.locationId) return false
    if (orderId != other.orderId) return false
    if (referenceId != other.referenceId) return false
    if (customerId != other.customerId) return false
    if (note != other.note) return false
    if (statementDescription != other.statementDescription) return false
    if (capabilities != other.capabilities) return false
    if (receiptNumber != other.receiptNumber) return false
    if (employeeId != other.employeeId) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step adds the next field's hash and then multiplies by 31. Null fields add 0, and the
    // result wraps on Int overflow.
    var result = id.hashCode() * 31
    result = (result + createdAt.hashCode()) * 31
    result = (result + updatedAt.hashCode()) * 31
    result = (result + amountMoney.hashCode()) * 31
    result = (result + tipMoney.hashCode()) * 31
    result = (result + totalMoney.hashCode()) * 31
    result = (result + appFeeMoney.hashCode()) * 31
    result = (result + (processingFee?.hashCode() ?: 0)) * 31
    result = (result + status.hashCode()) * 31
    result = (result + cardDetails.hashCode()) * 31
    result = (result + locationId.hashCode()) * 31
    result = (result + (orderId?.hashCode() ?: 0)) * 31
    result = (result + (referenceId?.hashCode() ?: 0)) * 31
    result = (result + (customerId?.hashCode() ?: 0)) * 31
    result = (result + (note?.hashCode() ?: 0)) * 31
    result = (result + (statementDescription?.hashCode() ?: 0)) * 31
    result = (result + capabilities.hashCode()) * 31
    result = (result + (receiptNumber?.hashCode() ?: 0)) * 31
    // The last field is added without a final multiply by 31.
    result += (employeeId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Only id and locationId are wrapped in quotes; the other values are printed bare, so null
    // shows as null.
    return "Payment(id='$id', createdAt=$createdAt, updatedAt=$updatedAt, amountMoney=$amountMoney, tipMoney=$tipMoney, totalMoney=$totalMoney, appFeeMoney=$appFeeMoney, processingFee=$processingFee, status=$status, cardDetails=$cardDetails, locationId='$locationId', orderId=$orderId, referenceId=$referenceId, customerId=$customerId, note=$note, statementDescription=$statementDescription, capabilities=$capabilities, receiptNumber=$receiptNumber, employeeId=$employeeId)"
  }

  /** @suppress */
  fun buildUpon(): Builder {
    // Required fields go through the constructor, and the rest are copied through setters. The
    // copied timestamps replace the Builder's defaults of the current time.
    return Builder(id, amountMoney, status, cardDetails, locationId)
      .createdAt(createdAt)
      .updatedAt(updatedAt)
      .tipMoney(tipMoney)
      .totalMoney(totalMoney)
      .appFeeMoney(appFeeMoney)
      .capabilities(capabilities)
      .also {
        // Fees are re-added in their original order. A null list leaves the Builder's fee list
        // empty.
        processingFee?.forEach { fee -> it.addProcessingFee(fee) }
        // Optional fields are copied only when they are set
        if (orderId != null) it.orderId(orderId)
        // Skipping null values leaves the Builder's own null defaults in place, so the copy still
        // matches the source.
        if (referenceId != null) it.referenceId(referenceId)
        if (customerId != null) it.customerId(customerId)
        if (note != null) it.note(note)
        if (statementDescription != null) it.statementDescription(statementDescription)
        if (receiptNumber != null) it.receiptNumber(receiptNumber)
        if (employeeId != null) it.employeeId(employeeId)
      }
  }

  /**
   * toList() copies the Builder's mutable fee list, so later addProcessingFee calls on the Builder
   * do not change this payment.
   */
  private constructor(builder: Builder) : this(
    id = builder.id,
    createdAt = builder.createdAt,
    updatedAt = builder.updatedAt,
    amountMoney = builder.amountMoney,
    tipMoney = builder.tipMoney,
    totalMoney = builder.totalMoney,
    appFeeMoney = builder.appFeeMoney,
    processingFee = builder.processingFees.toList(),
    status = builder.status,
    cardDetails = builder.cardDetails,
    locationId = builder.locationId,
    orderId = builder.orderId,
    referenceId = builder.referenceId,
    customerId = builder.customerId,
    note = builder.note,
    statementDescription = builder.statementDescription,
    capabilities = builder.capabilities,
    receiptNumber = builder.receiptNumber,
    employeeId = builder.employeeId
  )
}
