/*
 * Holds one optional query string as an immutable protobuf message and converts it to and from the
 * wire format through the nested adapter. Builder collects the field plus any unknown fields, and
 * build() passes both to the two-argument constructor. newBuilder() copies them back out, so a
 * message is edited by copying it rather than in place. The adapter's decode loop feeds tags into
 * a Builder, while encodedSize and encode walk the same tag and then append the saved
 * unknown-field bytes, so fields this class does not know survive a round trip.
 */
package com.squareup.protos.client.coupons;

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

public final class LookupCouponsRequest extends Message<LookupCouponsRequest, LookupCouponsRequest.Builder> {
  /**
   * Every instance passes this adapter to the base constructor, so all messages of this type
   * serialize through this one object.
   */
  public static final ProtoAdapter<LookupCouponsRequest> ADAPTER = new ProtoAdapter_LookupCouponsRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_QUERY = "";

  /**
   * Null means the field was absent on the wire; nothing in this class puts DEFAULT_QUERY in its
   * place.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  public LookupCouponsRequest(String query) {
    this(query, ByteString.EMPTY);
  }

  public LookupCouponsRequest(String query, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query = query;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LookupCouponsRequest)) return false;
    LookupCouponsRequest o = (LookupCouponsRequest) other;
    // Unknown fields take part in equality, so two requests with the same query but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query, o.query);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed; a message whose
    // real hash is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query != null ? query.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (query != null) builder.append(", query=").append(Internal.sanitize(query));
    // The leading ", " of the first field is replaced by the prefix: query "a" gives
    // "LookupCouponsRequest{query=a}". A null query leaves the builder empty, so replace(0, 2)
    // only inserts the prefix and yields "LookupCouponsRequest{}".
    return builder.replace(0, 2, "LookupCouponsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LookupCouponsRequest, Builder> {
    public String query;

    public Builder() {
    }

    public Builder query(String query) {
      this.query = query;
      return this;
    }

    @Override
    public LookupCouponsRequest build() {
      return new LookupCouponsRequest(query, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LookupCouponsRequest extends ProtoAdapter<LookupCouponsRequest> {
    public ProtoAdapter_LookupCouponsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LookupCouponsRequest.class, "type.googleapis.com/squareup.client.coupons.LookupCouponsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LookupCouponsRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LookupCouponsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LookupCouponsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the enclosing message ends; a repeated tag 1 overwrites the
      // earlier query, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped fields are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields, which needs the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LookupCouponsRequest redact(LookupCouponsRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the query is kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
