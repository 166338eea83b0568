// Stand-in for the shaded picasso library: loads images through a request transformer and a memory cache.
package shadow.com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the public library, images are decoded at full size: the target size only enters the
 * memory-cache key, and the downloader always gets network policy 0.
 */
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
  private final Downloader downloader;
  private final Map<ImageView, Object> viewRequests = new WeakHashMap<>();
  private final ExecutorService executor = Executors.newFixedThreadPool(2);
  private final Handler main = new Handler(Looper.getMainLooper());

  Picasso(Context context, Cache cache, RequestTransformer transformer, Downloader downloader) {
    this.context = context;
    this.cache = cache;
    this.transformer = transformer;
    this.downloader = downloader;
  }

  /** A request for the image at uri; a null uri fails when it is loaded. */
  public RequestCreator load(Uri uri) {
    return new RequestCreator(this, uri);
  }

  public RequestCreator load(String path) {
    // A blank path counts as null here, where the public library throws IllegalArgumentException.
    return load(path == null || path.trim().isEmpty() ? null : Uri.parse(path));
  }

  /** The image being loaded into view is not delivered to it. */
  public void cancelRequest(ImageView view) {
    synchronized (viewRequests) {
      viewRequests.remove(view);
    }
  }

  /** Marks view as waiting for the load token; an earlier load into it is dropped. */
  void track(ImageView view, Object token) {
    synchronized (viewRequests) {
      viewRequests.put(view, token);
    }
  }

  boolean isCurrent(ImageView view, Object token) {
    synchronized (viewRequests) {
      return viewRequests.get(view) == token;
    }
  }

  void load(Request request, final Delivery delivery) {
    load(request, java.util.Collections.<Transformation>emptyList(), delivery);
  }

  void load(Request request, final List<Transformation> transformations, final Delivery delivery) {
    if (request.uri == null) {
      delivery.failed();
      return;
    }
    final Request transformed = transformer == null ? request : transformer.transformRequest(request);
    StringBuilder keyBuilder = new StringBuilder()
        .append(transformed.uri).append('\n').append(transformed.targetWidth).append('x').append(transformed.targetHeight);
    for (Transformation t : transformations) keyBuilder.append('\n').append(t.key());
    final String key = keyBuilder.toString();
    Bitmap cached = cache == null ? null : cache.get(key);
    if (cached != null) {
      delivery.loaded(cached, LoadedFrom.MEMORY);
      return;
    }
    executor.execute(() -> {
      Bitmap bitmap = null;
      String scheme = transformed.uri.getScheme();
      boolean network = "http".equals(scheme) || "https".equals(scheme);
      try (InputStream in = !network
          ? context.getContentResolver().openInputStream(transformed.uri)
          : downloader != null
              ? downloader.load(transformed.uri, 0).getInputStream()
              : new URL(transformed.uri.toString()).openStream()) {
        bitmap = BitmapFactory.decodeStream(in);
        for (Transformation t : transformations) {
          if (bitmap != null) bitmap = t.transform(bitmap);
        }
      } catch (Exception e) {
        bitmap = null;
      }
      final Bitmap result = bitmap;
      main.post(() -> {
        if (result == null) {
          delivery.failed();
        } else {
          if (cache != null) cache.set(key, result);
          // Web images always count as NETWORK, even when the downloader served them from its disk
          // cache, unlike the public library, which reports DISK then.
          delivery.loaded(result, network ? LoadedFrom.NETWORK : LoadedFrom.DISK);
        }
      });
    });
  }

  public static final class Builder {
    private final Context context;
    private Cache cache;
    private RequestTransformer transformer;
    private Downloader downloader;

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

    /** Where web images are fetched from; by default straight from their URL. */
    public Builder downloader(Downloader downloader) {
      this.downloader = downloader;
      return this;
    }

    /**
     * Unset parts stay null, so there is no memory cache; the public builder creates defaults.
     */
    public Picasso build() {
      return new Picasso(context, cache, transformer, downloader);
    }
  }
}
