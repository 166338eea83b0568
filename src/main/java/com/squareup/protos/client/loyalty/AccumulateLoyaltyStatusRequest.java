/*
 * Models an immutable Wire proto2 request message with nine optional fields: two IdPair values, a
 * tender type enum, a Cart, an accrual-reason enum, accepted loyalty terms, an enroll_intent flag
 * and two phone number strings. Callers fill a Builder and call build(); the private adapter
 * writes the fields in tag order followed by any preserved unknown bytes, reads tags back into a
 * fresh Builder, and redacts by recursing into the four nested message fields. Unrecognized enum
 * numbers on tags 3 and 5 are kept as unknown fields rather than failing the decode.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Records a payment's loyalty points for the buyer, enrolling the buyer when enroll_intent is
 * set. The buyer is named by phone_number_token or, for a new enrollment, phone_number.
 */
public final class AccumulateLoyaltyStatusRequest extends Message<AccumulateLoyaltyStatusRequest, AccumulateLoyaltyStatusRequest.Builder> {
  /**
   * Single adapter for this type: the constructor passes it to Message, and encode, decode and
   * redact run through it.
   */
  public static final ProtoAdapter<AccumulateLoyaltyStatusRequest> ADAPTER = new ProtoAdapter_AccumulateLoyaltyStatusRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for reason_for_point_accrual. Like the other DEFAULT_ constants it is not
   * applied by the constructor or decoder, so an unset field stays null.
   */
  public static final LoyaltyStatus.ReasonForPointAccrual DEFAULT_REASON_FOR_POINT_ACCRUAL = LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_RECEIPT_PREFERENCE;

  public static final Boolean DEFAULT_ENROLL_INTENT = false;

  public static final String DEFAULT_PHONE_NUMBER_TOKEN = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair tender_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair bill_id_pair;

