/*
 * Holds a proto2 request that carries at most one owner record, chosen from six per-country
 * message types on tags 1 to 6, plus any unknown fields. Callers build it through Builder, where
 * each setter clears the other five, and build() runs the constructor, which throws if more than
 * one owner is non-null. The nested adapter encodes, sizes and decodes by handing each present
 * owner to that owner type's own ADAPTER, and it decodes through the same setters. redact keeps
 * the single owner but replaces it with that owner adapter's redacted copy.
 */
package com.squareup.protos.onboarding.owner;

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

public final class UpdateRequest extends Message<UpdateRequest, UpdateRequest.Builder> {
  public static final ProtoAdapter<UpdateRequest> ADAPTER = new ProtoAdapter_UpdateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The owner fields form a oneof: at most one of them may be set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.onboarding.owner.UsOwner#ADAPTER"
  )
  public final UsOwner us_owner;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.onboarding.owner.CaOwner#ADAPTER"
  )
  public final CaOwner ca_owner;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.onboarding.owner.GbOwner#ADAPTER"
  )
  public final GbOwner gb_owner;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.onboarding.owner.AuOwner#ADAPTER"
  )
  public final AuOwner au_owner;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.onboarding.owner.JpOwner#ADAPTER"
  )
  public final JpOwner jp_owner;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.onboarding.owner.IeOwner#ADAPTER"
  )
  public final IeOwner ie_owner;

  public UpdateRequest(UsOwner us_owner, CaOwner ca_owner, GbOwner gb_owner, AuOwner au_owner,
      JpOwner jp_owner, IeOwner ie_owner) {
    this(us_owner, ca_owner, gb_owner, au_owner, jp_owner, ie_owner, ByteString.EMPTY);
  }

  public UpdateRequest(UsOwner us_owner, CaOwner ca_owner, GbOwner gb_owner, AuOwner au_owner,
      JpOwner jp_owner, IeOwner ie_owner, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // countNonNull counts how many of the six owners are set, and anything above one throws
    // IllegalArgumentException. This check is what stops a Builder whose public fields were
    // assigned directly, without the setters that clear each other, from producing an invalid
    // request.
    if (Internal.countNonNull(us_owner, ca_owner, gb_owner, au_owner, jp_owner, ie_owner) > 1) {
      throw new IllegalArgumentException("at most one of us_owner, ca_owner, gb_owner, au_owner, jp_owner, ie_owner may be non-null");
    }
    this.us_owner = us_owner;
    this.ca_owner = ca_owner;
    this.gb_owner = gb_owner;
    this.au_owner = au_owner;
    this.jp_owner = jp_owner;
    this.ie_owner = ie_owner;
  }

  /**
   * The new Builder holds the same owner references and unknown bytes as this message. Calling one
   * setter on it replaces whichever owner was set before.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.us_owner = us_owner;
    builder.ca_owner = ca_owner;
    builder.gb_owner = gb_owner;
    builder.au_owner = au_owner;
    builder.jp_owner = jp_owner;
    builder.ie_owner = ie_owner;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateRequest)) return false;
    UpdateRequest o = (UpdateRequest) other;
    // Unknown fields take part in equality, so two requests with the same owner are unequal if
    // they were decoded with different unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(us_owner, o.us_owner)
        && Internal.equals(ca_owner, o.ca_owner)
        && Internal.equals(gb_owner, o.gb_owner)
        && Internal.equals(au_owner, o.au_owner)
        && Internal.equals(jp_owner, o.jp_owner)
        && Internal.equals(ie_owner, o.ie_owner);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, and 0 means not yet
    // computed. Each step multiplies by 37 and adds the next field's hash, with 0 for a null
    // field. For example, with only us_owner set, the result is unknownHash·37⁶ plus us_owner's
    // hash·37⁵, with all arithmetic wrapping in int.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (us_owner != null ? us_owner.hashCode() : 0);
      result = result * 37 + (ca_owner != null ? ca_owner.hashCode() : 0);
      result = result * 37 + (gb_owner != null ? gb_owner.hashCode() : 0);
      result = result * 37 + (au_owner != null ? au_owner.hashCode() : 0);
      result = result * 37 + (jp_owner != null ? jp_owner.hashCode() : 0);
      result = result * 37 + (ie_owner != null ? ie_owner.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (us_owner != null) builder.append(", us_owner=").append(us_owner);
    if (ca_owner != null) builder.append(", ca_owner=").append(ca_owner);
    if (gb_owner != null) builder.append(", gb_owner=").append(gb_owner);
    if (au_owner != null) builder.append(", au_owner=").append(au_owner);
    if (jp_owner != null) builder.append(", jp_owner=").append(jp_owner);
    if (ie_owner != null) builder.append(", ie_owner=").append(ie_owner);
    // Each present owner adds ", name=value". Replacing the first two characters swaps the leading
    // separator for the class prefix, and an empty request prints "UpdateRequest{}". Owners print
    // through their own toString.
    return builder.replace(0, 2, "UpdateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateRequest, Builder> {
    public UsOwner us_owner;

    public CaOwner ca_owner;

    public GbOwner gb_owner;

    public AuOwner au_owner;

    public JpOwner jp_owner;

    public IeOwner ie_owner;

    public Builder() {
    }

    /**
     * This setter and the five that follow it all keep the one-of-six rule the same way. Each one
     * stores its argument and nulls the other five, so the last call wins. Passing null clears
     * every owner.
     */
    public Builder us_owner(UsOwner us_owner) {
      this.us_owner = us_owner;
      this.ca_owner = null;
      this.gb_owner = null;
      this.au_owner = null;
      this.jp_owner = null;
      this.ie_owner = null;
      return this;
    }

    public Builder ca_owner(CaOwner ca_owner) {
      this.ca_owner = ca_owner;
      this.us_owner = null;
      this.gb_owner = null;
      this.au_owner = null;
      this.jp_owner = null;
      this.ie_owner = null;
      return this;
    }

    public Builder gb_owner(GbOwner gb_owner) {
      this.gb_owner = gb_owner;
      this.us_owner = null;
      this.ca_owner = null;
      this.au_owner = null;
      this.jp_owner = null;
      this.ie_owner = null;
      return this;
    }

    public Builder au_owner(AuOwner au_owner) {
      this.au_owner = au_owner;
      this.us_owner = null;
      this.ca_owner = null;
      this.gb_owner = null;
      this.jp_owner = null;
      this.ie_owner = null;
      return this;
    }

    public Builder jp_owner(JpOwner jp_owner) {
      this.jp_owner = jp_owner;
      this.us_owner = null;
      this.ca_owner = null;
      this.gb_owner = null;
      this.au_owner = null;
      this.ie_owner = null;
      return this;
    }

    public Builder ie_owner(IeOwner ie_owner) {
      this.ie_owner = ie_owner;
      this.us_owner = null;
      this.ca_owner = null;
      this.gb_owner = null;
      this.au_owner = null;
      this.jp_owner = null;
      return this;
    }

    @Override
    public UpdateRequest build() {
      // This throws IllegalArgumentException only when more than one public owner field was
      // assigned directly instead of through the setters.
      return new UpdateRequest(us_owner, ca_owner, gb_owner, au_owner, jp_owner, ie_owner, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateRequest extends ProtoAdapter<UpdateRequest> {
    public ProtoAdapter_UpdateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateRequest.class, "type.googleapis.com/squareup.onboarding.owner.external.UpdateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateRequest value) {
      // This total must match the bytes that encode writes. A null owner adds nothing, so at most
      // one owner term plus the unknown bytes is non-zero.
      return UsOwner.ADAPTER.encodedSizeWithTag(1, value.us_owner)
          + CaOwner.ADAPTER.encodedSizeWithTag(2, value.ca_owner)
          + GbOwner.ADAPTER.encodedSizeWithTag(3, value.gb_owner)
          + AuOwner.ADAPTER.encodedSizeWithTag(4, value.au_owner)
          + JpOwner.ADAPTER.encodedSizeWithTag(5, value.jp_owner)
          + IeOwner.ADAPTER.encodedSizeWithTag(6, value.ie_owner)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateRequest value) throws IOException {
      UsOwner.ADAPTER.encodeWithTag(writer, 1, value.us_owner);
      CaOwner.ADAPTER.encodeWithTag(writer, 2, value.ca_owner);
      GbOwner.ADAPTER.encodeWithTag(writer, 3, value.gb_owner);
      AuOwner.ADAPTER.encodeWithTag(writer, 4, value.au_owner);
      JpOwner.ADAPTER.encodeWithTag(writer, 5, value.jp_owner);
      IeOwner.ADAPTER.encodeWithTag(writer, 6, value.ie_owner);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag is decoded by that owner type's adapter and stored through its setter. If
      // the stream repeats owner tags, only the last one survives, so build() never sees two
      // owners. Unknown tags are kept and written back out by encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.us_owner(UsOwner.ADAPTER.decode(reader)); break;
          case 2: builder.ca_owner(CaOwner.ADAPTER.decode(reader)); break;
          case 3: builder.gb_owner(GbOwner.ADAPTER.decode(reader)); break;
          case 4: builder.au_owner(AuOwner.ADAPTER.decode(reader)); break;
          case 5: builder.jp_owner(JpOwner.ADAPTER.decode(reader)); break;
          case 6: builder.ie_owner(IeOwner.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateRequest redact(UpdateRequest value) {
      Builder builder = value.newBuilder();
      // At most one of these branches runs, because at most one owner is non-null. The chosen
      // owner is replaced by the copy its own adapter redacts, and the unknown fields are then
      // cleared.
      if (builder.us_owner != null) builder.us_owner = UsOwner.ADAPTER.redact(builder.us_owner);
      if (builder.ca_owner != null) builder.ca_owner = CaOwner.ADAPTER.redact(builder.ca_owner);
      if (builder.gb_owner != null) builder.gb_owner = GbOwner.ADAPTER.redact(builder.gb_owner);
      if (builder.au_owner != null) builder.au_owner = AuOwner.ADAPTER.redact(builder.au_owner);
      if (builder.jp_owner != null) builder.jp_owner = JpOwner.ADAPTER.redact(builder.jp_owner);
      if (builder.ie_owner != null) builder.ie_owner = IeOwner.ADAPTER.redact(builder.ie_owner);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
