/*
 * Groups what describes where an event came from: nested Application, Coordinates, Device and
 * OperatingSystem messages, plus a user_agent string. These are all optional proto2 fields, and
 * ADAPTER reads and writes them as one message. The adapter hands each nested field to that type's
 * own ADAPTER when sizing, encoding, decoding and redacting, so a Source is handled by walking its
 * parts one level down. Built instances cannot be changed. newBuilder copies the same nested
 * instances and the unknown bytes into a Builder for making changes.
 */
package com.squareup.protos.eventstream.v1;

import com.squareup.protos.common.location.Coordinates;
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

public final class Source extends Message<Source, Source.Builder> {
  public static final ProtoAdapter<Source> ADAPTER = new ProtoAdapter_Source();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_AGENT = "";

  /**
   * The adapter string tells Wire which ProtoAdapter handles this tag when fields are found by
   * reflection. It must name the same adapter that ProtoAdapter_Source uses for tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.eventstream.v1.Application#ADAPTER"
  )
  public final Application application;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.location.Coordinates#ADAPTER"
  )
  public final Coordinates coordinates;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.eventstream.v1.Device#ADAPTER"
  )
  public final Device device;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.eventstream.v1.OperatingSystem#ADAPTER"
  )
  public final OperatingSystem os;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_agent;

  public Source(Application application, Coordinates coordinates, Device device, OperatingSystem os, String user_agent) {
    this(application, coordinates, device, os, user_agent, ByteString.EMPTY);
  }

  /**
   * Any of the nested messages or user_agent may be null, meaning absent. The nested messages are
   * stored by reference, and unknownFields is kept for re-encoding.
   */
  public Source(Application application, Coordinates coordinates, Device device, OperatingSystem os, String user_agent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.application = application;
    this.coordinates = coordinates;
    this.device = device;
    this.os = os;
    this.user_agent = user_agent;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.application = application;
    builder.coordinates = coordinates;
    builder.device = device;
    builder.os = os;
    builder.user_agent = user_agent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Source)) return false;
    Source o = (Source) other;
    // Nested messages are compared with their own equals methods, so two Sources match only if
    // each nested value matches deeply and the unknown bytes are the same.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(application, o.application)
        && Internal.equals(coordinates, o.coordinates)
        && Internal.equals(device, o.device)
        && Internal.equals(os, o.os)
        && Internal.equals(user_agent, o.user_agent);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed yet. Each nested
    // message's hashCode is folded in as result*37+h, and each nested message caches its own hash
    // the same way.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (application != null ? application.hashCode() : 0);
      result = result * 37 + (coordinates != null ? coordinates.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (os != null ? os.hashCode() : 0);
      result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested messages are appended through their own toString, for example
    // "os=OperatingSystem{type=x}". Only user_agent goes through Internal.sanitize.
    if (application != null) builder.append(", application=").append(application);
    if (coordinates != null) builder.append(", coordinates=").append(coordinates);
    if (device != null) builder.append(", device=").append(device);
    if (os != null) builder.append(", os=").append(os);
    if (user_agent != null) builder.append(", user_agent=").append(Internal.sanitize(user_agent));
    return builder.replace(0, 2, "Source{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Source, Builder> {
    public Application application;

    public Coordinates coordinates;

    public Device device;

    public OperatingSystem os;

    public String user_agent;

    public Builder() {
    }

    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    public Builder coordinates(Coordinates coordinates) {
      this.coordinates = coordinates;
      return this;
    }

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    public Builder os(OperatingSystem os) {
      this.os = os;
      return this;
    }

    public Builder user_agent(String user_agent) {
      this.user_agent = user_agent;
      return this;
    }

    @Override
    public Source build() {
      return new Source(application, coordinates, device, os, user_agent, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Source extends ProtoAdapter<Source> {
    public ProtoAdapter_Source() {
      super(FieldEncoding.LENGTH_DELIMITED, Source.class, "type.googleapis.com/squareup.eventstream.v1.Source", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Source value) {
      // Each nested message's size comes from its adapter's encodedSizeWithTag. For a
      // length-delimited message this is the tag, plus a varint of the inner size, plus the inner
      // bytes, so a nested OperatingSystem with inner size 5 adds 1+1+5=7 bytes. Null fields add
      // 0.
      return Application.ADAPTER.encodedSizeWithTag(1, value.application)
          + Coordinates.ADAPTER.encodedSizeWithTag(2, value.coordinates)
          + Device.ADAPTER.encodedSizeWithTag(3, value.device)
          + OperatingSystem.ADAPTER.encodedSizeWithTag(4, value.os)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_agent)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Source value) throws IOException {
      // Writes fields in tag order. Each nested adapter writes the length prefix and then its own
      // fields, so encodedSize must agree with what these calls write.
      Application.ADAPTER.encodeWithTag(writer, 1, value.application);
      Coordinates.ADAPTER.encodeWithTag(writer, 2, value.coordinates);
      Device.ADAPTER.encodeWithTag(writer, 3, value.device);
      OperatingSystem.ADAPTER.encodeWithTag(writer, 4, value.os);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_agent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Source decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each nested case reads one length-delimited field with that type's adapter. If a tag
      // appears twice, the later nested message replaces the earlier one and is not merged with
      // it. Unknown tags are kept for the built message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.application(Application.ADAPTER.decode(reader)); break;
          case 2: builder.coordinates(Coordinates.ADAPTER.decode(reader)); break;
          case 3: builder.device(Device.ADAPTER.decode(reader)); break;
          case 4: builder.os(OperatingSystem.ADAPTER.decode(reader)); break;
          case 5: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Source redact(Source value) {
      Builder builder = value.newBuilder();
      // Each present nested message is replaced by its adapter's redacted copy. Null fields are
      // skipped to avoid calling redact on null. user_agent is carried over unchanged.
      if (builder.application != null) builder.application = Application.ADAPTER.redact(builder.application);
      if (builder.coordinates != null) builder.coordinates = Coordinates.ADAPTER.redact(builder.coordinates);
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      if (builder.os != null) builder.os = OperatingSystem.ADAPTER.redact(builder.os);
      // Only this level's unknown bytes are cleared here. The nested levels clear their own in the
      // redact calls above.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
