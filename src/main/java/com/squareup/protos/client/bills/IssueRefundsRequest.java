/*
 * Defines an immutable Wire protocol buffer message made of four parts: a unit token string,
 * creator details, a list of refund requests, and return cart details. It also keeps any bytes
 * from tags this code does not recognize. Instances come from the nested Builder or from the
 * private adapter. When decoding, the adapter reads tags 1 to 4 into a fresh Builder, appending
 * one list element for each tag-3 occurrence and saving every other tag as unknown bytes. Encoding
 * writes the known tags in ascending order and then the saved unknown bytes. Redaction copies the
 * message, redacts each nested message and list element through its own adapter, and discards the
 * unknown bytes.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.CreatorDetails;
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

public final class IssueRefundsRequest extends Message<IssueRefundsRequest, IssueRefundsRequest.Builder> {
  /**
   * Single codec for this message type. The constructor also passes it to the Message base class,
   * so every instance encodes, decodes and redacts through this one adapter object.
   */
  public static final ProtoAdapter<IssueRefundsRequest> ADAPTER = new ProtoAdapter_IssueRefundsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default for unit_token. Nothing in this class applies it, so an absent token stays
   * null; a reader that wants the default must fall back to this constant itself.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final CreatorDetails creator_details;

  /**
   * Repeated field at tag 3. On a built message it is never null because the constructor always
   * copies it into an unmodifiable list. An empty list means no refund requests were set or
   * decoded.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.RefundRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundRequest> refund_request;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.ReturnCartDetails#ADAPTER"
  )
  public final ReturnCartDetails return_cart_details;

  public IssueRefundsRequest(String unit_token, CreatorDetails creator_details,
      List<RefundRequest> refund_request, ReturnCartDetails return_cart_details) {
    // Starts with no unknown bytes, so a message built this way encodes only its known fields.
    this(unit_token, creator_details, refund_request, return_cart_details, ByteString.EMPTY);
  }

  public IssueRefundsRequest(String unit_token, CreatorDetails creator_details,
      List<RefundRequest> refund_request, ReturnCartDetails return_cart_details,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.creator_details = creator_details;
    // Copying here keeps later changes to the caller's list, such as a Builder's list, out of this
    // immutable message. The Wire helper rejects a null list or a null element, so a bad list
    // fails at construction rather than at encode time.
    this.refund_request = Internal.immutableCopyOf("refund_request", refund_request);
    this.return_cart_details = return_cart_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.creator_details = creator_details;
    // The builder gets a mutable copy, so adding or removing refund requests through the builder
    // leaves this message's list as it was.
    builder.refund_request = Internal.copyOf(refund_request);
    builder.return_cart_details = return_cart_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IssueRefundsRequest)) return false;
    IssueRefundsRequest o = (IssueRefundsRequest) other;
    // Unknown bytes count toward equality. Two requests with the same four fields but different
    // unread tags are therefore not equal, and the list is compared element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(creator_details, o.creator_details)
        && refund_request.equals(o.refund_request)
        && Internal.equals(return_cart_details, o.return_cart_details);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base-class field after the first computation. A result that works
    // out to exactly 0 cannot be told apart from "not yet computed", so it is recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, a running value of 5 followed by a null unit_token gives 185. Int arithmetic may
      // wrap on large values, which is harmless for hashing.
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + refund_request.hashCode();
      result = result * 37 + (return_cart_details != null ? return_cart_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // sanitize escapes the characters this toString format uses as separators, so a token
    // containing them cannot blur field boundaries in the output.
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (!refund_request.isEmpty()) builder.append(", refund_request=").append(refund_request);
    if (return_cart_details != null) builder.append(", return_cart_details=").append(return_cart_details);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // leading separator for the type name. With nothing set, the buffer is empty, the replace only
    // inserts the name, and the result is IssueRefundsRequest{}.
    return builder.replace(0, 2, "IssueRefundsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IssueRefundsRequest, Builder> {
    public String unit_token;

    public CreatorDetails creator_details;

    public List<RefundRequest> refund_request;

    public ReturnCartDetails return_cart_details;

    public Builder() {
      // Starts with an empty mutable list so the decoder can append each tag-3 element directly,
      // and so build() never receives a null list unless a caller sets one.
      refund_request = Internal.newMutableList();
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder creator_details(CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder refund_request(List<RefundRequest> refund_request) {
      // Null elements are rejected here, but the list itself is stored by reference. Changes the
      // caller makes to it before build() are therefore still seen, and the copy is made in the
      // message constructor.
      Internal.checkElementsNotNull(refund_request);
      this.refund_request = refund_request;
      return this;
    }

    public Builder return_cart_details(ReturnCartDetails return_cart_details) {
      this.return_cart_details = return_cart_details;
      return this;
    }

    @Override
    public IssueRefundsRequest build() {
      return new IssueRefundsRequest(unit_token, creator_details, refund_request,
          return_cart_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IssueRefundsRequest extends ProtoAdapter<IssueRefundsRequest> {
    public ProtoAdapter_IssueRefundsRequest() {
      // Messages are length-delimited on the wire and use proto2 rules. The string names this type
      // by its type URL.
      super(FieldEncoding.LENGTH_DELIMITED, IssueRefundsRequest.class, "type.googleapis.com/squareup.client.bills.IssueRefundsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IssueRefundsRequest value) {
      // Null fields add 0 and an empty list adds nothing. The total must equal exactly what encode
      // writes, because an enclosing message uses this value as the length prefix. For instance,
      // unit_token "abc" alone costs 1 key byte + 1 length byte + 3 = 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + CreatorDetails.ADAPTER.encodedSizeWithTag(2, value.creator_details)
          + RefundRequest.ADAPTER.asRepeated().encodedSizeWithTag(3, value.refund_request)
          + ReturnCartDetails.ADAPTER.encodedSizeWithTag(4, value.return_cart_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IssueRefundsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      CreatorDetails.ADAPTER.encodeWithTag(writer, 2, value.creator_details);
      RefundRequest.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.refund_request);
      ReturnCartDetails.ADAPTER.encodeWithTag(writer, 4, value.return_cart_details);
      // Unknown bytes are written last. Fields this code does not know keep their bytes, but after
      // a decode and re-encode they may sit after the known fields instead of where they first
      // appeared.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IssueRefundsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag-2 occurrence replaces the creator details decoded earlier rather than
          // merging with them.
          case 2: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
          // Each tag-3 occurrence appends one element, so the list keeps wire order.
          case 3: builder.refund_request.add(RefundRequest.ADAPTER.decode(reader)); break;
          case 4: builder.return_cart_details(ReturnCartDetails.ADAPTER.decode(reader)); break;
          default: {
            // Skips the field and records it so that it comes back with the unknown bytes
            // collected below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public IssueRefundsRequest redact(IssueRefundsRequest value) {
      Builder builder = value.newBuilder();
      // unit_token is a plain string and is kept as is. Only the nested messages pass through
      // their adapters' redact, and the null check skips absent ones.
      if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
      Internal.redactElements(builder.refund_request, RefundRequest.ADAPTER);
      if (builder.return_cart_details != null) builder.return_cart_details = ReturnCartDetails.ADAPTER.redact(builder.return_cart_details);
      // Dropping unknown bytes means a redacted copy can never carry data this code could not
      // inspect.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
