// Stand-in for the shaded picasso library: loads images through a request transformer and a memory cache.
package shadow.com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Picasso {
  public enum LoadedFrom {
    MEMORY,
    DISK,
    NETWORK
  }

  /** Rewrites each request before it is loaded. */
  public interface RequestTransformer {
    Request transformRequest(Request request);
  }

  interface Delivery {
    void loaded(Bitmap bitmap, LoadedFrom from);

    void failed();
  }

  private final Context context;
  private final Cache cache;
  private final RequestTransformer transformer;
  private final ExecutorService executor = Executors.newFixedThreadPool(2);
  private final Handler main = new Handler(Looper.getMainLooper());

  Picasso(Context context, Cache cache, RequestTransformer transformer) {
    this.context = context;
    this.cache = cache;
    this.transformer = transformer;
  }

  /** A request for the image at uri, at its own size. */
  public RequestCreator load(android.net.Uri uri) {
    return new RequestCreator(this, new Request(uri, 0, 0));
  }

  void load(Request request, final Delivery delivery) {
    final Request transformed = transformer == null ? request : transformer.transformRequest(request);
    final String key = transformed.uri + "\n" + transformed.targetWidth + "x" + transformed.targetHeight;
    Bitmap cached = cache == null ? null : cache.get(key);
    if (cached != null) {
      delivery.loaded(cached, LoadedFrom.MEMORY);
      return;
    }
    executor.execute(() -> {
      Bitmap bitmap = null;
      String scheme = transformed.uri.getScheme();
      boolean network = "http".equals(scheme) || "https".equals(scheme);
      try (InputStream in = network
          ? new URL(transformed.uri.toString()).openStream()
          : context.getContentResolver().openInputStream(transformed.uri)) {
        bitmap = BitmapFactory.decodeStream(in);
      } catch (Exception e) {
        bitmap = null;
      }
      final Bitmap result = bitmap;
      main.post(() -> {
        if (result == null) {
          delivery.failed();
        } else {
          if (cache != null) cache.set(key, result);
          delivery.loaded(result, network ? LoadedFrom.NETWORK : LoadedFrom.DISK);
        }
      });
    });
  }

  public static final class Builder {
    private final Context context;
    private Cache cache;
    private RequestTransformer transformer;

    public Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder memoryCache(Cache cache) {
      this.cache = cache;
      return this;
    }

    /** Whether to mark images with where they came from; this stand-in never marks them. */
    public Builder indicatorsEnabled(boolean enabled) {
      return this;
    }

    public Builder requestTransformer(RequestTransformer transformer) {
      this.transformer = transformer;
      return this;
    }

    public Picasso build() {
      return new Picasso(context, cache, transformer);
    }
  }
}
