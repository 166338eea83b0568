/*
 * Immutable Wire message holding a loyalty accumulation result: a call status, an optional error
 * code, a repeated list of per-customer statuses and a first-point flag. Values are built through
 * Builder or the constructors. The nested adapter turns them to and from protobuf bytes by tags 1
 * to 4, and keeps fields it does not recognise so they survive a decode and re-encode. equals,
 * hashCode and toString all walk the same four fields plus the unknown-field bytes.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.Status;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class AccumulateLoyaltyStatusResponse extends Message<AccumulateLoyaltyStatusResponse, AccumulateLoyaltyStatusResponse.Builder> {
  public static final ProtoAdapter<AccumulateLoyaltyStatusResponse> ADAPTER = new ProtoAdapter_AccumulateLoyaltyStatusResponse();

  private static final long serialVersionUID = 0L;

  public static final AccumulateLoyaltyStatusResponse.AccumulationError DEFAULT_ERROR = AccumulateLoyaltyStatusResponse.AccumulationError.ACCUMULATION_ERROR_INVALID_PHONE;

  public static final Boolean DEFAULT_IS_FIRST_STAR = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse$AccumulationError#ADAPTER"
  )
  public final AccumulateLoyaltyStatusResponse.AccumulationError error;

  /**
   * Repeated field that is compared, hashed and printed below without a null check, so a built
   * message relies on it being a list. An absent tag 3 decodes to an empty list.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatusWithId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LoyaltyStatusWithId> loyalty_status;

  /**
   * True when this payment earned the buyer's first point.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_first_star;

  public AccumulateLoyaltyStatusResponse(Status status,
      AccumulateLoyaltyStatusResponse.AccumulationError error,
      List<LoyaltyStatusWithId> loyalty_status, Boolean is_first_star) {
    this(status, error, loyalty_status, is_first_star, ByteString.EMPTY);
  }

  /**
   * Canonical constructor; the four-argument one forwards here with ByteString.EMPTY.
   * loyalty_status is stored through Internal.immutableCopyOf, so the message's list is not the
   * caller's list.
   */
  public AccumulateLoyaltyStatusResponse(Status status,
      AccumulateLoyaltyStatusResponse.AccumulationError error,
      List<LoyaltyStatusWithId> loyalty_status, Boolean is_first_star, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.error = error;
    this.loyalty_status = Internal.immutableCopyOf("loyalty_status", loyalty_status);
    this.is_first_star = is_first_star;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.error = error;
    // The builder gets its own list through Internal.copyOf, so adding to builder.loyalty_status
    // leaves this message unchanged.
    builder.loyalty_status = Internal.copyOf(loyalty_status);
    builder.is_first_star = is_first_star;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccumulateLoyaltyStatusResponse)) return false;
    AccumulateLoyaltyStatusResponse o = (AccumulateLoyaltyStatusResponse) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // leftover bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(error, o.error)
        && loyalty_status.equals(o.loyalty_status)
        && Internal.equals(is_first_star, o.is_first_star);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, and 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call. Each field folds in as result * 37 plus
    // its hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + loyalty_status.hashCode();
      result = result * 37 + (is_first_star != null ? is_first_star.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (error != null) builder.append(", error=").append(error);
    if (!loyalty_status.isEmpty()) builder.append(", loyalty_status=").append(loyalty_status);
    if (is_first_star != null) builder.append(", is_first_star=").append(is_first_star);
    // Every appended part starts with ", ", and replace(0, 2, ...) swaps the first separator for
    // the type name. With only error set, ", error=ACCUMULATION_ERROR_INVALID_PHONE" becomes
    // "AccumulateLoyaltyStatusResponse{error=ACCUMULATION_ERROR_INVALID_PHONE}". With nothing set
    // the builder is empty, replace clamps its end to 0, and the result is
    // "AccumulateLoyaltyStatusResponse{}".
    return builder.replace(0, 2, "AccumulateLoyaltyStatusResponse{").append('}').toString();
  }

  public enum AccumulationError implements WireEnum {
    ACCUMULATION_ERROR_INVALID_PHONE(1);

    public static final ProtoAdapter<AccumulationError> ADAPTER = new ProtoAdapter_AccumulationError();

    private final int value;

    AccumulationError(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static AccumulationError fromValue(int value) {
      switch (value) {
        case 1: return ACCUMULATION_ERROR_INVALID_PHONE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * When fromValue returns null, decoding through this adapter throws
     * EnumConstantNotFoundException, which the message decoder catches.
     */
    private static final class ProtoAdapter_AccumulationError extends EnumAdapter<AccumulationError> {
      ProtoAdapter_AccumulationError() {
        super(AccumulationError.class, Syntax.PROTO_2, null);
      }

      @Override
      protected AccumulationError fromValue(int value) {
        return AccumulationError.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<AccumulateLoyaltyStatusResponse, Builder> {
    public Status status;

    public AccumulateLoyaltyStatusResponse.AccumulationError error;

    public List<LoyaltyStatusWithId> loyalty_status;

    public Boolean is_first_star;

    /**
     * Starts with an empty mutable list so decode can append each repeated element straight into
     * builder.loyalty_status.
     */
    public Builder() {
      loyalty_status = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder error(AccumulateLoyaltyStatusResponse.AccumulationError error) {
      this.error = error;
      return this;
    }

    /**
     * Rejects a list holding null elements, then keeps the caller's list itself, so later changes
     * to it show up in this builder until build.
     */
    public Builder loyalty_status(List<LoyaltyStatusWithId> loyalty_status) {
      Internal.checkElementsNotNull(loyalty_status);
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder is_first_star(Boolean is_first_star) {
      this.is_first_star = is_first_star;
      return this;
    }

    @Override
    public AccumulateLoyaltyStatusResponse build() {
      return new AccumulateLoyaltyStatusResponse(status, error, loyalty_status, is_first_star,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AccumulateLoyaltyStatusResponse extends ProtoAdapter<AccumulateLoyaltyStatusResponse> {
    public ProtoAdapter_AccumulateLoyaltyStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AccumulateLoyaltyStatusResponse.class, "type.googleapis.com/squareup.client.loyalty.AccumulateLoyaltyStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AccumulateLoyaltyStatusResponse value) {
      // Must match encode field for field. A null field adds nothing, and the unknown bytes count
      // at their stored size.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + AccumulateLoyaltyStatusResponse.AccumulationError.ADAPTER.encodedSizeWithTag(2, value.error)
          + LoyaltyStatusWithId.ADAPTER.asRepeated().encodedSizeWithTag(3, value.loyalty_status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_first_star)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccumulateLoyaltyStatusResponse value) throws IOException {
      // Fields go out in tag order, followed by the saved unknown bytes verbatim.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      AccumulateLoyaltyStatusResponse.AccumulationError.ADAPTER.encodeWithTag(writer, 2, value.error);
      LoyaltyStatusWithId.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.loyalty_status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_first_star);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccumulateLoyaltyStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a single-valued tag appears twice, its
      // setter overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.error(AccumulateLoyaltyStatusResponse.AccumulationError.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no constant, for example 5, is kept as an unknown varint on tag 2
              // rather than dropped, so re-encoding writes it back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each occurrence of tag 3 appends one element to the list.
          case 3: builder.loyalty_status.add(LoyaltyStatusWithId.ADAPTER.decode(reader)); break;
          case 4: builder.is_first_star(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skips the field's bytes, which are then gathered with the other unknown fields by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AccumulateLoyaltyStatusResponse redact(AccumulateLoyaltyStatusResponse value) {
      // Redaction works on a builder: status and each list element go through their own adapters'
      // redact, error and is_first_star are kept, and all unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.loyalty_status, LoyaltyStatusWithId.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
