/*
 * Wire-generated proto2 request message that holds a repeated string field of loyalty account
 * tokens (tag 1) and an optional LoyaltyOptions message (tag 2). The message keeps an immutable
 * token list and a reference to the options. newBuilder() hands back mutable copies, and
 * Builder.build() creates a fresh instance. The private adapter, shared as ADAPTER, sizes and
 * writes the tokens first, then the options, then the retained unknown bytes. When decoding, it
 * appends one token per tag-1 record, so the order of the token list follows the wire order.
 */
package com.squareup.protos.client.loyalty;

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

public final class BatchGetLoyaltyAccountsRequest extends Message<BatchGetLoyaltyAccountsRequest, BatchGetLoyaltyAccountsRequest.Builder> {
  public static final ProtoAdapter<BatchGetLoyaltyAccountsRequest> ADAPTER = new ProtoAdapter_BatchGetLoyaltyAccountsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Each token is encoded as its own tag-1 record, and an empty list encodes to nothing at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> loyalty_account_tokens;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions#ADAPTER"
  )
  public final LoyaltyOptions options;

  public BatchGetLoyaltyAccountsRequest(List<String> loyalty_account_tokens,
      LoyaltyOptions options) {
    this(loyalty_account_tokens, options, ByteString.EMPTY);
  }

  public BatchGetLoyaltyAccountsRequest(List<String> loyalty_account_tokens, LoyaltyOptions options,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf stores a read-only copy, so later edits to the caller's list do not
    // reach this message.
    this.loyalty_account_tokens = Internal.immutableCopyOf("loyalty_account_tokens", loyalty_account_tokens);
    this.options = options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding or removing tokens through the builder
    // leaves this message unchanged.
    builder.loyalty_account_tokens = Internal.copyOf(loyalty_account_tokens);
    builder.options = options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetLoyaltyAccountsRequest)) return false;
    BatchGetLoyaltyAccountsRequest o = (BatchGetLoyaltyAccountsRequest) other;
    // List equality depends on order, so tokens ["a","b"] and ["b","a"] make two requests unequal.
    return unknownFields().equals(o.unknownFields())
        && loyalty_account_tokens.equals(o.loyalty_account_tokens)
        && Internal.equals(options, o.options);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Both fields feed the cached hash in declaration order. With unknown hash u, list hash l
      // and options hash p, the result is (u * 37 + l) * 37 + p, and a null options contributes 0.
      result = result * 37 + loyalty_account_tokens.hashCode();
      result = result * 37 + (options != null ? options.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty token list is left out of the text, and the tokens are passed through
    // Internal.sanitize before they are appended.
    if (!loyalty_account_tokens.isEmpty()) builder.append(", loyalty_account_tokens=").append(Internal.sanitize(loyalty_account_tokens));
    if (options != null) builder.append(", options=").append(options);
    return builder.replace(0, 2, "BatchGetLoyaltyAccountsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetLoyaltyAccountsRequest, Builder> {
    public List<String> loyalty_account_tokens;

    public LoyaltyOptions options;

    public Builder() {
      // Starting from an empty mutable list lets decode() append tokens directly and keeps build()
      // from ever receiving a null list.
      loyalty_account_tokens = Internal.newMutableList();
    }

    public Builder loyalty_account_tokens(List<String> loyalty_account_tokens) {
      // Null elements are rejected here. The list is kept by reference, so edits the caller makes
      // to it before build() still end up in the message.
      Internal.checkElementsNotNull(loyalty_account_tokens);
      this.loyalty_account_tokens = loyalty_account_tokens;
      return this;
    }

    public Builder options(LoyaltyOptions options) {
      this.options = options;
      return this;
    }

    @Override
    public BatchGetLoyaltyAccountsRequest build() {
      return new BatchGetLoyaltyAccountsRequest(loyalty_account_tokens, options,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetLoyaltyAccountsRequest extends ProtoAdapter<BatchGetLoyaltyAccountsRequest> {
    public ProtoAdapter_BatchGetLoyaltyAccountsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetLoyaltyAccountsRequest.class, "type.googleapis.com/squareup.client.loyalty.BatchGetLoyaltyAccountsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BatchGetLoyaltyAccountsRequest value) {
      // The repeated adapter sums the tagged size of every element, so three tokens add three
      // tag-prefixed strings and an empty list adds 0.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.loyalty_account_tokens)
          + LoyaltyOptions.ADAPTER.encodedSizeWithTag(2, value.options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetLoyaltyAccountsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.loyalty_account_tokens);
      LoyaltyOptions.ADAPTER.encodeWithTag(writer, 2, value.options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetLoyaltyAccountsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tokens are appended one at a time rather than replaced, which is why the Builder
          // constructor must supply a mutable list.
          case 1: builder.loyalty_account_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.options(LoyaltyOptions.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchGetLoyaltyAccountsRequest redact(BatchGetLoyaltyAccountsRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested options go through redaction. The tokens are kept as they are, and unknown
      // fields are cleared.
      if (builder.options != null) builder.options = LoyaltyOptions.ADAPTER.redact(builder.options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
