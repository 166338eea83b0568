/*
 * Models an estimate as a proto2 Wire message holding a repeated list of EstimatePackage entries
 * at tag 1 and an optional payer contact at tag 2; each EstimatePackage in turn wraps one optional
 * Cart at tag 1. Both classes follow the same flow: a Builder collects fields, build() produces an
 * immutable message, and newBuilder() turns a message back into a Builder. The nested ProtoAdapter
 * classes encode and decode the bytes, with ProtoAdapter_Estimate handing each package to
 * EstimatePackage.ADAPTER. Unrecognised tags are kept as unknown fields at both levels and written
 * again on encode.
 */
package com.squareup.protos.client.estimate;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.InvoiceContact;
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

public final class Estimate extends Message<Estimate, Estimate.Builder> {
  public static final ProtoAdapter<Estimate> ADAPTER = new ProtoAdapter_Estimate();

  private static final long serialVersionUID = 0L;

  /**
   * Each element is written as its own tag-1 field, so list order is wire order and decode
   * rebuilds the list in that same order.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.estimate.Estimate$EstimatePackage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Estimate.EstimatePackage> packages;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceContact#ADAPTER"
  )
  public final InvoiceContact payer;

  /**
   * Starts the message with no unknown fields.
   */
  public Estimate(List<Estimate.EstimatePackage> packages, InvoiceContact payer) {
    this(packages, payer, ByteString.EMPTY);
  }

  public Estimate(List<Estimate.EstimatePackage> packages, InvoiceContact payer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString below call methods on packages without a null check and rely
    // on the list stored here.
    this.packages = Internal.immutableCopyOf("packages", packages);
    this.payer = payer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.packages = Internal.copyOf(packages);
    builder.payer = payer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * payer may be null, so it is compared through Internal.equals. packages is compared as a list,
   * element by element in order.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Estimate)) return false;
    Estimate o = (Estimate) other;
    return unknownFields().equals(o.unknownFields())
        && packages.equals(o.packages)
        && Internal.equals(payer, o.payer);
  }

  /**
   * The hash is cached lazily. A list's hashCode depends on element order, so two estimates
   * holding the same packages in a different order generally hash differently.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + packages.hashCode();
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is prefixed with ", " and replace(0, 2, ...) swaps that first separator for
   * the prefix; for example, only a payer gives ", payer=P" and then "Estimate{payer=P}". With
   * nothing set, the builder is empty, replace clamps its end to the length, and the result is
   * "Estimate{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!packages.isEmpty()) builder.append(", packages=").append(packages);
    if (payer != null) builder.append(", payer=").append(payer);
    return builder.replace(0, 2, "Estimate{").append('}').toString();
  }

  /**
   * One package entry of an estimate, wrapping an optional Cart, with its own builder and adapter
   * laid out the same way as Estimate's.
   */
  public static final class EstimatePackage extends Message<EstimatePackage, EstimatePackage.Builder> {
    public static final ProtoAdapter<EstimatePackage> ADAPTER = new ProtoAdapter_EstimatePackage();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
    )
    public final Cart cart;

    public EstimatePackage(Cart cart) {
      this(cart, ByteString.EMPTY);
    }

    public EstimatePackage(Cart cart, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.cart = cart;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.cart = cart;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EstimatePackage)) return false;
      EstimatePackage o = (EstimatePackage) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(cart, o.cart);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (cart != null ? cart.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (cart != null) builder.append(", cart=").append(cart);
      return builder.replace(0, 2, "EstimatePackage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EstimatePackage, Builder> {
      public Cart cart;

      public Builder() {
      }

      public Builder cart(Cart cart) {
        this.cart = cart;
        return this;
      }

      @Override
      public EstimatePackage build() {
        // Unknown fields collected on the builder are attached to the built package.
        return new EstimatePackage(cart, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EstimatePackage extends ProtoAdapter<EstimatePackage> {
      public ProtoAdapter_EstimatePackage() {
        super(FieldEncoding.LENGTH_DELIMITED, EstimatePackage.class, "type.googleapis.com/squareup.client.estimate.Estimate.EstimatePackage", Syntax.PROTO_2, null);
      }

      /**
       * A null cart adds 0, so an empty package with no unknown fields encodes to 0 bytes.
       */
      @Override
      public int encodedSize(EstimatePackage value) {
        return Cart.ADAPTER.encodedSizeWithTag(1, value.cart)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EstimatePackage value) throws IOException {
        Cart.ADAPTER.encodeWithTag(writer, 1, value.cart);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EstimatePackage decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that endMessageAndGetUnknownFields needs after the loop;
        // nextTag returns -1 once this message's bytes are used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A second tag 1 replaces the cart set by the first.
            case 1: builder.cart(Cart.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Runs only after the loop has read every tag, so it can return all the skipped tags as
        // unknown fields.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public EstimatePackage redact(EstimatePackage value) {
        // Works on a builder from newBuilder, leaving the immutable original untouched. The cart
        // is redacted through its adapter and the unknown fields are cleared.
        Builder builder = value.newBuilder();
        if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<Estimate, Builder> {
    public List<Estimate.EstimatePackage> packages;

    public InvoiceContact payer;

    /**
     * Starts with an empty mutable list, so decode can add packages one at a time without calling
     * packages().
     */
    public Builder() {
      packages = Internal.newMutableList();
    }

    /**
     * Checks the elements with Internal.checkElementsNotNull and then stores the caller's list
     * object itself, so changes the caller makes to that list afterwards are seen by the builder.
     */
    public Builder packages(List<Estimate.EstimatePackage> packages) {
      Internal.checkElementsNotNull(packages);
      this.packages = packages;
      return this;
    }

    public Builder payer(InvoiceContact payer) {
      this.payer = payer;
      return this;
    }

    @Override
    public Estimate build() {
      return new Estimate(packages, payer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Estimate extends ProtoAdapter<Estimate> {
    public ProtoAdapter_Estimate() {
      super(FieldEncoding.LENGTH_DELIMITED, Estimate.class, "type.googleapis.com/squareup.client.estimate.Estimate", Syntax.PROTO_2, null);
    }

    /**
     * Sums each package under tag 1, the payer under tag 2 and the unknown bytes. For example, two
     * packages whose bodies are 10 and 0 bytes cost (1+1+10) + (1+1+0) = 14 bytes for tag 1, since
     * even an empty package keeps its tag and zero length.
     */
    @Override
    public int encodedSize(Estimate value) {
      return Estimate.EstimatePackage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.packages)
          + InvoiceContact.ADAPTER.encodedSizeWithTag(2, value.payer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Estimate value) throws IOException {
      // Packages go first, in list order, then the payer, then the preserved unknown bytes.
      Estimate.EstimatePackage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packages);
      InvoiceContact.ADAPTER.encodeWithTag(writer, 2, value.payer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Estimate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 field appends one package to the builder's list, so N occurrences yield N
          // packages in input order. Tag 2 replaces any earlier payer.
          case 1: builder.packages.add(Estimate.EstimatePackage.ADAPTER.decode(reader)); break;
          case 2: builder.payer(InvoiceContact.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Estimate redact(Estimate value) {
      Builder builder = value.newBuilder();
      // Each package is redacted with EstimatePackage.ADAPTER through Internal.redactElements, and
      // that adapter in turn redacts the package's cart.
      Internal.redactElements(builder.packages, Estimate.EstimatePackage.ADAPTER);
      // The payer is redacted only when present.
      if (builder.payer != null) builder.payer = InvoiceContact.ADAPTER.redact(builder.payer);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
