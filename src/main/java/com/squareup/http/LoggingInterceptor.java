package com.squareup.http;

import okhttp3.Interceptor;

/**
 * An interceptor that only observes calls. HttpClientBuilder adds these after all the others, so
 * they see requests as they finally go out.
 */
public interface LoggingInterceptor extends Interceptor {
}
