/*
 * Describes a bank account with a bank name (tag 1), an account number suffix (tag 2) and an
 * instant-deposit flag (tag 3), all optional, and converts it to and from protobuf bytes. The
 * nested Builder and the adapter share this field layout. decode fills the builder tag by tag,
 * build() freezes it into a BankAccount, and encode and encodedSize walk the fields in the same
 * tag order. Unknown fields are carried through every step except redact, which discards them.
 */
package com.squareup.protos.client.bankaccount;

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

public final class BankAccount extends Message<BankAccount, BankAccount.Builder> {
  public static final ProtoAdapter<BankAccount> ADAPTER = new ProtoAdapter_BankAccount();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BANK_NAME = "";

  public static final String DEFAULT_ACCOUNT_NUMBER_SUFFIX = "";

  /**
   * The flag defaults to false here, but a message built without it keeps null, which encode skips
   * and equals treats as different from false.
   */
  public static final Boolean DEFAULT_SUPPORTS_INSTANT_DEPOSIT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_number_suffix;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean supports_instant_deposit;

  public BankAccount(String bank_name, String account_number_suffix, Boolean supports_instant_deposit) {
    this(bank_name, account_number_suffix, supports_instant_deposit, ByteString.EMPTY);
  }

  /**
   * The unknown bytes go to the Message base, which returns them from unknownFields() for equals,
   * hashCode and encoding.
   */
  public BankAccount(String bank_name, String account_number_suffix, Boolean supports_instant_deposit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bank_name = bank_name;
    this.account_number_suffix = account_number_suffix;
    this.supports_instant_deposit = supports_instant_deposit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bank_name = bank_name;
    builder.account_number_suffix = account_number_suffix;
    builder.supports_instant_deposit = supports_instant_deposit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankAccount)) return false;
    BankAccount o = (BankAccount) other;
    // Fields are compared with Internal.equals so that two nulls match, while a null suffix and an
    // empty suffix do not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bank_name, o.bank_name)
        && Internal.equals(account_number_suffix, o.account_number_suffix)
        && Internal.equals(supports_instant_deposit, o.supports_instant_deposit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bank_name != null ? bank_name.hashCode() : 0);
      result = result * 37 + (account_number_suffix != null ? account_number_suffix.hashCode() : 0);
      // Fields fold in tag order with a multiplier of 37, so swapping the values of bank_name and
      // account_number_suffix generally changes the hash.
      result = result * 37 + (supports_instant_deposit != null ? supports_instant_deposit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bank_name != null) builder.append(", bank_name=").append(Internal.sanitize(bank_name));
    if (account_number_suffix != null) builder.append(", account_number_suffix=").append(Internal.sanitize(account_number_suffix));
    if (supports_instant_deposit != null) builder.append(", supports_instant_deposit=").append(supports_instant_deposit);
    // The strings go through Internal.sanitize but the Boolean is appended directly; a message
    // with only the flag set prints "BankAccount{supports_instant_deposit=true}".
    return builder.replace(0, 2, "BankAccount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BankAccount, Builder> {
    public String bank_name;

    public String account_number_suffix;

    public Boolean supports_instant_deposit;

    public Builder() {
    }

    public Builder bank_name(String bank_name) {
      this.bank_name = bank_name;
      return this;
    }

    public Builder account_number_suffix(String account_number_suffix) {
      this.account_number_suffix = account_number_suffix;
      return this;
    }

    /**
     * Each setter returns this so calls can chain, as in new
     * Builder().bank_name(x).supports_instant_deposit(true).build().
     */
    public Builder supports_instant_deposit(Boolean supports_instant_deposit) {
      this.supports_instant_deposit = supports_instant_deposit;
      return this;
    }

    @Override
    public BankAccount build() {
      return new BankAccount(bank_name, account_number_suffix, supports_instant_deposit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BankAccount extends ProtoAdapter<BankAccount> {
    public ProtoAdapter_BankAccount() {
      super(FieldEncoding.LENGTH_DELIMITED, BankAccount.class, "type.googleapis.com/squareup.client.bankaccount.BankAccount", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BankAccount value) {
      // The total must equal what encode writes, since an enclosing message uses it for its length
      // prefix; for example, bank_name "abcd" adds 1 key byte, 1 length byte and 4 data bytes, 6
      // in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bank_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_number_suffix)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.supports_instant_deposit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BankAccount value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bank_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_number_suffix);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.supports_instant_deposit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BankAccount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order or repeat, and each case sets its builder field, so a later
      // duplicate replaces an earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bank_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.account_number_suffix(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.supports_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BankAccount redact(BankAccount value) {
      Builder builder = value.newBuilder();
      // bank_name and account_number_suffix are not redacted here; only the unknown fields are
      // removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
