/*
 * Pairs two optional string ids, server_id on tag 1 and client_id on tag 2, and converts them to
 * and from protocol buffer bytes through ADAPTER. Either id may be null on its own, and equality
 * needs both ids and the unknown fields to match. newBuilder and build copy both ids plus unknown
 * fields into a new immutable instance. Decoding keeps unrecognised tags so a decode and encode
 * round trip keeps them, and redact drops only those unknown bytes.
 */
package com.squareup.protos.client;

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
 * An object's id as the server knows it and as this client made it before the server had seen it.
 */
public final class IdPair extends Message<IdPair, IdPair.Builder> {
  public static final ProtoAdapter<IdPair> ADAPTER = new ProtoAdapter_IdPair();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERVER_ID = "";

  public static final String DEFAULT_CLIENT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_id;

  public IdPair(String server_id, String client_id) {
    this(server_id, client_id, ByteString.EMPTY);
  }

  /**
   * Stores the ids as given, with no null or emptiness checks. The superclass keeps ADAPTER and
   * the unknown bytes.
   */
  public IdPair(String server_id, String client_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_id = server_id;
    this.client_id = client_id;
  }

  /**
   * Copies both ids and the unknown bytes, so changing one id on the builder leaves the other and
   * the unknown fields in place.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_id = server_id;
    builder.client_id = client_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * instanceof rejects null and other types. The ids compare null-safely, so two pairs that both
   * lack client_id can still be equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdPair)) return false;
    IdPair o = (IdPair) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(server_id, o.server_id)
        && Internal.equals(client_id, o.client_id);
  }

  /**
   * Each id contributes through result * 37 plus its hash, or 0 when null. Because of the
   * multiplier, swapping the two ids generally changes the hash.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_id != null ? server_id.hashCode() : 0);
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (server_id != null) builder.append(", server_id=").append(Internal.sanitize(server_id));
    if (client_id != null) builder.append(", client_id=").append(Internal.sanitize(client_id));
    // Only set ids appear. For example, server_id "abc" alone gives "IdPair{server_id=abc}", and a
    // pair with both ids null gives "IdPair{}".
    return builder.replace(0, 2, "IdPair{").append('}').toString();
  }

  /**
   * Setters return this for chaining and build does no validation, so an IdPair with both ids null
   * can be built.
   */
  public static final class Builder extends Message.Builder<IdPair, Builder> {
    public String server_id;

    public String client_id;

    public Builder() {
    }

    public Builder server_id(String server_id) {
      this.server_id = server_id;
      return this;
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    @Override
    public IdPair build() {
      return new IdPair(server_id, client_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IdPair extends ProtoAdapter<IdPair> {
    public ProtoAdapter_IdPair() {
      super(FieldEncoding.LENGTH_DELIMITED, IdPair.class, "type.googleapis.com/squareup.client.IdPair", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IdPair value) {
      // Worked size: server_id "abc" with client_id null is 5 bytes, made of one key byte, one
      // length byte and three content bytes, plus 0 for the null id and the length of the unknown
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IdPair value) throws IOException {
      // The ids are written in tag order and the unknown bytes last, which is the same order
      // encodedSize counts.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IdPair decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The tags may come in either order. A tag seen twice keeps its last value because each
      // setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the bytes of every skipped tag, so build gives back what the input carried.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public IdPair redact(IdPair value) {
      // Both ids are kept, since neither is marked sensitive. Only the unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
