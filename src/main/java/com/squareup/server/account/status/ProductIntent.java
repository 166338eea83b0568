/*
 * Holds a single optional string as an immutable protobuf message that the nested adapter encodes
 * and decodes and that CREATOR parcels through the same adapter. Unrecognized fields from the wire
 * are kept and written back out. Modified copies come from newBuilder; overlay makes one only when
 * the other message sets the string, and populateDefaults has no default to apply, so both may
 * return the same instance.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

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
 * The product the merchant is best served by.
 */
public final class ProductIntent extends AndroidMessage<ProductIntent, ProductIntent.Builder>
    implements PopulatesDefaults<ProductIntent>, OverlaysMessage<ProductIntent> {
  /**
   * Initialized before CREATOR, which captures it.
   */
  public static final ProtoAdapter<ProductIntent> ADAPTER = new ProtoAdapter_ProductIntent();

  public static final Parcelable.Creator<ProductIntent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means absent; an empty string counts as present and is still encoded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String best_available;

  public ProductIntent(String best_available) {
    this(best_available, ByteString.EMPTY);
  }

  public ProductIntent(String best_available, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.best_available = best_available;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.best_available = best_available;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProductIntent)) return false;
    ProductIntent o = (ProductIntent) other;
    // Unknown fields take part in equality, so two messages with the same string but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(best_available, o.best_available);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; a computed 0 is not remembered and gets recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (best_available != null ? best_available.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (best_available != null) builder.append(", best_available=").append(best_available);
    // With best_available "x" the buffer ", best_available=x" becomes
    // "ProductIntent{best_available=x}".
    return builder.replace(0, 2, "ProductIntent{").append('}').toString();
  }

  @Override
  public ProductIntent populateDefaults() {
    Builder builder = null;
    // No default is declared, so the same instance always comes back.
    return builder == null ? this : builder.build();
  }

  @Override
  public ProductIntent overlay(ProductIntent overlay) {
    Builder builder = null;
    // A non-null overlay string replaces this one, even if empty; a null one returns this instance
    // unchanged.
    if (overlay.best_available != null) builder = requireBuilder(builder).best_available(overlay.best_available);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ProductIntent, Builder> {
    public String best_available;

    public Builder() {
    }

    public Builder best_available(String best_available) {
      this.best_available = best_available;
      return this;
    }

    @Override
    public ProductIntent build() {
      return new ProductIntent(best_available, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProductIntent extends ProtoAdapter<ProductIntent> {
    public ProtoAdapter_ProductIntent() {
      super(FieldEncoding.LENGTH_DELIMITED, ProductIntent.class);
    }

    @Override
    public int encodedSize(ProductIntent value) {
      // Must match encode; a string costs its key byte, a length varint and its UTF-8 bytes, so
      // "x" takes three bytes.
      return (value.best_available != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.best_available) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProductIntent value) throws IOException {
      if (value.best_available != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.best_available);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProductIntent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first value.
          case 1: builder.best_available(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Stored so it is re-encoded after the known field.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProductIntent redact(ProductIntent value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; best_available is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
