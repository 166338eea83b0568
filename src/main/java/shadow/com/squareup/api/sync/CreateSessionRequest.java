/*
 * Models a protobuf message that declares no fields, so all it can hold are unknown fields read
 * from the wire. Encoding writes only those bytes back, decoding files every tag as unknown, and
 * equality and hashing depend on those bytes alone. A request made with the no-argument
 * constructor encodes to zero bytes.
 */
package shadow.com.squareup.api.sync;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks the server to open a writable session.
 */
public final class CreateSessionRequest extends Message<CreateSessionRequest, CreateSessionRequest.Builder> {
  public static final ProtoAdapter<CreateSessionRequest> ADAPTER = new ProtoAdapter_CreateSessionRequest();

  private static final long serialVersionUID = 0L;


  public CreateSessionRequest() {
    this(ByteString.EMPTY);
  }

  public CreateSessionRequest(ByteString unknownFields) {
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
    if (!(other instanceof CreateSessionRequest)) return false;
    // Two requests are equal exactly when their unknown bytes match, so requests built without any
    // compare equal.
    return unknownFields().equals(((CreateSessionRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * No field appends anything, so the builder stays empty and replace(0, 2, ...) inserts the
   * prefix. The result is "CreateSessionRequest{}" whatever unknown fields are held.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "CreateSessionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateSessionRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreateSessionRequest build() {
      return new CreateSessionRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateSessionRequest extends ProtoAdapter<CreateSessionRequest> {
    public ProtoAdapter_CreateSessionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateSessionRequest.class, "type.googleapis.com/squareup.api.sync.CreateSessionRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateSessionRequest value) {
      // With no declared fields, the size is just the length of the unknown bytes, which is zero
      // for a request built without them.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateSessionRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateSessionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // There is only a default branch, so every tag is read as unknown and kept for
          // re-encoding.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Clearing the unknown fields leaves nothing else, so redact always returns a request with no
     * content.
     */
    @Override
    public CreateSessionRequest redact(CreateSessionRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
