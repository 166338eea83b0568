/*
 * Describes a card payment as an immutable value: its capture status, how the card was read, the
 * Card itself, and optional authorization, chip application and verification data. Instances come
 * only from Builder.build, because both constructors are private, and the Builder constructor is
 * internal, so code outside the module cannot start a Builder. The three required values go into
 * the Builder's constructor and the optional ones stay null until set. equals and hashCode cover
 * all nine properties and rely on Card's own equals and hashCode for the card.
 */
package com.squareup.sdk.reader2.payment

class CardPaymentDetails private constructor(
  /**
   * The capture status of the payment.
   */
  val status: Status,
  /**
   * The way the card information was collected for the charge.
   */
  val entryMethod: EntryMethod,
  /**
   * The card used for the payment.
   */
  val card: Card,
  /**
   * The code associated with the authorized charge.
   */
  val authorizationCode: String?,
  /**
   * The ID of the chip card application.
   */
  val applicationId: String?,
  /**
   * The name of the chip card application.
   */
  val applicationName: String?,
  /**
   * The method used to verify the card.
   */
  val verificationMethod: VerificationMethod?,
  /**
   * The result of the verification process.
   */
  val verificationResults: VerificationResult?,
  val accountType: AccountType?
) {

  /**
   * Reads each builder field at call time, so the built object keeps those values even if the
   * builder is later changed and built again.
   */
  private constructor(builder: Builder) : this(
      builder.status,
      builder.entryMethod,
      builder.card,
      builder.authorizationCode,
      builder.applicationId,
      builder.applicationName,
      builder.verificationMethod,
      builder.verificationResults,
      builder.accountType
  )

  /**
   * The capture status of the payment.
   */
  enum class Status {
    AUTHORIZED,
    CAPTURED,
    VOIDED,
    FAILED
  }

  /**
   * The way the card information was collected for the charge.
   */
  enum class EntryMethod {
    KEYED,
    SWIPED,
    EMV,
    CONTACTLESS
  }

  /**
   * The method used to verify the card.
   */
  enum class VerificationMethod {
    PIN,
    SIGNATURE,
    PIN_AND_SIGNATURE,
    ON_DEVICE,
    NONE
  }

  /**
   * The result of the verification process.
   */
  enum class VerificationResult {
    SUCCESS,
    FAILURE,
    UNKNOWN
  }

  /**
   * The account used for the payment.
   */
  enum class AccountType {
    SAVINGS,
    CHECKING,
    CREDIT
  }

  /** Builds a new [CardPaymentDetails].  */
  class Builder internal constructor(
    internal var status: Status,
    internal var entryMethod: EntryMethod,
    internal var card: Card
  ) {

    /**
     * The setters for authorizationCode, applicationId and applicationName take only non-null
     * strings, so once set on a builder these can be replaced but not cleared back to null.
     */
    internal var authorizationCode: String? = null
    internal var applicationId: String? = null
    internal var applicationName: String? = null
    /**
     * Unlike the string fields, these three have setters that accept null, so a caller can reset
     * them.
     */
    internal var verificationMethod: VerificationMethod? = null
    internal var verificationResults: VerificationResult? = null
    internal var accountType: AccountType? = null

    fun status(status: Status): Builder {
      this.status = status
      return this
    }

    fun card(card: Card): Builder {
      this.card = card
      return this
    }

    fun entryMethod(entryMethod: EntryMethod): Builder {
      this.entryMethod = entryMethod
      return this
    }

    fun authorizationCode(authorizationCode: String): Builder {
      this.authorizationCode = authorizationCode
      return this
    }

    fun applicationId(applicationId: String): Builder {
      this.applicationId = applicationId
      return this
    }

    fun applicationName(applicationName: String): Builder {
      this.applicationName = applicationName
      return this
    }

    fun verificationMethod(
      verificationMethod: VerificationMethod?
    ): Builder {
      this.verificationMethod = verificationMethod
      return this
    }

    fun verificationResults(
      verificationResults: VerificationResult?
    ): Builder {
      this.verificationResults = verificationResults
      return this
    }

    fun accountType(accountType: AccountType?): Builder {
      this.accountType = accountType
      return this
    }

    fun build(): CardPaymentDetails {
      return CardPaymentDetails(this)
    }
  }

  override fun toString(): String {
    return ("CardPaymentDetails("
        + "status="
        + status
        + ", entryMethod="
        + entryMethod
        + ", card="
        + card
        + ", authorizationCode="
        + authorizationCode
        + ", applicationId="
        + applicationId
        + ", applicationName="
        + applicationName
        + ", verificationMethod="
        + verificationMethod
        + ", verificationResults="
        + verificationResults
        + ", accountType="
        + accountType
        + ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes makes null and objects of other types unequal before the cast
    // below, which therefore cannot fail.
    if (javaClass != other?.javaClass) return false

    other as CardPaymentDetails

    if (status != other.status) return false
    if (entryMethod != other.entryMethod) return false
    // Uses Card.equals, which compares all six card fields, so two details objects holding
    // distinct but equal Card instances compare equal.
    if (card != other.card) return false
    if (authorizationCode != other.authorizationCode) return false
    if (applicationId != other.applicationId) return false
    if (applicationName != other.applicationName) return false
    if (verificationMethod != other.verificationMethod) return false
    if (verificationResults != other.verificationResults) return false
    if (accountType != other.accountType) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds each property in the same order as equals as 31 * result plus its hash, with 0 for a
    // null, so any two objects that equals accepts produce the same result; enum hashes are
    // identity-based, so values can differ between runs.
    var result = status.hashCode()
    result = 31 * result + entryMethod.hashCode()
    result = 31 * result + card.hashCode()
    result = 31 * result + (authorizationCode?.hashCode() ?: 0)
    result = 31 * result + (applicationId?.hashCode() ?: 0)
    result = 31 * result + (applicationName?.hashCode() ?: 0)
    result = 31 * result + (verificationMethod?.hashCode() ?: 0)
    result = 31 * result + (verificationResults?.hashCode() ?: 0)
    result = 31 * result + (accountType?.hashCode() ?: 0)
    return result
  }
}
