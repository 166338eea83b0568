/*
 * Holds a response with an optional video call URL string and a repeated list of Error messages,
 * and converts it to and from proto2 wire bytes. Builder gathers the URL and errors, and build()
 * passes them with any unknown bytes to the constructor, which freezes the errors list as an
 * immutable copy. newBuilder() reverses this with a mutable copy of the list. The nested adapter
 * writes tag 1, then each error under tag 2, then the unknown bytes; decode appends errors in the
 * order they appear.
 */
package com.squareup.protos.appointments.api;

import com.squareup.protos.connect.v2.resources.Error;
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

public final class GetVideoCallResponse extends Message<GetVideoCallResponse, GetVideoCallResponse.Builder> {
  public static final ProtoAdapter<GetVideoCallResponse> ADAPTER = new ProtoAdapter_GetVideoCallResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Default for video_call_url; decode leaves the field null when it is absent.
   */
  public static final String DEFAULT_VIDEO_CALL_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String video_call_url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public GetVideoCallResponse(String video_call_url, List<Error> errors) {
    this(video_call_url, errors, ByteString.EMPTY);
  }

  public GetVideoCallResponse(String video_call_url, List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_call_url = video_call_url;
    // Immutable copy, so later edits to the list passed in, including a Builder's list, do not
    // affect this message.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video_call_url = video_call_url;
    // Mutable copy, so builder edits leave this instance unchanged.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetVideoCallResponse)) return false;
    GetVideoCallResponse o = (GetVideoCallResponse) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(video_call_url, o.video_call_url)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed; the cached value lives in the inherited hashCode field.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video_call_url != null ? video_call_url.hashCode() : 0);
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_call_url != null) builder.append(", video_call_url=").append(Internal.sanitize(video_call_url));
    // An empty errors list is left out of the text, so a message with no fields prints as
    // "GetVideoCallResponse{}".
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "GetVideoCallResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetVideoCallResponse, Builder> {
    public String video_call_url;

    public List<Error> errors;

    public Builder() {
      // Starts empty so that decode can append errors without a null check.
      errors = Internal.newMutableList();
    }

    public Builder video_call_url(String video_call_url) {
      this.video_call_url = video_call_url;
      return this;
    }

    /**
     * Null elements are rejected, but the list itself is kept by reference until build() copies
     * it.
     */
    public Builder errors(List<Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public GetVideoCallResponse build() {
      return new GetVideoCallResponse(video_call_url, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetVideoCallResponse extends ProtoAdapter<GetVideoCallResponse> {
    public ProtoAdapter_GetVideoCallResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetVideoCallResponse.class, "type.googleapis.com/squareup.appointments.api.GetVideoCallResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetVideoCallResponse value) {
      // The repeated adapter sizes every error under tag 2. The total must match encode byte for
      // byte, including the appended unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_call_url)
          + Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetVideoCallResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_call_url);
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetVideoCallResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video_call_url(ProtoAdapter.STRING.decode(reader)); break;
          // Each error arrives as its own tag-2 record and is appended in the order read.
          case 2: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetVideoCallResponse redact(GetVideoCallResponse value) {
      Builder builder = value.newBuilder();
      // Each Error is replaced by its redacted form and the unknown bytes are dropped; the URL is
      // kept as is.
      Internal.redactElements(builder.errors, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
