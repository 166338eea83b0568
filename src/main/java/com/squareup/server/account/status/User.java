/*
 * Holds the logged-in user's account details as an immutable Wire protobuf message that can also
 * be passed between Android components as a Parcelable. Instances come from the constructors, from
 * Builder.build, or from ProtoAdapter_User.decode, which reads tagged fields into a Builder.
 * encode and encodedSize write the same fields back in tag order, followed by any unrecognised
 * bytes kept in unknownFields. populateDefaults fills the two fields that have declared defaults,
 * and overlay merges another User's non-null fields over this one; both build a new instance only
 * when something changes. The nested Locale message follows the same pattern and is merged field
 * by field inside overlay.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * The logged-in user.
 */
public final class User extends AndroidMessage<User, User.Builder>
    implements PopulatesDefaults<User>, OverlaysMessage<User> {
  public static final ProtoAdapter<User> ADAPTER = new ProtoAdapter_User();

  /**
   * Parcel round trips go through ADAPTER, so parceling writes and reads the same protobuf bytes
   * as encode and decode.
   */
  public static final Parcelable.Creator<User> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults substitutes these when mcc or impersonating is null. After decode the fields
   * stay null if their tags were absent, so callers that need 0 or false must call
   * populateDefaults first.
   */
  public static final Integer DEFAULT_MCC = 0;
  public static final Boolean DEFAULT_IMPERSONATING = false;

  /**
   * Every field is optional and nullable: encode skips nulls, and decode leaves a field null when
   * its tag never appears, so null means absent rather than empty. Tags 1 to 15 are the fields'
   * wire identity and must match the cases in ProtoAdapter_User.decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subunit_name;

  /**
   * Nested message written length-delimited under tag 7. Unlike receipt_address, overlay merges it
   * field by field instead of replacing it.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.status.User$Locale#ADAPTER"
  )
  public final User.Locale locale;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_name;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_type;

  /**
   * Encoded as an INT32 varint under tag 10. A non-null 0, as set by populateDefaults, is still
   * written, because encode skips only null.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer mcc;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String curated_image_url;

  /**
   * populateDefaults turns null into false, after which the field is written as a bool under tag
   * 12.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean impersonating;

  /** The Australian business number printed on receipts. */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_abn;

  /** The address printed on receipts; its country is the user's. */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress receipt_address;

  /** The business's profile picture, as shown to buyers. */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String profile_image_url;

  /**
   * Starts with no unknown fields, so a User made here re-encodes to its declared fields only.
   */
  public User(String id, String token, String merchant_token, String name, String email, String subunit_name, User.Locale locale, String business_name, String business_type, Integer mcc, String curated_image_url, Boolean impersonating, String business_abn, GlobalAddress receipt_address, String profile_image_url) {
    this(id, token, merchant_token, name, email, subunit_name, locale, business_name, business_type, mcc, curated_image_url, impersonating, business_abn, receipt_address, profile_image_url, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no validation. unknownFields holds the bytes for tags this
   * class does not recognise, so they survive a decode followed by a re-encode.
   */
  public User(String id, String token, String merchant_token, String name, String email, String subunit_name, User.Locale locale, String business_name, String business_type, Integer mcc, String curated_image_url, Boolean impersonating, String business_abn, GlobalAddress receipt_address, String profile_image_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.token = token;
    this.merchant_token = merchant_token;
    this.name = name;
    this.email = email;
    this.subunit_name = subunit_name;
    this.locale = locale;
    this.business_name = business_name;
    this.business_type = business_type;
    this.mcc = mcc;
    this.curated_image_url = curated_image_url;
    this.impersonating = impersonating;
    this.business_abn = business_abn;
    this.receipt_address = receipt_address;
    this.profile_image_url = profile_image_url;
  }

  /**
   * Copies every field plus the unknown fields into a fresh Builder, leaving this message
   * unchanged. populateDefaults, overlay and redact all derive their results from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.token = token;
    builder.merchant_token = merchant_token;
    builder.name = name;
    builder.email = email;
    builder.subunit_name = subunit_name;
    builder.locale = locale;
    builder.business_name = business_name;
    builder.business_type = business_type;
    builder.mcc = mcc;
    builder.curated_image_url = curated_image_url;
    builder.impersonating = impersonating;
    builder.business_abn = business_abn;
    builder.receipt_address = receipt_address;
    builder.profile_image_url = profile_image_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknownFields first, then each field with null-tolerant equality. Two Users with
   * identical known fields but different unrecognised bytes are therefore not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof User)) return false;
    User o = (User) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(token, o.token)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(name, o.name)
        && Internal.equals(email, o.email)
        && Internal.equals(subunit_name, o.subunit_name)
        && Internal.equals(locale, o.locale)
        && Internal.equals(business_name, o.business_name)
        && Internal.equals(business_type, o.business_type)
        && Internal.equals(mcc, o.mcc)
        && Internal.equals(curated_image_url, o.curated_image_url)
        && Internal.equals(impersonating, o.impersonating)
        && Internal.equals(business_abn, o.business_abn)
        && Internal.equals(receipt_address, o.receipt_address)
        && Internal.equals(profile_image_url, o.profile_image_url);
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 as the not-yet-computed marker; a User
   * whose hash really comes out as 0 recomputes it on every call. Starting from the unknown-field
   * hash u, each step multiplies by 37 and adds the next field's hash, with null counting as 0.
   * For two fields a and b this gives (u*37 + a)*37 + b, and int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (subunit_name != null ? subunit_name.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (business_name != null ? business_name.hashCode() : 0);
      result = result * 37 + (business_type != null ? business_type.hashCode() : 0);
      result = result * 37 + (mcc != null ? mcc.hashCode() : 0);
      result = result * 37 + (curated_image_url != null ? curated_image_url.hashCode() : 0);
      result = result * 37 + (impersonating != null ? impersonating.hashCode() : 0);
      result = result * 37 + (business_abn != null ? business_abn.hashCode() : 0);
      result = result * 37 + (receipt_address != null ? receipt_address.hashCode() : 0);
      result = result * 37 + (profile_image_url != null ? profile_image_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Appends ", name=value" for each non-null field, then replaces the first two characters, the
   * leading comma and space, with "User{". For example, only id "u1" set gives "User{id=u1}". With
   * every field null the builder is empty, replace clamps to its length, and the result is
   * "User{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (token != null) builder.append(", token=").append(token);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (name != null) builder.append(", name=").append(name);
    if (email != null) builder.append(", email=").append(email);
    if (subunit_name != null) builder.append(", subunit_name=").append(subunit_name);
    if (locale != null) builder.append(", locale=").append(locale);
    if (business_name != null) builder.append(", business_name=").append(business_name);
    if (business_type != null) builder.append(", business_type=").append(business_type);
    if (mcc != null) builder.append(", mcc=").append(mcc);
    if (curated_image_url != null) builder.append(", curated_image_url=").append(curated_image_url);
    if (impersonating != null) builder.append(", impersonating=").append(impersonating);
    if (business_abn != null) builder.append(", business_abn=").append(business_abn);
    if (receipt_address != null) builder.append(", receipt_address=").append(receipt_address);
    if (profile_image_url != null) builder.append(", profile_image_url=").append(profile_image_url);
    return builder.replace(0, 2, "User{").append('}').toString();
  }

  /**
   * Returns this when nothing needs filling. Otherwise it returns a copy where a null mcc becomes
   * 0, a null impersonating becomes false, and locale is replaced by its populated form if that is
   * a different instance. requireBuilder makes the copy on the first change and later changes
   * reuse it. For example, mcc null and impersonating true yields a copy that differs only in mcc
   * = 0.
   */
  @Override
  public User populateDefaults() {
    Builder builder = null;
    if (locale != null) {
      User.Locale populated = locale.populateDefaults();
      if (populated != locale) builder = requireBuilder(builder).locale(populated);
    }
    if (mcc == null) builder = requireBuilder(builder).mcc(DEFAULT_MCC);
    if (impersonating == null) builder = requireBuilder(builder).impersonating(DEFAULT_IMPERSONATING);
    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null field of overlay replaces the matching field, while null fields keep this User's
   * value. The result is this same instance when overlay has no non-null fields. The argument is
   * dereferenced directly, so it must not be null. Unknown fields come only from this User through
   * newBuilder; the overlay's unrecognised bytes are dropped.
   */
  @Override
  public User overlay(User overlay) {
    Builder builder = null;
    if (overlay.id != null) builder = requireBuilder(builder).id(overlay.id);
    if (overlay.token != null) builder = requireBuilder(builder).token(overlay.token);
    if (overlay.merchant_token != null) builder = requireBuilder(builder).merchant_token(overlay.merchant_token);
    if (overlay.name != null) builder = requireBuilder(builder).name(overlay.name);
    if (overlay.email != null) builder = requireBuilder(builder).email(overlay.email);
    if (overlay.subunit_name != null) builder = requireBuilder(builder).subunit_name(overlay.subunit_name);
    // Merges locale instead of replacing it: this locale {country_code US, language_code en} plus
    // overlay locale {language_code fr} gives {US, fr}. If this User has no locale, the overlay's
    // is taken whole.
    if (overlay.locale != null) {
      builder = requireBuilder(builder).locale(locale != null ? locale.overlay(overlay.locale) : overlay.locale);
    }
    if (overlay.business_name != null) builder = requireBuilder(builder).business_name(overlay.business_name);
    if (overlay.business_type != null) builder = requireBuilder(builder).business_type(overlay.business_type);
    if (overlay.mcc != null) builder = requireBuilder(builder).mcc(overlay.mcc);
    if (overlay.curated_image_url != null) builder = requireBuilder(builder).curated_image_url(overlay.curated_image_url);
    if (overlay.impersonating != null) builder = requireBuilder(builder).impersonating(overlay.impersonating);
    if (overlay.business_abn != null) builder = requireBuilder(builder).business_abn(overlay.business_abn);
    // Replaces receipt_address as a whole, so null fields inside the overlay's address do not fall
    // back to this User's address.
    if (overlay.receipt_address != null) builder = requireBuilder(builder).receipt_address(overlay.receipt_address);
    if (overlay.profile_image_url != null) builder = requireBuilder(builder).profile_image_url(overlay.profile_image_url);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy only on first need, so populateDefaults and overlay return this without
   * allocating when they change nothing.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable counterpart of User with public fields and chaining setters. build performs no checks,
   * so it accepts any combination of null fields.
   */
  public static final class Builder extends Message.Builder<User, Builder> {
    public String id;

    public String token;

    public String merchant_token;

    public String name;

    public String email;

    public String subunit_name;

    public User.Locale locale;

    public String business_name;

    public String business_type;

    public Integer mcc;

    public String curated_image_url;

    public Boolean impersonating;

    public String business_abn;

    public GlobalAddress receipt_address;

    public String profile_image_url;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder subunit_name(String subunit_name) {
      this.subunit_name = subunit_name;
      return this;
    }

    public Builder locale(User.Locale locale) {
      this.locale = locale;
      return this;
    }

    public Builder business_name(String business_name) {
      this.business_name = business_name;
      return this;
    }

    public Builder business_type(String business_type) {
      this.business_type = business_type;
      return this;
    }

    public Builder mcc(Integer mcc) {
      this.mcc = mcc;
      return this;
    }

    public Builder curated_image_url(String curated_image_url) {
      this.curated_image_url = curated_image_url;
      return this;
    }

    public Builder impersonating(Boolean impersonating) {
      this.impersonating = impersonating;
      return this;
    }

    public Builder business_abn(String business_abn) {
      this.business_abn = business_abn;
      return this;
    }

    public Builder receipt_address(GlobalAddress receipt_address) {
      this.receipt_address = receipt_address;
      return this;
    }

    public Builder profile_image_url(String profile_image_url) {
      this.profile_image_url = profile_image_url;
      return this;
    }

    @Override
    public User build() {
      // Passes the unknown fields gathered by newBuilder or decode into the new immutable User.
      return new User(id, token, merchant_token, name, email, subunit_name, locale, business_name, business_type, mcc, curated_image_url, impersonating, business_abn, receipt_address, profile_image_url, super.buildUnknownFields());
    }
  }

  /**
   * Holds the user's country, language and currency codes as three optional strings. It follows
   * the same encoding, equality and overlay rules as User and has no declared defaults.
   */
  public static final class Locale extends AndroidMessage<Locale, Locale.Builder>
      implements PopulatesDefaults<Locale>, OverlaysMessage<Locale> {
    public static final ProtoAdapter<Locale> ADAPTER = new ProtoAdapter_Locale();

    public static final Parcelable.Creator<Locale> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String country_code;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String language_code;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String currency_code;

    public Locale(String country_code, String language_code, String currency_code) {
      this(country_code, language_code, currency_code, ByteString.EMPTY);
    }

    /**
     * Keeps unrecognised bytes, so a Locale decoded from data with extra tags re-encodes without
     * losing them.
     */
    public Locale(String country_code, String language_code, String currency_code, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.country_code = country_code;
      this.language_code = language_code;
      this.currency_code = currency_code;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.country_code = country_code;
      builder.language_code = language_code;
      builder.currency_code = currency_code;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Locale)) return false;
      Locale o = (Locale) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(country_code, o.country_code)
          && Internal.equals(language_code, o.language_code)
          && Internal.equals(currency_code, o.currency_code);
    }

    /**
     * Uses the same cached multiply-by-37 scheme as User.hashCode over the three codes, with 0
     * again meaning not yet computed.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
        result = result * 37 + (language_code != null ? language_code.hashCode() : 0);
        result = result * 37 + (currency_code != null ? currency_code.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * For example, only country_code "US" set gives "Locale{country_code=US}", and no codes set
     * gives "Locale{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (country_code != null) builder.append(", country_code=").append(country_code);
      if (language_code != null) builder.append(", language_code=").append(language_code);
      if (currency_code != null) builder.append(", currency_code=").append(currency_code);
      return builder.replace(0, 2, "Locale{").append('}').toString();
    }

    /**
     * Has no field with a declared default, so it always returns this; User.populateDefaults
     * therefore leaves locale as it is.
     */
    @Override
    public Locale populateDefaults() {
      Builder builder = null;
      return builder == null ? this : builder.build();
    }

    /**
     * Copies each non-null code from overlay over this Locale's code and returns this when
     * overlay's codes are all null. Unknown fields come only from this Locale.
     */
    @Override
    public Locale overlay(Locale overlay) {
      Builder builder = null;
      if (overlay.country_code != null) builder = requireBuilder(builder).country_code(overlay.country_code);
      if (overlay.language_code != null) builder = requireBuilder(builder).language_code(overlay.language_code);
      if (overlay.currency_code != null) builder = requireBuilder(builder).currency_code(overlay.currency_code);
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Locale, Builder> {
      public String country_code;

      public String language_code;

      public String currency_code;

      public Builder() {
      }

      public Builder country_code(String country_code) {
        this.country_code = country_code;
        return this;
      }

      public Builder language_code(String language_code) {
        this.language_code = language_code;
        return this;
      }

      public Builder currency_code(String currency_code) {
        this.currency_code = currency_code;
        return this;
      }

      @Override
      public Locale build() {
        return new Locale(country_code, language_code, currency_code, super.buildUnknownFields());
      }
    }

    /**
     * Reads and writes Locale as length-delimited protobuf under tags 1 to 3.
     */
    private static final class ProtoAdapter_Locale extends ProtoAdapter<Locale> {
      public ProtoAdapter_Locale() {
        super(FieldEncoding.LENGTH_DELIMITED, Locale.class);
      }

      /**
       * Must equal the byte count that encode writes: each non-null code counts its tag, length
       * prefix and UTF-8 bytes, plus the raw unknown bytes. User's adapter relies on this figure
       * for the length prefix of tag 7.
       */
      @Override
      public int encodedSize(Locale value) {
        return (value.country_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code) : 0)
            + (value.language_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.language_code) : 0)
            + (value.currency_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency_code) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Locale value) throws IOException {
        if (value.country_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code);
        if (value.language_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language_code);
        if (value.currency_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency_code);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag returns -1 at the end of this message, and a repeated tag keeps
       * the last value. Unrecognised tags are captured and returned by
       * endMessageAndGetUnknownFields, which needs the token from beginMessage.
       */
      @Override
      public Locale decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.language_code(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.currency_code(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Drops only the unknown fields; the three codes are kept because none is marked for
       * redaction.
       */
      @Override
      public Locale redact(Locale value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Reads and writes User as length-delimited protobuf and hands locale and receipt_address to
   * their own adapters.
   */
  private static final class ProtoAdapter_User extends ProtoAdapter<User> {
    public ProtoAdapter_User() {
      super(FieldEncoding.LENGTH_DELIMITED, User.class);
    }

    /**
     * Sums the tagged size of each non-null field, using the same null checks as encode, plus the
     * unknown bytes. If this figure and encode ever disagree, an enclosing message's length prefix
     * will not match the bytes written.
     */
    @Override
    public int encodedSize(User value) {
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.token) : 0)
          + (value.merchant_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0)
          + (value.email != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.email) : 0)
          + (value.subunit_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.subunit_name) : 0)
          + (value.locale != null ? User.Locale.ADAPTER.encodedSizeWithTag(7, value.locale) : 0)
          + (value.business_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.business_name) : 0)
          + (value.business_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.business_type) : 0)
          + (value.mcc != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.mcc) : 0)
          + (value.curated_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.curated_image_url) : 0)
          + (value.impersonating != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.impersonating) : 0)
          + (value.business_abn != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.business_abn) : 0)
          + (value.receipt_address != null ? GlobalAddress.ADAPTER.encodedSizeWithTag(14, value.receipt_address) : 0)
          + (value.profile_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.profile_image_url) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order and then appends the unknown bytes verbatim, so
     * unrecognised fields end up after the known ones wherever they appeared in the input.
     */
    @Override
    public void encode(ProtoWriter writer, User value) throws IOException {
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      if (value.merchant_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      if (value.email != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email);
      if (value.subunit_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.subunit_name);
      if (value.locale != null) User.Locale.ADAPTER.encodeWithTag(writer, 7, value.locale);
      if (value.business_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.business_name);
      if (value.business_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.business_type);
      if (value.mcc != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.mcc);
      if (value.curated_image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.curated_image_url);
      if (value.impersonating != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.impersonating);
      if (value.business_abn != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.business_abn);
      if (value.receipt_address != null) GlobalAddress.ADAPTER.encodeWithTag(writer, 14, value.receipt_address);
      if (value.profile_image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.profile_image_url);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Collects fields into a Builder as tags arrive, in any order. A tag seen twice overwrites the
     * earlier value; for tag 7 the second Locale replaces the first rather than merging with it.
     * Any tag other than 1 to 15 goes to readUnknownField and is reattached to the result.
     */
    @Override
    public User decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.subunit_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.locale(User.Locale.ADAPTER.decode(reader)); break;
          case 8: builder.business_name(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.business_type(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.mcc(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.curated_image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.impersonating(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.business_abn(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.receipt_address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 15: builder.profile_image_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with locale and receipt_address passed through their adapters' redact and all
     * unknown fields cleared. The string, int and bool fields are copied unchanged, since none is
     * marked for redaction.
     */
    @Override
    public User redact(User value) {
      Builder builder = value.newBuilder();
      if (builder.locale != null) builder.locale = User.Locale.ADAPTER.redact(builder.locale);
      if (builder.receipt_address != null) builder.receipt_address = GlobalAddress.ADAPTER.redact(builder.receipt_address);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
