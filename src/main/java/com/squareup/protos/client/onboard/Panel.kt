/*
 * Holds one onboarding panel as an immutable protobuf message: name and title strings, an optional
 * Navigation and a list of Components, plus the bytes of any tags it does not recognise. Instances
 * come from the constructor, copy, Builder.build or ADAPTER.decode, and newBuilder turns one back
 * into a Builder. ADAPTER uses the tag numbers in the field annotations (1 name, 2 title, 3
 * navigation, 4 components). A tag change must therefore be made in encodedSize, encode and decode
 * together.
 */
package com.squareup.protos.client.onboard

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A screen of the onboarding flow. A Kotlin message, so that its builder's components list can be
 * added to with +=.
 */
class Panel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.onboard.Navigation#ADAPTER"
  )
  @JvmField
  val navigation: Navigation? = null,
  components: List<Component> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Panel, Panel.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each element travels as its own tag-4 record, and decode appends them in
   * arrival order.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.onboard.Component#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val components: List<Component> = immutableCopyOf("components", components)

  /**
   * Unknown fields are carried over too, so calling build() on an untouched builder gives a Panel
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.title = title
    builder.navigation = navigation
    builder.components = components
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count: two panels with the same known values but different unrecognised tags
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Panel) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (title != other.title) return false
    if (navigation != other.navigation) return false
    if (components != other.components) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not computed yet", so a
   * panel whose hash really is 0 recomputes it on every call. Each field is folded in as result *
   * 37 + its hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (name?.hashCode() ?: 0)
    result = result * 37 + (title?.hashCode() ?: 0)
    result = result * 37 + (navigation?.hashCode() ?: 0)
    result = result * 37 + components.hashCode()
    hashCode = result
    return result
  }

  /**
   * Only set fields are listed and unknown fields are never shown; with nothing set the result is
   * "Panel{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (navigation != null) result += """navigation=$navigation"""
    if (components.isNotEmpty()) result += """components=$components"""
    return result.joinToString(prefix = "Panel{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(title = "x") changes only the title;
   * redact relies on this to replace just three fields.
   */
  fun copy(
    name: String? = this.name,
    title: String? = this.title,
    navigation: Navigation? = this.navigation,
    components: List<Component> = this.components,
    unknownFields: ByteString = this.unknownFields
  ): Panel = Panel(name, title, navigation, components, unknownFields)

  class Builder : Message.Builder<Panel, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var navigation: Navigation? = null

    // Read-only List: builder.components += c builds a new list and reassigns it, without passing
    // through components().
    @JvmField
    var components: List<Component> = emptyList()

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun title(title: String?): Builder {
      this.title = title
      return this
    }

    fun navigation(navigation: Navigation?): Builder {
      this.navigation = navigation
      return this
    }

    fun components(components: List<Component>): Builder {
      checkElementsNotNull(components)
      this.components = components
      return this
    }

    override fun build(): Panel = Panel(
      name = name,
      title = title,
      navigation = navigation,
      components = components,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Panel> = object : ProtoAdapter<Panel>(
      FieldEncoding.LENGTH_DELIMITED,
      Panel::class,
      "type.googleapis.com/squareup.client.onboard.Panel",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes: each field's tagged size plus the raw
      // unknown bytes, with a null field or empty list adding nothing.
      override fun encodedSize(value: Panel): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        size += Navigation.ADAPTER.encodedSizeWithTag(3, value.navigation)
        size += Component.ADAPTER.asRepeated().encodedSizeWithTag(4, value.components)
        return size
      }

      // Known fields go out in tag order and the kept unknown bytes last, so after a round trip
      // unknown tags follow the known ones wherever they first appeared.
      override fun encode(writer: ProtoWriter, value: Panel) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        Navigation.ADAPTER.encodeWithTag(writer, 3, value.navigation)
        Component.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.components)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1, 2 or 3 overwrites the earlier value: tag 1 read as "a" then "b" leaves
      // name "b". Each tag 4 adds a component, and forEachTag returns what readUnknownField
      // recorded.
      override fun decode(reader: ProtoReader): Panel {
        var name: String? = null
        var title: String? = null
        var navigation: Navigation? = null
        val components = mutableListOf<Component>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> navigation = Navigation.ADAPTER.decode(reader)
            4 -> components.add(Component.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Panel(
          name = name,
          title = title,
          navigation = navigation,
          components = components,
          unknownFields = unknownFields
        )
      }

      // Runs the nested adapters' redact on navigation and every component and drops unknown
      // fields, while name and title stay unchanged.
      override fun redact(value: Panel): Panel = value.copy(
        navigation = value.navigation?.let(Navigation.ADAPTER::redact),
        components = value.components.redactElements(Component.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets an Android Parcel carry a Panel, with ADAPTER doing the reading and writing.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Panel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
