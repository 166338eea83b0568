// Stand-in for Wire's ProtoAdapter: encodes, decodes, sizes and redacts one proto type in the protobuf wire format.
package com.squareup.wire

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.reflect.KClass
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.buffer
import okio.sink
import okio.source

abstract class ProtoAdapter<E>(
  internal val fieldEncoding: FieldEncoding,
  val type: KClass<*>?,
  val typeUrl: String?,
  val syntax: Syntax,
  /** The value that stands for "unset" (proto3 zero values, enum defaults), or null. */
  val identity: E?,
  val sourceFile: String?,
) {
  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?) : this(fieldEncoding, type, null, Syntax.PROTO_2, null, null)
  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?) :
    this(fieldEncoding, type, typeUrl, Syntax.PROTO_2, null, null)
  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax) :
    this(fieldEncoding, type, typeUrl, syntax, null, null)
  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: E?) :
    this(fieldEncoding, type, typeUrl, syntax, identity, null)
  constructor(fieldEncoding: FieldEncoding, type: Class<*>) : this(fieldEncoding, type.kotlin)
  constructor(fieldEncoding: FieldEncoding, type: Class<*>, typeUrl: String?, syntax: Syntax, identity: E?) :
    this(fieldEncoding, type.kotlin, typeUrl, syntax, identity, null)

  /** The size of [value] encoded without a tag or length prefix. */
  abstract fun encodedSize(value: E): Int

  @Throws(IOException::class)
  abstract fun encode(writer: ProtoWriter, value: E)

  /** Prepends [value]'s encoding to [writer]; by default it is encoded forwards and then prepended. */
  @Throws(IOException::class)
  open fun encode(writer: ReverseProtoWriter, value: E) {
    val buffer = Buffer()
    encode(ProtoWriter(buffer), value)
    writer.writeBytes(buffer.readByteString())
  }

  @Throws(IOException::class)
  abstract fun decode(reader: ProtoReader): E

  /** A copy of [value] with redacted fields cleared and unknown fields dropped. */
  abstract fun redact(value: E): E

  open fun toString(value: E): String = value.toString()

  /** The size of [value] as field [tag]: tag, length prefix for length-delimited types, then the value. Null costs 0. */
  open fun encodedSizeWithTag(tag: Int, value: E?): Int {
    if (value == null) return 0
    var size = encodedSize(value)
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) size += ProtoWriter.varint32Size(size)
    return size + ProtoWriter.tagSize(tag)
  }

  /** Writes [value] as field [tag]; null writes nothing. */
  @Throws(IOException::class)
  open fun encodeWithTag(writer: ProtoWriter, tag: Int, value: E?) {
    if (value == null) return
    writer.writeTag(tag, fieldEncoding)
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint32(encodedSize(value))
    encode(writer, value)
  }

  @Throws(IOException::class)
  fun encode(sink: BufferedSink, value: E) {
    val writer = ReverseProtoWriter()
    encode(writer, value)
    writer.writeTo(sink)
  }

  fun encode(value: E): ByteArray = Buffer().also { encode(it, value) }.readByteArray()

  fun encodeByteString(value: E): ByteString = Buffer().also { encode(it, value) }.readByteString()

  @Throws(IOException::class)
  fun encode(stream: OutputStream, value: E) {
    val sink = stream.sink().buffer()
    encode(sink, value)
    sink.emit()
  }

  @Throws(IOException::class)
  fun decode(bytes: ByteArray): E = decode(Buffer().write(bytes))

  @Throws(IOException::class)
  fun decode(bytes: ByteString): E = decode(Buffer().write(bytes))

  @Throws(IOException::class)
  fun decode(source: BufferedSource): E = decode(ProtoReader(source))

  @Throws(IOException::class)
  fun decode(stream: InputStream): E = decode(stream.source().buffer())

  /** An adapter for a repeated field, one tagged value per element. */
  fun asRepeated(): ProtoAdapter<List<E>> = RepeatedAdapter(this, packed = false)

  /** An adapter for a packed repeated field: all elements in one length-delimited value. */
  fun asPacked(): ProtoAdapter<List<E>> {
    require(fieldEncoding != FieldEncoding.LENGTH_DELIMITED) { "Unable to pack a length-delimited type." }
    return RepeatedAdapter(this, packed = true)
  }

  /** Thrown by an enum adapter's decode for a number with no constant; the caller keeps it as an unknown field. */
  class EnumConstantNotFoundException(
    @JvmField val value: Int,
    type: KClass<*>?,
  ) : IllegalArgumentException("Unknown enum tag $value for ${type?.java?.name}")

  companion object {
    /** The ADAPTER field of [type], a generated message or enum. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <M> get(type: Class<M>): ProtoAdapter<M> = try {
      type.getField("ADAPTER").get(null) as ProtoAdapter<M>
    } catch (e: ReflectiveOperationException) {
      throw IllegalArgumentException("failed to access ${type.name}#ADAPTER", e)
    }

    /** The adapter named "fully.qualified.Class#FIELD", as a WireField names it. */
    @JvmStatic
    fun get(adapterString: String): ProtoAdapter<*> = try {
      val hash = adapterString.indexOf('#')
      val className = adapterString.substring(0, hash)
      val owner = Class.forName(className, true, ProtoAdapter::class.java.classLoader)
      owner.getField(adapterString.substring(hash + 1)).get(null) as ProtoAdapter<*>
    } catch (e: ReflectiveOperationException) {
      throw IllegalArgumentException("failed to access $adapterString", e)
    }

    /** An adapter for a map field: each entry a message with the key as field 1 and the value as field 2. */
    @JvmStatic
    fun <K, V> newMapAdapter(keyAdapter: ProtoAdapter<K>, valueAdapter: ProtoAdapter<V>): ProtoAdapter<Map<K, V>> =
      MapAdapter(keyAdapter, valueAdapter)

    /** An adapter for [type] built from its @WireField fields and its nested Builder class. */
    @JvmStatic
    fun <M : Message<M, B>, B : Message.Builder<M, B>> newMessageAdapter(type: Class<M>): ProtoAdapter<M> =
      RuntimeMessageAdapter.create(type)

    @JvmField val BOOL: ProtoAdapter<Boolean> = object : ProtoAdapter<Boolean>(
      FieldEncoding.VARINT, Boolean::class, null, Syntax.PROTO_2, false, null
    ) {
      override fun encodedSize(value: Boolean): Int = 1
      override fun encode(writer: ProtoWriter, value: Boolean) = writer.writeVarint32(if (value) 1 else 0)
      // Any nonzero varint reads as true here; Wire's BOOL accepts only 0 and 1 and throws
      // IOException for other values.
      override fun decode(reader: ProtoReader): Boolean = reader.readVarint64() != 0L
      override fun redact(value: Boolean): Boolean = throw UnsupportedOperationException()
    }

    @JvmField val INT32: ProtoAdapter<Int> = object : ProtoAdapter<Int>(
      FieldEncoding.VARINT, Int::class, null, Syntax.PROTO_2, 0, null
    ) {
      override fun encodedSize(value: Int): Int = ProtoWriter.int32Size(value)
      override fun encode(writer: ProtoWriter, value: Int) = writer.writeSignedVarint32(value)
      override fun decode(reader: ProtoReader): Int = reader.readVarint32()
      override fun redact(value: Int): Int = throw UnsupportedOperationException()
    }

    @JvmField val UINT32: ProtoAdapter<Int> = object : ProtoAdapter<Int>(
      FieldEncoding.VARINT, Int::class, null, Syntax.PROTO_2, 0, null
    ) {
      override fun encodedSize(value: Int): Int = ProtoWriter.varint32Size(value)
      override fun encode(writer: ProtoWriter, value: Int) = writer.writeVarint32(value)
      override fun decode(reader: ProtoReader): Int = reader.readVarint32()
      override fun redact(value: Int): Int = throw UnsupportedOperationException()
    }

    @JvmField val FIXED32: ProtoAdapter<Int> = object : ProtoAdapter<Int>(
      FieldEncoding.FIXED32, Int::class, null, Syntax.PROTO_2, 0, null
    ) {
      override fun encodedSize(value: Int): Int = 4
      override fun encode(writer: ProtoWriter, value: Int) = writer.writeFixed32(value)
      override fun decode(reader: ProtoReader): Int = reader.readFixed32()
      override fun redact(value: Int): Int = throw UnsupportedOperationException()
    }

    @JvmField val INT64: ProtoAdapter<Long> = object : ProtoAdapter<Long>(
      FieldEncoding.VARINT, Long::class, null, Syntax.PROTO_2, 0L, null
    ) {
      override fun encodedSize(value: Long): Int = ProtoWriter.varint64Size(value)
      override fun encode(writer: ProtoWriter, value: Long) = writer.writeVarint64(value)
      override fun decode(reader: ProtoReader): Long = reader.readVarint64()
      override fun redact(value: Long): Long = throw UnsupportedOperationException()
    }

    /** Same encoding as INT64; values above Long.MAX_VALUE read back as negatives. */
    @JvmField val UINT64: ProtoAdapter<Long> = object : ProtoAdapter<Long>(
      FieldEncoding.VARINT, Long::class, null, Syntax.PROTO_2, 0L, null
    ) {
      override fun encodedSize(value: Long): Int = ProtoWriter.varint64Size(value)
      override fun encode(writer: ProtoWriter, value: Long) = writer.writeVarint64(value)
      override fun decode(reader: ProtoReader): Long = reader.readVarint64()
      override fun redact(value: Long): Long = throw UnsupportedOperationException()
    }

    @JvmField val FIXED64: ProtoAdapter<Long> = object : ProtoAdapter<Long>(
      FieldEncoding.FIXED64, Long::class, null, Syntax.PROTO_2, 0L, null
    ) {
      override fun encodedSize(value: Long): Int = 8
      override fun encode(writer: ProtoWriter, value: Long) = writer.writeFixed64(value)
      override fun decode(reader: ProtoReader): Long = reader.readFixed64()
      override fun redact(value: Long): Long = throw UnsupportedOperationException()
    }

    @JvmField val DOUBLE: ProtoAdapter<Double> = object : ProtoAdapter<Double>(
      FieldEncoding.FIXED64, Double::class, null, Syntax.PROTO_2, 0.0, null
    ) {
      override fun encodedSize(value: Double): Int = 8
      override fun encode(writer: ProtoWriter, value: Double) = writer.writeFixed64(value.toRawBits())
      override fun decode(reader: ProtoReader): Double = Double.fromBits(reader.readFixed64())
      override fun redact(value: Double): Double = throw UnsupportedOperationException()
    }

    @JvmField val STRING: ProtoAdapter<String> = object : ProtoAdapter<String>(
      FieldEncoding.LENGTH_DELIMITED, String::class, null, Syntax.PROTO_2, "", null
    ) {
      override fun encodedSize(value: String): Int = value.toByteArray(Charsets.UTF_8).size
      override fun encode(writer: ProtoWriter, value: String) = writer.writeString(value)
      override fun decode(reader: ProtoReader): String = reader.readString()
      override fun redact(value: String): String = throw UnsupportedOperationException()
    }

    @JvmField val BYTES: ProtoAdapter<ByteString> = object : ProtoAdapter<ByteString>(
      FieldEncoding.LENGTH_DELIMITED, ByteString::class, null, Syntax.PROTO_2, ByteString.EMPTY, null
    ) {
      override fun encodedSize(value: ByteString): Int = value.size
      override fun encode(writer: ProtoWriter, value: ByteString) = writer.writeBytes(value)
      override fun decode(reader: ProtoReader): ByteString = reader.readBytes()
      override fun redact(value: ByteString): ByteString = throw UnsupportedOperationException()
    }
  }
}

