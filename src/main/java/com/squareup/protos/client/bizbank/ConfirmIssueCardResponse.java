/*
 * Defines the immutable proto2 response to a card-issue confirmation, holding a Status, a flag for
 * whether the card can go straight into a wallet, and the card's data as a
 * ListCardsResponse.CardData, together with its Builder and binary adapter. Decoding reads tags 1
 * to 3 into a Builder and keeps unrecognized tags as unknown fields. Encoding writes the same tags
 * in order and then appends those unknown fields. redact hands both nested messages to their own
 * adapters rather than dropping them, so what gets hidden depends on the Status and CardData
 * types.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData;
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

public final class ConfirmIssueCardResponse extends Message<ConfirmIssueCardResponse, ConfirmIssueCardResponse.Builder> {
  /**
   * ADAPTER is passed to super in each constructor, tying every instance to the nested adapter
   * below.
   */
  public static final ProtoAdapter<ConfirmIssueCardResponse> ADAPTER = new ProtoAdapter_ConfirmIssueCardResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Never applied by the constructor or build(); an unset flag stays null rather than false.
   */
  public static final Boolean DEFAULT_CAN_IMMEDIATELY_ADD_TO_WALLET = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_immediately_add_to_wallet;

  /**
   * The "$" in the adapter string is Java's binary-name separator for the nested CardData class.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bizbank.ListCardsResponse$CardData#ADAPTER"
  )
  public final ListCardsResponse.CardData card_data;

  /**
   * Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
   */
  public ConfirmIssueCardResponse(Status status, Boolean can_immediately_add_to_wallet,
      CardData card_data) {
    this(status, can_immediately_add_to_wallet, card_data, ByteString.EMPTY);
  }

  public ConfirmIssueCardResponse(Status status, Boolean can_immediately_add_to_wallet,
      CardData card_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.can_immediately_add_to_wallet = can_immediately_add_to_wallet;
    this.card_data = card_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies all fields and unknown fields; redact() works on this copy, so it never alters the
    // original message.
    Builder builder = new Builder();
    builder.status = status;
    builder.can_immediately_add_to_wallet = can_immediately_add_to_wallet;
    builder.card_data = card_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfirmIssueCardResponse)) return false;
    ConfirmIssueCardResponse o = (ConfirmIssueCardResponse) other;
    // The unknown fields and then each field in turn must match; Internal.equals treats two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(can_immediately_add_to_wallet, o.can_immediately_add_to_wallet)
        && Internal.equals(card_data, o.card_data);
  }

  @Override
  public int hashCode() {
    // Uses the same cached scheme: start from the unknown-field hash, then apply result * 37 +
    // field hash per field in tag order, with null as 0; for example 3 followed by a field hash of
    // 4 gives 115.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (can_immediately_add_to_wallet != null ? can_immediately_add_to_wallet.hashCode() : 0);
      result = result * 37 + (card_data != null ? card_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Unlike the request, no field is masked here; status and card_data print through their own
    // toString.
    if (status != null) builder.append(", status=").append(status);
    if (can_immediately_add_to_wallet != null) builder.append(", can_immediately_add_to_wallet=").append(can_immediately_add_to_wallet);
    if (card_data != null) builder.append(", card_data=").append(card_data);
    // Strips the leading ", " of the first present field; an all-null message prints
    // "ConfirmIssueCardResponse{}".
    return builder.replace(0, 2, "ConfirmIssueCardResponse{").append('}').toString();
  }

  /**
   * Mutable accumulator used by decode and newBuilder; setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<ConfirmIssueCardResponse, Builder> {
    public Status status;

    public Boolean can_immediately_add_to_wallet;

    public CardData card_data;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder can_immediately_add_to_wallet(Boolean can_immediately_add_to_wallet) {
      this.can_immediately_add_to_wallet = can_immediately_add_to_wallet;
      return this;
    }

    public Builder card_data(CardData card_data) {
      this.card_data = card_data;
      return this;
    }

    @Override
    public ConfirmIssueCardResponse build() {
      // buildUnknownFields carries over any unrecognized tags gathered during decode.
      return new ConfirmIssueCardResponse(status, can_immediately_add_to_wallet, card_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConfirmIssueCardResponse extends ProtoAdapter<ConfirmIssueCardResponse> {
    public ProtoAdapter_ConfirmIssueCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ConfirmIssueCardResponse.class, "type.googleapis.com/squareup.client.bizbank.ConfirmIssueCardResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ConfirmIssueCardResponse value) {
      // Must match encode() tag for tag; null fields add nothing to the size.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_immediately_add_to_wallet)
          + CardData.ADAPTER.encodedSizeWithTag(3, value.card_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConfirmIssueCardResponse value) throws IOException {
      // Writes in ascending tag order, skipping nulls, then appends the raw unknown-field bytes.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_immediately_add_to_wallet);
      CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConfirmIssueCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1; a repeated tag keeps its last value because the setters
      // overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.can_immediately_add_to_wallet(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.card_data(CardData.ADAPTER.decode(reader)); break;
          default: {
            // The skipped field is buffered by the reader and returned at endMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message with the token from beginMessage and attaches the buffered unknown
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConfirmIssueCardResponse redact(ConfirmIssueCardResponse value) {
      Builder builder = value.newBuilder();
      // Each nested message is replaced by its adapter's redacted copy; a null field is left as it
      // is.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.card_data != null) builder.card_data = CardData.ADAPTER.redact(builder.card_data);
      // Unknown fields cannot be inspected for sensitive content, so they are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
