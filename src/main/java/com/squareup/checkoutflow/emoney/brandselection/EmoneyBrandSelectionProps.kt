/*
 * Holds the amounts and supported FeliCa brands used for brand selection, and turns them into a
 * workflow Snapshot and back. toSnapshot and fromByteStringSnapshot must keep the same field
 * order, since the bytes carry no field names; start simply reads a Snapshot's bytes through the
 * same decoder.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.Snapshot
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeProtoWithLength
import com.squareup.workflow.readEnumByOrdinal
import com.squareup.workflow.writeEnumByOrdinal
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class EmoneyBrandSelectionProps(
  val amountToCollect: Money,
  val emoneyMin: Money,
  val suicaMax: Money,
  val supportedFelicaBrands: List<FelicaBrand>
) {

  /**
   * Layout: three length-prefixed Money protos, then the brand count as an int, then each brand by
   * ordinal.
   */
  fun toSnapshot(): Snapshot {
    return Snapshot.write { sink ->
      sink.writeProtoWithLength(amountToCollect)
      sink.writeProtoWithLength(emoneyMin)
      sink.writeProtoWithLength(suicaMax)
      // The count is written before the brands so the reader knows how many to read; an empty list
      // writes just 0.
      sink.writeInt(supportedFelicaBrands.size)
      supportedFelicaBrands.forEach(sink::writeEnumByOrdinal)
    }
  }

  companion object {
    @Throws(IOException::class)
    fun start(snapshot: Snapshot): EmoneyBrandSelectionProps {
      return fromByteStringSnapshot(snapshot.bytes())
    }

    @Throws(IOException::class)
    fun fromByteStringSnapshot(byteString: ByteString): EmoneyBrandSelectionProps {
      // Fields are read back in exactly the order toSnapshot writes them.
      val source: BufferedSource = Buffer().write(byteString)
      val amountToCollect = source.readProtoWithLength(ProtoAdapter.get(Money::class.java))
      val emoneyMin = source.readProtoWithLength(ProtoAdapter.get(Money::class.java))
      val suicaMax = source.readProtoWithLength(ProtoAdapter.get(Money::class.java))
      val size = source.readInt()
      val supportedFelicaBrands: MutableList<FelicaBrand> = ArrayList(size)
      for (i in 0 until size) {
        // Brands are decoded by enum ordinal, so reordering FelicaBrand constants changes what
        // stored snapshots decode to.
        val felicaBrand = source.readEnumByOrdinal<FelicaBrand>()
        supportedFelicaBrands.add(felicaBrand)
      }
      return EmoneyBrandSelectionProps(amountToCollect, emoneyMin, suicaMax, supportedFelicaBrands)
    }
  }
}
