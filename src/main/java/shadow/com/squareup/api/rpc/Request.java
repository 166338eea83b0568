/*
 * Describes one call in a batch as a protocol buffer message: an id that ties it to its response,
 * plus optional sub-messages for a get, a writable session state, a put and a session creation.
 * Nothing here limits which sub-messages are set. Every non-null one is sized, encoded and
 * redacted, and an absent one stays null. The class is immutable and is edited through newBuilder
 * and build. ADAPTER handles the wire form, with encodedSize, encode and decode all using tags 1
 * to 5.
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

import okio.ByteString;

import shadow.com.squareup.api.sync.CreateSessionRequest;
import shadow.com.squareup.api.sync.GetRequest;
import shadow.com.squareup.api.sync.PutRequest;
import shadow.com.squareup.api.sync.WritableSessionState;

/**
 * One call to the sync service in a request batch.
 */
public final class Request extends Message<Request, Request.Builder> {
  /**
   * This is given to every instance through the super call, so each request encodes and redacts
   * itself with it.
   */
  public static final ProtoAdapter<Request> ADAPTER = new ProtoAdapter_Request();

  private static final long serialVersionUID = 0L;

  /**
   * This is the proto2 default for an absent id. Decode and the constructors leave an absent id
   * null instead of applying it.
   */
  public static final Long DEFAULT_ID = 0L;

  /**
   * Pairs the request with its response in a batch.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.GetRequest#ADAPTER"
  )
  public final GetRequest get_request;

  /**
   * The session a write is made in.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.WritableSessionState#ADAPTER"
  )
  public final WritableSessionState writable_session_state;

  /**
   * The objects a write puts.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.api.sync.PutRequest#ADAPTER"
  )
  public final PutRequest put_request;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.api.sync.CreateSessionRequest#ADAPTER"
  )
  public final CreateSessionRequest create_session_request;

  public Request(Long id, GetRequest get_request, WritableSessionState writable_session_state,
      PutRequest put_request, CreateSessionRequest create_session_request) {
    this(id, get_request, writable_session_state, put_request, create_session_request, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of tags this class does not know, such as a tag 6, so they
   * survive a decode and re-encode.
   */
  public Request(Long id, GetRequest get_request, WritableSessionState writable_session_state,
      PutRequest put_request, CreateSessionRequest create_session_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.get_request = get_request;
    this.writable_session_state = writable_session_state;
    this.put_request = put_request;
    this.create_session_request = create_session_request;
  }

  @Override
  public Builder newBuilder() {
    // The sub-messages are handed to the builder by reference, not copied, and build passes the
    // same references to the new request.
    Builder builder = new Builder();
    builder.id = id;
    builder.get_request = get_request;
    builder.writable_session_state = writable_session_state;
    builder.put_request = put_request;
    builder.create_session_request = create_session_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Request)) return false;
    Request o = (Request) other;
    // Sub-messages are compared by their own equals, with null equal only to null, and the unknown
    // bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(get_request, o.get_request)
        && Internal.equals(writable_session_state, o.writable_session_state)
        && Internal.equals(put_request, o.put_request)
        && Internal.equals(create_session_request, o.create_session_request);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached 0 means not yet computed, so a hash that really is 0 is worked out again on each
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (get_request != null ? get_request.hashCode() : 0);
      result = result * 37 + (writable_session_state != null ? writable_session_state.hashCode() : 0);
      result = result * 37 + (put_request != null ? put_request.hashCode() : 0);
      result = result * 37 + (create_session_request != null ? create_session_request.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (get_request != null) builder.append(", get_request=").append(get_request);
    if (writable_session_state != null) builder.append(", writable_session_state=").append(writable_session_state);
    if (put_request != null) builder.append(", put_request=").append(put_request);
    if (create_session_request != null) builder.append(", create_session_request=").append(create_session_request);
    // Each set field adds a leading comma and space, which replace swaps for the prefix. With only
    // id 5 set this yields "Request{id=5}", and with nothing set it yields "Request{}".
    return builder.replace(0, 2, "Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Request, Builder> {
    public Long id;

    public GetRequest get_request;

    public WritableSessionState writable_session_state;

    public PutRequest put_request;

    public CreateSessionRequest create_session_request;

    public Builder() {
    }

    /**
     * Pairs the request with its response in a batch.
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder get_request(GetRequest get_request) {
      this.get_request = get_request;
      return this;
    }

    /**
     * The session a write is made in.
     */
    public Builder writable_session_state(WritableSessionState writable_session_state) {
      this.writable_session_state = writable_session_state;
      return this;
    }

    /**
     * The objects a write puts.
     */
    public Builder put_request(PutRequest put_request) {
      this.put_request = put_request;
      return this;
    }

    public Builder create_session_request(CreateSessionRequest create_session_request) {
      this.create_session_request = create_session_request;
      return this;
    }

    @Override
    public Request build() {
      return new Request(id, get_request, writable_session_state, put_request,
          create_session_request, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Request extends ProtoAdapter<Request> {
    public ProtoAdapter_Request() {
      super(FieldEncoding.LENGTH_DELIMITED, Request.class, "type.googleapis.com/squareup.api.rpc.Request", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Request value) {
      // This must equal the byte count encode writes. For example, id 5 costs one tag byte plus
      // one varint byte, 2 in all, while a negative id takes ten varint bytes. Null fields add
      // nothing.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + GetRequest.ADAPTER.encodedSizeWithTag(2, value.get_request)
          + WritableSessionState.ADAPTER.encodedSizeWithTag(3, value.writable_session_state)
          + PutRequest.ADAPTER.encodedSizeWithTag(4, value.put_request)
          + CreateSessionRequest.ADAPTER.encodedSizeWithTag(5, value.create_session_request)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Request value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      GetRequest.ADAPTER.encodeWithTag(writer, 2, value.get_request);
      WritableSessionState.ADAPTER.encodeWithTag(writer, 3, value.writable_session_state);
      PutRequest.ADAPTER.encodeWithTag(writer, 4, value.put_request);
      CreateSessionRequest.ADAPTER.encodeWithTag(writer, 5, value.create_session_request);
      // Unknown bytes go out last, after the known fields in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields after nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value; a second sub-message on tags 2 to 5 replaces
          // the first rather than merging with it.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.get_request(GetRequest.ADAPTER.decode(reader)); break;
          case 3: builder.writable_session_state(WritableSessionState.ADAPTER.decode(reader)); break;
          case 4: builder.put_request(PutRequest.ADAPTER.decode(reader)); break;
          case 5: builder.create_session_request(CreateSessionRequest.ADAPTER.decode(reader)); break;
          default: {
            // The reader keeps each skipped field and returns it at the end of the message, where
            // it is added to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Request redact(Request value) {
      Builder builder = value.newBuilder();
      // Each set sub-message is replaced by its own adapter's redacted form, and the null checks
      // skip absent ones.
      if (builder.get_request != null) builder.get_request = GetRequest.ADAPTER.redact(builder.get_request);
      if (builder.writable_session_state != null) builder.writable_session_state = WritableSessionState.ADAPTER.redact(builder.writable_session_state);
      if (builder.put_request != null) builder.put_request = PutRequest.ADAPTER.redact(builder.put_request);
      if (builder.create_session_request != null) builder.create_session_request = CreateSessionRequest.ADAPTER.redact(builder.create_session_request);
      // Unknown bytes are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
