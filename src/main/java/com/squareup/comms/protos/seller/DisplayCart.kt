/*
 * Holds one cart as an immutable proto2 message: a repeated list of item rows, an optional banner
 * and QR state, optional amounts and flags, and a required offline_mode flag. A Builder gathers
 * values step by step, and its build() rejects a cart with no offline_mode. The companion ADAPTER
 * converts between the message and protobuf bytes, and it also produces redacted copies. CREATOR
 * carries the message across Android Parcels using those same bytes. Fields with tags the adapter
 * does not know are kept in unknownFields, so they survive a decode, copy and re-encode round
 * trip.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Display contents of a cart.
 *
 * @field items A list of cart item rows to display.
 * @field total_amount Cart total amount.
 * @field offline_mode Required.
 * @field is_card_still_inserted Whether the card is still inserted. Optional.
 * @field has_return Whether the order includes a return. Optional.
 * @field enable_bran_cart_scroll_logging Whether cart scroll logging is enabled. Optional.
 * @field auto_gratuity_amount Auto gratuity amount. Optional.
 */
class DisplayCart(
  items: List<DisplayItem> = listOf(),

  @field:WireField(tag = 2, adapter = "com.squareup.comms.protos.seller.DisplayBanner#ADAPTER")
  @JvmField
  val banner: DisplayBanner? = null,

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val total_amount: Long? = null,

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val offline_mode: Boolean,

  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val is_card_still_inserted: Boolean? = null,

  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val has_return: Boolean? = null,

  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val enable_bran_cart_scroll_logging: Boolean? = null,

  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val auto_gratuity_amount: Long? = null,

  @field:WireField(tag = 9, adapter = "com.squareup.comms.protos.seller.DisplayCashAppQrState#ADAPTER")
  @JvmField
  val cash_app_qr_state: DisplayCashAppQrState? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DisplayCart, DisplayCart.Builder>(ADAPTER, unknownFields) {

  /**
   * Declared in the body rather than as a constructor property, so the incoming list passes
   * through immutableCopyOf before it is stored. The REPEATED label makes each element travel as
   * its own tag 1 entry on the wire.
   */
  @field:WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.squareup.comms.protos.seller.DisplayItem#ADAPTER")
  @JvmField
  val items: List<DisplayItem> = immutableCopyOf("items", items)

  /**
   * Assigns every known field and the unknown bytes to a fresh Builder, so calling build() on it
   * without changes gives a cart equal to this one. The builder receives the same items list
   * reference, not a new list.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.items = items
    builder.banner = banner
    builder.total_amount = total_amount
    builder.offline_mode = offline_mode
    builder.is_card_still_inserted = is_card_still_inserted
    builder.has_return = has_return
    builder.enable_bran_cart_scroll_logging = enable_bran_cart_scroll_logging
    builder.auto_gratuity_amount = auto_gratuity_amount
    builder.cash_app_qr_state = cash_app_qr_state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two carts with identical known fields but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayCart) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (banner != other.banner) return false
    if (total_amount != other.total_amount) return false
    if (offline_mode != other.offline_mode) return false
    if (is_card_still_inserted != other.is_card_still_inserted) return false
    if (has_return != other.has_return) return false
    if (enable_bran_cart_scroll_logging != other.enable_bran_cart_scroll_logging) return false
    if (auto_gratuity_amount != other.auto_gratuity_amount) return false
    if (cash_app_qr_state != other.cash_app_qr_state) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * cart whose real hash is 0 is recomputed on every call. Each field folds in as result * 37 +
   * fieldHash, and a null field adds 0; if result is 10 before banner and banner is null, it
   * becomes 370.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (total_amount?.hashCode() ?: 0)
      result = result * 37 + offline_mode.hashCode()
      result = result * 37 + (is_card_still_inserted?.hashCode() ?: 0)
      result = result * 37 + (has_return?.hashCode() ?: 0)
      result = result * 37 + (enable_bran_cart_scroll_logging?.hashCode() ?: 0)
      result = result * 37 + (auto_gratuity_amount?.hashCode() ?: 0)
      result = result * 37 + (cash_app_qr_state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null optionals and an empty items list are left out, but offline_mode is always printed
   * because it can never be null. For example, a cart with no items, total_amount 500 and
   * offline_mode false prints DisplayCart{total_amount=500, offline_mode=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    if (banner != null) result += """banner=$banner"""
    if (total_amount != null) result += """total_amount=$total_amount"""
    result += """offline_mode=$offline_mode"""
    if (is_card_still_inserted != null) result += """is_card_still_inserted=$is_card_still_inserted"""
    if (has_return != null) result += """has_return=$has_return"""
    if (enable_bran_cart_scroll_logging != null) result += """enable_bran_cart_scroll_logging=$enable_bran_cart_scroll_logging"""
    if (auto_gratuity_amount != null) result += """auto_gratuity_amount=$auto_gratuity_amount"""
    if (cash_app_qr_state != null) result += """cash_app_qr_state=$cash_app_qr_state"""
    return result.joinToString(prefix = "DisplayCart{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so a caller names only the fields to change.
   * offline_mode cannot be cleared here, and a replacement items list goes through the constructor
   * again.
   */
  fun copy(
    items: List<DisplayItem> = this.items,
    banner: DisplayBanner? = this.banner,
    total_amount: Long? = this.total_amount,
    offline_mode: Boolean = this.offline_mode,
    is_card_still_inserted: Boolean? = this.is_card_still_inserted,
    has_return: Boolean? = this.has_return,
    enable_bran_cart_scroll_logging: Boolean? = this.enable_bran_cart_scroll_logging,
    auto_gratuity_amount: Long? = this.auto_gratuity_amount,
    cash_app_qr_state: DisplayCashAppQrState? = this.cash_app_qr_state,
    unknownFields: ByteString = this.unknownFields
  ): DisplayCart = DisplayCart(items, banner, total_amount, offline_mode, is_card_still_inserted, has_return, enable_bran_cart_scroll_logging, auto_gratuity_amount, cash_app_qr_state, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and by Java callers; unlike the message, its required
   * field may be unset until build() runs.
   */
  class Builder : Message.Builder<DisplayCart, Builder>() {
    @JvmField
    var items: List<DisplayItem> = listOf()

    @JvmField
    var banner: DisplayBanner? = null

    @JvmField
    var total_amount: Long? = null

    // Nullable, unlike the message field, so build() can tell that the required value was never
    // supplied.
    @JvmField
    var offline_mode: Boolean? = null

    @JvmField
    var is_card_still_inserted: Boolean? = null

    @JvmField
    var has_return: Boolean? = null

    @JvmField
    var enable_bran_cart_scroll_logging: Boolean? = null

    @JvmField
    var auto_gratuity_amount: Long? = null

    @JvmField
    var cash_app_qr_state: DisplayCashAppQrState? = null

    /**
     * A list of cart item rows to display.
     */
    fun items(items: List<DisplayItem>): Builder {
      // Rejects a list that contains null elements, which Java callers could pass, before the list
      // is stored.
      checkElementsNotNull(items)
      this.items = items
      return this
    }

    fun banner(banner: DisplayBanner?): Builder {
      this.banner = banner
      return this
    }

    /**
     * Cart total amount.
     */
    fun total_amount(total_amount: Long?): Builder {
      this.total_amount = total_amount
      return this
    }

    fun offline_mode(offline_mode: Boolean): Builder {
      this.offline_mode = offline_mode
      return this
    }

    fun is_card_still_inserted(is_card_still_inserted: Boolean?): Builder {
      this.is_card_still_inserted = is_card_still_inserted
      return this
    }

    fun has_return(has_return: Boolean?): Builder {
      this.has_return = has_return
      return this
    }

    fun enable_bran_cart_scroll_logging(enable_bran_cart_scroll_logging: Boolean?): Builder {
      this.enable_bran_cart_scroll_logging = enable_bran_cart_scroll_logging
      return this
    }

    fun auto_gratuity_amount(auto_gratuity_amount: Long?): Builder {
      this.auto_gratuity_amount = auto_gratuity_amount
      return this
    }

    fun cash_app_qr_state(cash_app_qr_state: DisplayCashAppQrState?): Builder {
      this.cash_app_qr_state = cash_app_qr_state
      return this
    }

    // Throws the error from missingRequiredFields when offline_mode was never set. The unknown
    // fields come from buildUnknownFields, which includes anything added through addUnknownFields,
    // as newBuilder does.
    override fun build(): DisplayCart {
      return DisplayCart(
          items = items,
          banner = banner,
          total_amount = total_amount,
          offline_mode = offline_mode ?: throw missingRequiredFields(offline_mode, "offline_mode"),
          is_card_still_inserted = is_card_still_inserted,
          has_return = has_return,
          enable_bran_cart_scroll_logging = enable_bran_cart_scroll_logging,
          auto_gratuity_amount = auto_gratuity_amount,
          cash_app_qr_state = cash_app_qr_state,
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Proto2 adapter for the length-delimited message type, registered under the type URL given
     * below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayCart> = object : ProtoAdapter<DisplayCart>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayCart::class, 
      "type.googleapis.com/squareup.comms.DisplayCart", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode below, because writers use this size for the length
      // prefix. A null optional field adds nothing to the sum, an empty items list adds 0, and the
      // raw unknown bytes are counted as they are.
      override fun encodedSize(value: DisplayCart): Int = 
        DisplayItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items) +
        DisplayBanner.ADAPTER.encodedSizeWithTag(2, value.banner) +
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_amount) +
        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.offline_mode) +
        ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_card_still_inserted) +
        ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_return) +
        ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enable_bran_cart_scroll_logging) +
        ProtoAdapter.INT64.encodedSizeWithTag(8, value.auto_gratuity_amount) +
        DisplayCashAppQrState.ADAPTER.encodedSizeWithTag(9, value.cash_app_qr_state) +
        value.unknownFields.size

      // Writes fields in tag order, skipping null optionals, and then appends the unknown bytes
      // unchanged so data from a newer sender is passed on.
      override fun encode(writer: ProtoWriter, value: DisplayCart) {
        DisplayItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        DisplayBanner.ADAPTER.encodeWithTag(writer, 2, value.banner)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_amount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.offline_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_card_still_inserted)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_return)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_bran_cart_scroll_logging)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.auto_gratuity_amount)
        DisplayCashAppQrState.ADAPTER.encodeWithTag(writer, 9, value.cash_app_qr_state)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts unset, and forEachTag visits every tag in the input in order. For the
      // singular tags a later occurrence overwrites an earlier one, so if tag 3 arrives twice with
      // 100 and 200, total_amount ends as 200. Tags with no case here are read and collected into
      // the returned unknownFields.
      override fun decode(reader: ProtoReader): DisplayCart {
        var items: MutableList<DisplayItem> = mutableListOf()
        var banner: DisplayBanner? = null
        var total_amount: Long? = null
        var offline_mode: Boolean? = null
        var is_card_still_inserted: Boolean? = null
        var has_return: Boolean? = null
        var enable_bran_cart_scroll_logging: Boolean? = null
        var auto_gratuity_amount: Long? = null
        var cash_app_qr_state: DisplayCashAppQrState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Repeated field: each tag 1 occurrence appends one decoded item, so three entries
            // give a three-element list in arrival order.
            1 -> items.add(DisplayItem.ADAPTER.decode(reader))
            2 -> banner = DisplayBanner.ADAPTER.decode(reader)
            3 -> total_amount = ProtoAdapter.INT64.decode(reader)
            4 -> offline_mode = ProtoAdapter.BOOL.decode(reader)
            5 -> is_card_still_inserted = ProtoAdapter.BOOL.decode(reader)
            6 -> has_return = ProtoAdapter.BOOL.decode(reader)
            7 -> enable_bran_cart_scroll_logging = ProtoAdapter.BOOL.decode(reader)
            8 -> auto_gratuity_amount = ProtoAdapter.INT64.decode(reader)
            9 -> cash_app_qr_state = DisplayCashAppQrState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input that never contained tag 4 throws here instead of producing a cart without
        // offline_mode.
        return DisplayCart(
          items = items,
          banner = banner,
          total_amount = total_amount,
          offline_mode = offline_mode ?: throw missingRequiredFields(offline_mode, "offline_mode"),
          is_card_still_inserted = is_card_still_inserted,
          has_return = has_return,
          enable_bran_cart_scroll_logging = enable_bran_cart_scroll_logging,
          auto_gratuity_amount = auto_gratuity_amount,
          cash_app_qr_state = cash_app_qr_state,
          unknownFields = unknownFields
        )
      }

      // Only the nested messages are redacted, each by its own adapter, and scalar amounts and
      // flags are kept as they are. Unknown bytes are dropped because their content cannot be
      // inspected.
      override fun redact(value: DisplayCart): DisplayCart = value.copy(
        items = value.items.redactElements(DisplayItem.ADAPTER),
        banner = value.banner?.let(DisplayBanner.ADAPTER::redact),
        cash_app_qr_state = value.cash_app_qr_state?.let(DisplayCashAppQrState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel writing and reading go through ADAPTER, so a parcelled cart holds the same bytes as a
     * normal encode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DisplayCart> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed value for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