/** A repeated field: unpacked, each element is its own tagged value; packed, all of them share one length-delimited value. */
private class RepeatedAdapter<E>(
  private val original: ProtoAdapter<E>,
  private val packed: Boolean,
) : ProtoAdapter<List<E>>(
  if (packed) FieldEncoding.LENGTH_DELIMITED else original.fieldEncoding,
  List::class, null, original.syntax, emptyList(), null
) {
  override fun encodedSize(value: List<E>): Int {
    if (!packed) throw UnsupportedOperationException("Repeated values can only be sized with a tag.")
    return value.sumOf { original.encodedSize(it) }
  }

  override fun encode(writer: ProtoWriter, value: List<E>) {
    if (!packed) throw UnsupportedOperationException("Repeated values can only be encoded with a tag.")
    for (element in value) original.encode(writer, element)
  }

  override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int {
    if (value.isNullOrEmpty()) return 0
    if (packed) return super.encodedSizeWithTag(tag, value)
    return value.sumOf { original.encodedSizeWithTag(tag, it) }
  }

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
    if (value.isNullOrEmpty()) return
    if (packed) {
      super.encodeWithTag(writer, tag, value)
    } else {
      for (element in value) original.encodeWithTag(writer, tag, element)
    }
  }

  /** One element; the reader hands packed runs over one element at a time. */
  override fun decode(reader: ProtoReader): List<E> = listOf(original.decode(reader))

  override fun redact(value: List<E>): List<E> = value.map { original.redact(it) }
}

