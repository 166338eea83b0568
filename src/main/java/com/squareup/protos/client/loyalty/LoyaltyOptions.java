/*
 * Groups two optional sub-messages of boolean flags, LoyaltyAccountOptions at tag 1 and
 * LoyaltyAccountMappingOptions at tag 2, and converts the whole tree to and from protobuf bytes
 * with the Wire library. Each of the three message types has its own Builder, immutable message
 * and private adapter. The outer adapter hands the bytes of each sub-message to that sub-message's
 * ADAPTER. Every flag is a nullable Boolean, so it can be true, false or absent, and absent flags
 * are not written. Redaction walks down the tree, and every level drops its unknown fields.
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

import okio.ByteString;

/**
 * What the server includes with the loyalty accounts it returns.
 */
public final class LoyaltyOptions extends Message<LoyaltyOptions, LoyaltyOptions.Builder> {
  public static final ProtoAdapter<LoyaltyOptions> ADAPTER = new ProtoAdapter_LoyaltyOptions();

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 is absent. A present LoyaltyAccountOptions with all flags null is still a
   * non-null value; it encodes as a zero-length tag-1 record, so it differs from absence in
   * equality and on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions$LoyaltyAccountOptions#ADAPTER"
  )
  public final LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions$LoyaltyAccountMappingOptions#ADAPTER"
  )
  public final LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options;

  public LoyaltyOptions(LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options,
      LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options) {
    this(loyalty_account_options, loyalty_account_mapping_options, ByteString.EMPTY);
  }

  public LoyaltyOptions(LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options,
      LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options,
      ByteString unknownFields) {
    // The unknown fields given here are kept by the base message and written back after the known
    // fields by encode.
    super(ADAPTER, unknownFields);
    this.loyalty_account_options = loyalty_account_options;
    this.loyalty_account_mapping_options = loyalty_account_mapping_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_options = loyalty_account_options;
    builder.loyalty_account_mapping_options = loyalty_account_mapping_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyOptions)) return false;
    LoyaltyOptions o = (LoyaltyOptions) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_options, o.loyalty_account_options)
        && Internal.equals(loyalty_account_mapping_options, o.loyalty_account_mapping_options);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u and sub-message hashes a and b, the cached value is
      // (u*37+a)*37+b, where a null sub-message counts as 0.
      result = result * 37 + (loyalty_account_options != null ? loyalty_account_options.hashCode() : 0);
      result = result * 37 + (loyalty_account_mapping_options != null ? loyalty_account_mapping_options.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_options != null) builder.append(", loyalty_account_options=").append(loyalty_account_options);
    if (loyalty_account_mapping_options != null) builder.append(", loyalty_account_mapping_options=").append(loyalty_account_mapping_options);
    // Only non-null sub-messages appear, and each prints through its own toString. If just
    // include_contact is true, the result is
    // LoyaltyOptions{loyalty_account_options=LoyaltyAccountOptions{include_contact=true}}; with
    // nothing set it is LoyaltyOptions{}.
    return builder.replace(0, 2, "LoyaltyOptions{").append('}').toString();
  }

  /**
   * Nested message of three independent optional boolean flags at tags 1 to 3. It has the same
   * Builder, adapter and cached-hash arrangement as the outer message and can be encoded on its
   * own or inside LoyaltyOptions.
   */
  public static final class LoyaltyAccountOptions extends Message<LoyaltyAccountOptions, LoyaltyAccountOptions.Builder> {
    public static final ProtoAdapter<LoyaltyAccountOptions> ADAPTER = new ProtoAdapter_LoyaltyAccountOptions();

    private static final long serialVersionUID = 0L;

    /**
     * The three false defaults are never applied by the constructors, Builder or decode, so an
     * unset flag stays null. Code reading a flag has to handle null itself, for instance by
     * falling back to these constants.
     */
    public static final Boolean DEFAULT_INCLUDE_ACTIVE_MAPPINGS = false;

    public static final Boolean DEFAULT_INCLUDE_CONTACT = false;

    public static final Boolean DEFAULT_FORCE_CONTACT_CREATION = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_active_mappings;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_contact;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean force_contact_creation;

    public LoyaltyAccountOptions(Boolean include_active_mappings, Boolean include_contact,
        Boolean force_contact_creation) {
      this(include_active_mappings, include_contact, force_contact_creation, ByteString.EMPTY);
    }

    public LoyaltyAccountOptions(Boolean include_active_mappings, Boolean include_contact,
        Boolean force_contact_creation, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.include_active_mappings = include_active_mappings;
      this.include_contact = include_contact;
      this.force_contact_creation = force_contact_creation;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.include_active_mappings = include_active_mappings;
      builder.include_contact = include_contact;
      builder.force_contact_creation = force_contact_creation;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyAccountOptions)) return false;
      LoyaltyAccountOptions o = (LoyaltyAccountOptions) other;
      // An explicit false and an unset flag are not equal here because Internal.equals compares
      // Boolean.FALSE against null. They also encode differently, since false is written and null
      // is not.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(include_active_mappings, o.include_active_mappings)
          && Internal.equals(include_contact, o.include_contact)
          && Internal.equals(force_contact_creation, o.force_contact_creation);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Boolean.hashCode is 1231 for true and 1237 for false, and null adds 0, which keeps the
        // three states apart. If only include_contact is true, the value is
        // ((u*37+0)*37+1231)*37+0.
        result = result * 37 + (include_active_mappings != null ? include_active_mappings.hashCode() : 0);
        result = result * 37 + (include_contact != null ? include_contact.hashCode() : 0);
        result = result * 37 + (force_contact_creation != null ? force_contact_creation.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (include_active_mappings != null) builder.append(", include_active_mappings=").append(include_active_mappings);
      if (include_contact != null) builder.append(", include_contact=").append(include_contact);
      if (force_contact_creation != null) builder.append(", force_contact_creation=").append(force_contact_creation);
      // Only non-null flags are shown, so all-null options print as LoyaltyAccountOptions{}.
      return builder.replace(0, 2, "LoyaltyAccountOptions{").append('}').toString();
    }

    /**
     * Mutable counterpart of LoyaltyAccountOptions: its fields are public and can be set directly
     * or through the chaining setters, and nothing is checked until build.
     */
    public static final class Builder extends Message.Builder<LoyaltyAccountOptions, Builder> {
      public Boolean include_active_mappings;

      public Boolean include_contact;

      public Boolean force_contact_creation;

      public Builder() {
      }

      /**
       * Each setter stores the value as given, null included, so passing null clears a flag set
       * earlier.
       */
      public Builder include_active_mappings(Boolean include_active_mappings) {
        this.include_active_mappings = include_active_mappings;
        return this;
      }

      public Builder include_contact(Boolean include_contact) {
        this.include_contact = include_contact;
        return this;
      }

      public Builder force_contact_creation(Boolean force_contact_creation) {
        this.force_contact_creation = force_contact_creation;
        return this;
      }

      @Override
      public LoyaltyAccountOptions build() {
        return new LoyaltyAccountOptions(include_active_mappings, include_contact,
            force_contact_creation, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyAccountOptions extends ProtoAdapter<LoyaltyAccountOptions> {
      public ProtoAdapter_LoyaltyAccountOptions() {
        // LENGTH_DELIMITED makes an embedding message frame this one with a length prefix, which
        // the outer adapter relies on for tag 1.
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountOptions.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyOptions.LoyaltyAccountOptions", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LoyaltyAccountOptions value) {
        // Each present flag costs one tag byte and one value byte, since BOOL writes a varint of 0
        // or 1 and tags 1 to 3 fit in a single byte. All three set gives 6 bytes plus any unknown
        // fields.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_active_mappings)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_contact)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.force_contact_creation)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyAccountOptions value) throws IOException {
        // The fields are written in the same order encodedSize counts them, and null flags write
        // nothing.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_active_mappings);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_contact);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.force_contact_creation);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyAccountOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Wire's BOOL adapter maps varint 0 to false and 1 to true and rejects other values
            // with an IOException. A flag seen twice keeps its last value.
            case 1: builder.include_active_mappings(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.include_contact(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.force_contact_creation(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LoyaltyAccountOptions redact(LoyaltyAccountOptions value) {
        Builder builder = value.newBuilder();
        // Flag values survive redaction; only unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message holding one optional boolean, include_raw_phone at tag 1, built and serialised
   * the same way as LoyaltyAccountOptions.
   */
  public static final class LoyaltyAccountMappingOptions extends Message<LoyaltyAccountMappingOptions, LoyaltyAccountMappingOptions.Builder> {
    public static final ProtoAdapter<LoyaltyAccountMappingOptions> ADAPTER = new ProtoAdapter_LoyaltyAccountMappingOptions();

    private static final long serialVersionUID = 0L;

    /**
     * Like the other flag defaults, this is not applied anywhere here, so an unset
     * include_raw_phone stays null.
     */
    public static final Boolean DEFAULT_INCLUDE_RAW_PHONE = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_raw_phone;

    public LoyaltyAccountMappingOptions(Boolean include_raw_phone) {
      this(include_raw_phone, ByteString.EMPTY);
    }

    public LoyaltyAccountMappingOptions(Boolean include_raw_phone, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.include_raw_phone = include_raw_phone;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.include_raw_phone = include_raw_phone;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyAccountMappingOptions)) return false;
      LoyaltyAccountMappingOptions o = (LoyaltyAccountMappingOptions) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(include_raw_phone, o.include_raw_phone);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The cached value is u*37+1231 when the flag is true, u*37+1237 when false and u*37 when
        // unset, where u is the unknown-field hash.
        result = result * 37 + (include_raw_phone != null ? include_raw_phone.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (include_raw_phone != null) builder.append(", include_raw_phone=").append(include_raw_phone);
      // An explicit false prints as LoyaltyAccountMappingOptions{include_raw_phone=false}, and an
      // unset flag prints as LoyaltyAccountMappingOptions{}.
      return builder.replace(0, 2, "LoyaltyAccountMappingOptions{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoyaltyAccountMappingOptions, Builder> {
      public Boolean include_raw_phone;

      public Builder() {
      }

      /**
       * Passing null removes the flag from the encoded message instead of writing false.
       */
      public Builder include_raw_phone(Boolean include_raw_phone) {
        this.include_raw_phone = include_raw_phone;
        return this;
      }

      @Override
      public LoyaltyAccountMappingOptions build() {
        return new LoyaltyAccountMappingOptions(include_raw_phone, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyAccountMappingOptions extends ProtoAdapter<LoyaltyAccountMappingOptions> {
      public ProtoAdapter_LoyaltyAccountMappingOptions() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountMappingOptions.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyOptions.LoyaltyAccountMappingOptions", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LoyaltyAccountMappingOptions value) {
        // Two bytes when the flag is set and 0 when it is null, plus any unknown fields.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_raw_phone)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyAccountMappingOptions value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_raw_phone);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyAccountMappingOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 overwrites the earlier value, and other tags are kept as unknown
            // fields for re-encoding.
            case 1: builder.include_raw_phone(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LoyaltyAccountMappingOptions redact(LoyaltyAccountMappingOptions value) {
        Builder builder = value.newBuilder();
        // include_raw_phone is kept; only unknown fields are cleared.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<LoyaltyOptions, Builder> {
    public LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options;

    public LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options;

    public Builder() {
    }

    /**
     * Stores the sub-message reference itself, and build passes it through unchanged; the
     * sub-message cannot change afterwards because its fields are final.
     */
    public Builder loyalty_account_options(LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options) {
      this.loyalty_account_options = loyalty_account_options;
      return this;
    }

    public Builder loyalty_account_mapping_options(LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options) {
      this.loyalty_account_mapping_options = loyalty_account_mapping_options;
      return this;
    }

    @Override
    public LoyaltyOptions build() {
      return new LoyaltyOptions(loyalty_account_options, loyalty_account_mapping_options,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyOptions extends ProtoAdapter<LoyaltyOptions> {
    public ProtoAdapter_LoyaltyOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyOptions.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyOptions", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyOptions value) {
      // Each present sub-message is sized as a tag byte, a length prefix and its own encodedSize.
      // With only include_contact true, tag 1 costs 1 + 1 + 2 = 4 bytes.
      return LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.encodedSizeWithTag(1, value.loyalty_account_options)
          + LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.encodedSizeWithTag(2, value.loyalty_account_mapping_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyOptions value) throws IOException {
      LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.encodeWithTag(writer, 1, value.loyalty_account_options);
      LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.encodeWithTag(writer, 2, value.loyalty_account_mapping_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each sub-message is read by its own adapter, which consumes exactly its
          // length-delimited record. A second tag-1 record replaces the first sub-message rather
          // than combining their flags.
          case 1: builder.loyalty_account_options(LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.decode(reader)); break;
          case 2: builder.loyalty_account_mapping_options(LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyOptions redact(LoyaltyOptions value) {
      Builder builder = value.newBuilder();
      // Each present sub-message is redacted by its own adapter, which clears its unknown fields
      // while keeping its flags. The outer unknown fields are cleared after that.
      if (builder.loyalty_account_options != null) builder.loyalty_account_options = LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.redact(builder.loyalty_account_options);
      if (builder.loyalty_account_mapping_options != null) builder.loyalty_account_mapping_options = LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.redact(builder.loyalty_account_mapping_options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
