/*
 * Models a request that carries an idempotency token plus at most one of three inventory payloads:
 * a count, an adjustment or an availability. The constructor enforces this one-of rule by
 * throwing. The Builder keeps the rule by clearing the other two payloads whenever one is set, so
 * a builder filled only through its setters always builds without error. The nested adapter writes
 * fields by tags 1 to 4 followed by any retained unknown bytes. It decodes by feeding each tag
 * into the builder, and it redacts by redacting whichever payload is set and dropping unknown
 * fields. Instances are immutable and cache their hash code.
 */
package com.squareup.protos.client;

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

public final class AdjustVariationInventoryRequest extends Message<AdjustVariationInventoryRequest, AdjustVariationInventoryRequest.Builder> {
  /**
   * Passed to the Message constructor and named in the field annotations below, so it must be
   * initialised before any instance is created.
   */
  public static final ProtoAdapter<AdjustVariationInventoryRequest> ADAPTER = new ProtoAdapter_AdjustVariationInventoryRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IDEMPOTENCY_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_token;

  /**
   * Tags 2, 3 and 4 form the one-of group; at most one of these three fields is non-null in any
   * instance.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.InventoryCount#ADAPTER"
  )
  public final InventoryCount count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.InventoryAdjustment#ADAPTER"
  )
  public final InventoryAdjustment adjustment;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.InventoryAvailability#ADAPTER"
  )
  public final InventoryAvailability availability;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public AdjustVariationInventoryRequest(String idempotency_token, InventoryCount count,
      InventoryAdjustment adjustment, InventoryAvailability availability) {
    this(idempotency_token, count, adjustment, availability, ByteString.EMPTY);
  }

  public AdjustVariationInventoryRequest(String idempotency_token, InventoryCount count,
      InventoryAdjustment adjustment, InventoryAvailability availability, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Leaving all three payloads null is allowed; setting both count and adjustment gives a count
    // of 2, which exceeds 1 and throws.
    if (Internal.countNonNull(count, adjustment, availability) > 1) {
      throw new IllegalArgumentException("at most one of count, adjustment, availability may be non-null");
    }
    this.idempotency_token = idempotency_token;
    this.count = count;
    this.adjustment = adjustment;
    this.availability = availability;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_token = idempotency_token;
    builder.count = count;
    builder.adjustment = adjustment;
    builder.availability = availability;
    // Carrying the unknown fields over means a message rebuilt from this builder re-encodes the
    // same unrecognised data.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AdjustVariationInventoryRequest)) return false;
    AdjustVariationInventoryRequest o = (AdjustVariationInventoryRequest) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(idempotency_token, o.idempotency_token)
        && Internal.equals(count, o.count)
        && Internal.equals(adjustment, o.adjustment)
        && Internal.equals(availability, o.availability);
  }

  @Override
  public int hashCode() {
    // The inherited cache field holds 0 until the first call computes the hash; a hash that really
    // is 0 is simply recomputed on each call. Each field folds in as result times 37 plus the
    // field's hash, with 0 standing in for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_token != null ? idempotency_token.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (adjustment != null ? adjustment.hashCode() : 0);
      result = result * 37 + (availability != null ? availability.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotency_token != null) builder.append(", idempotency_token=").append(Internal.sanitize(idempotency_token));
    if (count != null) builder.append(", count=").append(count);
    if (adjustment != null) builder.append(", adjustment=").append(adjustment);
    if (availability != null) builder.append(", availability=").append(availability);
    // Every appended part begins with ", ", so replacing the first two characters swaps the
    // leading separator for the class prefix. With only count set this gives
    // "AdjustVariationInventoryRequest{count=...}". With nothing set the builder is empty, replace
    // clamps its range, and the result is "AdjustVariationInventoryRequest{}".
    return builder.replace(0, 2, "AdjustVariationInventoryRequest{").append('}').toString();
  }

  /**
   * The fields are public and can be assigned directly, but direct assignment skips the clearing
   * done by the setters; build then throws if more than one payload is non-null.
   */
  public static final class Builder extends Message.Builder<AdjustVariationInventoryRequest, Builder> {
    public String idempotency_token;

    public InventoryCount count;

    public InventoryAdjustment adjustment;

    public InventoryAvailability availability;

    public Builder() {
    }

    public Builder idempotency_token(String idempotency_token) {
      this.idempotency_token = idempotency_token;
      return this;
    }

    /**
     * The last payload set wins: count(c) followed by adjustment(a) leaves only the adjustment.
     * Passing null leaves all three payloads null.
     */
    public Builder count(InventoryCount count) {
      this.count = count;
      this.adjustment = null;
      this.availability = null;
      return this;
    }

    public Builder adjustment(InventoryAdjustment adjustment) {
      this.adjustment = adjustment;
      this.count = null;
      this.availability = null;
      return this;
    }

    public Builder availability(InventoryAvailability availability) {
      this.availability = availability;
      this.count = null;
      this.adjustment = null;
      return this;
    }

    @Override
    public AdjustVariationInventoryRequest build() {
      // Goes through the checking constructor, together with the unknown fields gathered by the
      // base builder.
      return new AdjustVariationInventoryRequest(idempotency_token, count, adjustment, availability, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AdjustVariationInventoryRequest extends ProtoAdapter<AdjustVariationInventoryRequest> {
    ProtoAdapter_AdjustVariationInventoryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AdjustVariationInventoryRequest.class, "type.googleapis.com/squareup.client.posfe.inventory.AdjustVariationInventoryRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AdjustVariationInventoryRequest value) {
      // Must match exactly what encode writes: the sum of each field's tagged size plus the raw
      // length of the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_token)
          + InventoryCount.ADAPTER.encodedSizeWithTag(2, value.count)
          + InventoryAdjustment.ADAPTER.encodedSizeWithTag(3, value.adjustment)
          + InventoryAvailability.ADAPTER.encodedSizeWithTag(4, value.availability)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AdjustVariationInventoryRequest value)
        throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_token);
      InventoryCount.ADAPTER.encodeWithTag(writer, 2, value.count);
      InventoryAdjustment.ADAPTER.encodeWithTag(writer, 3, value.adjustment);
      InventoryAvailability.ADAPTER.encodeWithTag(writer, 4, value.availability);
      // Unknown bytes are appended after the known fields, exactly as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AdjustVariationInventoryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields so the reader
      // can close this message and return the unknown data it collected.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotency_token(ProtoAdapter.STRING.decode(reader)); break;
          // Decoding goes through the setters, so input carrying several of tags 2 to 4 does not
          // throw. For example, tag 2 followed by tag 4 leaves only the availability set.
          case 2: builder.count(InventoryCount.ADAPTER.decode(reader)); break;
          case 3: builder.adjustment(InventoryAdjustment.ADAPTER.decode(reader)); break;
          case 4: builder.availability(InventoryAvailability.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed and kept, so re-encoding does not lose them.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AdjustVariationInventoryRequest redact(AdjustVariationInventoryRequest value) {
      // The idempotency token is copied unchanged; only the nested payloads are redacted, through
      // their own adapters.
      Builder builder = value.newBuilder();
      if (builder.count != null) builder.count = InventoryCount.ADAPTER.redact(builder.count);
      if (builder.adjustment != null) builder.adjustment = InventoryAdjustment.ADAPTER.redact(builder.adjustment);
      if (builder.availability != null) builder.availability = InventoryAvailability.ADAPTER.redact(builder.availability);
      // Dropping unknown fields means the redacted message carries no unrecognised data when it is
      // encoded again.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
