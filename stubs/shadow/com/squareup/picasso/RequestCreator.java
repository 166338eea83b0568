// Stand-in for the shaded picasso library: one image request, loaded off the main thread and delivered on it.
package shadow.com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;

public final class RequestCreator {
  private final Picasso picasso;
  private final Uri uri;
  private final List<Transformation> transformations = new ArrayList<>();
  private int targetWidth;
  private int targetHeight;
  private boolean fit;

  RequestCreator(Picasso picasso, Uri uri) {
    this.picasso = picasso;
    this.uri = uri;
  }

  /** Loads the image at this size (0 keeps that side's proportion). */
  public RequestCreator resize(int targetWidth, int targetHeight) {
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    return this;
  }

  /** Loads the image at the size of the view it goes into. */
  public RequestCreator fit() {
    fit = true;
    return this;
  }

  /** Runs transformation on the loaded image before it is cached and delivered. */
  public RequestCreator transform(Transformation transformation) {
    transformations.add(transformation);
    return this;
  }

  private Request request() {
    return new Request(uri, targetWidth, targetHeight);
  }

  public void into(final Target target) {
    target.onPrepareLoad(null);
    picasso.load(request(), transformations, new Picasso.Delivery() {
      @Override public void loaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        target.onBitmapLoaded(bitmap, from);
      }

      @Override public void failed() {
        target.onBitmapFailed(null);
      }
    });
  }

  public void into(final ImageView view, final Callback callback) {
    final Object token = new Object();
    picasso.track(view, token);
    Request request = fit ? new Request(uri, view.getWidth(), view.getHeight()) : request();
    picasso.load(request, transformations, new Picasso.Delivery() {
      @Override public void loaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (!picasso.isCurrent(view, token)) return;
        picasso.cancelRequest(view);
        view.setImageBitmap(bitmap);
        if (callback != null) callback.onSuccess();
      }

      @Override public void failed() {
        if (!picasso.isCurrent(view, token)) return;
        picasso.cancelRequest(view);
        if (callback != null) callback.onError();
      }
    });
  }

  /** Loads the image into the memory cache only, telling the callback how it went. */
  public void fetch(final Callback callback) {
    picasso.load(request(), transformations, new Picasso.Delivery() {
      @Override public void loaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (callback != null) callback.onSuccess();
      }

      @Override public void failed() {
        if (callback != null) callback.onError();
      }
    });
  }
}
