/*
 * Immutable protocol-buffer message with one optional string, default_message on tag 1, plus
 * unrecognised fields kept as raw bytes. The Builder and newBuilder convert between mutable and
 * immutable forms. The private adapter behind ADAPTER sizes, writes and reads the string and keeps
 * unknown tags so they survive a round trip.
 */
package com.squareup.protos.client.invoice;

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

public final class UnitMetadata extends Message<UnitMetadata, UnitMetadata.Builder> {
  public static final ProtoAdapter<UnitMetadata> ADAPTER = new ProtoAdapter_UnitMetadata();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors or decode, so an absent default_message stays null.
   */
  public static final String DEFAULT_DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String default_message;

  public UnitMetadata(String default_message) {
    this(default_message, ByteString.EMPTY);
  }

  public UnitMetadata(String default_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The string is stored as given, with no null check.
    this.default_message = default_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.default_message = default_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitMetadata)) return false;
    UnitMetadata o = (UnitMetadata) other;
    // Two messages are equal only if their unknown bytes and their strings match, where null
    // matches null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(default_message, o.default_message);
  }

  @Override
  public int hashCode() {
    // The cached hash is the unknown-fields hash times 37 plus the string's hash, or plus 0 when
    // it is null. A result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (default_message != null ? default_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The string is passed through Internal.sanitize before printing. When it is null the result
    // is UnitMetadata{}.
    if (default_message != null) builder.append(", default_message=").append(Internal.sanitize(default_message));
    return builder.replace(0, 2, "UnitMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitMetadata, Builder> {
    public String default_message;

    public Builder() {
    }

    public Builder default_message(String default_message) {
      this.default_message = default_message;
      return this;
    }

    @Override
    public UnitMetadata build() {
      return new UnitMetadata(default_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitMetadata extends ProtoAdapter<UnitMetadata> {
    public ProtoAdapter_UnitMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadata.class, "type.googleapis.com/squareup.client.invoice.UnitMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitMetadata value) {
      // A present string costs a one-byte key, a length varint and its UTF-8 bytes. For example,
      // "Hi" gives 1 + 1 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.default_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitMetadata value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.default_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag 1 overwrites the earlier string, and other
      // tags are recorded as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.default_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop to close the message opened by beginMessage and collect the skipped
      // bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitMetadata redact(UnitMetadata value) {
      // The string is kept unchanged; redaction only removes the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
