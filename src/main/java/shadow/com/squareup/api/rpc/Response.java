/*
 * Holds one answer within a batch as an immutable protobuf message: an int64 id and three optional
 * nested messages, each read and written under its own field tag. Callers fill a Builder, and
 * build passes every field plus any retained unknown bytes to the full constructor; newBuilder
 * goes the other way so that an edited copy can be made. The nested ProtoAdapter turns the message
 * to and from wire bytes and keeps tags it does not know as unknown fields, so they survive a
 * decode and re-encode. Nothing in this code limits how many of the three payload fields are set
 * at once.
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

import shadow.com.squareup.api.sync.CreateSessionResponse;
import shadow.com.squareup.api.sync.GetResponse;

/**
 * The answer to one request of a batch, paired with it by id: a result or an error.
 */
public final class Response extends Message<Response, Response.Builder> {
  public static final ProtoAdapter<Response> ADAPTER = new ProtoAdapter_Response();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode never apply this default. A message without tag 1 keeps id null, so
   * readers who want zero must fall back to this constant themselves.
   */
  public static final Long DEFAULT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.GetResponse#ADAPTER"
  )
  public final GetResponse get_response;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.CreateSessionResponse#ADAPTER"
  )
  public final CreateSessionResponse create_session_response;

  /**
   * Error here resolves to the Error type of this package, not java.lang.Error, because types in
   * the same package take precedence over java.lang. The annotation names that same class.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.api.rpc.Error#ADAPTER"
  )
  public final Error error;

  public Response(Long id, GetResponse get_response, CreateSessionResponse create_session_response,
      Error error) {
    this(id, get_response, create_session_response, error, ByteString.EMPTY);
  }

  public Response(Long id, GetResponse get_response, CreateSessionResponse create_session_response,
      Error error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.get_response = get_response;
    this.create_session_response = create_session_response;
    this.error = error;
  }

  /**
   * Copies each field and the unknown bytes into a fresh builder, so edits made through the
   * builder leave this immutable message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.get_response = get_response;
    builder.create_session_response = create_session_response;
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Response)) return false;
    Response o = (Response) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(get_response, o.get_response)
        && Internal.equals(create_session_response, o.create_session_response)
        && Internal.equals(error, o.error);
  }

  /**
   * Caches the hash in the inherited hashCode field, with zero meaning not yet computed. A message
   * whose real hash is zero is therefore recomputed on every call. Each field folds in as result *
   * 37 plus its hash, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (get_response != null ? get_response.hashCode() : 0);
      result = result * 37 + (create_session_response != null ? create_session_response.hashCode() : 0);
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each set field adds a ", name=value" piece, then replace(0, 2, ...) swaps the first comma and
   * space for the prefix. With only id 7 set, ", id=7" becomes "Response{id=7}", and with nothing
   * set the empty builder gives "Response{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (get_response != null) builder.append(", get_response=").append(get_response);
    if (create_session_response != null) builder.append(", create_session_response=").append(create_session_response);
    if (error != null) builder.append(", error=").append(error);
    return builder.replace(0, 2, "Response{").append('}').toString();
  }

  /**
   * Its fields are public so that decode and redact can assign them directly. The setters return
   * the builder for chaining and do no checks.
   */
  public static final class Builder extends Message.Builder<Response, Builder> {
    public Long id;

    public GetResponse get_response;

    public CreateSessionResponse create_session_response;

    public Error error;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder get_response(GetResponse get_response) {
      this.get_response = get_response;
      return this;
    }

    public Builder create_session_response(CreateSessionResponse create_session_response) {
      this.create_session_response = create_session_response;
      return this;
    }

    public Builder error(Error error) {
      this.error = error;
      return this;
    }

    @Override
    public Response build() {
      return new Response(id, get_response, create_session_response, error,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Response extends ProtoAdapter<Response> {
    public ProtoAdapter_Response() {
      super(FieldEncoding.LENGTH_DELIMITED, Response.class, "type.googleapis.com/squareup.api.rpc.Response", Syntax.PROTO_2, null);
    }

    /**
     * Must agree byte for byte with encode, because this size is what prefixes a nested message's
     * length. A field added to one method but not the other produces corrupt output.
     */
    @Override
    public int encodedSize(Response value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + GetResponse.ADAPTER.encodedSizeWithTag(2, value.get_response)
          + CreateSessionResponse.ADAPTER.encodedSizeWithTag(3, value.create_session_response)
          + Error.ADAPTER.encodedSizeWithTag(4, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Response value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      GetResponse.ADAPTER.encodeWithTag(writer, 2, value.get_response);
      CreateSessionResponse.ADAPTER.encodeWithTag(writer, 3, value.create_session_response);
      Error.ADAPTER.encodeWithTag(writer, 4, value.error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Response decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value, because each setter just assigns, so the last one on the wire wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.get_response(GetResponse.ADAPTER.decode(reader)); break;
          case 3: builder.create_session_response(CreateSessionResponse.ADAPTER.decode(reader)); break;
          case 4: builder.error(Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts the three nested messages through their own adapters and leaves id as it is. Unknown
     * fields are dropped, since this code cannot check what they hold.
     */
    @Override
    public Response redact(Response value) {
      Builder builder = value.newBuilder();
      if (builder.get_response != null) builder.get_response = GetResponse.ADAPTER.redact(builder.get_response);
      if (builder.create_session_response != null) builder.create_session_response = CreateSessionResponse.ADAPTER.redact(builder.create_session_response);
      if (builder.error != null) builder.error = Error.ADAPTER.redact(builder.error);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
