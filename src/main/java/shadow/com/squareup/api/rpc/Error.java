/*
 * Carries the failure of one remote call as a protocol buffer message with three optional fields:
 * free text, a code from the RPC layer's own enum, and a code from the sync service's enum.
 * Instances are immutable and are changed through newBuilder, the setters and build, which also
 * carry along any fields this class cannot read. ADAPTER converts between the message and its wire
 * bytes. Its encodedSize, encode and decode all use tags 1 to 3, so they must stay in step.
 */
package shadow.com.squareup.api.rpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import shadow.com.squareup.api.sync.SyncErrorCode;

/**
 * Why an RPC failed: a server error code, or the sync service's own error code, with a description.
 */
public final class Error extends Message<Error, Error.Builder> {
  /**
   * This is handed to every instance through the constructor's super call, so each message encodes
   * and redacts itself with it.
   */
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are the proto2 defaults a reader assumes for an absent field. The
   * fields themselves stay null when absent, because neither the constructors nor decode apply
   * these values.
   */
  public static final String DEFAULT_DESCRIPTION = "";

  public static final ServerErrorCode DEFAULT_SERVER_ERROR_CODE = ServerErrorCode.INTERNAL_SERVER_ERROR;

  public static final SyncErrorCode DEFAULT_SYNC_ERROR_CODE = SyncErrorCode.SESSION_EXPIRED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Set when the RPC layer failed the request.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.rpc.Error$ServerErrorCode#ADAPTER"
  )
  public final ServerErrorCode server_error_code;

  /**
   * Set when the sync service refused the request.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.SyncErrorCode#ADAPTER"
  )
  public final SyncErrorCode sync_error_code;

  public Error(String description, ServerErrorCode server_error_code, SyncErrorCode sync_error_code) {
    this(description, server_error_code, sync_error_code, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not know, so a decoded message
   * encodes back without losing them.
   */
  public Error(String description, ServerErrorCode server_error_code, SyncErrorCode sync_error_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.description = description;
    this.server_error_code = server_error_code;
    this.sync_error_code = sync_error_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.description = description;
    builder.server_error_code = server_error_code;
    builder.sync_error_code = sync_error_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Error)) return false;
    Error o = (Error) other;
    // Unknown bytes take part in equality, so two errors with the same three fields differ if one
    // of them carried an extra field from the wire.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(description, o.description)
        && Internal.equals(server_error_code, o.server_error_code)
        && Internal.equals(sync_error_code, o.sync_error_code);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field on the message, where 0 means not yet computed. A result that
    // happens to be 0 is therefore recomputed on every call, with the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (server_error_code != null ? server_error_code.hashCode() : 0);
      result = result * 37 + (sync_error_code != null ? sync_error_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field appends a leading comma and space, and replace then swaps the first two
    // characters for the prefix. So description "x" gives "Error{description=x}", and no fields
    // give "Error{}".
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (server_error_code != null) builder.append(", server_error_code=").append(server_error_code);
    if (sync_error_code != null) builder.append(", sync_error_code=").append(sync_error_code);
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    public String description;

    public ServerErrorCode server_error_code;

    public SyncErrorCode sync_error_code;

    public Builder() {
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Set when the RPC layer failed the request.
     */
    public Builder server_error_code(ServerErrorCode server_error_code) {
      this.server_error_code = server_error_code;
      return this;
    }

    /**
     * Set when the sync service refused the request.
     */
    public Builder sync_error_code(SyncErrorCode sync_error_code) {
      this.sync_error_code = sync_error_code;
      return this;
    }

    @Override
    public Error build() {
      return new Error(description, server_error_code, sync_error_code, super.buildUnknownFields());
    }
  }

  /**
   * How the RPC layer failed a request.
   */
  public enum ServerErrorCode implements WireEnum {
    INTERNAL_SERVER_ERROR(1),

    UNKNOWN_SERVICE_ERROR(2),

    UNKNOWN_METHOD_ERROR(3);

    public static final ProtoAdapter<ServerErrorCode> ADAPTER = new ProtoAdapter_ServerErrorCode();

    private final int value;

    private ServerErrorCode(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number without a constant, such as 0 or 4. The enum adapter turns that
     * null into EnumConstantNotFoundException, which decode catches.
     */
    public static ServerErrorCode fromValue(int value) {
      switch (value) {
        case 1: return INTERNAL_SERVER_ERROR;
        case 2: return UNKNOWN_SERVICE_ERROR;
        case 3: return UNKNOWN_METHOD_ERROR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ServerErrorCode extends EnumAdapter<ServerErrorCode> {
      ProtoAdapter_ServerErrorCode() {
        super(ServerErrorCode.class, Syntax.PROTO_2, ServerErrorCode.INTERNAL_SERVER_ERROR);
      }

      @Override
      protected ServerErrorCode fromValue(int value) {
        return ServerErrorCode.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
    public ProtoAdapter_Error() {
      super(FieldEncoding.LENGTH_DELIMITED, Error.class, "type.googleapis.com/squareup.api.rpc.Error", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Error value) {
      // Null fields add nothing here and are not written by encode. This sum must match, tag for
      // tag, the bytes that encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
          + ServerErrorCode.ADAPTER.encodedSizeWithTag(2, value.server_error_code)
          + SyncErrorCode.ADAPTER.encodedSizeWithTag(3, value.sync_error_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description);
      ServerErrorCode.ADAPTER.encodeWithTag(writer, 2, value.server_error_code);
      SyncErrorCode.ADAPTER.encodeWithTag(writer, 3, value.sync_error_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields once
      // nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag is seen twice, it keeps its last value, because each case simply calls the
          // setter again.
          case 1: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.server_error_code(ServerErrorCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no constant, say 7 on tag 2, leaves server_error_code null. It is
              // stored as unknown varint field 2 with value 7, so encode writes it back after the
              // known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.sync_error_code(SyncErrorCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The reader holds each skipped field and returns it, with the others, at the end of
            // the message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Error redact(Error value) {
      // No field is marked redacted, so the copy keeps all three values and only drops the unknown
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
