/*
 * Pushes firmware assets to one card reader in order and reports the outcome as a stream. Each
 * asset becomes an Update message, which is sent once its response stream is subscribed. The first
 * UpdateComplete response then decides success or failure for that asset. Assets run one at a time
 * and AssetUpdateFinished follows the last one, while a failed result ends the stream with
 * AssetUpdateError instead.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateComplete
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateError
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateSuccess
import com.squareup.protos.client.tarkin.Asset
import com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import org.reactivestreams.Publisher

class AssetUpdateWorker(
  private val assets: List<Asset>,
  private val messenger: SingleCardreaderMessenger
) : PublisherWorker<AssetUpdateOutput>() {

  override fun runPublisher(): Publisher<out AssetUpdateOutput> {
    // concatMap waits for each asset's flowable to complete before starting the next. With assets
    // [a, b] the output is Success, Success, Finished. If a fails, b is never sent and Finished is
    // not emitted. An empty list yields only Finished.
    return Flowable.fromIterable(assets)
        .concatMap {
          updateFirmwareWithAsset(it)
        }
        .concatWith(Single.just(AssetUpdateOutput.AssetUpdateFinished))
        .onErrorReturn {
          // Only failed update results become AssetUpdateError. Any other error is rethrown inside
          // onErrorReturn, so it still reaches the subscriber as an error.
          when (it) {
            is AssetUpdateException -> AssetUpdateError(it.message.orEmpty())
            else -> throw it
          }
        }
  }

  private fun updateFirmwareWithAsset(asset: Asset): Flowable<out AssetUpdateOutput> {
    val header = asset.header.toByteArray()
    val encryptedData = asset.encrypted_data.toByteArray()

    // A missing block index table is sent as an empty byte list rather than null.
    val blockIndexTableBytes = if (asset.block_index_table == null) {
      byteArrayOf()
    } else {
      AssetEncodedBlockIndexTable.ADAPTER.encode(asset.block_index_table)
    }

    val update =
      Update(header.asList(),
          encryptedData.asList(),
          blockIndexTableBytes.asList())

    return messenger.responses
        // Send the update only once the response stream is being listened to.
        .doAfterSubscribe {
          messenger.send(update)
        }
        .toFlowable(BackpressureStrategy.BUFFER)
        .ofType(UpdateComplete::class.java)
        .map {
          // The raw result code is mapped through the SWIG enum. Any value other than success
          // throws, and onErrorReturn turns that exception into an error output with the enum name
          // as its reason.
          when (val firmwareUpdateResult = CrsFirmwareUpdateResult.swigToEnum(it.result)) {
            CrsFirmwareUpdateResult.CRS_FWUP_RESULT_SUCCESS -> AssetUpdateSuccess
            else -> throw AssetUpdateException(firmwareUpdateResult.toString())
          }
        }
        // Complete after one result so concatMap moves on to the next asset.
        .take(1)
  }

  /**
   * Any two AssetUpdateWorkers count as the same work whatever their assets or messenger, so the
   * workflow runtime keeps the running one instead of restarting it with a new asset list.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is AssetUpdateWorker
  }

  private class AssetUpdateException(reason: String) : IllegalStateException(reason)
}
