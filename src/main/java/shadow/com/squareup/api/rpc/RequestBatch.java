/*
 * Wraps a list of Request messages under the repeated tag 1, so several calls travel as one
 * protocol buffer message. The message keeps an unmodifiable copy of the list. Its Builder holds a
 * mutable one, which decode appends to and newBuilder fills with a copy. ADAPTER writes the
 * elements in list order and redacts each one through Request's adapter.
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
 * Calls sent to the sync service together; the responses come back in a response batch.
 */
public final class RequestBatch extends Message<RequestBatch, RequestBatch.Builder> {
  public static final ProtoAdapter<RequestBatch> ADAPTER = new ProtoAdapter_RequestBatch();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.api.rpc.Request#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Request> request;

  public RequestBatch(List<Request> request) {
    this(request, ByteString.EMPTY);
  }

  public RequestBatch(List<Request> request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Rejects a null list or a null element, naming the field "request" in the error. So request
    // is never null, which equals, hashCode and toString rely on.
    this.request = Internal.immutableCopyOf("request", request);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // This is a mutable copy, so edits made through the builder leave this message's list
    // untouched.
    builder.request = Internal.copyOf(request);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestBatch)) return false;
    RequestBatch o = (RequestBatch) other;
    return unknownFields().equals(o.unknownFields())
        && request.equals(o.request);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + request.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty batch prints as "RequestBatch{}".
    if (!request.isEmpty()) builder.append(", request=").append(request);
    return builder.replace(0, 2, "RequestBatch{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RequestBatch, Builder> {
    public List<Request> request;

    public Builder() {
      // Starts empty so that decode can append to it directly.
      request = Internal.newMutableList();
    }

    public Builder request(List<Request> request) {
      Internal.checkElementsNotNull(request);
      // Keeps the caller's list itself, which is copied only when build runs, so changes made to
      // it before build are included.
      this.request = request;
      return this;
    }

    @Override
    public RequestBatch build() {
      return new RequestBatch(request, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RequestBatch extends ProtoAdapter<RequestBatch> {
    public ProtoAdapter_RequestBatch() {
      super(FieldEncoding.LENGTH_DELIMITED, RequestBatch.class, "type.googleapis.com/squareup.api.rpc.RequestBatch", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RequestBatch value) {
      // Each element is written as its own length-prefixed tag 1 entry, and an empty list adds 0
      // bytes.
      return Request.ADAPTER.asRepeated().encodedSizeWithTag(1, value.request)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RequestBatch value) throws IOException {
      Request.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.request);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RequestBatch decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 entry appends one request, so the list keeps the order in which the
          // elements arrived.
          case 1: builder.request.add(Request.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RequestBatch redact(RequestBatch value) {
      Builder builder = value.newBuilder();
      // Replaces each element in the builder's list, in place, with Request's redacted form.
      Internal.redactElements(builder.request, Request.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
