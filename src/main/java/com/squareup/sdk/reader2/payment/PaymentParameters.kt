/*
 * Holds the immutable values for one payment request and creates them through the nested Builder.
 * Callers make a Builder with the required amount, chain optional setters, then call build(),
 * which runs the init block's currency checks. buildUpon() goes the other way: it seeds a fresh
 * Builder from an existing instance, so a copy can be changed and rebuilt. Equality and hashing
 * compare the values of every property.
 */
package com.squareup.sdk.reader2.payment

/**
 * The constructor is private, so Builder.build() is the only way to create an instance, and every
 * instance has passed the currency checks in init.
 */
class PaymentParameters private constructor(
  val amountMoney: Money,
  val tipMoney: Money?,
  val acceptPartialAuthorization: Boolean,
  val appFeeMoney: Money?,
  val orderId: String?,
  val autocomplete: Boolean,
  val delayDuration: Long?,
  val employeeId: String?,
  val customerId: String?,
  val locationId: String?,
  val referenceId: String?,
  val note: String?,
  val statementDescription: String?
) {
  /**
   * Two instances are equal only when all thirteen properties match, with two nulls counting as a
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PaymentParameters

    if (amountMoney != other.amountMoney) return false
    if (tipMoney != other.tipMoney) return false
    if (appFeeMoney != other.appFeeMoney) return false
    if (orderId != other.orderId) return false
    if (acceptPartialAuthorization != other.acceptPartialAuthorization) return false
    if (autocomplete != other.autocomplete) return false
    if (customerId != other.customerId) return false
    if (delayDuration != other.delayDuration) return false
    if (employeeId != other.employeeId) return false
    if (locationId != other.locationId) return false
    if (referenceId != other.referenceId) return false
    if (note != other.note) return false
    if (statementDescription != other.statementDescription) return false

    return true
  }

  /**
   * Folds every property into one Int by multiplying the running result by 31 and adding the next
   * hash. A null adds 0, so a null tipMoney leaves result at 31 times the amount hash at that
   * step. It covers the same properties as equals, which keeps equal instances hashing alike.
   */
  override fun hashCode(): Int {
    var result = amountMoney.hashCode()
    result = 31 * result + (tipMoney?.hashCode() ?: 0)
    result = 31 * result + (appFeeMoney?.hashCode() ?: 0)
    result = 31 * result + acceptPartialAuthorization.hashCode()
    result = 31 * result + (delayDuration?.hashCode() ?: 0)
    result = 31 * result + (locationId?.hashCode() ?: 0)
    result = 31 * result + (employeeId?.hashCode() ?: 0)
    result = 31 * result + (orderId?.hashCode() ?: 0)
    result = 31 * result + autocomplete.hashCode()
    result = 31 * result + (customerId?.hashCode() ?: 0)
    result = 31 * result + (referenceId?.hashCode() ?: 0)
    result = 31 * result + (note?.hashCode() ?: 0)
    result = 31 * result + (statementDescription?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every property by name, though it labels acceptPartialAuthorization as
   * acceptPartialAuth.
   */
  override fun toString(): String =
    "PaymentParameters(amountMoney=$amountMoney, tipMoney=$tipMoney, " +
      "appFeeMoney=$appFeeMoney, orderId=$orderId, autocomplete=$autocomplete, " +
      "acceptPartialAuth=$acceptPartialAuthorization, delayDuration=$delayDuration,  " +
      "employeeId=$employeeId, locationId=$locationId,  customerId=$customerId, " +
      "referenceId=$referenceId, note=$note, statementDescription=$statementDescription)"

  /**
   * Copies each property into a new Builder. Because build() reruns the currency checks, a changed
   * copy must still keep tip and app fee in the amount's currency.
   */
  fun buildUpon(): Builder = Builder(amount = amountMoney)
    .autocomplete(autocomplete)
    .tipMoney(tipMoney)
    .appFeeMoney(appFeeMoney)
    .orderId(orderId)
    .customerId(customerId)
    .referenceId(referenceId)
    .note(note)
    .statementDescription(statementDescription)
    .acceptPartialAuthorization(acceptPartialAuthorization)
    .employeeId(employeeId)
    .locationId(locationId)
    .delayDuration(delayDuration)

  /**
   * amount is fixed when the Builder is created and has no setter, so charging a different amount
   * needs a new Builder. Each setter returns this Builder through apply, so calls can be chained.
   */
  class Builder(private val amount: Money) {
    private var tipMoney: Money? = null
    private var appFeeMoney: Money? = null
    private var orderId: String? = null
    // autocomplete defaults to true and partial authorization to false; every other optional field
    // starts as null.
    private var autocomplete: Boolean = true
    private var acceptPartialAuthorization: Boolean = false
    private var customerId: String? = null
    private var delayDuration: Long? = null
    private var employeeId: String? = null
    private var locationId: String? = null
    private var referenceId: String? = null
    private var note: String? = null
    private var statementDescription: String? = null

    fun tipMoney(amount: Money?) = apply { this.tipMoney = amount }
    fun appFeeMoney(amount: Money?) = apply { this.appFeeMoney = amount }
    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun autocomplete(autoComplete: Boolean) = apply {
      this.autocomplete = autoComplete
    }

    fun acceptPartialAuthorization(acceptPartialAuthorization: Boolean) = apply {
      this.acceptPartialAuthorization = acceptPartialAuthorization
    }

    fun customerId(customerId: String?) = apply { this.customerId = customerId }
    fun delayDuration(delayDuration: Long?) = apply {
      this.delayDuration = delayDuration
    }

    fun employeeId(employeeId: String?) = apply { this.employeeId = employeeId }
    fun locationId(locationId: String?) = apply { this.locationId = locationId }
    fun referenceId(referenceId: String?) = apply { this.referenceId = referenceId }
    fun note(note: String?) = apply { this.note = note }
    fun statementDescription(description: String?) =
      apply { this.statementDescription = description }

    // Arguments are passed by name, so their order here does not matter.
    fun build(): PaymentParameters = PaymentParameters(
      amountMoney = amount,
      customerId = customerId,
      referenceId = referenceId,
      note = note,
      tipMoney = tipMoney,
      autocomplete = autocomplete,
      acceptPartialAuthorization = acceptPartialAuthorization,
      orderId = orderId,
      appFeeMoney = appFeeMoney,
      delayDuration = delayDuration,
      employeeId = employeeId,
      locationId = locationId,
      statementDescription = statementDescription
    )
  }

  /**
   * Runs after the constructor properties are assigned, so build() throws IllegalArgumentException
   * on a mismatch. A null tip or app fee always passes. For example, a USD amount with a CAD tip
   * fails the first require, and the message names both currency codes.
   */
  init {
    val currency = amountMoney.currencyCode

    require(tipMoney == null || tipMoney.currencyCode == currency) {
      "Currency must be consistent, but amountMoney uses " +
        "$currency" +
        " and tipMoney uses ${tipMoney?.currencyCode}"
    }

    require(appFeeMoney == null || appFeeMoney.currencyCode == currency) {
      "Currency must be consistent, but amountMoney uses " +
        "$currency" +
        " and appFeeMoney uses ${appFeeMoney?.currencyCode}"
    }
  }
}
