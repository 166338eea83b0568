/*
 * Gathers a balance summary into one immutable protobuf message: a Money balance, instant deposit
 * details, a linked card and bank account, a partial-deposit flag, repeated eligibility details
 * and card activity events, and a nested DepositActivity. The Builder starts with empty mutable
 * lists so decode can append one element per repeated record, and build() hands everything to the
 * full constructor, which takes immutable copies of both lists. The adapter encodes tags 1 to 8 in
 * order and then the preserved unknown bytes, and decode mirrors that into a Builder. Redaction
 * passes every nested message and list element through its own adapter and removes unknown fields
 * at this level.
 */
package com.squareup.protos.client.deposits;

import com.squareup.protos.client.bankaccount.BankAccount;
import com.squareup.protos.client.bizbank.CardActivityEvent;
import com.squareup.protos.common.Money;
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

public final class GetBalanceSummaryResponse extends Message<GetBalanceSummaryResponse, GetBalanceSummaryResponse.Builder> {
  public static final ProtoAdapter<GetBalanceSummaryResponse> ADAPTER = new ProtoAdapter_GetBalanceSummaryResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not used by the constructor, builder or adapter; a missing flag stays null.
   */
  public static final Boolean DEFAULT_ALLOW_PARTIAL_DEPOSIT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.deposits.InstantDepositDetails#ADAPTER"
  )
  public final InstantDepositDetails instant_deposit_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.deposits.CardInfo#ADAPTER"
  )
  public final CardInfo linked_card;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final BankAccount linked_bank_account;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_partial_deposit;

  /**
   * Each element is its own tag-6 record; equals, hashCode and toString use this list without null
   * checks, relying on the constructor's copy.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.deposits.EligibilityDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EligibilityDetails> eligibility_details;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bizbank.CardActivityEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CardActivityEvent> card_activity;

  /**
   * The nested type declares no fields, so this holds either null or a message whose content is
   * only unknown bytes.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.deposits.GetBalanceSummaryResponse$DepositActivity#ADAPTER"
  )
  public final GetBalanceSummaryResponse.DepositActivity deposit_activity;

  public GetBalanceSummaryResponse(Money balance, InstantDepositDetails instant_deposit_details, CardInfo linked_card, BankAccount linked_bank_account, Boolean allow_partial_deposit, List<EligibilityDetails> eligibility_details, List<CardActivityEvent> card_activity, GetBalanceSummaryResponse.DepositActivity deposit_activity) {
    this(balance, instant_deposit_details, linked_card, linked_bank_account, allow_partial_deposit, eligibility_details, card_activity, deposit_activity, ByteString.EMPTY);
  }

  public GetBalanceSummaryResponse(Money balance, InstantDepositDetails instant_deposit_details, CardInfo linked_card, BankAccount linked_bank_account, Boolean allow_partial_deposit, List<EligibilityDetails> eligibility_details, List<CardActivityEvent> card_activity, GetBalanceSummaryResponse.DepositActivity deposit_activity, ByteString unknownFields) {
    // Singular fields are stored by reference; only the two lists are copied, into unmodifiable
    // lists.
    super(ADAPTER, unknownFields);
    this.balance = balance;
    this.instant_deposit_details = instant_deposit_details;
    this.linked_card = linked_card;
    this.linked_bank_account = linked_bank_account;
    this.allow_partial_deposit = allow_partial_deposit;
    this.eligibility_details = Internal.immutableCopyOf("eligibility_details", eligibility_details);
    this.card_activity = Internal.immutableCopyOf("card_activity", card_activity);
    this.deposit_activity = deposit_activity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.balance = balance;
    builder.instant_deposit_details = instant_deposit_details;
    builder.linked_card = linked_card;
    builder.linked_bank_account = linked_bank_account;
    builder.allow_partial_deposit = allow_partial_deposit;
    // Copies let the builder's lists be edited or redacted in place without touching this message.
    builder.eligibility_details = Internal.copyOf(eligibility_details);
    builder.card_activity = Internal.copyOf(card_activity);
    builder.deposit_activity = deposit_activity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBalanceSummaryResponse)) return false;
    GetBalanceSummaryResponse o = (GetBalanceSummaryResponse) other;
    // Lists compare element by element in order, so the same events in a different order make two
    // responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(balance, o.balance)
        && Internal.equals(instant_deposit_details, o.instant_deposit_details)
        && Internal.equals(linked_card, o.linked_card)
        && Internal.equals(linked_bank_account, o.linked_bank_account)
        && Internal.equals(allow_partial_deposit, o.allow_partial_deposit)
        && eligibility_details.equals(o.eligibility_details)
        && card_activity.equals(o.card_activity)
        && Internal.equals(deposit_activity, o.deposit_activity);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (instant_deposit_details != null ? instant_deposit_details.hashCode() : 0);
      result = result * 37 + (linked_card != null ? linked_card.hashCode() : 0);
      result = result * 37 + (linked_bank_account != null ? linked_bank_account.hashCode() : 0);
      result = result * 37 + (allow_partial_deposit != null ? allow_partial_deposit.hashCode() : 0);
      // Lists are hashed even when empty: an empty List hashes to 1 under the List contract, so
      // each empty list adds 1 rather than 0.
      result = result * 37 + eligibility_details.hashCode();
      result = result * 37 + card_activity.hashCode();
      result = result * 37 + (deposit_activity != null ? deposit_activity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (balance != null) builder.append(", balance=").append(balance);
    if (instant_deposit_details != null) builder.append(", instant_deposit_details=").append(instant_deposit_details);
    if (linked_card != null) builder.append(", linked_card=").append(linked_card);
    if (linked_bank_account != null) builder.append(", linked_bank_account=").append(linked_bank_account);
    if (allow_partial_deposit != null) builder.append(", allow_partial_deposit=").append(allow_partial_deposit);
    // Empty lists are left out of the text, just as null singular fields are.
    if (!eligibility_details.isEmpty()) builder.append(", eligibility_details=").append(eligibility_details);
    if (!card_activity.isEmpty()) builder.append(", card_activity=").append(card_activity);
    if (deposit_activity != null) builder.append(", deposit_activity=").append(deposit_activity);
    return builder.replace(0, 2, "GetBalanceSummaryResponse{").append('}').toString();
  }

  /**
   * Message with no declared fields: every tag read into it is kept as unknown bytes, so its whole
   * content lives in unknownFields and is written back unchanged on encode.
   */
  public static final class DepositActivity extends Message<DepositActivity, DepositActivity.Builder> {
    public static final ProtoAdapter<DepositActivity> ADAPTER = new ProtoAdapter_DepositActivity();

    private static final long serialVersionUID = 0L;

    public DepositActivity() {
      this(ByteString.EMPTY);
    }

    public DepositActivity(ByteString unknownFields) {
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
      if (!(other instanceof DepositActivity)) return false;
      DepositActivity o = (DepositActivity) other;
      // With no declared fields, equality and hashing depend only on the unknown bytes.
      return unknownFields().equals(o.unknownFields());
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

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The builder is empty here, so replace only inserts the prefix and the result is
      // "DepositActivity{}" whatever bytes the message holds.
      return builder.replace(0, 2, "DepositActivity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DepositActivity, Builder> {
      public Builder() {
      }

      @Override
      public DepositActivity build() {
        return new DepositActivity(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DepositActivity extends ProtoAdapter<DepositActivity> {
      public ProtoAdapter_DepositActivity() {
        super(FieldEncoding.LENGTH_DELIMITED, DepositActivity.class, "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryResponse.DepositActivity", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(DepositActivity value) {
        // Size is just the stored bytes; an activity decoded from a single tag-1 varint 5, the two
        // bytes 0x08 0x05, re-encodes as those same 2 bytes.
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DepositActivity value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DepositActivity decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // The switch has only a default branch, so every tag is skipped into the unknown-field
            // buffer.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public DepositActivity redact(DepositActivity value) {
        Builder builder = value.newBuilder();
        // Clearing unknown fields empties the message, so a redacted DepositActivity equals new
        // DepositActivity().
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<GetBalanceSummaryResponse, Builder> {
    public Money balance;

    public InstantDepositDetails instant_deposit_details;

    public CardInfo linked_card;

    public BankAccount linked_bank_account;

    public Boolean allow_partial_deposit;

    public List<EligibilityDetails> eligibility_details;

    public List<CardActivityEvent> card_activity;

    public GetBalanceSummaryResponse.DepositActivity deposit_activity;

    /**
     * Lists start empty and mutable so decode can call add on them directly, and a list that is
     * never set builds as empty.
     */
    public Builder() {
      eligibility_details = Internal.newMutableList();
      card_activity = Internal.newMutableList();
    }

    public Builder balance(Money balance) {
      this.balance = balance;
      return this;
    }

    public Builder instant_deposit_details(InstantDepositDetails instant_deposit_details) {
      this.instant_deposit_details = instant_deposit_details;
      return this;
    }

    public Builder linked_card(CardInfo linked_card) {
      this.linked_card = linked_card;
      return this;
    }

    public Builder linked_bank_account(BankAccount linked_bank_account) {
      this.linked_bank_account = linked_bank_account;
      return this;
    }

    public Builder allow_partial_deposit(Boolean allow_partial_deposit) {
      this.allow_partial_deposit = allow_partial_deposit;
      return this;
    }

    public Builder eligibility_details(List<EligibilityDetails> eligibility_details) {
      // Rejects null elements, then keeps the caller's list itself; changes to it before build()
      // show up in the built copy.
      Internal.checkElementsNotNull(eligibility_details);
      this.eligibility_details = eligibility_details;
      return this;
    }

    public Builder card_activity(List<CardActivityEvent> card_activity) {
      Internal.checkElementsNotNull(card_activity);
      this.card_activity = card_activity;
      return this;
    }

    public Builder deposit_activity(GetBalanceSummaryResponse.DepositActivity deposit_activity) {
      this.deposit_activity = deposit_activity;
      return this;
    }

    @Override
    public GetBalanceSummaryResponse build() {
      // Lists are passed as they are and copied by the constructor, so calling build() again after
      // more edits yields a separate message.
      return new GetBalanceSummaryResponse(balance, instant_deposit_details, linked_card, linked_bank_account, allow_partial_deposit, eligibility_details, card_activity, deposit_activity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBalanceSummaryResponse extends ProtoAdapter<GetBalanceSummaryResponse> {
    public ProtoAdapter_GetBalanceSummaryResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBalanceSummaryResponse.class, "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBalanceSummaryResponse value) {
      // Must match encode field for field; asRepeated adds one tagged record per element, so an
      // empty list adds 0, as does a null singular field.
      return Money.ADAPTER.encodedSizeWithTag(1, value.balance)
          + InstantDepositDetails.ADAPTER.encodedSizeWithTag(2, value.instant_deposit_details)
          + CardInfo.ADAPTER.encodedSizeWithTag(3, value.linked_card)
          + BankAccount.ADAPTER.encodedSizeWithTag(4, value.linked_bank_account)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allow_partial_deposit)
          + EligibilityDetails.ADAPTER.asRepeated().encodedSizeWithTag(6, value.eligibility_details)
          + CardActivityEvent.ADAPTER.asRepeated().encodedSizeWithTag(7, value.card_activity)
          + GetBalanceSummaryResponse.DepositActivity.ADAPTER.encodedSizeWithTag(8, value.deposit_activity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBalanceSummaryResponse value) throws IOException {
      Money.ADAPTER.encodeWithTag(writer, 1, value.balance);
      InstantDepositDetails.ADAPTER.encodeWithTag(writer, 2, value.instant_deposit_details);
      CardInfo.ADAPTER.encodeWithTag(writer, 3, value.linked_card);
      BankAccount.ADAPTER.encodeWithTag(writer, 4, value.linked_bank_account);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allow_partial_deposit);
      // Repeated elements are written one record per element, in list order, all under the same
      // tag.
      EligibilityDetails.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.eligibility_details);
      CardActivityEvent.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.card_activity);
      GetBalanceSummaryResponse.DepositActivity.ADAPTER.encodeWithTag(writer, 8, value.deposit_activity);
      // Unknown bytes follow all known fields, so unknown tags that arrived between known ones
      // move to the end on re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBalanceSummaryResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessageAndGetUnknownFields so the reader can close this
      // message's span and return its skipped fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.balance(Money.ADAPTER.decode(reader)); break;
          case 2: builder.instant_deposit_details(InstantDepositDetails.ADAPTER.decode(reader)); break;
          case 3: builder.linked_card(CardInfo.ADAPTER.decode(reader)); break;
          case 4: builder.linked_bank_account(BankAccount.ADAPTER.decode(reader)); break;
          case 5: builder.allow_partial_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags 6 and 7 append to the builder's lists, so records of one repeated field may be
          // interleaved with other tags and still collect in arrival order.
          case 6: builder.eligibility_details.add(EligibilityDetails.ADAPTER.decode(reader)); break;
          case 7: builder.card_activity.add(CardActivityEvent.ADAPTER.decode(reader)); break;
          // Each tag-8 record sets deposit_activity, so a later record takes the place of an
          // earlier one, as with every singular field here.
          case 8: builder.deposit_activity(GetBalanceSummaryResponse.DepositActivity.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBalanceSummaryResponse redact(GetBalanceSummaryResponse value) {
      Builder builder = value.newBuilder();
      // Each present nested message is swapped for its adapter's redacted form, and null checks
      // skip absent fields; allow_partial_deposit, a plain flag, is kept as it is.
      if (builder.balance != null) builder.balance = Money.ADAPTER.redact(builder.balance);
      if (builder.instant_deposit_details != null) builder.instant_deposit_details = InstantDepositDetails.ADAPTER.redact(builder.instant_deposit_details);
      if (builder.linked_card != null) builder.linked_card = CardInfo.ADAPTER.redact(builder.linked_card);
      if (builder.linked_bank_account != null) builder.linked_bank_account = BankAccount.ADAPTER.redact(builder.linked_bank_account);
      // redactElements rewrites the builder's list copies in place, leaving the original message's
      // lists untouched.
      Internal.redactElements(builder.eligibility_details, EligibilityDetails.ADAPTER);
      Internal.redactElements(builder.card_activity, CardActivityEvent.ADAPTER);
      if (builder.deposit_activity != null) builder.deposit_activity = GetBalanceSummaryResponse.DepositActivity.ADAPTER.redact(builder.deposit_activity);
      // Removes only this message's unknown fields; nested messages are handled by the adapter
      // calls above.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
