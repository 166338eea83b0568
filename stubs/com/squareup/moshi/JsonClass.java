// Stand-in for Moshi's @JsonClass: marks a class whose adapter is the class named <Name>JsonAdapter beside it.
package com.squareup.moshi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface JsonClass {
  boolean generateAdapter();
}
