package com.squareup.shared.catalog;

/** A constant that holds the finished text of one SQL statement. */
public interface HasQuery {
  String getQuery();
}
