/*
 * Holds a ticket as two int64 values, a ciphertext byte string and an int32 key index in a proto2
 * message handled by Wire. The ciphertext is annotated as redacted. The adapter's redact removes
 * it, and toString never prints its bytes. The two ticket messages embed this type and route its
 * sizing, encoding, decoding and redaction to the ADAPTER here. As in the other messages,
 * instances are immutable, and changes go through newBuilder and build.
 */
package com.squareup.protos.client.flipper;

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

public final class SealedTicket extends Message<SealedTicket, SealedTicket.Builder> {
  public static final ProtoAdapter<SealedTicket> ADAPTER = new ProtoAdapter_SealedTicket();

  private static final long serialVersionUID = 0L;

  /**
   * The zero defaults here are not applied by the constructors or build, so any absent field stays
   * null after decode.
   */
  public static final Long DEFAULT_CREATION = 0L;

  public static final Long DEFAULT_EXPIRATION = 0L;

  public static final ByteString DEFAULT_CIPHERTEXT = ByteString.EMPTY;

  public static final Integer DEFAULT_KEY_INDEX = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long creation;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expiration;

  /**
   * The redacted flag marks this field for removal. The adapter's redact sets it to null, and
   * toString prints a marker instead of its content.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      redacted = true
  )
  public final ByteString ciphertext;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer key_index;

  public SealedTicket(Long creation, Long expiration, ByteString ciphertext, Integer key_index) {
    this(creation, expiration, ciphertext, key_index, ByteString.EMPTY);
  }

  public SealedTicket(Long creation, Long expiration, ByteString ciphertext, Integer key_index,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.creation = creation;
    this.expiration = expiration;
    this.ciphertext = ciphertext;
    this.key_index = key_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.creation = creation;
    builder.expiration = expiration;
    builder.ciphertext = ciphertext;
    builder.key_index = key_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SealedTicket)) return false;
    SealedTicket o = (SealedTicket) other;
    // ByteString equality compares content, so two tickets with equal fields and equal ciphertext
    // bytes are equal even if they are different objects.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(creation, o.creation)
        && Internal.equals(expiration, o.expiration)
        && Internal.equals(ciphertext, o.ciphertext)
        && Internal.equals(key_index, o.key_index);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited field, with 0 meaning unset. Example: unknown hash h and only
    // creation = 5 set gives (((h*37 + 5)*37)*37)*37, because Long.hashCode(5) is 5 and each null
    // adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (creation != null ? creation.hashCode() : 0);
      result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
      result = result * 37 + (ciphertext != null ? ciphertext.hashCode() : 0);
      result = result * 37 + (key_index != null ? key_index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (creation != null) builder.append(", creation=").append(creation);
    if (expiration != null) builder.append(", expiration=").append(expiration);
    // Any non-null ciphertext, even an empty one, prints a fixed marker, so the bytes never reach
    // log output through this method.
    if (ciphertext != null) builder.append(", ciphertext=██");
    if (key_index != null) builder.append(", key_index=").append(key_index);
    return builder.replace(0, 2, "SealedTicket{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SealedTicket, Builder> {
    public Long creation;

    public Long expiration;

    public ByteString ciphertext;

    public Integer key_index;

    public Builder() {
    }

    public Builder creation(Long creation) {
      this.creation = creation;
      return this;
    }

    public Builder expiration(Long expiration) {
      this.expiration = expiration;
      return this;
    }

    public Builder ciphertext(ByteString ciphertext) {
      this.ciphertext = ciphertext;
      return this;
    }

    public Builder key_index(Integer key_index) {
      this.key_index = key_index;
      return this;
    }

    @Override
    public SealedTicket build() {
      // Unknown fields collected on the builder go into the built ticket.
      return new SealedTicket(creation, expiration, ciphertext, key_index,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SealedTicket extends ProtoAdapter<SealedTicket> {
    public ProtoAdapter_SealedTicket() {
      super(FieldEncoding.LENGTH_DELIMITED, SealedTicket.class, "type.googleapis.com/squareup.client.flipper.SealedTicket", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SealedTicket value) {
      // Each int field is a tag byte plus a varint. Example: creation = 300 takes one byte for the
      // tag key and two varint bytes, 3 in total. Negative int64 and int32 values take ten varint
      // bytes each. Null fields count zero.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.creation)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.expiration)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ciphertext)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.key_index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SealedTicket value) throws IOException {
      // Fields are written in tag order, and null ones are skipped. After redact, tag 3 is
      // therefore absent from the output.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.creation);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expiration);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ciphertext);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.key_index);
      // Unknown fields follow the known ones, so unrecognized tags make it through decode and
      // encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SealedTicket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until -1 marks the end of the ticket. A repeated tag overwrites the earlier value,
      // and any unlisted tag goes to the unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.creation(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.expiration(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.ciphertext(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.key_index(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SealedTicket redact(SealedTicket value) {
      Builder builder = value.newBuilder();
      // Removes the ciphertext but keeps both int64 values and the key index. Unknown fields are
      // cleared too, because they could hold anything.
      builder.ciphertext = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
