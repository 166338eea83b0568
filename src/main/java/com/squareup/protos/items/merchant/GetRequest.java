/*
 * Holds twelve optional protobuf fields (strings, integers, booleans, and repeated Query,
 * CatalogObjectType and string lists) as an immutable proto2 message, with a Builder for
 * assembling it and ADAPTER for converting it to and from wire bytes. A Builder collects values,
 * and build() passes them plus any buffered unknown fields to the full constructor, which stores
 * each list through Internal.immutableCopyOf. newBuilder() goes the other way, loading a Builder
 * from an existing message. ADAPTER.decode fills a fresh Builder tag by tag and then builds, while
 * encode and encodedSize walk the same twelve tags in the same order. hashCode is cached in the
 * inherited hashCode field after the first computation.
 */
package com.squareup.protos.items.merchant;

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

public final class GetRequest extends Message<GetRequest, GetRequest.Builder> {
  /**
   * The single codec for this type, handed to the superclass in the constructor and used for all
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<GetRequest> ADAPTER = new ProtoAdapter_GetRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class reads these DEFAULT_ constants; a field that was never set stays null
   * rather than taking one of these values.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_PAGINATION_TOKEN = "";

  public static final Integer DEFAULT_LIMIT = 0;

  public static final Long DEFAULT_MODIFIED_AFTER = 0L;

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final Long DEFAULT_VERSION = 0L;

  public static final Boolean DEFAULT_INCLUDE_DELETED = false;

  public static final String DEFAULT_LOCK_TOKEN = "";

  public static final Boolean DEFAULT_INITIAL_VERSION_FALLBACK = false;

  /**
   * Tag 1; null means absent, and the scalar fields below follow the same convention.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Repeated field; equals, hashCode and toString call methods on it without a null check, so the
   * constructor's list handling must leave it non-null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.Query#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Query> query;

  /**
   * Decoding adds only recognised enum constants here; unrecognised numbers are routed to the
   * unknown fields instead.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.items.merchant.CatalogObjectType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObjectType> type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long modified_after;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long version;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> enabled_unit_tokens;

  /**
   * Whether deleted objects are returned as well.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_deleted;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String lock_token;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean initial_version_fallback;

  /**
   * Convenience form for callers with no unknown fields, delegating with ByteString.EMPTY.
   */
  public GetRequest(String unit_token, List<Query> query, List<CatalogObjectType> type,
      Integer limit, String pagination_token, Long modified_after, String merchant_token,
      Long version, List<String> enabled_unit_tokens, Boolean include_deleted, String lock_token,
      Boolean initial_version_fallback) {
    this(unit_token, query, type, limit, pagination_token, modified_after, merchant_token, version, enabled_unit_tokens, include_deleted, lock_token, initial_version_fallback, ByteString.EMPTY);
  }

  public GetRequest(String unit_token, List<Query> query, List<CatalogObjectType> type,
      Integer limit, String pagination_token, Long modified_after, String merchant_token,
      Long version, List<String> enabled_unit_tokens, Boolean include_deleted, String lock_token,
      Boolean initial_version_fallback, ByteString unknownFields) {
    // The superclass keeps the adapter and unknown-field bytes; unknownFields() later feeds
    // equals, hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    // Each list goes through Internal.immutableCopyOf with its field name as the label, unlike the
    // scalars, which are stored as given.
    this.query = Internal.immutableCopyOf("query", query);
    this.type = Internal.immutableCopyOf("type", type);
    this.limit = limit;
    this.pagination_token = pagination_token;
    this.modified_after = modified_after;
    this.merchant_token = merchant_token;
    this.version = version;
    this.enabled_unit_tokens = Internal.immutableCopyOf("enabled_unit_tokens", enabled_unit_tokens);
    this.include_deleted = include_deleted;
    this.lock_token = lock_token;
    this.initial_version_fallback = initial_version_fallback;
  }

  /**
   * Loads every field back into a new Builder, passing lists through Internal.copyOf and carrying
   * over unknown fields, so building the untouched builder gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.query = Internal.copyOf(query);
    builder.type = Internal.copyOf(type);
    builder.limit = limit;
    builder.pagination_token = pagination_token;
    builder.modified_after = modified_after;
    builder.merchant_token = merchant_token;
    builder.version = version;
    builder.enabled_unit_tokens = Internal.copyOf(enabled_unit_tokens);
    builder.include_deleted = include_deleted;
    builder.lock_token = lock_token;
    builder.initial_version_fallback = initial_version_fallback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, so two messages with identical known fields but different
   * unrecognised data are unequal; scalars use Internal.equals, lists use List.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRequest)) return false;
    GetRequest o = (GetRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && query.equals(o.query)
        && type.equals(o.type)
        && Internal.equals(limit, o.limit)
        && Internal.equals(pagination_token, o.pagination_token)
        && Internal.equals(modified_after, o.modified_after)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(version, o.version)
        && enabled_unit_tokens.equals(o.enabled_unit_tokens)
        && Internal.equals(include_deleted, o.include_deleted)
        && Internal.equals(lock_token, o.lock_token)
        && Internal.equals(initial_version_fallback, o.initial_version_fallback);
  }

  /**
   * Uses the same fields as equals so equal messages hash alike; a cached value of 0 counts as not
   * computed yet.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step is result * 37 + fieldHash, with null contributing 0; if the unknown fields hash
      // to 2 and unit_token is null, the result after the next line is 2 * 37 + 0 = 74.
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + query.hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      result = result * 37 + (modified_after != null ? modified_after.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + enabled_unit_tokens.hashCode();
      result = result * 37 + (include_deleted != null ? include_deleted.hashCode() : 0);
      result = result * 37 + (lock_token != null ? lock_token.hashCode() : 0);
      result = result * 37 + (initial_version_fallback != null ? initial_version_fallback.hashCode() : 0);
      // Caching here is why a message whose true hash is 0 recomputes on every call.
      hashCode = result;
    }
    return result;
  }

  /**
   * Only present fields are printed, and string values go through Internal.sanitize first.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (!query.isEmpty()) builder.append(", query=").append(query);
    if (!type.isEmpty()) builder.append(", type=").append(type);
    if (limit != null) builder.append(", limit=").append(limit);
    if (pagination_token != null) builder.append(", pagination_token=").append(Internal.sanitize(pagination_token));
    if (modified_after != null) builder.append(", modified_after=").append(modified_after);
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (version != null) builder.append(", version=").append(version);
    if (!enabled_unit_tokens.isEmpty()) builder.append(", enabled_unit_tokens=").append(Internal.sanitize(enabled_unit_tokens));
    if (include_deleted != null) builder.append(", include_deleted=").append(include_deleted);
    if (lock_token != null) builder.append(", lock_token=").append(Internal.sanitize(lock_token));
    if (initial_version_fallback != null) builder.append(", initial_version_fallback=").append(initial_version_fallback);
    // Every entry starts with ", ", so the first two characters are swapped for the prefix: with
    // only limit=5 set, ", limit=5" becomes "GetRequest{limit=5}". When nothing is set, replace on
    // the empty buffer clamps its end to 0 and yields "GetRequest{}".
    return builder.replace(0, 2, "GetRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields; setters return this for chaining, and build() may be
   * called more than once.
   */
  public static final class Builder extends Message.Builder<GetRequest, Builder> {
    public String unit_token;

