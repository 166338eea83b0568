/*
 * Immutable protobuf message with one optional Boolean, suppress_merchant_messages, plus any
 * unknown fields read from the wire. Builder collects the value and build() freezes it, while
 * newBuilder() copies it back for edits. ADAPTER encodes and decodes the proto2 wire form under
 * tag 1 and keeps unknown tags so they survive a round trip.
 */
package com.squareup.protos.agenda;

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

public final class MerchantMessageOptions extends Message<MerchantMessageOptions, MerchantMessageOptions.Builder> {
  public static final ProtoAdapter<MerchantMessageOptions> ADAPTER = new ProtoAdapter_MerchantMessageOptions();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor the builder apply this default, so an unset field stays null; a
   * reader who wants false must use this constant.
   */
  public static final Boolean DEFAULT_SUPPRESS_MERCHANT_MESSAGES = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean suppress_merchant_messages;

  public MerchantMessageOptions(Boolean suppress_merchant_messages) {
    this(suppress_merchant_messages, ByteString.EMPTY);
  }

  public MerchantMessageOptions(Boolean suppress_merchant_messages, ByteString unknownFields) {
    // The adapter goes to Message, and unknownFields keeps tags this class does not read so a
    // later encode writes them back.
    super(ADAPTER, unknownFields);
    this.suppress_merchant_messages = suppress_merchant_messages;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.suppress_merchant_messages = suppress_merchant_messages;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantMessageOptions)) return false;
    MerchantMessageOptions o = (MerchantMessageOptions) other;
    // Unknown fields count toward equality, so messages with the same flag but different unknown
    // bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(suppress_merchant_messages, o.suppress_merchant_messages);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash of exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (suppress_merchant_messages != null ? suppress_merchant_messages.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (suppress_merchant_messages != null) builder.append(", suppress_merchant_messages=").append(suppress_merchant_messages);
    // The leading ", " of the first field is replaced by the prefix: with true set, the result is
    // "MerchantMessageOptions{suppress_merchant_messages=true}", and with nothing set,
    // "MerchantMessageOptions{}".
    return builder.replace(0, 2, "MerchantMessageOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantMessageOptions, Builder> {
    public Boolean suppress_merchant_messages;

    public Builder() {
    }

    public Builder suppress_merchant_messages(Boolean suppress_merchant_messages) {
      this.suppress_merchant_messages = suppress_merchant_messages;
      return this;
    }

    @Override
    public MerchantMessageOptions build() {
      // buildUnknownFields() returns the bytes added through addUnknownFields(), which is how
      // decoded unknown tags reach the message.
      return new MerchantMessageOptions(suppress_merchant_messages, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantMessageOptions extends ProtoAdapter<MerchantMessageOptions> {
    public ProtoAdapter_MerchantMessageOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantMessageOptions.class, "type.googleapis.com/squareup.agenda.MerchantMessageOptions", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantMessageOptions value) {
      // A set flag costs 2 bytes, one for the key of tag 1 and one for the varint, while null adds
      // 0. The total must match what encode() writes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.suppress_merchant_messages)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantMessageOptions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.suppress_merchant_messages);
      // Unknown fields are written raw after the known field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantMessageOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. If tag 1 appears more than once, the last
      // value wins because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.suppress_merchant_messages(ProtoAdapter.BOOL.decode(reader)); break;
          // Skipped tags are kept so that endMessageAndGetUnknownFields() returns them to the
          // builder.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantMessageOptions redact(MerchantMessageOptions value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction only drops unknown fields and keeps the flag as
      // it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
