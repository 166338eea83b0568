/*
 * Pairs a unit_token with a merchant_token in an immutable protobuf message. The Builder, or
 * newBuilder for an existing message, carries both strings and any unknown bytes into build(). The
 * nested adapter writes tags 1 and 2 in order and reads them back in any order. Neither token is
 * marked redacted, so both survive redact and appear in toString after Internal.sanitize.
 */
package com.squareup.protos.register.api;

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

public final class Unit extends Message<Unit, Unit.Builder> {
  /**
   * Shared adapter, passed into each instance by the Message constructor.
   */
  public static final ProtoAdapter<Unit> ADAPTER = new ProtoAdapter_Unit();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode apply neither DEFAULT_ constant: an absent token stays null.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  public Unit(String unit_token, String merchant_token) {
    this(unit_token, merchant_token, ByteString.EMPTY);
  }

  public Unit(String unit_token, String merchant_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.merchant_token = merchant_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.merchant_token = merchant_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Unit)) return false;
    Unit o = (Unit) other;
    // Equality needs both tokens and the unknown bytes to match. A Unit with merchant_token null
    // differs from one with merchant_token set, even if unit_token agrees.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(merchant_token, o.merchant_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, result = (unknownHash * 37 + unitHash) * 37 + merchantHash, with 0 for a null
      // token. A zero total is recomputed on each call because 0 marks the cache as empty.
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    // Each present token adds ", name=value" and the first ", " becomes the Unit{ prefix. With
    // only merchant_token set, the output is Unit{merchant_token=...}.
    return builder.replace(0, 2, "Unit{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Unit, Builder> {
    public String unit_token;

    public String merchant_token;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    @Override
    public Unit build() {
      return new Unit(unit_token, merchant_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Unit extends ProtoAdapter<Unit> {
    public ProtoAdapter_Unit() {
      super(FieldEncoding.LENGTH_DELIMITED, Unit.class, "type.googleapis.com/squareup.register.api.Unit", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Unit value) {
      // Must match encode below: both tagged strings plus the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Unit value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Unit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // The switch does not depend on order. Bytes carrying tag 2 before tag 1 still fill both
          // fields, and a repeated tag keeps its last value.
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are collected by the reader and attached after the loop, so they are
            // written back on re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Unit redact(Unit value) {
      // Only the unknown bytes are dropped; both tokens stay in the redacted copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
