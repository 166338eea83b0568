// Stand-in for the shaded picasso-pollexor library: sends web image requests through a Thumbor server.
package shadow.com.squareup.picasso.pollexor;

import android.net.Uri;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.Request;
import shadow.com.squareup.pollexor.Thumbor;

public final class PollexorRequestTransformer implements Picasso.RequestTransformer {
  private final Thumbor thumbor;

  public PollexorRequestTransformer(Thumbor thumbor) {
    this.thumbor = thumbor;
  }

  /** http(s) images become the Thumbor URL at the wanted size; others are left alone. */
  @Override public Request transformRequest(Request request) {
    String scheme = request.uri.getScheme();
    if (!"http".equals(scheme) && !"https".equals(scheme)) return request;
    String url = thumbor.resizedUrl(request.uri.toString(), request.targetWidth, request.targetHeight);
    return new Request(Uri.parse(url), request.targetWidth, request.targetHeight);
  }
}
