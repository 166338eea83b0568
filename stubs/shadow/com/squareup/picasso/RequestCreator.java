// Stand-in for the shaded picasso library: one image request, loaded off the main thread and delivered on it.
package shadow.com.squareup.picasso;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RequestCreator {
  private final Picasso picasso;
  private final Request request;

  RequestCreator(Picasso picasso, Request request) {
    this.picasso = picasso;
    this.request = request;
  }

  public void into(final Target target) {
    target.onPrepareLoad(null);
    picasso.load(request, new Picasso.Delivery() {
      @Override public void loaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        target.onBitmapLoaded(bitmap, from);
      }

      @Override public void failed() {
        target.onBitmapFailed(null);
      }
    });
  }

  public void into(final ImageView view, final Callback callback) {
    picasso.load(request, new Picasso.Delivery() {
      @Override public void loaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        view.setImageBitmap(bitmap);
        if (callback != null) callback.onSuccess();
      }

      @Override public void failed() {
        if (callback != null) callback.onError();
      }
    });
  }

  /** Loads the image into the memory cache only, telling the callback how it went. */
  public void fetch(final Callback callback) {
    picasso.load(request, new Picasso.Delivery() {
      @Override public void loaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (callback != null) callback.onSuccess();
      }

      @Override public void failed() {
        if (callback != null) callback.onError();
      }
    });
  }
}
