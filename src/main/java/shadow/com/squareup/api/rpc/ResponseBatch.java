/*
 * Gathers the answers to one request batch into an immutable protobuf message: a repeated list of
 * Response messages under tag 1 and an optional batch-wide error under tag 2. The Builder collects
 * entries and build passes them to the constructor. The nested adapter writes each list element as
 * its own tag-1 record, and when decoding it appends one Response per tag-1 record, so list order
 * matches wire order. Unknown tags are kept and written back after the known fields.
 */
package shadow.com.squareup.api.rpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The responses to a request batch, or an error that failed the whole batch.
 */
public final class ResponseBatch extends Message<ResponseBatch, ResponseBatch.Builder> {
  public static final ProtoAdapter<ResponseBatch> ADAPTER = new ProtoAdapter_ResponseBatch();

  private static final long serialVersionUID = 0L;

  /**
   * equals, hashCode and toString call methods on this list with no null check. Decoding a message
   * that has no tag 1 yields the builder's empty list, not null.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.api.rpc.Response#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Response> response;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.rpc.Error#ADAPTER"
  )
  public final Error error;

  public ResponseBatch(List<Response> response, Error error) {
    this(response, error, ByteString.EMPTY);
  }

  public ResponseBatch(List<Response> response, Error error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = Internal.immutableCopyOf("response", response);
    this.error = error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.response = Internal.copyOf(response);
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseBatch)) return false;
    ResponseBatch o = (ResponseBatch) other;
    return unknownFields().equals(o.unknownFields())
        && response.equals(o.response)
        && Internal.equals(error, o.error);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + response.hashCode();
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text, so a batch holding only an error prints as
    // "ResponseBatch{error=...}".
    if (!response.isEmpty()) builder.append(", response=").append(response);
    if (error != null) builder.append(", error=").append(error);
    return builder.replace(0, 2, "ResponseBatch{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResponseBatch, Builder> {
    public List<Response> response;

    public Error error;

    public Builder() {
      // Starting with an empty mutable list lets decode add to builder.response straight away,
      // without calling the setter.
      response = Internal.newMutableList();
    }

    /**
     * Rejects null elements, then keeps the caller's list itself rather than a copy. Later adds
     * through builder.response therefore also change the caller's list.
     */
    public Builder response(List<Response> response) {
      Internal.checkElementsNotNull(response);
      this.response = response;
      return this;
    }

    public Builder error(Error error) {
      this.error = error;
      return this;
    }

    @Override
    public ResponseBatch build() {
      return new ResponseBatch(response, error, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResponseBatch extends ProtoAdapter<ResponseBatch> {
    public ProtoAdapter_ResponseBatch() {
      super(FieldEncoding.LENGTH_DELIMITED, ResponseBatch.class, "type.googleapis.com/squareup.api.rpc.ResponseBatch", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResponseBatch value) {
      // asRepeated sums the tagged size of every element, and each element costs its own tag plus
      // a length prefix. An empty list adds nothing.
      return Response.ADAPTER.asRepeated().encodedSizeWithTag(1, value.response)
          + Error.ADAPTER.encodedSizeWithTag(2, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResponseBatch value) throws IOException {
      Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.response);
      Error.ADAPTER.encodeWithTag(writer, 2, value.error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResponseBatch decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes one Response and appends it, whereas a repeated tag for a
          // single-valued field would overwrite.
          case 1: builder.response.add(Response.ADAPTER.decode(reader)); break;
          case 2: builder.error(Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * redactElements redacts each Response in the builder's list from newBuilder, not the
     * message's own list. The error is redacted through its adapter and unknown fields are
     * dropped.
     */
    @Override
    public ResponseBatch redact(ResponseBatch value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.response, Response.ADAPTER);
      if (builder.error != null) builder.error = Error.ADAPTER.redact(builder.error);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
