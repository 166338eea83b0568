/*
 * Holds the e-gift order settings as one immutable protobuf message: a host unit token,
 * denomination amounts, themes, enabled theme tokens, a policy text, min/max load amounts and two
 * disable flags. Messages are made through Builder, whose build() calls the full constructor, or
 * by ADAPTER.decode, which fills a Builder field by field. ADAPTER also turns a message into wire
 * bytes and produces redacted copies. Tags the adapter doesn't recognise are kept as
 * unknownFields. They take part in equals, hashCode and encoding, so a decode followed by an
 * encode carries them through.
 */
package com.squareup.protos.client.giftcards;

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

public final class EGiftOrderConfiguration extends Message<EGiftOrderConfiguration, EGiftOrderConfiguration.Builder> {
  /**
   * The single codec for this message type; it is passed to the Message superclass in the
   * constructor so that base-class serialization goes through it.
   */
  public static final ProtoAdapter<EGiftOrderConfiguration> ADAPTER = new ProtoAdapter_EGiftOrderConfiguration();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default values exposed for callers; neither constructor nor build() applies them, so a
   * field that was never set stays null rather than taking these values.
   */
  public static final Boolean DEFAULT_DISABLED_ONLINE = false;

  public static final Boolean DEFAULT_DISABLED_IN_STORE = false;

  public static final String DEFAULT_HOST_UNIT_TOKEN = "";

  public static final String DEFAULT_CUSTOM_POLICY = "";

  /**
   * Unit token of the unit that hosts e-gifting.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String host_unit_token;

  /**
   * List of available denomination amounts.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Money> denomination_amounts;

  /**
   * DEPRECATED. List of eGift themes.
   */
  @Deprecated
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.EGiftTheme#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EGiftTheme> all_egift_themes;

