/*
 * Uploads one item's photo as a chain. photo() loads the bitmap at photoUri through Picasso, the
 * bitmap is compressed to JPEG bytes on the file thread, and the bytes go to
 * PaymentService.itemizationPhoto with the payment and item ids. The ids and URI are the task's
 * lasting state. The service, Picasso and scheduler are transient and must be injected through
 * injectTask before receivedResponse runs.
 */
package com.squareup.queue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.thread.FileThread;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.inject.Inject;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.Target;
import shadow.mortar.MortarScope;

/** Uploads the photo taken of an item of a payment, as a JPEG, once the server has the payment. */
public class UploadItemizationPhoto extends QueueModuleRetrofit2Task<SimpleResponse> {
  /**
   * Bitmap.compress takes 0 to 100; a higher value keeps more detail in more bytes.
   */
  private static final int JPEG_QUALITY = 85;

  @Inject transient PaymentService paymentService;
  @Inject transient Picasso picasso;
  @Inject @FileThread transient Scheduler fileThreadScheduler;
  /**
   * Picasso holds a Target only weakly, so this field is the strong reference that keeps the
   * callback alive until it fires. Each new subscription overwrites it.
   */
  private transient Target photoTarget;
  final String paymentId;
  final String itemizationId;
  final String photoUri;

  public UploadItemizationPhoto(String paymentId, String itemizationId, String photoUri) {
    this.paymentId = paymentId;
    this.itemizationId = itemizationId;
    this.photoUri = photoUri;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return photo()
        .observeOn(fileThreadScheduler)
        .map(bitmap -> {
          ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
          return jpeg.toByteArray();
        })
        .flatMap(jpeg -> paymentService.itemizationPhoto(paymentId,
            new PaymentService.ItemizationPhotoBody(itemizationId, jpeg)).receivedResponse());
  }

  /** The photo, loaded on the main thread; the target is held until picasso answers. */
  private Single<Bitmap> photo() {
    return Single.create(emitter -> {
      Target target = new Target() {
        @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
          emitter.onSuccess(bitmap);
        }

        @Override public void onBitmapFailed(Drawable errorDrawable) {
          // tryOnError, unlike onError, drops the error instead of sending it to the global
          // handler when the subscriber is already gone.
          emitter.tryOnError(new IOException("Photo not readable: " + photoUri));
        }

        @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
      };
      photoTarget = target;
      // Picasso requires into() on the main thread, so this Single has to be subscribed there.
      picasso.load(Uri.parse(photoUri)).into(target);
    });
  }

  /**
   * Leaves out photoUri, so the log line holds only the two ids.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return "UploadItemizationPhoto{paymentId=" + paymentId + ", itemizationId=" + itemizationId
        + "}";
  }

  @Override protected void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }
}
