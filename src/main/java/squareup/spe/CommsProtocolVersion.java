/*
 * Carries three optional unsigned 32-bit version numbers, ep, transport and app, under protobuf
 * tags 1, 2 and 3 as an immutable Wire message that also keeps unrecognised fields. Instances are
 * built through the constructors or Builder, and newBuilder copies every field and the unknown
 * bytes back for modification. ADAPTER computes the size, writes the fields in tag order followed
 * by the unknown bytes, reads them back in any order, and redacts by discarding only the unknown
 * fields.
 */
package squareup.spe;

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

public final class CommsProtocolVersion extends Message<CommsProtocolVersion, CommsProtocolVersion.Builder> {
  public static final ProtoAdapter<CommsProtocolVersion> ADAPTER = new ProtoAdapter_CommsProtocolVersion();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied anywhere in this class. A field left unset stays null,
   * and callers read these constants when they want the zero default.
   */
  public static final Integer DEFAULT_EP = 0;

  public static final Integer DEFAULT_TRANSPORT = 0;

  public static final Integer DEFAULT_APP = 0;

  /**
   * UINT32 values are held in a signed Integer, so a wire value above Integer.MAX_VALUE, such as
   * 4294967295, reads back as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer ep;

  /**
   * Transport version
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transport;

  /**
   * Application version
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer app;

  public CommsProtocolVersion(Integer ep, Integer transport, Integer app) {
    this(ep, transport, app, ByteString.EMPTY);
  }

  /**
   * Any argument may be null, which means the field is absent and will not be encoded.
   */
  public CommsProtocolVersion(Integer ep, Integer transport, Integer app, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ep = ep;
    this.transport = transport;
    this.app = app;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ep = ep;
    builder.transport = transport;
    builder.app = app;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommsProtocolVersion)) return false;
    CommsProtocolVersion o = (CommsProtocolVersion) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ep, o.ep)
        && Internal.equals(transport, o.transport)
        && Internal.equals(app, o.app);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ep != null ? ep.hashCode() : 0);
      result = result * 37 + (transport != null ? transport.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ep != null) builder.append(", ep=").append(ep);
    if (transport != null) builder.append(", transport=").append(transport);
    if (app != null) builder.append(", app=").append(app);
    // For ep=1, app=3 and transport null, this gives "CommsProtocolVersion{ep=1, app=3}"; absent
    // fields are left out rather than printed as null.
    return builder.replace(0, 2, "CommsProtocolVersion{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CommsProtocolVersion, Builder> {
    public Integer ep;

    /**
     * Transport version
     */
    public Integer transport;

    /**
     * Application version
     */
    public Integer app;

    public Builder ep(Integer ep) {
      this.ep = ep;
      return this;
    }

    public Builder transport(Integer transport) {
      this.transport = transport;
      return this;
    }

    public Builder app(Integer app) {
      this.app = app;
      return this;
    }

    @Override
    public CommsProtocolVersion build() {
      // No field is required, so build succeeds even when all three are null.
      return new CommsProtocolVersion(ep, transport, app, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CommsProtocolVersion extends ProtoAdapter<CommsProtocolVersion> {
    public ProtoAdapter_CommsProtocolVersion() {
      super(FieldEncoding.LENGTH_DELIMITED, CommsProtocolVersion.class, "type.googleapis.com/squareup.spe.CommsProtocolVersion", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CommsProtocolVersion value) {
      // Each field that is set costs a one-byte key plus its varint. For example, ep=1 and
      // transport=2 with app null come to 2 + 2 + 0 = 4 bytes before unknown fields.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.ep)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.transport)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.app)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommsProtocolVersion value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.ep);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.transport);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.app);
      // Unknown fields are appended after the known ones, so their original position relative to
      // tags 1 to 3 is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommsProtocolVersion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ep(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.transport(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.app(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are stored here and attached later through
            // endMessageAndGetUnknownFields, so they survive a decode followed by a re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CommsProtocolVersion redact(CommsProtocolVersion value) {
      Builder builder = value.newBuilder();
      // No known field is marked for redaction, so only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
