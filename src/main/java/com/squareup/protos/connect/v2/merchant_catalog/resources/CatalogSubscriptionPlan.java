/*
 * Models a subscription plan message with a name, a repeated list of phase messages and an
 * optional nested tax-info message, and serializes it with a nested Wire ProtoAdapter. Instances
 * are immutable and built from a Builder. newBuilder hands the builder a mutable copy of the phase
 * list, so edits to the builder never reach the original message. Decoding appends each tag-5
 * element to the builder's list as it arrives. Encoding writes tags 1, 5 and 6 in that order,
 * followed by the unknown bytes. redact reaches into the nested phase and tax-info messages
 * through their own adapters.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

/**
 * Represents a subscription plan
 */
public final class CatalogSubscriptionPlan extends Message<CatalogSubscriptionPlan, CatalogSubscriptionPlan.Builder> {
  public static final ProtoAdapter<CatalogSubscriptionPlan> ADAPTER = new ProtoAdapter_CatalogSubscriptionPlan();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  /**
   * The name of the subscription plan.
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String name;

  /**
   * The list of the subscription phases in the subscription plan.
   */
  @WireField(tag = 5, adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.SubscriptionPhase#ADAPTER", label = WireField.Label.REPEATED)
  public final List<SubscriptionPhase> phases;

  /**
   * The tax information of the subscription plan.
   */
  @WireField(tag = 6, adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.SubscriptionTaxInfo#ADAPTER")
  public final SubscriptionTaxInfo tax_info;

  public CatalogSubscriptionPlan(String name, List<SubscriptionPhase> phases, SubscriptionTaxInfo tax_info) {
    this(name, phases, tax_info, ByteString.EMPTY);
  }

  public CatalogSubscriptionPlan(String name, List<SubscriptionPhase> phases, SubscriptionTaxInfo tax_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    // Takes a read-only copy, so later changes to the caller's list do not reach the message.
    // equals, hashCode and toString call methods on phases without null checks.
    this.phases = Internal.immutableCopyOf("phases", phases);
    this.tax_info = tax_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    // A mutable copy, so the builder, and redact working on it, can add or replace elements
    // without touching this message's list.
    builder.phases = Internal.copyOf(phases);
    builder.tax_info = tax_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogSubscriptionPlan)) return false;
    CatalogSubscriptionPlan o = (CatalogSubscriptionPlan) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && phases.equals(o.phases)
        && Internal.equals(tax_info, o.tax_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      // An empty list still contributes its List hash of 1.
      result = result * 37 + phases.hashCode();
      result = result * 37 + (tax_info != null ? tax_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    // An empty phase list is left out of the text rather than printed as [].
    if (!phases.isEmpty()) builder.append(", phases=").append(phases);
    if (tax_info != null) builder.append(", tax_info=").append(tax_info);
    return builder.replace(0, 2, "CatalogSubscriptionPlan{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogSubscriptionPlan, Builder> {
    public String name;

    public List<SubscriptionPhase> phases;

    public SubscriptionTaxInfo tax_info;

    public Builder() {
      // Starting from an empty mutable list lets decode add elements straight to builder.phases
      // without calling the setter.
      phases = Internal.newMutableList();
    }

    /**
     * The name of the subscription plan.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The list of the subscription phases in the subscription plan.
     */
    public Builder phases(List<SubscriptionPhase> phases) {
      // Null elements are rejected, but the list itself is kept by reference. Edits the caller
      // makes before build() therefore show up, and build() then copies the list.
      Internal.checkElementsNotNull(phases);
      this.phases = phases;
      return this;
    }

    /**
     * The tax information of the subscription plan.
     */
    public Builder tax_info(SubscriptionTaxInfo tax_info) {
      this.tax_info = tax_info;
      return this;
    }

    @Override
    public CatalogSubscriptionPlan build() {
      return new CatalogSubscriptionPlan(name, phases, tax_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogSubscriptionPlan extends ProtoAdapter<CatalogSubscriptionPlan> {
    public ProtoAdapter_CatalogSubscriptionPlan() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogSubscriptionPlan.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogSubscriptionPlan", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogSubscriptionPlan value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + SubscriptionPhase.ADAPTER.asRepeated().encodedSizeWithTag(5, value.phases)
          + SubscriptionTaxInfo.ADAPTER.encodedSizeWithTag(6, value.tax_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogSubscriptionPlan value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      SubscriptionPhase.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.phases);
      SubscriptionTaxInfo.ADAPTER.encodeWithTag(writer, 6, value.tax_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogSubscriptionPlan decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-5 occurrence adds one element, keeping the order the phases have in the
          // bytes.
          case 5: builder.phases.add(SubscriptionPhase.ADAPTER.decode(reader)); break;
          case 6: builder.tax_info(SubscriptionTaxInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogSubscriptionPlan redact(CatalogSubscriptionPlan value) {
      Builder builder = value.newBuilder();
      // Replaces each element in place with its redacted form. This works because newBuilder gave
      // the builder a mutable copy.
      Internal.redactElements(builder.phases, SubscriptionPhase.ADAPTER);
      // The null check is needed because tax_info is optional and may be absent.
      if (builder.tax_info != null) builder.tax_info = SubscriptionTaxInfo.ADAPTER.redact(builder.tax_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