  /**
   * Holds only constants the local Tender.Type enum defines; any other number on tag 3 goes to the
   * unknown fields during decode.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
  )
  public final Tender.Type tender_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  /**
   * Same handling as tender_type: an undefined number on tag 5 is kept as an unknown field instead
   * of being stored here.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus$ReasonForPointAccrual#ADAPTER"
  )
  public final LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual;

  /**
   * The terms of service the buyer accepted while enrolling.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyTermsOfService#ADAPTER"
  )
  public final LoyaltyTermsOfService newly_accepted_tos;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enroll_intent;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number_token;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number;

  public AccumulateLoyaltyStatusRequest(IdPair tender_id_pair, IdPair bill_id_pair,
      Tender.Type tender_type, Cart cart,
      LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual,
      LoyaltyTermsOfService newly_accepted_tos, Boolean enroll_intent, String phone_number_token,
      String phone_number) {
    // For callers with no unknown fields to preserve; it delegates with an empty ByteString.
    this(tender_id_pair, bill_id_pair, tender_type, cart, reason_for_point_accrual,
        newly_accepted_tos, enroll_intent, phone_number_token, phone_number, ByteString.EMPTY);
  }

  public AccumulateLoyaltyStatusRequest(IdPair tender_id_pair, IdPair bill_id_pair,
      Tender.Type tender_type, Cart cart,
      LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual,
      LoyaltyTermsOfService newly_accepted_tos, Boolean enroll_intent, String phone_number_token,
      String phone_number, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes for encode, equals, hashCode and newBuilder.
    super(ADAPTER, unknownFields);
    this.tender_id_pair = tender_id_pair;
    this.bill_id_pair = bill_id_pair;
    this.tender_type = tender_type;
    this.cart = cart;
    this.reason_for_point_accrual = reason_for_point_accrual;
    this.newly_accepted_tos = newly_accepted_tos;
    this.enroll_intent = enroll_intent;
    this.phone_number_token = phone_number_token;
    this.phone_number = phone_number;
  }

  @Override
  public Builder newBuilder() {
    // Every field is copied by reference; there are no lists to copy, and the unknown fields are
    // carried forward so a rebuilt request still re-encodes them.
    Builder builder = new Builder();
    builder.tender_id_pair = tender_id_pair;
    builder.bill_id_pair = bill_id_pair;
    builder.tender_type = tender_type;
    builder.cart = cart;
    builder.reason_for_point_accrual = reason_for_point_accrual;
    builder.newly_accepted_tos = newly_accepted_tos;
    builder.enroll_intent = enroll_intent;
    builder.phone_number_token = phone_number_token;
    builder.phone_number = phone_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccumulateLoyaltyStatusRequest)) return false;
    AccumulateLoyaltyStatusRequest o = (AccumulateLoyaltyStatusRequest) other;
    // Unknown fields count toward equality, so two requests that differ only in an unrecognized
    // enum number or tag are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(cart, o.cart)
        && Internal.equals(reason_for_point_accrual, o.reason_for_point_accrual)
        && Internal.equals(newly_accepted_tos, o.newly_accepted_tos)
        && Internal.equals(enroll_intent, o.enroll_intent)
        && Internal.equals(phone_number_token, o.phone_number_token)
        && Internal.equals(phone_number, o.phone_number);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. Enum constants
    // hash by identity, so a request's hash can differ between JVM runs and is only meaningful
    // within one process.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (reason_for_point_accrual != null ? reason_for_point_accrual.hashCode() : 0);
      result = result * 37 + (newly_accepted_tos != null ? newly_accepted_tos.hashCode() : 0);
      result = result * 37 + (enroll_intent != null ? enroll_intent.hashCode() : 0);
      result = result * 37 + (phone_number_token != null ? phone_number_token.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (cart != null) builder.append(", cart=").append(cart);
    if (reason_for_point_accrual != null) builder.append(", reason_for_point_accrual=").append(reason_for_point_accrual);
    if (newly_accepted_tos != null) builder.append(", newly_accepted_tos=").append(newly_accepted_tos);
    if (enroll_intent != null) builder.append(", enroll_intent=").append(enroll_intent);
    // Both phone strings pass through Internal.sanitize before printing, while the other fields
    // print through their own toString.
    if (phone_number_token != null) builder.append(", phone_number_token=").append(Internal.sanitize(phone_number_token));
    if (phone_number != null) builder.append(", phone_number=").append(Internal.sanitize(phone_number));
    // With only enroll_intent = true set, ", enroll_intent=true" becomes
    // "AccumulateLoyaltyStatusRequest{enroll_intent=true}"; with nothing set, the result is
    // "AccumulateLoyaltyStatusRequest{}".
    return builder.replace(0, 2, "AccumulateLoyaltyStatusRequest{").append('}').toString();
  }

  /**
   * Mutable staging area; every setter overwrites its field and returns this for chaining, and
   * only build() produces the immutable request.
   */
  public static final class Builder extends Message.Builder<AccumulateLoyaltyStatusRequest, Builder> {
    public IdPair tender_id_pair;

    public IdPair bill_id_pair;

    public Tender.Type tender_type;

    public Cart cart;

    public LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual;

    public LoyaltyTermsOfService newly_accepted_tos;

    public Boolean enroll_intent;

    public String phone_number_token;

    public String phone_number;

    /**
     * There are no repeated fields, so every field starts null and nothing needs preparing.
     */
    public Builder() {
    }

