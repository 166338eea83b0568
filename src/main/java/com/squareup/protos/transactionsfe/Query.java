/*
 * Defines the protobuf message for a transaction search query: an optional text string (tag 1) and
 * an optional SearchInstrument (tag 2). Instances are immutable. The Builder collects the fields,
 * and build() makes a new Query that carries any unknown fields along. ADAPTER decodes, encodes
 * and sizes the message. Tags it does not recognize are kept as unknown bytes, so re-encoding a
 * decoded Query writes them back. Redaction drops those bytes and redacts the nested instrument.
 * hashCode is computed once and cached in the field inherited from Message.
 */
package com.squareup.protos.transactionsfe;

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

public final class Query extends Message<Query, Query.Builder> {
  /**
   * One codec is shared by every instance and passed up through the constructor; encode, decode,
   * size and redact all go through it.
   */
  public static final ProtoAdapter<Query> ADAPTER = new ProtoAdapter_Query();

  private static final long serialVersionUID = 0L;

  /**
   * The decoder does not apply this value: a message without tag 1 leaves query_string null.
   */
  public static final String DEFAULT_QUERY_STRING = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query_string;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.transactionsfe.SearchInstrument#ADAPTER"
  )
  public final SearchInstrument search_instrument;

  public Query(String query_string, SearchInstrument search_instrument) {
    // Sets no unknown fields, which is what a Query built directly in code should have.
    this(query_string, search_instrument, ByteString.EMPTY);
  }

  public Query(String query_string, SearchInstrument search_instrument, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query_string = query_string;
    this.search_instrument = search_instrument;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query_string = query_string;
    builder.search_instrument = search_instrument;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Query)) return false;
    Query o = (Query) other;
    // Unknown fields take part in equality, so two queries with the same known fields but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query_string, o.query_string)
        && Internal.equals(search_instrument, o.search_instrument);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash has not been computed yet; a hash that really is 0 is simply recomputed
    // on each call, with the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      // With both fields null the hash is the unknown-fields hash times 37 times 37, since each
      // null field adds 0.
      result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
      result = result * 37 + (search_instrument != null ? search_instrument.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (query_string != null) builder.append(", query_string=").append(Internal.sanitize(query_string));
    if (search_instrument != null) builder.append(", search_instrument=").append(search_instrument);
    // Every appended part starts with ", ", and replace swaps the first two characters for the
    // prefix; when both fields are null the builder is empty and the result is "Query{}".
    return builder.replace(0, 2, "Query{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Query, Builder> {
    public String query_string;

    public SearchInstrument search_instrument;

    public Builder() {
    }

    public Builder query_string(String query_string) {
      this.query_string = query_string;
      return this;
    }

    public Builder search_instrument(SearchInstrument search_instrument) {
      this.search_instrument = search_instrument;
      return this;
    }

    @Override
    public Query build() {
      return new Query(query_string, search_instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Query extends ProtoAdapter<Query> {
    public ProtoAdapter_Query() {
      super(FieldEncoding.LENGTH_DELIMITED, Query.class, "type.googleapis.com/squareup.transactionsfe.Query", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Query value) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so an absent field adds no bytes;
      // the unknown bytes are counted as they are.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string)
          + SearchInstrument.ADAPTER.encodedSizeWithTag(2, value.search_instrument)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Query value) throws IOException {
      // Null fields are skipped, and unknown bytes go after the known fields, in the same order
      // encodedSize counted them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
      SearchInstrument.ADAPTER.encodeWithTag(writer, 2, value.search_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Query decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts in the reader; it must be handed back at the end
      // to close this message and collect its unknown fields.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that repeats overwrites the builder field, so the last value read wins.
          case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.search_instrument(SearchInstrument.ADAPTER.decode(reader)); break;
          default: {
            // The skipped field is buffered by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Query redact(Query value) {
      Builder builder = value.newBuilder();
      // Only the nested instrument is redacted; query_string is kept as it is.
      if (builder.search_instrument != null) builder.search_instrument = SearchInstrument.ADAPTER.redact(builder.search_instrument);
      // Clearing them keeps unrecognized bytes out of the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
