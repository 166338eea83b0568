package com.squareup.ui.library

import com.squareup.badbus.BadEventSink
import com.squareup.cogs.Cogs
import com.squareup.queue.QueueModule
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.ImageService
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.thread.FileThread
import com.squareup.ui.photo.ItemPhoto
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import shadow.mortar.MortarScope

/**
 * Uploads the photo taken of a catalog item, kept in [bitmapFile] until the server has it. Until
 * then the item shows the local photo; once uploaded, the catalog is synced to its new image and
 * [ItemImageUploaded] is posted.
 */
class UploadItemBitmapTask(
  val itemId: String,
  val bitmapFile: File
) : QueueModule.LoggedInQueueModuleTask {
  @Transient @Inject lateinit var imageService: ImageService
  @Transient @Inject lateinit var bus: BadEventSink
  @Transient @Inject lateinit var cogs: Cogs
  @Transient @Inject lateinit var itemPhotos: ItemPhoto.Factory
  @Transient @Inject @FileThread lateinit var fileThreadExecutor: Executor

  data class ItemImageUploaded(val itemId: String)

  override fun inject(component: QueueModule.Component, scope: MortarScope) {
    component.inject(this)
    itemPhotos.taken(itemId, bitmapFile)
  }

  override fun execute(callback: SquareCallback<SimpleResponse>) {
    // The file is read on the file thread, where the request body is made.
    fileThreadExecutor.execute {
      if (!bitmapFile.exists()) {
        // Nothing left to send: the task ends so that it is not retried for ever.
        itemPhotos.uploaded(itemId)
        callback.call(SimpleResponse(false))
        return@execute
      }
      val image = MultipartBody.Part.createFormData(
          "image", bitmapFile.name, bitmapFile.asRequestBody("image/jpeg".toMediaType())
      )
      imageService.uploadItemImage(itemId.toRequestBody("text/plain".toMediaType()), image)
          .receivedResponse()
          .subscribe({ received ->
            if (received is ReceivedResponse.Okay.Accepted) {
              itemPhotos.uploaded(itemId)
              bitmapFile.delete()
              cogs.syncAsSingle().subscribe({}, {})
              bus.post(ItemImageUploaded(itemId))
            }
            callback.accept(received)
          }, callback::unexpectedError)
    }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = "UploadItemBitmapTask(itemId=$itemId)"
}