/** A map field: each entry is its own tagged message with the key as field 1 and the value as field 2. */
private class MapAdapter<K, V>(
  private val keyAdapter: ProtoAdapter<K>,
  private val valueAdapter: ProtoAdapter<V>,
) : ProtoAdapter<Map<K, V>>(FieldEncoding.LENGTH_DELIMITED, Map::class, null, valueAdapter.syntax, emptyMap(), null) {
  private val entryAdapter = object : ProtoAdapter<Map.Entry<K, V>>(
    FieldEncoding.LENGTH_DELIMITED, Map.Entry::class, null, valueAdapter.syntax, null, null
  ) {
    override fun encodedSize(value: Map.Entry<K, V>): Int =
      keyAdapter.encodedSizeWithTag(1, value.key) + valueAdapter.encodedSizeWithTag(2, value.value)

    override fun encode(writer: ProtoWriter, value: Map.Entry<K, V>) {
      keyAdapter.encodeWithTag(writer, 1, value.key)
      valueAdapter.encodeWithTag(writer, 2, value.value)
    }

    override fun decode(reader: ProtoReader): Map.Entry<K, V> = throw UnsupportedOperationException()
    override fun redact(value: Map.Entry<K, V>): Map.Entry<K, V> = throw UnsupportedOperationException()
  }

  override fun encodedSize(value: Map<K, V>): Int =
    throw UnsupportedOperationException("Maps can only be sized with a tag.")

  override fun encode(writer: ProtoWriter, value: Map<K, V>) =
    throw UnsupportedOperationException("Maps can only be encoded with a tag.")

  override fun encodedSizeWithTag(tag: Int, value: Map<K, V>?): Int =
    value?.entries?.sumOf { entryAdapter.encodedSizeWithTag(tag, it) } ?: 0

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: Map<K, V>?) {
    value?.entries?.forEach { entryAdapter.encodeWithTag(writer, tag, it) }
  }

  /** One entry, as a one-entry map. */
  override fun decode(reader: ProtoReader): Map<K, V> {
    var key: K? = null
    var value: V? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> key = keyAdapter.decode(reader)
        2 -> value = valueAdapter.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    reader.endMessage(token)
    check(key != null) { "Map entry with null key" }
    check(value != null) { "Map entry with null value" }
    return mapOf(key to value)
  }

  override fun redact(value: Map<K, V>): Map<K, V> = value.mapValues { valueAdapter.redact(it.value) }
}
