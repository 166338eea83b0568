/*
 * Defines a protobuf response for the instant-deposits API that holds one optional enum field,
 * state, plus any unknown-field bytes. The nested VerificationEmailState enum maps wire number 1
 * to SENT through fromValue. The message adapter uses the enum's own adapter to size, write and
 * read tag 1. Decoding fills a Builder tag by tag, and a state number the enum does not know is
 * kept as an unknown varint field instead of being dropped, so it survives re-encoding. Builder,
 * newBuilder, equals, hashCode and toString each cover the same single field, so a new field has
 * to be added to all of them and to the adapter.
 */
package com.squareup.protos.client.instantdeposits;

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

public final class ResendVerificationEmailResponse extends Message<ResendVerificationEmailResponse, ResendVerificationEmailResponse.Builder> {
  public static final ProtoAdapter<ResendVerificationEmailResponse> ADAPTER = new ProtoAdapter_ResendVerificationEmailResponse();

  private static final long serialVersionUID = 0L;

  /**
   * No shown code substitutes this default: decode leaves state null when tag 1 is absent, so
   * readers of state must handle null themselves.
   */
  public static final ResendVerificationEmailResponse.VerificationEmailState DEFAULT_STATE = ResendVerificationEmailResponse.VerificationEmailState.SENT;

  /**
   * Null means the field is absent; for null, encodeWithTag writes nothing for tag 1 and
   * encodedSizeWithTag counts zero bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse$VerificationEmailState#ADAPTER"
  )
  public final ResendVerificationEmailResponse.VerificationEmailState state;

  public ResendVerificationEmailResponse(ResendVerificationEmailResponse.VerificationEmailState state) {
    this(state, ByteString.EMPTY);
  }

  public ResendVerificationEmailResponse(ResendVerificationEmailResponse.VerificationEmailState state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResendVerificationEmailResponse)) return false;
    ResendVerificationEmailResponse o = (ResendVerificationEmailResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds state into the hash with multiplier 37, using 0 for null so an absent state still
      // hashes.
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each field is appended with a leading comma and space, and the replace below overwrites
    // those first two characters; with state SENT the output is
    // ResendVerificationEmailResponse{state=SENT}.
    if (state != null) builder.append(", state=").append(state);
    return builder.replace(0, 2, "ResendVerificationEmailResponse{").append('}').toString();
  }

  public enum VerificationEmailState implements WireEnum {
    SENT(1);

    public static final ProtoAdapter<VerificationEmailState> ADAPTER = new ProtoAdapter_VerificationEmailState();

    private final int value;

    VerificationEmailState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static VerificationEmailState fromValue(int value) {
      // Any number other than 1, including 0 and negatives, gives null; the EnumAdapter below
      // turns that null into the EnumConstantNotFoundException that decode catches.
      switch (value) {
        case 1: return SENT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_VerificationEmailState extends EnumAdapter<VerificationEmailState> {
      ProtoAdapter_VerificationEmailState() {
        super(VerificationEmailState.class, Syntax.PROTO_2, null);
      }

      @Override
      protected VerificationEmailState fromValue(int value) {
        return VerificationEmailState.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ResendVerificationEmailResponse, Builder> {
    public ResendVerificationEmailResponse.VerificationEmailState state;

    public Builder() {
    }

    public Builder state(ResendVerificationEmailResponse.VerificationEmailState state) {
      this.state = state;
      return this;
    }

    @Override
    public ResendVerificationEmailResponse build() {
      // buildUnknownFields gathers the bytes added through addUnknownField(s); state is passed as
      // is, so a builder that never set it builds a message whose state is null.
      return new ResendVerificationEmailResponse(state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResendVerificationEmailResponse extends ProtoAdapter<ResendVerificationEmailResponse> {
    public ProtoAdapter_ResendVerificationEmailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ResendVerificationEmailResponse.class, "type.googleapis.com/squareup.client.instantdeposits.ResendVerificationEmailResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResendVerificationEmailResponse value) {
      // This must count exactly the bytes that encode writes: tag 1 with its enum varint when
      // state is set, then the raw unknown fields.
      return ResendVerificationEmailResponse.VerificationEmailState.ADAPTER.encodedSizeWithTag(1, value.state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResendVerificationEmailResponse value) throws IOException {
      // Known fields are written first and unknown bytes last, so re-encoding a decoded message
      // can move unknown fields after tag 1 even if they came before it.
      ResendVerificationEmailResponse.VerificationEmailState.ADAPTER.encodeWithTag(writer, 1, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResendVerificationEmailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
              builder.state(ResendVerificationEmailResponse.VerificationEmailState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unrecognized number goes into the builder's own unknown fields, ahead of those
              // the reader collects below; for example, a state of 2 is kept as tag 1 with varint
              // 2 and is written back out on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResendVerificationEmailResponse redact(ResendVerificationEmailResponse value) {
      // Only the unknown fields are dropped; state carries no redacted flag, so it is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