    public List<Query> query;

    public List<CatalogObjectType> type;

    public Integer limit;

    public String pagination_token;

    public Long modified_after;

    public String merchant_token;

    public Long version;

    public List<String> enabled_unit_tokens;

    public Boolean include_deleted;

    public String lock_token;

    public Boolean initial_version_fallback;

    /**
     * Lists start as mutable lists so decode can call add on them directly.
     */
    public Builder() {
      query = Internal.newMutableList();
      type = Internal.newMutableList();
      enabled_unit_tokens = Internal.newMutableList();
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    /**
     * Rejects null elements via Internal.checkElementsNotNull, then stores the caller's list
     * itself, so edits the caller makes before build() are still picked up.
     */
    public Builder query(List<Query> query) {
      Internal.checkElementsNotNull(query);
      this.query = query;
      return this;
    }

    public Builder type(List<CatalogObjectType> type) {
      Internal.checkElementsNotNull(type);
      this.type = type;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder pagination_token(String pagination_token) {
      this.pagination_token = pagination_token;
      return this;
    }

    public Builder modified_after(Long modified_after) {
      this.modified_after = modified_after;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder version(Long version) {
      this.version = version;
      return this;
    }

    public Builder enabled_unit_tokens(List<String> enabled_unit_tokens) {
      Internal.checkElementsNotNull(enabled_unit_tokens);
      this.enabled_unit_tokens = enabled_unit_tokens;
      return this;
    }

    public Builder include_deleted(Boolean include_deleted) {
      this.include_deleted = include_deleted;
      return this;
    }

    public Builder lock_token(String lock_token) {
      this.lock_token = lock_token;
      return this;
    }

    public Builder initial_version_fallback(Boolean initial_version_fallback) {
      this.initial_version_fallback = initial_version_fallback;
      return this;
    }

    @Override
    public GetRequest build() {
      // Buffered unknown fields from super.buildUnknownFields() become the message's
      // unknownFields.
      return new GetRequest(unit_token, query, type, limit, pagination_token, modified_after, merchant_token, version, enabled_unit_tokens, include_deleted, lock_token, initial_version_fallback, super.buildUnknownFields());
    }
  }

  /**
   * Registers the message as length-delimited proto2 under its type URL.
   */
  private static final class ProtoAdapter_GetRequest extends ProtoAdapter<GetRequest> {
    public ProtoAdapter_GetRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRequest.class, "type.googleapis.com/squareup.items.merchant.GetRequest", Syntax.PROTO_2, null);
    }

    /**
     * Must add up to exactly the bytes encode writes: the same twelve tags with the same adapters,
     * plus the raw unknown-field bytes.
     */
    @Override
    public int encodedSize(GetRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + Query.ADAPTER.asRepeated().encodedSizeWithTag(2, value.query)
          + CatalogObjectType.ADAPTER.asRepeated().encodedSizeWithTag(3, value.type)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.pagination_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.modified_after)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.merchant_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.version)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.enabled_unit_tokens)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.include_deleted)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.lock_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.initial_version_fallback)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRequest value) throws IOException {
      // Fields are written in tag order and unknown bytes are appended last, so re-encoding a
      // decoded message moves unrecognised data after all known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      Query.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.query);
      CatalogObjectType.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.type);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pagination_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.modified_after);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchant_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.version);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.enabled_unit_tokens);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.include_deleted);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.lock_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.initial_version_fallback);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag returns -1 at the end of the message, matching the token from
     * beginMessage to recover unknown fields afterwards.
     */
    @Override
    public GetRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar tags go through setters, so a repeated occurrence overwrites the earlier one:
          // limit sent as 10 and then 20 decodes as 20.
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append one element per occurrence, keeping wire order.
          case 2: builder.query.add(Query.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.type.add(CatalogObjectType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unknown enum values are kept as unknown fields
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.pagination_token(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.modified_after(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.version(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.enabled_unit_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.include_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.lock_token(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.initial_version_fallback(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags beyond 12 are read and buffered by the reader rather than causing an error.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Merges everything skipped above into the builder before building.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRequest redact(GetRequest value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.query, Query.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
