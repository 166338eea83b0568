/*
 * Represents a proto2 message holding an id string, a market-page flag, a bookable-mode enum and a
 * repeated list of ObjectId entries, and converts it to and from wire bytes. Instances are
 * immutable. Builder collects field values, and build() hands them to the full constructor;
 * newBuilder() goes the other way, copying the fields back out. The nested adapter writes tags 1
 * to 4 in order, followed by any unknown bytes. Its decode fills a Builder field by field before
 * building, and keeps bytes with unrecognised tags as unknown fields so that re-encoding preserves
 * them.
 */
package com.squareup.protos.agenda;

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

import shadow.com.squareup.api.sync.ObjectId;

public final class Widget extends Message<Widget, Widget.Builder> {
  /**
   * Shared codec used for encoding, decoding and redaction; the constructor passes it to the base
   * Message.
   */
  public static final ProtoAdapter<Widget> ADAPTER = new ProtoAdapter_Widget();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default values. Nothing in this class assigns them, so an absent field stays null and
   * callers must apply these themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final Boolean DEFAULT_IS_MARKET_PAGE = false;

  public static final BookableMode DEFAULT_BOOKABLE_MODE = BookableMode.ALL;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_market_page;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.agenda.BookableMode#ADAPTER"
  )
  public final BookableMode bookable_mode;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> service;

  public Widget(String id, Boolean is_market_page, BookableMode bookable_mode,
      List<ObjectId> service) {
    this(id, is_market_page, bookable_mode, service, ByteString.EMPTY);
  }

  public Widget(String id, Boolean is_market_page, BookableMode bookable_mode,
      List<ObjectId> service, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.is_market_page = is_market_page;
    this.bookable_mode = bookable_mode;
    // Stored as an immutable copy, so later changes to the caller's list or to a Builder's list
    // never reach this message.
    this.service = Internal.immutableCopyOf("service", service);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.is_market_page = is_market_page;
    builder.bookable_mode = bookable_mode;
    // Mutable copy, so adding to the builder's list leaves this immutable instance unchanged.
    builder.service = Internal.copyOf(service);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Widget)) return false;
    Widget o = (Widget) other;
    // Unknown fields take part in equality. Two messages with the same known fields but different
    // preserved extra bytes are therefore not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(is_market_page, o.is_market_page)
        && Internal.equals(bookable_mode, o.bookable_mode)
        && service.equals(o.service);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached value as not yet computed, so a message whose hash really is 0
    // recomputes it on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (is_market_page != null ? is_market_page.hashCode() : 0);
      result = result * 37 + (bookable_mode != null ? bookable_mode.hashCode() : 0);
      result = result * 37 + service.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (is_market_page != null) builder.append(", is_market_page=").append(is_market_page);
    if (bookable_mode != null) builder.append(", bookable_mode=").append(bookable_mode);
    if (!service.isEmpty()) builder.append(", service=").append(service);
    // Every appended part starts with ", ". Replacing the first two characters turns ", id=a" into
    // "Widget{id=a}", and with no fields set the empty builder becomes "Widget{}".
    return builder.replace(0, 2, "Widget{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Widget, Builder> {
    public String id;

    public Boolean is_market_page;

    public BookableMode bookable_mode;

    public List<ObjectId> service;

    public Builder() {
      service = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder is_market_page(Boolean is_market_page) {
      this.is_market_page = is_market_page;
      return this;
    }

    public Builder bookable_mode(BookableMode bookable_mode) {
      this.bookable_mode = bookable_mode;
      return this;
    }

    /**
     * Rejects null elements but keeps the caller's list itself; build() makes the copy.
     */
    public Builder service(List<ObjectId> service) {
      Internal.checkElementsNotNull(service);
      this.service = service;
      return this;
    }

    @Override
    public Widget build() {
      return new Widget(id, is_market_page, bookable_mode, service, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Widget extends ProtoAdapter<Widget> {
    public ProtoAdapter_Widget() {
      super(FieldEncoding.LENGTH_DELIMITED, Widget.class, "type.googleapis.com/squareup.agenda.Widget", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Widget value) {
      // Must add up to exactly the bytes encode writes, so it uses the same adapters and tags,
      // plus the raw unknown-field bytes appended at the end.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_market_page)
          + BookableMode.ADAPTER.encodedSizeWithTag(3, value.bookable_mode)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(4, value.service)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Widget value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_market_page);
      BookableMode.ADAPTER.encodeWithTag(writer, 3, value.bookable_mode);
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.service);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Widget decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are exhausted.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.is_market_page(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: {
            try {
              builder.bookable_mode(BookableMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each repeated entry arrives as its own tagged record and is appended in arrival order.
          case 4: builder.service.add(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            // Recorded by the reader and handed back by endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Widget redact(Widget value) {
      Builder builder = value.newBuilder();
      // Only the nested ObjectId entries are redacted and the unknown fields dropped; id, flag and
      // mode are copied unchanged.
      Internal.redactElements(builder.service, ObjectId.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
