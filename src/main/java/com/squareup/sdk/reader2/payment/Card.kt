/*
 * Holds an immutable card description; instances come only from Builder.build, since both Card
 * constructors are private. buildUpon turns an existing card back into a Builder, so a caller can
 * change a few fields and build a new card while the original stays as it was. equals and hashCode
 * both use all six properties, so two cards built from the same values compare equal and hash
 * alike.
 */
package com.squareup.sdk.reader2.payment

class Card private constructor(
  val brand: Brand,
  /**
   * Returns the last four digits of the card number.
   */
  val lastFourDigits: String,
  /**
   * Returns the expiration month of the card.
   */
  val expirationMonth: Int,
  /**
   * Returns the expiration year of the card.
   */
  val expirationYear: Int,
  val cardholderName: String?,
  /**
   * The ID of the card, if it has one.
   */
  val id: String?
) {

  /**
   * Reads the builder's current values into the val properties, so later setter calls on the same
   * builder don't change a card already built.
   */
  private constructor(builder: Builder) : this(
      builder.brand,
      builder.lastFourDigits,
      builder.expirationMonth,
      builder.expirationYear,
      builder.cardholderName,
      builder.id
  )

  /**
   * Enumerates the different types of cards that the SDK supports.
   */
  enum class Brand {
    OTHER_BRAND,
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    JCB,
    CHINA_UNIONPAY,
    SQUARE_GIFT_CARD
  }

  /** Builds a new [Card].  */
  class Builder internal constructor(
    internal var brand: Brand,
    internal var lastFourDigits: String,
    internal var expirationMonth: Int,
    internal var expirationYear: Int
  ) {
    internal var cardholderName: String? = null
    internal var id: String? = null

    fun brand(brand: Brand): Builder {
      this.brand = brand
      return this
    }

    fun last4Digits(last4Digits: String): Builder {
      this.lastFourDigits = last4Digits
      return this
    }

    fun cardholderName(name: String): Builder {
      this.cardholderName = name
      return this
    }

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun expirationMonth(month: Int): Builder {
      this.expirationMonth = month
      return this
    }

    fun expirationYear(year: Int): Builder {
      this.expirationYear = year
      return this
    }

    fun build(): Card {
      return Card(this)
    }
  }

  fun buildUpon(): Builder {
    return Builder(brand, lastFourDigits, expirationMonth, expirationYear).apply {
      // The Builder's constructor leaves cardholderName and id null and their setters take only
      // non-null strings, so a null value is skipped and the new builder still matches this card.
      if (this@Card.cardholderName != null) {
        cardholderName(this@Card.cardholderName!!)
      }
      if (this@Card.id != null) {
        id(this@Card.id!!)
      }
    }
  }

  override fun toString(): String {
    return ("Card("
        + "brand="
        + brand
        + ", lastFourDigits='"
        + lastFourDigits
        + '\''
        + ", expirationMonth="
        + expirationMonth
        + ", expirationYear="
        + expirationYear
        + ", cardholderName="
        + cardholderName
        + ", id="
        + id
        + ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes makes null and objects of any other class unequal before the cast
    // below, which therefore cannot fail.
    if (javaClass != other?.javaClass) return false

    other as Card

    if (brand != other.brand) return false
    if (lastFourDigits != other.lastFourDigits) return false
    if (expirationMonth != other.expirationMonth) return false
    if (expirationYear != other.expirationYear) return false
    if (cardholderName != other.cardholderName) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field, so field order matters, and a null
    // cardholderName or id adds 0; enum hash codes are identity-based, so the result can differ
    // between runs but stays consistent with equals within one process.
    var result = brand.hashCode()
    result = 31 * result + lastFourDigits.hashCode()
    result = 31 * result + expirationMonth
    result = 31 * result + expirationYear
    result = 31 * result + (cardholderName?.hashCode() ?: 0)
    result = 31 * result + (id?.hashCode() ?: 0)
    return result
  }
}
