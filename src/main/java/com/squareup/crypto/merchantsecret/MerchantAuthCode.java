/*
 * Holds a merchant authorization code as an immutable proto2 Wire message with three optional
 * fields: a master key id (uint32), a key generation timestamp (uint64) and payload_mac as raw
 * bytes. Changes go through newBuilder, which copies every field and the unknown fields into a
 * Builder; build then makes a new message. The nested ADAPTER writes tags 1, 2 and 3 in that order
 * and then any unknown fields. Decoding reverses this and keeps unrecognised tags, so they survive
 * a round trip.
 */
package com.squareup.crypto.merchantsecret;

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

public final class MerchantAuthCode extends Message<MerchantAuthCode, MerchantAuthCode.Builder> {
  public static final ProtoAdapter<MerchantAuthCode> ADAPTER = new ProtoAdapter_MerchantAuthCode();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only exposed to callers; the constructor and Builder never apply them, so
   * an unset field stays null.
   */
  public static final Integer DEFAULT_MASTER_KEY_ID = 0;

  public static final Long DEFAULT_KEYGEN_TIMESTAMP = 0L;

  public static final ByteString DEFAULT_PAYLOAD_MAC = ByteString.EMPTY;

  /**
   * Informs us which master key this authorization code is generated based on.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer master_key_id;

  /**
   * The time when the key was generated from the master key.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long keygen_timestamp;

  /**
   * Written with tag 3 as length-delimited bytes; a null value is treated as absent and is not
   * encoded.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString payload_mac;

  public MerchantAuthCode(Integer master_key_id, Long keygen_timestamp, ByteString payload_mac) {
    // Passes ByteString.EMPTY to record that no unrecognised data came with this message.
    this(master_key_id, keygen_timestamp, payload_mac, ByteString.EMPTY);
  }

  public MerchantAuthCode(Integer master_key_id, Long keygen_timestamp, ByteString payload_mac,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.master_key_id = master_key_id;
    this.keygen_timestamp = keygen_timestamp;
    this.payload_mac = payload_mac;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.master_key_id = master_key_id;
    builder.keygen_timestamp = keygen_timestamp;
    builder.payload_mac = payload_mac;
    // Carrying the unknown fields over keeps data from newer schemas when a message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantAuthCode)) return false;
    MerchantAuthCode o = (MerchantAuthCode) other;
    // Unknown fields take part in equality, so two codes with the same known fields but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(master_key_id, o.master_key_id)
        && Internal.equals(keygen_timestamp, o.keygen_timestamp)
        && Internal.equals(payload_mac, o.payload_mac);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not yet computed; a hash that really
    // comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (master_key_id != null ? master_key_id.hashCode() : 0);
      result = result * 37 + (keygen_timestamp != null ? keygen_timestamp.hashCode() : 0);
      result = result * 37 + (payload_mac != null ? payload_mac.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (master_key_id != null) builder.append(", master_key_id=").append(master_key_id);
    if (keygen_timestamp != null) builder.append(", keygen_timestamp=").append(keygen_timestamp);
    if (payload_mac != null) builder.append(", payload_mac=").append(payload_mac);
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name. For example, with only master_key_id=5 the result is
    // MerchantAuthCode{master_key_id=5}. With nothing set, replace acts on an empty buffer and
    // yields MerchantAuthCode{}.
    return builder.replace(0, 2, "MerchantAuthCode{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantAuthCode, Builder> {
    public Integer master_key_id;

    public Long keygen_timestamp;

    public ByteString payload_mac;

    public Builder() {
    }

    /**
     * Informs us which master key this authorization code is generated based on.
     */
    public Builder master_key_id(Integer master_key_id) {
      this.master_key_id = master_key_id;
      return this;
    }

    /**
     * The time when the key was generated from the master key.
     */
    public Builder keygen_timestamp(Long keygen_timestamp) {
      this.keygen_timestamp = keygen_timestamp;
      return this;
    }

    public Builder payload_mac(ByteString payload_mac) {
      this.payload_mac = payload_mac;
      return this;
    }

    @Override
    public MerchantAuthCode build() {
      // buildUnknownFields gathers the unknown fields that were added to this builder, including
      // those copied by newBuilder.
      return new MerchantAuthCode(master_key_id, keygen_timestamp, payload_mac, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantAuthCode extends ProtoAdapter<MerchantAuthCode> {
    public ProtoAdapter_MerchantAuthCode() {
      // Registers length-delimited encoding, the message class, its type URL and proto2 syntax
      // with the base adapter.
      super(FieldEncoding.LENGTH_DELIMITED, MerchantAuthCode.class, "type.googleapis.com/squareup.crypto.merchantsecret.MerchantAuthCode", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantAuthCode value) {
      // This must match what encode writes: the tagged size of each field, which is zero for null,
      // plus the raw unknown bytes.
      return UINT32.encodedSizeWithTag(1, value.master_key_id)
          + UINT64.encodedSizeWithTag(2, value.keygen_timestamp)
          + BYTES.encodedSizeWithTag(3, value.payload_mac)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantAuthCode value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.master_key_id);
      UINT64.encodeWithTag(writer, 2, value.keygen_timestamp);
      BYTES.encodeWithTag(writer, 3, value.payload_mac);
      // The unknown fields are already encoded, so they are written as raw bytes after the known
      // fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantAuthCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier value
      // because the setters simply assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.master_key_id(UINT32.decode(reader)); break;
          case 2: builder.keygen_timestamp(UINT64.decode(reader)); break;
          case 3: builder.payload_mac(BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read and kept by the reader instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage lets the reader close this same nesting level and hand back
      // the unknown fields it collected.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantAuthCode redact(MerchantAuthCode value) {
      // Redaction only strips the unknown fields; all three known fields are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
