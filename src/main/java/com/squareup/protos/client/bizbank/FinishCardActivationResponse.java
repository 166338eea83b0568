/*
 * Defines the reply to finishing card activation: an outcome code, a card token and a flag for
 * whether a PIN is set, all optional and all encoded with the Wire protobuf runtime. Instances are
 * immutable and built through the nested Builder, which the adapter's decode fills tag by tag
 * before calling build(). The nested Result enum maps wire numbers to outcomes, and its own
 * adapter feeds the response adapter. Bytes under unrecognised tags are kept as unknown fields, so
 * they survive a decode and re-encode unchanged.
 */
package com.squareup.protos.client.bizbank;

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

import okio.ByteString;

/**
 * Any field not set is null; neither the constructor nor build() substitutes the DEFAULT_ values.
 */
public final class FinishCardActivationResponse extends Message<FinishCardActivationResponse, FinishCardActivationResponse.Builder> {
  /**
   * Single shared codec for this message, used by encode, decode, size and redact.
   */
  public static final ProtoAdapter<FinishCardActivationResponse> ADAPTER = new ProtoAdapter_FinishCardActivationResponse();

  private static final long serialVersionUID = 0L;

  public static final Result DEFAULT_RESULT = Result.SUCCESS;

  public static final String DEFAULT_CARD_TOKEN = "";

  public static final Boolean DEFAULT_IS_PIN_SET = false;

  /**
   * Null both when tag 1 is absent and when it carried a number Result does not define; the second
   * case keeps the raw number among the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bizbank.FinishCardActivationResponse$Result#ADAPTER"
  )
  public final Result result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_pin_set;

  /**
   * Convenience form for new messages, with no unknown bytes attached.
   */
  public FinishCardActivationResponse(Result result, String card_token, Boolean is_pin_set) {
    this(result, card_token, is_pin_set, ByteString.EMPTY);
  }

  public FinishCardActivationResponse(Result result, String card_token, Boolean is_pin_set,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.card_token = card_token;
    this.is_pin_set = is_pin_set;
  }

  /**
   * Copies every field plus the unknown bytes, so calling build() with no changes gives a message
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.card_token = card_token;
    builder.is_pin_set = is_pin_set;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FinishCardActivationResponse)) return false;
    FinishCardActivationResponse o = (FinishCardActivationResponse) other;
    // Unknown bytes take part in equality, so two messages with the same three fields but
    // different unknown tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(card_token, o.card_token)
        && Internal.equals(is_pin_set, o.is_pin_set);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed; a
    // message whose hash really is zero is recomputed on every call. Each null field contributes 0
    // before the multiply by 37.
    int result = hashCode;
    if (result != 0) return result;
    result = unknownFields().hashCode();
    result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
    result = result * 37 + (card_token != null ? card_token.hashCode() : 0);
    result = result * 37 + (is_pin_set != null ? is_pin_set.hashCode() : 0);
    hashCode = result;
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // Only the token is passed through Internal.sanitize before it is appended.
    if (card_token != null) builder.append(", card_token=").append(Internal.sanitize(card_token));
    if (is_pin_set != null) builder.append(", is_pin_set=").append(is_pin_set);
    // Every present field begins with ", ", so the first two characters are swapped for the class
    // name. For example, result SUCCESS alone gives
    // "FinishCardActivationResponse{result=SUCCESS}", and no fields gives
    // "FinishCardActivationResponse{}".
    return builder.replace(0, 2, "FinishCardActivationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FinishCardActivationResponse, Builder> {
    public Result result;

    public String card_token;

    public Boolean is_pin_set;

    public Builder() {
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    public Builder card_token(String card_token) {
      this.card_token = card_token;
      return this;
    }

    public Builder is_pin_set(Boolean is_pin_set) {
      this.is_pin_set = is_pin_set;
      return this;
    }

    @Override
    public FinishCardActivationResponse build() {
      return new FinishCardActivationResponse(result, card_token, is_pin_set, super.buildUnknownFields());
    }
  }

  /**
   * Each constant's number is the value written on the wire, not its ordinal.
   */
  public enum Result implements WireEnum {
    SUCCESS(1),

    INTERNAL_FAILURE(2),

    ACTIVATION_TOKEN_INVALID(3),

    ACTIVATION_TOKEN_EXPIRED(4),

    INCORRECT_CARD_INFO(5);

    public static final ProtoAdapter<Result> ADAPTER = new ProtoAdapter_Result();

    private final int value;

    Result(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number without a constant, such as 0 or 6.
     */
    public static Result fromValue(int value) {
      switch (value) {
        case 1: return SUCCESS;
        case 2: return INTERNAL_FAILURE;
        case 3: return ACTIVATION_TOKEN_INVALID;
        case 4: return ACTIVATION_TOKEN_EXPIRED;
        case 5: return INCORRECT_CARD_INFO;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Result extends EnumAdapter<Result> {
      ProtoAdapter_Result() {
        // EnumAdapter calls fromValue below while decoding, and a null result turns into
        // EnumConstantNotFoundException, which the response decoder catches.
        super(Result.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Result fromValue(int value) {
        return Result.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_FinishCardActivationResponse extends ProtoAdapter<FinishCardActivationResponse> {
    public ProtoAdapter_FinishCardActivationResponse() {
      // Registers length-delimited encoding, the type URL and proto2 syntax for this message.
      super(FieldEncoding.LENGTH_DELIMITED, FinishCardActivationResponse.class, "type.googleapis.com/squareup.client.bizbank.FinishCardActivationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FinishCardActivationResponse value) {
      // Sums each tagged field's size, where a null field adds 0, plus the raw unknown bytes. This
      // must match what encode writes.
      return Result.ADAPTER.encodedSizeWithTag(1, value.result)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.card_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_pin_set)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FinishCardActivationResponse value) throws IOException {
      Result.ADAPTER.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.card_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_pin_set);
      // Unknown bytes are written after the known fields, exactly as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FinishCardActivationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
      // nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(Result.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.card_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.is_pin_set(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skips over the field while the reader records it, so it comes back in
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FinishCardActivationResponse redact(FinishCardActivationResponse value) {
      // Only the unknown bytes are removed; result, card_token and is_pin_set are kept as they
      // are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
