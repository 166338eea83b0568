/*
 * Describes a search for resource availability as an immutable Wire protobuf message: a repeated
 * list of time ranges plus three optional strings, a unit token, an item variation token and a
 * reservation id to ignore. The Builder starts with an empty mutable list. Decode appends each tag
 * 1 entry to that list and sets the strings, and build freezes the list into the message through
 * Internal.immutableCopyOf. Encoding writes tags 1 to 4 in order, followed by kept unknown fields.
 * Redact redacts each time range and leaves the strings untouched.
 */
package com.squareup.protos.appointments.api;

import com.squareup.protos.connect.v2.common.TimeRange;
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

public final class SearchResourceAvailabilitiesQuery extends Message<SearchResourceAvailabilitiesQuery, SearchResourceAvailabilitiesQuery.Builder> {
  public static final ProtoAdapter<SearchResourceAvailabilitiesQuery> ADAPTER = new ProtoAdapter_SearchResourceAvailabilitiesQuery();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are declarations only; build and decode leave an unset string
   * field null.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_ITEM_VARIATION_TOKEN = "";

  public static final String DEFAULT_IGNORED_RESERVATION_ID = "";

  /**
   * The Builder starts this list empty, which is why equals, hashCode and toString call methods on
   * it without the null checks the string fields get.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.common.TimeRange#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TimeRange> available_between;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_variation_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ignored_reservation_id;

  public SearchResourceAvailabilitiesQuery(List<TimeRange> available_between, String unit_token,
      String item_variation_token, String ignored_reservation_id) {
    this(available_between, unit_token, item_variation_token, ignored_reservation_id, ByteString.EMPTY);
  }

  public SearchResourceAvailabilitiesQuery(List<TimeRange> available_between, String unit_token,
      String item_variation_token, String ignored_reservation_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is turned into an immutable copy here, so later edits to the Builder's list after
    // build do not reach this message.
    this.available_between = Internal.immutableCopyOf("available_between", available_between);
    this.unit_token = unit_token;
    this.item_variation_token = item_variation_token;
    this.ignored_reservation_id = ignored_reservation_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy lets the new builder add or redact elements without touching this
    // message's immutable list.
    builder.available_between = Internal.copyOf(available_between);
    builder.unit_token = unit_token;
    builder.item_variation_token = item_variation_token;
    builder.ignored_reservation_id = ignored_reservation_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchResourceAvailabilitiesQuery)) return false;
    SearchResourceAvailabilitiesQuery o = (SearchResourceAvailabilitiesQuery) other;
    return unknownFields().equals(o.unknownFields())
        && available_between.equals(o.available_between)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(item_variation_token, o.item_variation_token)
        && Internal.equals(ignored_reservation_id, o.ignored_reservation_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the list hash and the three string hashes into the unknown-field hash with
      // multiplier 37; a null string contributes 0, and the result is cached as in the other
      // messages.
      result = result * 37 + available_between.hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (item_variation_token != null ? item_variation_token.hashCode() : 0);
      result = result * 37 + (ignored_reservation_id != null ? ignored_reservation_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out like an absent field; for example, a query with only unit_token
    // set prints as SearchResourceAvailabilitiesQuery{unit_token=...}, with the value passed
    // through Internal.sanitize.
    if (!available_between.isEmpty()) builder.append(", available_between=").append(available_between);
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (item_variation_token != null) builder.append(", item_variation_token=").append(Internal.sanitize(item_variation_token));
    if (ignored_reservation_id != null) builder.append(", ignored_reservation_id=").append(Internal.sanitize(ignored_reservation_id));
    return builder.replace(0, 2, "SearchResourceAvailabilitiesQuery{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchResourceAvailabilitiesQuery, Builder> {
    public List<TimeRange> available_between;

    public String unit_token;

    public String item_variation_token;

    public String ignored_reservation_id;

    public Builder() {
      // Starting from an empty mutable list lets decode call add on it directly for each repeated
      // entry.
      available_between = Internal.newMutableList();
    }

    public Builder available_between(List<TimeRange> available_between) {
      // Rejects a list holding null elements up front; the list itself is stored as given, so the
      // caller's later edits still show up until build copies it.
      Internal.checkElementsNotNull(available_between);
      this.available_between = available_between;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder item_variation_token(String item_variation_token) {
      this.item_variation_token = item_variation_token;
      return this;
    }

    public Builder ignored_reservation_id(String ignored_reservation_id) {
      this.ignored_reservation_id = ignored_reservation_id;
      return this;
    }

    @Override
    public SearchResourceAvailabilitiesQuery build() {
      return new SearchResourceAvailabilitiesQuery(available_between, unit_token, item_variation_token, ignored_reservation_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchResourceAvailabilitiesQuery extends ProtoAdapter<SearchResourceAvailabilitiesQuery> {
    public ProtoAdapter_SearchResourceAvailabilitiesQuery() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchResourceAvailabilitiesQuery.class, "type.googleapis.com/squareup.appointments.api.SearchResourceAvailabilitiesQuery", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchResourceAvailabilitiesQuery value) {
      // asRepeated sizes each TimeRange as its own tag 1 record, so an empty list contributes 0
      // bytes, and null strings likewise add nothing.
      return TimeRange.ADAPTER.asRepeated().encodedSizeWithTag(1, value.available_between)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_variation_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ignored_reservation_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchResourceAvailabilitiesQuery value) throws IOException {
      TimeRange.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.available_between);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_variation_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ignored_reservation_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchResourceAvailabilitiesQuery decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence appends one TimeRange, so three encoded ranges decode into a
          // three-element list in wire order; a repeated string tag instead overwrites the earlier
          // value.
          case 1: builder.available_between.add(TimeRange.ADAPTER.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.item_variation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ignored_reservation_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchResourceAvailabilitiesQuery redact(SearchResourceAvailabilitiesQuery value) {
      Builder builder = value.newBuilder();
      // Redacts the elements of the builder's copied list in place; the three strings are kept as
      // they are, and only unknown fields are cleared.
      Internal.redactElements(builder.available_between, TimeRange.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
