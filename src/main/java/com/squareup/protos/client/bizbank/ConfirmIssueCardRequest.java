/*
 * Defines an immutable proto2 Wire message that carries a card-issue token, a shipping address, a
 * customization token and a pause-deposits flag, along with its Builder and binary adapter.
 * Callers fill a Builder and call build(). ADAPTER.decode instead parses bytes into a Builder one
 * field at a time and builds at the end. Encoding writes tags 1 to 4 in order, then any retained
 * unknown fields. newBuilder copies a message back into a Builder, and redact uses that copy to
 * drop the shipping address and the unknown fields; toString also masks the address.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.protos.common.location.GlobalAddress;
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

public final class ConfirmIssueCardRequest extends Message<ConfirmIssueCardRequest, ConfirmIssueCardRequest.Builder> {
  /**
   * ADAPTER is passed to super in every constructor, so every instance serializes through the
   * nested adapter class below.
   */
  public static final ProtoAdapter<ConfirmIssueCardRequest> ADAPTER = new ProtoAdapter_ConfirmIssueCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never applied by the constructor or build(), so an unset field
   * stays null and a reader wanting the default must fall back to these itself.
   */
  public static final String DEFAULT_CARD_ISSUE_TOKEN = "";

  public static final String DEFAULT_CUSTOMIZATION_TOKEN = "";

  public static final Boolean DEFAULT_SHOULD_PAUSE_DEPOSITS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_issue_token;

  /**
   * Marked redacted, so redact() removes it and toString() prints a mask in place of its contents.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      redacted = true
  )
  public final GlobalAddress shipping_address;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customization_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_pause_deposits;

  /**
   * Convenience constructor for messages with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public ConfirmIssueCardRequest(String card_issue_token, GlobalAddress shipping_address,
      String customization_token, Boolean should_pause_deposits) {
    this(card_issue_token, shipping_address, customization_token, should_pause_deposits, ByteString.EMPTY);
  }

  /**
   * Values are stored as given with no null or range checks, so any mix of null fields is
   * accepted.
   */
  public ConfirmIssueCardRequest(String card_issue_token, GlobalAddress shipping_address,
      String customization_token, Boolean should_pause_deposits, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_issue_token = card_issue_token;
    this.shipping_address = shipping_address;
    this.customization_token = customization_token;
    this.should_pause_deposits = should_pause_deposits;
  }

  /**
   * Copies every field and the unknown fields, so calling build() on an unmodified copy yields an
   * equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_issue_token = card_issue_token;
    builder.shipping_address = shipping_address;
    builder.customization_token = customization_token;
    builder.should_pause_deposits = should_pause_deposits;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfirmIssueCardRequest)) return false;
    ConfirmIssueCardRequest o = (ConfirmIssueCardRequest) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_issue_token, o.card_issue_token)
        && Internal.equals(shipping_address, o.shipping_address)
        && Internal.equals(customization_token, o.customization_token)
        && Internal.equals(should_pause_deposits, o.should_pause_deposits);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; a computed hash of exactly 0 looks the
    // same as not-yet-computed and is recalculated on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is result * 37 + field hash, with null counting as 0; for example a running
      // value of 2 and a field hash of 5 gives 79.
      result = result * 37 + (card_issue_token != null ? card_issue_token.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + (customization_token != null ? customization_token.hashCode() : 0);
      result = result * 37 + (should_pause_deposits != null ? should_pause_deposits.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (card_issue_token != null) builder.append(", card_issue_token=").append(Internal.sanitize(card_issue_token));
    // Shows only that an address is present, never its contents.
    if (shipping_address != null) builder.append(", shipping_address=██");
    if (customization_token != null) builder.append(", customization_token=").append(Internal.sanitize(customization_token));
    if (should_pause_deposits != null) builder.append(", should_pause_deposits=").append(should_pause_deposits);
    // Every appended part starts with ", ", so replacing the first two characters inserts the
    // opening text; with all fields null the buffer is empty and the result is
    // "ConfirmIssueCardRequest{}".
    return builder.replace(0, 2, "ConfirmIssueCardRequest{").append('}').toString();
  }

  /**
   * Setters return this for chaining; the public fields can also be assigned directly, as redact()
   * does.
   */
  public static final class Builder extends Message.Builder<ConfirmIssueCardRequest, Builder> {
    public String card_issue_token;

    public GlobalAddress shipping_address;

    public String customization_token;

    public Boolean should_pause_deposits;

    public Builder() {
    }

    public Builder card_issue_token(String card_issue_token) {
      this.card_issue_token = card_issue_token;
      return this;
    }

    public Builder shipping_address(GlobalAddress shipping_address) {
      this.shipping_address = shipping_address;
      return this;
    }

    public Builder customization_token(String customization_token) {
      this.customization_token = customization_token;
      return this;
    }

    public Builder should_pause_deposits(Boolean should_pause_deposits) {
      this.should_pause_deposits = should_pause_deposits;
      return this;
    }

    @Override
    public ConfirmIssueCardRequest build() {
      // buildUnknownFields packages whatever addUnknownFields collected, so unrecognized tags from
      // decode survive a decode-then-encode round trip.
      return new ConfirmIssueCardRequest(card_issue_token, shipping_address, customization_token, should_pause_deposits, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConfirmIssueCardRequest extends ProtoAdapter<ConfirmIssueCardRequest> {
    public ProtoAdapter_ConfirmIssueCardRequest() {
      // Registers the message under its type URL as a length-delimited proto2 type.
      super(FieldEncoding.LENGTH_DELIMITED, ConfirmIssueCardRequest.class, "type.googleapis.com/squareup.client.bizbank.ConfirmIssueCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ConfirmIssueCardRequest value) {
      // Must stay in step with encode(), using the same adapters and tags; a null field
      // contributes no bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_issue_token)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(2, value.shipping_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.customization_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.should_pause_deposits)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConfirmIssueCardRequest value) throws IOException {
      // Fields go out in ascending tag order and null fields are skipped; the unknown-field bytes
      // are appended raw after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_issue_token);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 2, value.shipping_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customization_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.should_pause_deposits);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConfirmIssueCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; if a tag appears twice, the later value
      // wins because each setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card_issue_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.shipping_address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 3: builder.customization_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.should_pause_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and attached below rather than
            // discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message and collect its
      // unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConfirmIssueCardRequest redact(ConfirmIssueCardRequest value) {
      Builder builder = value.newBuilder();
      // The shipping address is a redacted field and is dropped entirely.
      builder.shipping_address = null;
      // Unknown fields may hold data this adapter cannot inspect, so they are cleared as well.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
