/*
 * Immutable protobuf request that holds a request UUID string and card data, plus the bytes of any
 * tags it does not recognise. A Builder gathers the fields and build makes the message, while the
 * nested adapter both decodes wire bytes into a Builder and encodes a message back using tags 1
 * and 2. equals and hashCode cover both fields and the unknown bytes. Redaction passes the card
 * data through its own adapter, keeps the UUID string, and drops the unknown bytes.
 */
package com.squareup.protos.client.instantdeposits;

import com.squareup.protos.client.bills.CardData;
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

public final class LinkCardRequest extends Message<LinkCardRequest, LinkCardRequest.Builder> {
  /**
   * The shared adapter that each constructor passes to the Message base, used for all
   * serialization.
   */
  public static final ProtoAdapter<LinkCardRequest> ADAPTER = new ProtoAdapter_LinkCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The proto default for request_uuid. Nothing in this class fills it in, so a request decoded
   * without tag 1 has a null request_uuid.
   */
  public static final String DEFAULT_REQUEST_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData card_data;

  public LinkCardRequest(String request_uuid, CardData card_data) {
    this(request_uuid, card_data, ByteString.EMPTY);
  }

  /**
   * Either field may be null for absent. unknownFields keeps the unrecognised tag bytes so that
   * encode can write them back.
   */
  public LinkCardRequest(String request_uuid, CardData card_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_uuid = request_uuid;
    this.card_data = card_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_uuid = request_uuid;
    builder.card_data = card_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardRequest)) return false;
    LinkCardRequest o = (LinkCardRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_uuid, o.request_uuid)
        && Internal.equals(card_data, o.card_data);
  }

  @Override
  public int hashCode() {
    // Cached in the base-class hashCode field, where 0 means not computed. For unknown-bytes hash
    // u, UUID hash r and card data hash c, the result is (u*37+r)*37+c, wrapping on overflow, and
    // a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      result = result * 37 + (card_data != null ? card_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_uuid != null) builder.append(", request_uuid=").append(Internal.sanitize(request_uuid));
    if (card_data != null) builder.append(", card_data=").append(card_data);
    // The first ", " written by either field is replaced by the class name and brace. With no
    // fields set, this gives "LinkCardRequest{}".
    return builder.replace(0, 2, "LinkCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkCardRequest, Builder> {
    public String request_uuid;

    public CardData card_data;

    public Builder() {
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    public Builder card_data(CardData card_data) {
      this.card_data = card_data;
      return this;
    }

    @Override
    public LinkCardRequest build() {
      // Builds with no checks, so request_uuid and card_data are both optional here.
      return new LinkCardRequest(request_uuid, card_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkCardRequest extends ProtoAdapter<LinkCardRequest> {
    public ProtoAdapter_LinkCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardRequest.class, "type.googleapis.com/squareup.client.instantdeposits.LinkCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LinkCardRequest value) {
      // A null value has size 0. As an example, a 36-character ASCII UUID at tag 1 takes one tag
      // byte, one length byte and 36 data bytes, which is 38 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid)
          + CardData.ADAPTER.encodedSizeWithTag(2, value.card_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid);
      CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data);
      // The unknown bytes are written last, after both known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1. A repeated tag leaves only the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.card_data(CardData.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by the reader and attached once the loop ends, so that
            // they survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LinkCardRequest redact(LinkCardRequest value) {
      Builder builder = value.newBuilder();
      // Only card_data is redacted, through its own adapter; request_uuid is copied unchanged.
      if (builder.card_data != null) builder.card_data = CardData.ADAPTER.redact(builder.card_data);
      // The unknown bytes are cleared, because their content was never parsed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
