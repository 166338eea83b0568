/*
 * Holds the reply to a loyalty lookup for a contact and moves it to and from protobuf bytes with
 * the Wire library. The reply has an optional Status, a list of LoyaltyStatusWithId entries, an
 * optional LoyaltyAccount and a list of Coupon messages. Builder gathers the fields, build turns
 * them into an immutable message, and newBuilder goes back the other way. The nested adapter
 * writes tags 1 to 4 in order and then the unknown fields, and it decodes by appending each
 * repeated element to the Builder's lists. Its redact runs every nested message through that
 * message's own adapter.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.coupons.Coupon;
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

public final class GetLoyaltyStatusForContactResponse extends Message<GetLoyaltyStatusForContactResponse, GetLoyaltyStatusForContactResponse.Builder> {
  public static final ProtoAdapter<GetLoyaltyStatusForContactResponse> ADAPTER = new ProtoAdapter_GetLoyaltyStatusForContactResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatusWithId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LoyaltyStatusWithId> loyalty_status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccount#ADAPTER"
  )
  public final LoyaltyAccount loyalty_account;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Coupon> coupon;

  public GetLoyaltyStatusForContactResponse(Status status, List<LoyaltyStatusWithId> loyalty_status,
      LoyaltyAccount loyalty_account, List<Coupon> coupon) {
    this(status, loyalty_status, loyalty_account, coupon, ByteString.EMPTY);
  }

  public GetLoyaltyStatusForContactResponse(Status status, List<LoyaltyStatusWithId> loyalty_status,
      LoyaltyAccount loyalty_account, List<Coupon> coupon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Both lists pass through Internal.immutableCopyOf, which throws on a null list and names the
    // field in the error. That is why equals, hashCode and toString use the lists without null
    // checks. An absent repeated field is an empty list, not null.
    this.loyalty_status = Internal.immutableCopyOf("loyalty_status", loyalty_status);
    this.loyalty_account = loyalty_account;
    this.coupon = Internal.immutableCopyOf("coupon", coupon);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.loyalty_status = Internal.copyOf(loyalty_status);
    builder.loyalty_account = loyalty_account;
    builder.coupon = Internal.copyOf(coupon);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyStatusForContactResponse)) return false;
    GetLoyaltyStatusForContactResponse o = (GetLoyaltyStatusForContactResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && loyalty_status.equals(o.loyalty_status)
        && Internal.equals(loyalty_account, o.loyalty_account)
        && coupon.equals(o.coupon);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // Fields are folded in declaration order as result*37 plus each hash, with nulls counting 0.
      // With unknown-field hash u and field hashes s, l, a and c, the cached value is
      // (((u*37+s)*37+l)*37+a)*37+c.
      result = result * 37 + loyalty_status.hashCode();
      result = result * 37 + (loyalty_account != null ? loyalty_account.hashCode() : 0);
      result = result * 37 + coupon.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Lists are printed only when they have elements, which matches how an empty repeated field
    // writes no bytes on the wire.
    if (!loyalty_status.isEmpty()) builder.append(", loyalty_status=").append(loyalty_status);
    if (loyalty_account != null) builder.append(", loyalty_account=").append(loyalty_account);
    if (!coupon.isEmpty()) builder.append(", coupon=").append(coupon);
    return builder.replace(0, 2, "GetLoyaltyStatusForContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyStatusForContactResponse, Builder> {
    public Status status;

    public List<LoyaltyStatusWithId> loyalty_status;

    public LoyaltyAccount loyalty_account;

    public List<Coupon> coupon;

    /**
     * Starting with mutable lists lets decode append elements directly to builder.loyalty_status
     * and builder.coupon without going through the setters.
     */
    public Builder() {
      loyalty_status = Internal.newMutableList();
      coupon = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder loyalty_status(List<LoyaltyStatusWithId> loyalty_status) {
      // Internal.checkElementsNotNull throws on a null list or a null element before anything is
      // stored. After that, the caller's own list object is kept, so changes the caller makes to
      // it before build show up in the built message.
      Internal.checkElementsNotNull(loyalty_status);
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder loyalty_account(LoyaltyAccount loyalty_account) {
      this.loyalty_account = loyalty_account;
      return this;
    }

    public Builder coupon(List<Coupon> coupon) {
      // Same null checks as loyalty_status; the caller's list is stored as given.
      Internal.checkElementsNotNull(coupon);
      this.coupon = coupon;
      return this;
    }

    @Override
    public GetLoyaltyStatusForContactResponse build() {
      return new GetLoyaltyStatusForContactResponse(status, loyalty_status, loyalty_account, coupon,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyStatusForContactResponse extends ProtoAdapter<GetLoyaltyStatusForContactResponse> {
    public ProtoAdapter_GetLoyaltyStatusForContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyStatusForContactResponse.class, "type.googleapis.com/squareup.client.loyalty.GetLoyaltyStatusForContactResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetLoyaltyStatusForContactResponse value) {
      // asRepeated sizes each element with its own tag-2 or tag-4 prefix, and an empty list
      // contributes 0. This sum must stay in step with encode, field for field.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + LoyaltyStatusWithId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.loyalty_status)
          + LoyaltyAccount.ADAPTER.encodedSizeWithTag(3, value.loyalty_account)
          + Coupon.ADAPTER.asRepeated().encodedSizeWithTag(4, value.coupon)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyStatusForContactResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Each list element is written as its own tagged record in list order, so decode rebuilds
      // the same order.
      LoyaltyStatusWithId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.loyalty_status);
      LoyaltyAccount.ADAPTER.encodeWithTag(writer, 3, value.loyalty_account);
      Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.coupon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyStatusForContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag 2 or tag 4 record adds one element. Three tag-2 records therefore decode as a
          // three-element list in arrival order, while tags 1 and 3 keep only the last value seen.
          case 2: builder.loyalty_status.add(LoyaltyStatusWithId.ADAPTER.decode(reader)); break;
          case 3: builder.loyalty_account(LoyaltyAccount.ADAPTER.decode(reader)); break;
          case 4: builder.coupon.add(Coupon.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLoyaltyStatusForContactResponse redact(GetLoyaltyStatusForContactResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Internal.redactElements redacts each element of the builder's list in place through the
      // given adapter. The singular nested messages are replaced only when present, so a null
      // stays null.
      Internal.redactElements(builder.loyalty_status, LoyaltyStatusWithId.ADAPTER);
      if (builder.loyalty_account != null) builder.loyalty_account = LoyaltyAccount.ADAPTER.redact(builder.loyalty_account);
      Internal.redactElements(builder.coupon, Coupon.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