  /**
   * Tokens of the enabled themes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> enabled_theme_tokens;

  /**
   * Custom policy text.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_policy;

  /**
   * The minimum load amount.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money min_load_amount;

  /**
   * The maximum load amount.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_load_amount;

  /**
   * Whether egift orders are disabled online.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disabled_online;

  /**
   * Whether egift orders are disabled in store.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disabled_in_store;

  /**
   * Convenience form for messages with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public EGiftOrderConfiguration(String host_unit_token, List<Money> denomination_amounts,
      List<EGiftTheme> all_egift_themes, List<String> enabled_theme_tokens, String custom_policy,
      Money min_load_amount, Money max_load_amount, Boolean disabled_online,
      Boolean disabled_in_store) {
    this(host_unit_token, denomination_amounts, all_egift_themes, enabled_theme_tokens, custom_policy, min_load_amount, max_load_amount, disabled_online, disabled_in_store, ByteString.EMPTY);
  }

  public EGiftOrderConfiguration(String host_unit_token, List<Money> denomination_amounts,
      List<EGiftTheme> all_egift_themes, List<String> enabled_theme_tokens, String custom_policy,
      Money min_load_amount, Money max_load_amount, Boolean disabled_online,
      Boolean disabled_in_store, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.host_unit_token = host_unit_token;
    // Each repeated field goes through Wire's immutableCopyOf, so the message's lists cannot be
    // changed afterwards, even when the caller or a builder keeps editing the list it passed in.
    this.denomination_amounts = Internal.immutableCopyOf("denomination_amounts", denomination_amounts);
    this.all_egift_themes = Internal.immutableCopyOf("all_egift_themes", all_egift_themes);
    this.enabled_theme_tokens = Internal.immutableCopyOf("enabled_theme_tokens", enabled_theme_tokens);
    this.custom_policy = custom_policy;
    this.min_load_amount = min_load_amount;
    this.max_load_amount = max_load_amount;
    this.disabled_online = disabled_online;
    this.disabled_in_store = disabled_in_store;
  }

  @Override
  public Builder newBuilder() {
    // Builder lists are fresh mutable copies, so adding to them cannot alter this message. Unknown
    // fields are copied too, so build() on an untouched builder yields an equal message.
    Builder builder = new Builder();
    builder.host_unit_token = host_unit_token;
    builder.denomination_amounts = Internal.copyOf(denomination_amounts);
    builder.all_egift_themes = Internal.copyOf(all_egift_themes);
    builder.enabled_theme_tokens = Internal.copyOf(enabled_theme_tokens);
    builder.custom_policy = custom_policy;
    builder.min_load_amount = min_load_amount;
    builder.max_load_amount = max_load_amount;
    builder.disabled_online = disabled_online;
    builder.disabled_in_store = disabled_in_store;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EGiftOrderConfiguration)) return false;
    EGiftOrderConfiguration o = (EGiftOrderConfiguration) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised tags are not equal. Lists are compared with equals directly, while
    // nullable scalars go through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(host_unit_token, o.host_unit_token)
        && denomination_amounts.equals(o.denomination_amounts)
        && all_egift_themes.equals(o.all_egift_themes)
        && enabled_theme_tokens.equals(o.enabled_theme_tokens)
        && Internal.equals(custom_policy, o.custom_policy)
        && Internal.equals(min_load_amount, o.min_load_amount)
        && Internal.equals(max_load_amount, o.max_load_amount)
        && Internal.equals(disabled_online, o.disabled_online)
        && Internal.equals(disabled_in_store, o.disabled_in_store);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed. A message whose hash really is 0 recomputes it on every call, which is harmless
    // because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (host_unit_token != null ? host_unit_token.hashCode() : 0);
      result = result * 37 + denomination_amounts.hashCode();
      result = result * 37 + all_egift_themes.hashCode();
      result = result * 37 + enabled_theme_tokens.hashCode();
      result = result * 37 + (custom_policy != null ? custom_policy.hashCode() : 0);
      result = result * 37 + (min_load_amount != null ? min_load_amount.hashCode() : 0);
      result = result * 37 + (max_load_amount != null ? max_load_amount.hashCode() : 0);
      result = result * 37 + (disabled_online != null ? disabled_online.hashCode() : 0);
      result = result * 37 + (disabled_in_store != null ? disabled_in_store.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String values pass through Internal.sanitize before being appended.
    if (host_unit_token != null) builder.append(", host_unit_token=").append(Internal.sanitize(host_unit_token));
    if (!denomination_amounts.isEmpty()) builder.append(", denomination_amounts=").append(denomination_amounts);
    if (!all_egift_themes.isEmpty()) builder.append(", all_egift_themes=").append(all_egift_themes);
    if (!enabled_theme_tokens.isEmpty()) builder.append(", enabled_theme_tokens=").append(Internal.sanitize(enabled_theme_tokens));
    if (custom_policy != null) builder.append(", custom_policy=").append(Internal.sanitize(custom_policy));
    if (min_load_amount != null) builder.append(", min_load_amount=").append(min_load_amount);
    if (max_load_amount != null) builder.append(", max_load_amount=").append(max_load_amount);
    if (disabled_online != null) builder.append(", disabled_online=").append(disabled_online);
    if (disabled_in_store != null) builder.append(", disabled_in_store=").append(disabled_in_store);
    // Every appended part starts with ", ", and replace(0, 2, ...) swaps the first separator for
    // the type name. For example, with only custom_policy "x" set, ", custom_policy=x" becomes
    // "EGiftOrderConfiguration{custom_policy=x}". With nothing set, the empty builder gives
    // "EGiftOrderConfiguration{}".
    return builder.replace(0, 2, "EGiftOrderConfiguration{").append('}').toString();
  }

  /**
   * Mutable counterpart used both by callers and by decode. Its public fields may be assigned
   * directly or through the chaining setters.
   */
  public static final class Builder extends Message.Builder<EGiftOrderConfiguration, Builder> {
    public String host_unit_token;

    public List<Money> denomination_amounts;

    public List<EGiftTheme> all_egift_themes;

    public List<String> enabled_theme_tokens;

    public String custom_policy;

    public Money min_load_amount;

    public Money max_load_amount;

    public Boolean disabled_online;

    public Boolean disabled_in_store;

    /**
     * The lists start as empty mutable lists so decode can append repeated entries directly
     * without a null check.
     */
    public Builder() {
      denomination_amounts = Internal.newMutableList();
      all_egift_themes = Internal.newMutableList();
      enabled_theme_tokens = Internal.newMutableList();
    }

    /**
     * Unit token of the unit that hosts e-gifting.
     */
    public Builder host_unit_token(String host_unit_token) {
      this.host_unit_token = host_unit_token;
      return this;
    }

    /**
     * List of available denomination amounts.
     */
    public Builder denomination_amounts(List<Money> denomination_amounts) {
      // Rejects null elements early, then keeps the caller's list object itself; the copy happens
      // only in build(), so edits to that list before build() still show up.
      Internal.checkElementsNotNull(denomination_amounts);
      this.denomination_amounts = denomination_amounts;
      return this;
    }

    /**
     * DEPRECATED. List of eGift themes.
     */
    @Deprecated
    public Builder all_egift_themes(List<EGiftTheme> all_egift_themes) {
      Internal.checkElementsNotNull(all_egift_themes);
      this.all_egift_themes = all_egift_themes;
      return this;
    }

    /**
     * Tokens of the enabled themes.
     */
    public Builder enabled_theme_tokens(List<String> enabled_theme_tokens) {
      Internal.checkElementsNotNull(enabled_theme_tokens);
      this.enabled_theme_tokens = enabled_theme_tokens;
      return this;
    }

