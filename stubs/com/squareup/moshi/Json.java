// Stand-in for Moshi's @Json: the JSON name of a property (read by generated adapters).
package com.squareup.moshi;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Json {
  String name();
}
