/*
 * Models a bill message that holds one IdPair, plus a nested Dates message with creation and
 * completion timestamps. Each message has its own builder and Wire adapter. Decoding reads tagged
 * fields into a Builder and then calls build(). Encoding writes each set field by tag and then
 * appends the retained unknown bytes, so fields this code does not recognise survive a
 * decode-encode round trip. newBuilder copies a message's fields and unknown bytes back into a
 * builder; redact uses it to rebuild a copy with nested messages redacted and unknown fields
 * dropped.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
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

public final class Bill extends Message<Bill, Bill.Builder> {
  /**
   * One codec object, shared by all instances and passed to the Message base in the constructor.
   */
  public static final ProtoAdapter<Bill> ADAPTER = new ProtoAdapter_Bill();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 on the wire. It is null when the field was absent, and then encoding writes nothing for
   * it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair bill_id_pair;

  /**
   * Convenience form that keeps no unknown fields.
   */
  public Bill(IdPair bill_id_pair) {
    this(bill_id_pair, ByteString.EMPTY);
  }

  public Bill(IdPair bill_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Bill)) return false;
    Bill o = (Bill) other;
    // Unknown fields count toward equality, so two bills with the same IdPair but different
    // unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair);
  }

  @Override
  public int hashCode() {
    // The cache lives in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that really works out to 0 is recomputed on every call. Each field folds in as result * 37
    // plus its hash, using 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // Every present field was appended with a leading comma and space, so replacing the first two
    // characters turns ", bill_id_pair=X" into "Bill{bill_id_pair=X". With no fields set the
    // buffer is empty, replace clamps its end to the length, and the result is "Bill{}".
    return builder.replace(0, 2, "Bill{").append('}').toString();
  }

  /**
   * Nested message with two optional timestamps at tags 1 and 2, handled in the same way as Bill's
   * own field.
   */
  public static final class Dates extends Message<Dates, Dates.Builder> {
    public static final ProtoAdapter<Dates> ADAPTER = new ProtoAdapter_Dates();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date created_at;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date completed_at;

    public Dates(ISO8601Date created_at, ISO8601Date completed_at) {
      this(created_at, completed_at, ByteString.EMPTY);
    }

    public Dates(ISO8601Date created_at, ISO8601Date completed_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.created_at = created_at;
      this.completed_at = completed_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.created_at = created_at;
      builder.completed_at = completed_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Dates)) return false;
      Dates o = (Dates) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(completed_at, o.completed_at);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        result = result * 37 + (completed_at != null ? completed_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (created_at != null) builder.append(", created_at=").append(created_at);
      if (completed_at != null) builder.append(", completed_at=").append(completed_at);
      return builder.replace(0, 2, "Dates{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Dates, Builder> {
      public ISO8601Date created_at;

      public ISO8601Date completed_at;

      public Builder() {
      }

      public Builder created_at(ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder completed_at(ISO8601Date completed_at) {
        this.completed_at = completed_at;
        return this;
      }

      @Override
      public Dates build() {
        // Unknown bytes gathered through addUnknownFields are attached here, so a builder that
        // came from newBuilder rebuilds an equal Dates.
        return new Dates(created_at, completed_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Dates extends ProtoAdapter<Dates> {
      public ProtoAdapter_Dates() {
        super(FieldEncoding.LENGTH_DELIMITED, Dates.class, "type.googleapis.com/squareup.client.bills.Bill.Dates", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Dates value) {
        // Must agree with encode byte for byte; a null timestamp adds 0 to the total.
        return ISO8601Date.ADAPTER.encodedSizeWithTag(1, value.created_at)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.completed_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Dates value) throws IOException {
        ISO8601Date.ADAPTER.encodeWithTag(writer, 1, value.created_at);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.completed_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Dates decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token marks where this message began. It must be passed to
        // endMessageAndGetUnknownFields once nextTag returns -1 at the end of the message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
            case 2: builder.completed_at(ISO8601Date.ADAPTER.decode(reader)); break;
            default: {
              // An unrecognised tag is skipped here and its raw bytes are kept by the reader, to
              // be collected after the loop.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Dates redact(Dates value) {
        Builder builder = value.newBuilder();
        // Each timestamp goes through its own adapter's redact instead of being set to null, and
        // the unknown bytes are then dropped.
        if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
        if (builder.completed_at != null) builder.completed_at = ISO8601Date.ADAPTER.redact(builder.completed_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<Bill, Builder> {
    public IdPair bill_id_pair;

    public Builder() {
    }

    public Builder bill_id_pair(IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    @Override
    public Bill build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, which is how a
      // decoded bill keeps fields it did not recognise.
      return new Bill(bill_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Bill extends ProtoAdapter<Bill> {
    public ProtoAdapter_Bill() {
      super(FieldEncoding.LENGTH_DELIMITED, Bill.class, "type.googleapis.com/squareup.client.bills.Bill", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Bill value) {
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bill value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bill decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 1 appears more than once, the later value replaces the earlier one, because the
      // builder setter just overwrites it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(IdPair.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Bill redact(Bill value) {
      Builder builder = value.newBuilder();
      // The nested IdPair is replaced by its redacted form, and unknown bytes are cleared before
      // rebuilding.
      if (builder.bill_id_pair != null) builder.bill_id_pair = IdPair.ADAPTER.redact(builder.bill_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
