/*
 * Describes one element of an onboarding panel: its kind, its settings keyed by name, and a list
 * of validators. The message is immutable and is built through the Builder or decoded by the
 * private adapter. The adapter writes the kind as an enum under tag 1, the settings as one map
 * entry per tag-2 record, and the validators as one record each under tag 3. On decoding, an enum
 * number the code does not recognise is kept as an unknown varint field instead of being lost, and
 * it is written back out. The map adapter is created on first use and then reused for sizing,
 * encoding and decoding.
 */
package com.squareup.protos.client.onboard;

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
import java.util.Map;

import okio.ByteString;

/**
 * One element of a panel: its type, its settings by name, and the checks on what is entered.
 */
public final class Component extends Message<Component, Component.Builder> {
  public static final ProtoAdapter<Component> ADAPTER = new ProtoAdapter_Component();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor decode fills this in, so an absent type stays null in the message.
   */
  public static final ComponentType DEFAULT_TYPE = ComponentType.PANEL_TITLE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.onboard.ComponentType#ADAPTER"
  )
  public final ComponentType type;

  /**
   * Wire tag 2, a map from a string name to a PropertyMapEntry. On the wire each key/value pair is
   * a separate tag-2 record.
   */
  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.protos.client.onboard.PropertyMapEntry#ADAPTER"
  )
  public final Map<String, PropertyMapEntry> properties;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.onboard.Validator#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Validator> validators;

  public Component(ComponentType type, Map<String, PropertyMapEntry> properties,
      List<Validator> validators) {
    this(type, properties, validators, ByteString.EMPTY);
  }

  public Component(ComponentType type, Map<String, PropertyMapEntry> properties,
      List<Validator> validators, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    // Both collections are stored through Internal.immutableCopyOf. equals, hashCode and toString
    // then use them without null checks.
    this.properties = Internal.immutableCopyOf("properties", properties);
    this.validators = Internal.immutableCopyOf("validators", validators);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    // The builder receives mutable copies of the map and the list, so changes made through the
    // builder leave this message untouched.
    builder.properties = Internal.copyOf(properties);
    builder.validators = Internal.copyOf(validators);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Component)) return false;
    Component o = (Component) other;
    // Map equality ignores the order of entries, while validator equality depends on list order.
    // Unknown fields must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && properties.equals(o.properties)
        && validators.equals(o.validators);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed. The result is
    // ((u*37 + t)*37 + p)*37 + v, where t is 0 for a null type.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + properties.hashCode();
      result = result * 37 + validators.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // An empty map or list is left out, so a component with only a type prints as
    // "Component{type=...}".
    if (!properties.isEmpty()) builder.append(", properties=").append(properties);
    if (!validators.isEmpty()) builder.append(", validators=").append(validators);
    return builder.replace(0, 2, "Component{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Component, Builder> {
    public ComponentType type;

    public Map<String, PropertyMapEntry> properties;

    public List<Validator> validators;

    public Builder() {
      properties = Internal.newMutableMap();
      validators = Internal.newMutableList();
    }

    public Builder type(ComponentType type) {
      this.type = type;
      return this;
    }

    public Builder properties(Map<String, PropertyMapEntry> properties) {
      // Only null values are checked here. The builder then holds the caller's map itself, so
      // edits the caller makes to it before build() carry through.
      Internal.checkElementsNotNull(properties);
      this.properties = properties;
      return this;
    }

    public Builder validators(List<Validator> validators) {
      Internal.checkElementsNotNull(validators);
      this.validators = validators;
      return this;
    }

    @Override
    public Component build() {
      return new Component(type, properties, validators, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Component extends ProtoAdapter<Component> {
    /**
     * Caches the map adapter that propertiesAdapter creates on its first call, and is null until
     * then.
     */
    private ProtoAdapter<Map<String, PropertyMapEntry>> properties;

    public ProtoAdapter_Component() {
      super(FieldEncoding.LENGTH_DELIMITED, Component.class, "type.googleapis.com/squareup.client.onboard.Component", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Component value) {
      // The sum must match the bytes encode writes, since it becomes the length prefix when a
      // Component is nested. Each map entry counts as its own tag-2 record.
      return ComponentType.ADAPTER.encodedSizeWithTag(1, value.type)
          + propertiesAdapter().encodedSizeWithTag(2, value.properties)
          + Validator.ADAPTER.asRepeated().encodedSizeWithTag(3, value.validators)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Component value) throws IOException {
      ComponentType.ADAPTER.encodeWithTag(writer, 1, value.type);
      propertiesAdapter().encodeWithTag(writer, 2, value.properties);
      Validator.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validators);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Component decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // The enum adapter is the source of EnumConstantNotFoundException, which is caught
            // here for a wire number that fromValue does not know.
            try {
              builder.type(ComponentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the unrecognised number as an unknown varint under tag 1, so encode writes
              // it back. For example, a type number of 20 leaves type null but survives a round
              // trip.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-2 record decodes to a one-entry map that is merged in. If a key repeats, the
          // later entry replaces the earlier one.
          case 2: builder.properties.putAll(propertiesAdapter().decode(reader)); break;
          // Each tag-3 record appends one validator, in wire order.
          case 3: builder.validators.add(Validator.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Component redact(Component value) {
      Builder builder = value.newBuilder();
      // Redacts every map value through PropertyMapEntry's adapter, while the keys stay as they
      // are.
      Internal.redactElements(builder.properties, PropertyMapEntry.ADAPTER);
      Internal.redactElements(builder.validators, Validator.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, PropertyMapEntry>> propertiesAdapter() {
      // The adapter is built on first use, stored in the field and reused by later calls. Two
      // calls that both find the field null would each build one, and the last one assigned is
      // kept.
      ProtoAdapter<Map<String, PropertyMapEntry>> result = this.properties;
      if (result == null) {
        result = this.properties = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PropertyMapEntry.ADAPTER);
      }
      return result;
    }
  }
}
