/*
 * Carries the answer to a postal code lookup: a success flag, Error entries, the postal code, a
 * list of GlobalAddress values and any unrecognized wire bytes. It follows the same immutable
 * message and Builder pattern: newBuilder() fills a mutable Builder, and build() makes a new
 * instance. The nested adapter writes tags 1 to 4 in order and decodes them into a Builder, adding
 * one list element per repeated record. The postal code and addresses are marked redacted, so
 * toString masks them and redact clears them along with unknown bytes.
 */
package com.squareup.protos.onboarding.address;

import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.onboarding.Error;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class PostalCodeResponse extends Message<PostalCodeResponse, PostalCodeResponse.Builder> {
  public static final ProtoAdapter<PostalCodeResponse> ADAPTER = new ProtoAdapter_PostalCodeResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by decode: absent tags 1 and 3 leave success and postal_code null.
   */
  public static final java.lang.String DEFAULT_POSTAL_CODE = "";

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final java.lang.String postal_code;

  /**
   * Being both repeated and redacted, the list is masked as a whole in toString and replaced by an
   * empty list in redact, rather than redacted element by element as error is.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      label = WireField.Label.REPEATED,
      redacted = true
  )
  public final List<com.squareup.protos.common.location.GlobalAddress> address;

  public PostalCodeResponse(Boolean success, List<Error> error, java.lang.String postal_code,
      List<com.squareup.protos.common.location.GlobalAddress> address) {
    this(success, error, postal_code, address, ByteString.EMPTY);
  }

  /**
   * unknownFields comes from decode or the builder, and encode writes it back after the four known
   * fields.
   */
  public PostalCodeResponse(Boolean success, List<Error> error, java.lang.String postal_code,
      List<com.squareup.protos.common.location.GlobalAddress> address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.error = Internal.immutableCopyOf("error", error);
    this.postal_code = postal_code;
    this.address = Internal.immutableCopyOf("address", address);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.error = Internal.copyOf(error);
    builder.postal_code = postal_code;
    builder.address = Internal.copyOf(address);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostalCodeResponse)) return false;
    PostalCodeResponse o = (PostalCodeResponse) other;
    // Lists compare with List.equals, element by element in order, so the same addresses in a
    // different order make two responses unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success)
        && error.equals(o.error)
        && Internal.equals(postal_code, o.postal_code)
        && address.equals(o.address);
  }

  @Override
  public int hashCode() {
    // A 0 in the inherited cache forces a recount. Folding runs over unknown bytes, success,
    // error, postal_code and address, multiplying by 37 at each step. Null scalars add 0, and an
    // empty list adds its List hash, which is 1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + error.hashCode();
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + address.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (!error.isEmpty()) builder.append(", error=").append(error);
    if (postal_code != null) builder.append(", postal_code=██");
    // Empty lists print nothing. A response with success=true and two addresses prints
    // "PostalCodeResponse{success=true, address=██}", hiding both the count and the content.
    if (!address.isEmpty()) builder.append(", address=██");
    return builder.replace(0, 2, "PostalCodeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostalCodeResponse, Builder> {
    public Boolean success;

    public List<Error> error;

    public java.lang.String postal_code;

    public List<com.squareup.protos.common.location.GlobalAddress> address;

    /**
     * Both lists start empty and mutable because decode adds to them directly instead of calling
     * the list setters.
     */
    public Builder() {
      error = Internal.newMutableList();
      address = Internal.newMutableList();
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder error(List<Error> error) {
      Internal.checkElementsNotNull(error);
      this.error = error;
      return this;
    }

    public Builder postal_code(java.lang.String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    /**
     * Like error(List), this keeps the caller's own list after the null-element check, so the
     * caller's later edits still reach build().
     */
    public Builder address(List<com.squareup.protos.common.location.GlobalAddress> address) {
      Internal.checkElementsNotNull(address);
      this.address = address;
      return this;
    }

    @Override
    public PostalCodeResponse build() {
      return new PostalCodeResponse(success, error, postal_code, address, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostalCodeResponse extends ProtoAdapter<PostalCodeResponse> {
    public ProtoAdapter_PostalCodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PostalCodeResponse.class, "type.googleapis.com/squareup.onboarding.address.common.PostalCodeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PostalCodeResponse value) {
      int size = 0;
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success);
      size += Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.error);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.postal_code);
      // Each GlobalAddress is sized as its own tagged record, and this total must equal what
      // encode writes.
      size += GlobalAddress.ADAPTER.asRepeated().encodedSizeWithTag(4, value.address);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PostalCodeResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.error);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.postal_code);
      GlobalAddress.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostalCodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Repeated tags 2 and 4 append, while a repeated tag 1 or 3 replaces the earlier value.
      // Example: records with tags 4, 1, 4 give two addresses in wire order and one success value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.error.add(Error.ADAPTER.decode(reader)); break;
          case 3: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.address.add(GlobalAddress.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Bytes skipped for undefined tags come back here and become unknownFields, so those tags
      // survive re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostalCodeResponse redact(PostalCodeResponse value) {
      // Errors are redacted one by one through Error.ADAPTER, so their count is kept. postal_code
      // is cleared, the address list is replaced with an empty one, and success is left as is.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.error, Error.ADAPTER);
      builder.postal_code = null;
      builder.address = Collections.emptyList();
      // Unknown bytes are dropped as well, so the result carries only the fields handled above.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
