/*
 * Describes a sync fetch as a protobuf message with two optional int64 fields: the applied server
 * version under tag 1 and the batch size limit under tag 2, plus retained unknown fields. Builder
 * setters fill the fields, and build passes them with the unknown bytes to the full constructor.
 * The nested adapter writes tag 1, tag 2, then the unknown bytes, and decodes by looping over tags
 * until the message ends. Neither field is range-checked here, so zero or negative values pass
 * through as given.
 */
package shadow.com.squareup.api.sync;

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
 * Asks for the objects changed since a server version.
 */
public final class GetRequest extends Message<GetRequest, GetRequest.Builder> {
  public static final ProtoAdapter<GetRequest> ADAPTER = new ProtoAdapter_GetRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructor or by decode. An absent field stays null, so
   * callers must fall back to these zeros themselves.
   */
  public static final Long DEFAULT_APPLIED_SERVER_VERSION = 0L;

  public static final Long DEFAULT_MAX_BATCH_SIZE = 0L;

  /**
   * The server version the client has applied; changes after it are sent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long applied_server_version;

  /**
   * The most objects one response may carry.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_batch_size;

  public GetRequest(Long applied_server_version, Long max_batch_size) {
    this(applied_server_version, max_batch_size, ByteString.EMPTY);
  }

  public GetRequest(Long applied_server_version, Long max_batch_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.applied_server_version = applied_server_version;
    this.max_batch_size = max_batch_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.applied_server_version = applied_server_version;
    builder.max_batch_size = max_batch_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRequest)) return false;
    GetRequest o = (GetRequest) other;
    // Unknown bytes take part in equality, so two requests with the same two values but different
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(applied_server_version, o.applied_server_version)
        && Internal.equals(max_batch_size, o.max_batch_size);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed. Each field
    // folds in as result * 37 plus its hash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (applied_server_version != null ? applied_server_version.hashCode() : 0);
      result = result * 37 + (max_batch_size != null ? max_batch_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Null fields are left out. With version 300 and batch size 50, the pieces ",
   * applied_server_version=300, max_batch_size=50" lose their first comma and space, giving
   * "GetRequest{applied_server_version=300, max_batch_size=50}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (applied_server_version != null) builder.append(", applied_server_version=").append(applied_server_version);
    if (max_batch_size != null) builder.append(", max_batch_size=").append(max_batch_size);
    return builder.replace(0, 2, "GetRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRequest, Builder> {
    public Long applied_server_version;

    public Long max_batch_size;

    public Builder() {
    }

    /**
     * The server version the client has applied; changes after it are sent.
     */
    public Builder applied_server_version(Long applied_server_version) {
      this.applied_server_version = applied_server_version;
      return this;
    }

    /**
     * The most objects one response may carry.
     */
    public Builder max_batch_size(Long max_batch_size) {
      this.max_batch_size = max_batch_size;
      return this;
    }

    @Override
    public GetRequest build() {
      return new GetRequest(applied_server_version, max_batch_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRequest extends ProtoAdapter<GetRequest> {
    public ProtoAdapter_GetRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRequest.class, "type.googleapis.com/squareup.api.sync.GetRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetRequest value) {
      // Sizes must match what encode writes. Version 300 costs one key byte and two varint bytes,
      // and batch size 50 costs one key byte and one value byte, so the total is 5 plus any
      // unknown bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.applied_server_version)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.max_batch_size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.applied_server_version);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.max_batch_size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. A tag repeated on the wire overwrites the
      // earlier value, and any other tag is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.applied_server_version(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.max_batch_size(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Both values are kept; only the unknown fields are dropped.
     */
    @Override
    public GetRequest redact(GetRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
