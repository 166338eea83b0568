/*
 * Defines a proto2 request message with no declared fields, together with its builder and Wire
 * adapter; the only data an instance holds is the unknown-field bytes met while decoding. The
 * adapter's decode stores every tag as unknown, and its encode writes those bytes back as they
 * were, so a relayed message keeps fields this schema does not know. Equality, hashing, copying
 * and redaction all depend on that byte buffer alone.
 */
package com.squareup.protos.addons.external;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetInstalledAndRecommendedAddonsRequest extends Message<GetInstalledAndRecommendedAddonsRequest, GetInstalledAndRecommendedAddonsRequest.Builder> {
  /**
   * Shared by every instance through the superclass constructor, and used both to encode this
   * message and to read it from a stream.
   */
  public static final ProtoAdapter<GetInstalledAndRecommendedAddonsRequest> ADAPTER = new ProtoAdapter_GetInstalledAndRecommendedAddonsRequest();

  private static final long serialVersionUID = 0L;

  public GetInstalledAndRecommendedAddonsRequest() {
    this(ByteString.EMPTY);
  }

  public GetInstalledAndRecommendedAddonsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Only the unknown bytes need copying, because the message has no declared fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInstalledAndRecommendedAddonsRequest)) return false;
    GetInstalledAndRecommendedAddonsRequest o = (GetInstalledAndRecommendedAddonsRequest) other;
    // Two requests are equal when their unknown bytes match; two built with no unknown data are
    // always equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 stands for not yet computed, so a zero
    // hash is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field appends text, so replace(0, 2, ...) on the empty builder only inserts the prefix
    // and the output is GetInstalledAndRecommendedAddonsRequest{}.
    return builder.replace(0, 2, "GetInstalledAndRecommendedAddonsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetInstalledAndRecommendedAddonsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetInstalledAndRecommendedAddonsRequest build() {
      return new GetInstalledAndRecommendedAddonsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInstalledAndRecommendedAddonsRequest extends ProtoAdapter<GetInstalledAndRecommendedAddonsRequest> {
    public ProtoAdapter_GetInstalledAndRecommendedAddonsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInstalledAndRecommendedAddonsRequest.class, "type.googleapis.com/squareup.addons.external.GetInstalledAndRecommendedAddonsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetInstalledAndRecommendedAddonsRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInstalledAndRecommendedAddonsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInstalledAndRecommendedAddonsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; every tag falls to the default
      // branch and is buffered as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands the token from beginMessage back, and the returned buffer becomes the built
      // message's unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetInstalledAndRecommendedAddonsRequest redact(GetInstalledAndRecommendedAddonsRequest value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes cleared, every redacted request equals the no-argument
      // constructor's result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
