/*
 * Defines an immutable Wire protocol-buffer message that carries a repeated list of Error messages
 * under field tag 1, alongside unknown-field bytes. A Builder gathers errors, and build() hands
 * them to the constructor, which freezes them in an immutable copy. The nested adapter writes each
 * error as its own tag-1 entry followed by the unknown bytes. decode() collects the entries back
 * into a Builder, so list order and unknown tags survive a round trip.
 */
package com.squareup.protos.transactionsfe;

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

public final class CreateTerminalCheckoutWithCartResponse extends Message<CreateTerminalCheckoutWithCartResponse, CreateTerminalCheckoutWithCartResponse.Builder> {
  public static final ProtoAdapter<CreateTerminalCheckoutWithCartResponse> ADAPTER = new ProtoAdapter_CreateTerminalCheckoutWithCartResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public CreateTerminalCheckoutWithCartResponse(List<Error> errors) {
    this(errors, ByteString.EMPTY);
  }

  public CreateTerminalCheckoutWithCartResponse(List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Makes an immutable copy, so the builder's list can change afterwards without affecting this
    // response. Wire rejects a null list or null entries.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A separate copy, so edits through the returned builder leave this response unchanged.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateTerminalCheckoutWithCartResponse)) return false;
    CreateTerminalCheckoutWithCartResponse o = (CreateTerminalCheckoutWithCartResponse) other;
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines the unknown-field and list hashes with multiplier 37 and caches the result. An
      // empty list still contributes its own hash, which is 1 under the java.util.List contract.
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty error list prints nothing, giving CreateTerminalCheckoutWithCartResponse{}.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "CreateTerminalCheckoutWithCartResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateTerminalCheckoutWithCartResponse, Builder> {
    public List<Error> errors;

    public Builder() {
      // Starts with an empty mutable list, so decode() can append errors directly without calling
      // errors().
      errors = Internal.newMutableList();
    }

    public Builder errors(List<Error> errors) {
      // Rejects null elements but stores the list by reference, so edits made to it before build()
      // are still included.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public CreateTerminalCheckoutWithCartResponse build() {
      return new CreateTerminalCheckoutWithCartResponse(errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateTerminalCheckoutWithCartResponse extends ProtoAdapter<CreateTerminalCheckoutWithCartResponse> {
    public ProtoAdapter_CreateTerminalCheckoutWithCartResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateTerminalCheckoutWithCartResponse.class, "type.googleapis.com/squareup.transactionsfe.CreateTerminalCheckoutWithCartResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateTerminalCheckoutWithCartResponse value) {
      return Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        CreateTerminalCheckoutWithCartResponse value) throws IOException {
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateTerminalCheckoutWithCartResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry appends one decoded Error, so errors keep the order they had on the
          // wire.
          case 1: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the nested message with the token from beginMessage() and keeps the unknown fields
      // skipped in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateTerminalCheckoutWithCartResponse redact(CreateTerminalCheckoutWithCartResponse value) {
      Builder builder = value.newBuilder();
      // Every error is redacted through Error's adapter, and the unknown fields are dropped before
      // rebuilding.
      Internal.redactElements(builder.errors, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
