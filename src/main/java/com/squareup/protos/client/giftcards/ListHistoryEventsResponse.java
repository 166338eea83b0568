/*
 * Models a response message with no declared fields, whose entire content is the unknown bytes it
 * was built or decoded with. Decoding stores every field as unknown, and encoding writes those
 * bytes back unchanged. Equality, hashing and size depend only on them.
 */
package com.squareup.protos.client.giftcards;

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

public final class ListHistoryEventsResponse extends Message<ListHistoryEventsResponse, ListHistoryEventsResponse.Builder> {
  public static final ProtoAdapter<ListHistoryEventsResponse> ADAPTER = new ProtoAdapter_ListHistoryEventsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * An empty response that encodes to zero bytes.
   */
  public ListHistoryEventsResponse() {
    this(ByteString.EMPTY);
  }

  public ListHistoryEventsResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListHistoryEventsResponse)) return false;
    return unknownFields().equals(((ListHistoryEventsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Unlike the messages that have fields, this hash is not cached; it is just the hash of the
    // unknown bytes.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder inserts the prefix, so this prints ListHistoryEventsResponse{}
    // whatever unknown bytes are held.
    return builder.replace(0, 2, "ListHistoryEventsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListHistoryEventsResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListHistoryEventsResponse build() {
      return new ListHistoryEventsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListHistoryEventsResponse extends ProtoAdapter<ListHistoryEventsResponse> {
    public ProtoAdapter_ListHistoryEventsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListHistoryEventsResponse.class, "type.googleapis.com/squareup.client.giftcards.ListHistoryEventsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListHistoryEventsResponse value) {
      // The size is exactly the byte length of the unknown fields, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListHistoryEventsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListHistoryEventsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no case labels, every tag goes to readUnknownField and is kept in the unknown buffer.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage pairs this call with its message, and the call returns the
      // collected bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListHistoryEventsResponse redact(ListHistoryEventsResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so redaction always yields an empty response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