    /**
     * Custom policy text.
     */
    public Builder custom_policy(String custom_policy) {
      this.custom_policy = custom_policy;
      return this;
    }

    /**
     * The minimum load amount.
     */
    public Builder min_load_amount(Money min_load_amount) {
      this.min_load_amount = min_load_amount;
      return this;
    }

    /**
     * The maximum load amount.
     */
    public Builder max_load_amount(Money max_load_amount) {
      this.max_load_amount = max_load_amount;
      return this;
    }

    /**
     * Whether egift orders are disabled online.
     */
    public Builder disabled_online(Boolean disabled_online) {
      this.disabled_online = disabled_online;
      return this;
    }

    /**
     * Whether egift orders are disabled in store.
     */
    public Builder disabled_in_store(Boolean disabled_in_store) {
      this.disabled_in_store = disabled_in_store;
      return this;
    }

    @Override
    public EGiftOrderConfiguration build() {
      // buildUnknownFields() gathers whatever unknown fields were added through addUnknownFields,
      // such as those from newBuilder or decode.
      return new EGiftOrderConfiguration(host_unit_token, denomination_amounts, all_egift_themes, enabled_theme_tokens, custom_policy, min_load_amount, max_load_amount, disabled_online, disabled_in_store, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EGiftOrderConfiguration extends ProtoAdapter<EGiftOrderConfiguration> {
    public ProtoAdapter_EGiftOrderConfiguration() {
      // Messages are framed as length-delimited records and use proto2 rules, where an absent
      // scalar is represented by null.
      super(FieldEncoding.LENGTH_DELIMITED, EGiftOrderConfiguration.class, "type.googleapis.com/squareup.client.giftcards.EGiftOrderConfiguration", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EGiftOrderConfiguration value) {
      // Must add up to exactly the bytes encode writes. A null scalar and an empty list each
      // contribute zero, and each list entry is sized with its own tag-2, tag-3 or tag-4 prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.host_unit_token)
          + Money.ADAPTER.asRepeated().encodedSizeWithTag(2, value.denomination_amounts)
          + EGiftTheme.ADAPTER.asRepeated().encodedSizeWithTag(3, value.all_egift_themes)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.enabled_theme_tokens)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.custom_policy)
          + Money.ADAPTER.encodedSizeWithTag(6, value.min_load_amount)
          + Money.ADAPTER.encodedSizeWithTag(7, value.max_load_amount)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.disabled_online)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.disabled_in_store)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EGiftOrderConfiguration value) throws IOException {
      // Fields are written in ascending tag order, with the preserved unknown bytes appended raw
      // at the end.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host_unit_token);
      Money.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.denomination_amounts);
      EGiftTheme.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.all_egift_themes);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.enabled_theme_tokens);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.custom_policy);
      Money.ADAPTER.encodeWithTag(writer, 6, value.min_load_amount);
      Money.ADAPTER.encodeWithTag(writer, 7, value.max_load_amount);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.disabled_online);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.disabled_in_store);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EGiftOrderConfiguration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes begin and is needed by
      // endMessageAndGetUnknownFields to close the same message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.host_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of a repeated tag appends one element; for example, two tag-2 records
          // decode into a two-entry denomination_amounts list.
          case 2: builder.denomination_amounts.add(Money.ADAPTER.decode(reader)); break;
          case 3: builder.all_egift_themes.add(EGiftTheme.ADAPTER.decode(reader)); break;
          case 4: builder.enabled_theme_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.custom_policy(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.min_load_amount(Money.ADAPTER.decode(reader)); break;
          case 7: builder.max_load_amount(Money.ADAPTER.decode(reader)); break;
          case 8: builder.disabled_online(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.disabled_in_store(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader instead of being discarded, so they
            // survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the buffered unknown fields only after the loop reaches the end of the message,
      // then copies everything into an immutable message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EGiftOrderConfiguration redact(EGiftOrderConfiguration value) {
      Builder builder = value.newBuilder();
      // Money and theme entries are replaced with their own redacted forms. The host token, policy
      // text, theme tokens and flags are copied unchanged.
      Internal.redactElements(builder.denomination_amounts, Money.ADAPTER);
      Internal.redactElements(builder.all_egift_themes, EGiftTheme.ADAPTER);
      if (builder.min_load_amount != null) builder.min_load_amount = Money.ADAPTER.redact(builder.min_load_amount);
      if (builder.max_load_amount != null) builder.max_load_amount = Money.ADAPTER.redact(builder.max_load_amount);
      // Unknown fields are dropped from the redacted copy because nothing is known about what they
      // hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
