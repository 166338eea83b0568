/*
 * Immutable protobuf message holding an id, an ordinal and an ObjectId reference. It is built by
 * hand through Builder.build() or by the adapter's decode, which fills a Builder tag by tag and
 * keeps unrecognized tags as raw bytes. Those bytes travel with the message through newBuilder,
 * equals, hashCode and encode, so unknown data survives a decode-encode round trip. Only redact
 * drops them.
 */
package com.squareup.api.items;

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

import shadow.com.squareup.api.sync.ObjectId;

public final class FavoritesListPosition extends Message<FavoritesListPosition, FavoritesListPosition.Builder> {
  public static final ProtoAdapter<FavoritesListPosition> ADAPTER = new ProtoAdapter_FavoritesListPosition();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  /**
   * Proto2 default for ordinal. Neither build() nor decode substitutes it, so an absent ordinal
   * stays null.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId favorite_object;

  public FavoritesListPosition(String id, Integer ordinal, ObjectId favorite_object) {
    this(id, ordinal, favorite_object, ByteString.EMPTY);
  }

  /**
   * Every constructor path ends here; the shorter constructor passes ByteString.EMPTY, so a
   * message built in code carries no unknown fields.
   */
  public FavoritesListPosition(String id, Integer ordinal, ObjectId favorite_object,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.ordinal = ordinal;
    this.favorite_object = favorite_object;
  }

  /**
   * Copies field references and unknown bytes into a fresh Builder, so build() on an unchanged
   * builder gives an equal message; favorite_object is shared, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.ordinal = ordinal;
    builder.favorite_object = favorite_object;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavoritesListPosition)) return false;
    FavoritesListPosition o = (FavoritesListPosition) other;
    // Unknown fields take part in equality, so two positions with the same id, ordinal and object
    // but different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(favorite_object, o.favorite_object);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field; a result that happens to be 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (favorite_object != null ? favorite_object.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (favorite_object != null) builder.append(", favorite_object=").append(favorite_object);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class prefix; with all fields null the empty builder becomes "FavoritesListPosition{}".
    return builder.replace(0, 2, "FavoritesListPosition{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FavoritesListPosition, Builder> {
    public String id;

    public Integer ordinal;

    public ObjectId favorite_object;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder favorite_object(ObjectId favorite_object) {
      this.favorite_object = favorite_object;
      return this;
    }

    @Override
    public FavoritesListPosition build() {
      return new FavoritesListPosition(id, ordinal, favorite_object, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FavoritesListPosition extends ProtoAdapter<FavoritesListPosition> {
    public ProtoAdapter_FavoritesListPosition() {
      super(FieldEncoding.LENGTH_DELIMITED, FavoritesListPosition.class, "type.googleapis.com/squareup.api.items.FavoritesListPosition", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FavoritesListPosition value) {
      // Must agree with encode byte for byte, because the length written ahead of an enclosing
      // length-delimited value comes from this sum; null fields contribute nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ordinal)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.favorite_object)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FavoritesListPosition value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ordinal);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.favorite_object);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FavoritesListPosition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value in the builder, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.favorite_object(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and collected by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FavoritesListPosition redact(FavoritesListPosition value) {
      Builder builder = value.newBuilder();
      // Only the nested ObjectId goes through its own adapter's redact; id and ordinal are kept as
      // they are, and unknown fields are always dropped.
      if (builder.favorite_object != null) builder.favorite_object = ObjectId.ADAPTER.redact(builder.favorite_object);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
