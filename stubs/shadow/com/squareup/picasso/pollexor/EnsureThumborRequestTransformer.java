// Stand-in for the shaded picasso-pollexor library: runs the Thumbor transformer unless a request already points at the Thumbor server.
package shadow.com.squareup.picasso.pollexor;

import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.picasso.Request;
import shadow.com.squareup.pollexor.Thumbor;

public final class EnsureThumborRequestTransformer implements Picasso.RequestTransformer {
  private final Picasso.RequestTransformer delegate;
  private final Thumbor thumbor;

  public EnsureThumborRequestTransformer(Picasso.RequestTransformer delegate, Thumbor thumbor) {
    this.delegate = delegate;
    this.thumbor = thumbor;
  }

  @Override public Request transformRequest(Request request) {
    if (request.uri.toString().startsWith(thumbor.getHost() + "/")) return request;
    return delegate.transformRequest(request);
  }
}