    public Builder tender_id_pair(IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder bill_id_pair(IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder tender_type(Tender.Type tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder reason_for_point_accrual(LoyaltyStatus.ReasonForPointAccrual reason_for_point_accrual) {
      this.reason_for_point_accrual = reason_for_point_accrual;
      return this;
    }

    public Builder newly_accepted_tos(LoyaltyTermsOfService newly_accepted_tos) {
      this.newly_accepted_tos = newly_accepted_tos;
      return this;
    }

    public Builder enroll_intent(Boolean enroll_intent) {
      this.enroll_intent = enroll_intent;
      return this;
    }

    public Builder phone_number_token(String phone_number_token) {
      this.phone_number_token = phone_number_token;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    @Override
    public AccumulateLoyaltyStatusRequest build() {
      // Passes the gathered unknown bytes, including enum numbers diverted by decode, into the new
      // request.
      return new AccumulateLoyaltyStatusRequest(tender_id_pair, bill_id_pair, tender_type, cart,
          reason_for_point_accrual, newly_accepted_tos, enroll_intent, phone_number_token,
          phone_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AccumulateLoyaltyStatusRequest extends ProtoAdapter<AccumulateLoyaltyStatusRequest> {
    public ProtoAdapter_AccumulateLoyaltyStatusRequest() {
      // LENGTH_DELIMITED is how the request is framed when nested; the type URL names it for
      // packing into Any; PROTO_2 lets absent fields stay null.
      super(FieldEncoding.LENGTH_DELIMITED, AccumulateLoyaltyStatusRequest.class, "type.googleapis.com/squareup.client.loyalty.AccumulateLoyaltyStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AccumulateLoyaltyStatusRequest value) {
      // Must add up to exactly the bytes encode writes, since the size may serve as a length
      // prefix; null fields add 0, so both methods change together when a field is added.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair)
          + IdPair.ADAPTER.encodedSizeWithTag(2, value.bill_id_pair)
          + Tender.Type.ADAPTER.encodedSizeWithTag(3, value.tender_type)
          + Cart.ADAPTER.encodedSizeWithTag(4, value.cart)
          + LoyaltyStatus.ReasonForPointAccrual.ADAPTER.encodedSizeWithTag(5, value.reason_for_point_accrual)
          + LoyaltyTermsOfService.ADAPTER.encodedSizeWithTag(6, value.newly_accepted_tos)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enroll_intent)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.phone_number_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.phone_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccumulateLoyaltyStatusRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
      IdPair.ADAPTER.encodeWithTag(writer, 2, value.bill_id_pair);
      Tender.Type.ADAPTER.encodeWithTag(writer, 3, value.tender_type);
      Cart.ADAPTER.encodeWithTag(writer, 4, value.cart);
      LoyaltyStatus.ReasonForPointAccrual.ADAPTER.encodeWithTag(writer, 5, value.reason_for_point_accrual);
      LoyaltyTermsOfService.ADAPTER.encodeWithTag(writer, 6, value.newly_accepted_tos);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enroll_intent);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.phone_number_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.phone_number);
      // Unknown bytes go last, so an enum number diverted from tag 3 or 5 is re-emitted after all
      // known fields rather than in its original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccumulateLoyaltyStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; fields may come in any order, and a
      // repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.bill_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              // An undefined Tender.Type number throws here; the catch keeps its raw value as a
              // varint unknown field under tag 3, so the value is not lost.
              builder.tender_type(Tender.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 5: {
            try {
              // Same recovery for an undefined accrual-reason number, kept under tag 5.
              builder.reason_for_point_accrual(LoyaltyStatus.ReasonForPointAccrual.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.newly_accepted_tos(LoyaltyTermsOfService.ADAPTER.decode(reader)); break;
          case 7: builder.enroll_intent(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.phone_number_token(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips a field with an unrecognized tag while the reader records it for the call
            // after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands the recorded bytes to the builder; the token must be the one beginMessage returned
      // for this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AccumulateLoyaltyStatusRequest redact(AccumulateLoyaltyStatusRequest value) {
      // Only the four nested message fields go through their adapters' redact; the two enums, the
      // flag and both strings carry over, and the unknown fields are then dropped.
      Builder builder = value.newBuilder();
      if (builder.tender_id_pair != null) builder.tender_id_pair = IdPair.ADAPTER.redact(builder.tender_id_pair);
      if (builder.bill_id_pair != null) builder.bill_id_pair = IdPair.ADAPTER.redact(builder.bill_id_pair);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.newly_accepted_tos != null) builder.newly_accepted_tos = LoyaltyTermsOfService.ADAPTER.redact(builder.newly_accepted_tos);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
