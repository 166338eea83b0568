/*
 * Retrofit interface for item sync. syncItems POSTs a RequestBatch to /1.0/items/sync, and
 * @Streaming leaves the response body unbuffered.
 */
package com.squareup.cogs;

import com.squareup.server.AcceptedResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

import shadow.com.squareup.api.rpc.RequestBatch;

public interface CogsService {
  @Streaming
  @POST("/1.0/items/sync") AcceptedResponse<ResponseBody> syncItems(@Body RequestBatch requestBatch);
}
