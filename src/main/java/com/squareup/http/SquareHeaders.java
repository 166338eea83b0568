package com.squareup.http;

import com.squareup.protos.common.Header;

import java.util.List;

/** The headers that every request to the server carries: device, app, locale and trace. */
public interface SquareHeaders {
  /** A new list, which the caller may change, of the headers for one request. */
  List<Header> createMutableHeaderList();
}
