/*
 * Represents a result message with an optional success flag, a list of Error entries and any
 * unrecognized wire bytes. Instances are immutable. Changes go through newBuilder(), which fills a
 * mutable Builder whose build() makes a new instance. The nested adapter converts between
 * instances and protobuf bytes. Decode fills a Builder tag by tag, encode and encodedSize walk the
 * same fields in tag order, and redact strips nested error details and unknown bytes.
 */
package com.squareup.protos.onboarding;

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

public final class StatusResponse extends Message<StatusResponse, StatusResponse.Builder> {
  public static final ProtoAdapter<StatusResponse> ADAPTER = new ProtoAdapter_StatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding never applies this value: when tag 1 is absent, success stays null, so a caller that
   * needs the proto2 default must read this constant rather than the field.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.onboarding.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> error;

  public StatusResponse(Boolean success, List<Error> error) {
    this(success, error, ByteString.EMPTY);
  }

  /**
   * unknownFields holds bytes for tags this class does not define, and encode writes them back
   * after the known fields, so they survive a decode and re-encode round trip.
   */
  public StatusResponse(Boolean success, List<Error> error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.error = Internal.immutableCopyOf("error", error);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.error = Internal.copyOf(error);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StatusResponse)) return false;
    StatusResponse o = (StatusResponse) other;
    // Unknown bytes take part in equality, so two messages with the same success and errors but
    // different unrecognized data are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success)
        && error.equals(o.error);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call. Each step multiplies by 37 before adding the
    // next field's hash, and a null success adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + error.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (!error.isEmpty()) builder.append(", error=").append(error);
    // Each present field adds a ", name=value" piece, and replace swaps the leading ", " for the
    // class name. Example: success=true with no errors gives ", success=true" and then
    // "StatusResponse{success=true}". With nothing set, the empty builder becomes
    // "StatusResponse{}".
    return builder.replace(0, 2, "StatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StatusResponse, Builder> {
    public Boolean success;

    public List<Error> error;

    public Builder() {
      error = Internal.newMutableList();
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    /**
     * The caller's list itself is kept after the null-element check, so later edits the caller
     * makes to that list still reach the builder before build().
     */
    public Builder error(List<Error> error) {
      Internal.checkElementsNotNull(error);
      this.error = error;
      return this;
    }

    @Override
    public StatusResponse build() {
      return new StatusResponse(success, error, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StatusResponse extends ProtoAdapter<StatusResponse> {
    public ProtoAdapter_StatusResponse() {
      // Registers the type URL, proto2 syntax and LENGTH_DELIMITED field encoding for this
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, StatusResponse.class, "type.googleapis.com/squareup.onboarding.common.StatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StatusResponse value) {
      int size = 0;
      // The total must match exactly what encode writes, field by field, plus the raw unknown
      // bytes.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success);
      size += Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.error);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, StatusResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and fields may arrive in any order or more
      // than once.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-2 record appends one Error, so three such records decode into a three-element
          // list in wire order.
          case 2: builder.error.add(Error.ADAPTER.decode(reader)); break;
          default: {
            // The skipped field is not lost: the reader keeps it and hands it back through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StatusResponse redact(StatusResponse value) {
      // success is kept as is. Only the nested errors are redacted through Error.ADAPTER, and
      // unknown bytes are dropped.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.error, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
