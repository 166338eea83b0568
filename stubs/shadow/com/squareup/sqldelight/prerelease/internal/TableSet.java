// Stand-in for the shaded sqldelight (prerelease) library: the names of the tables a query reads.
package shadow.com.squareup.sqldelight.prerelease.internal;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class TableSet extends LinkedHashSet<String> {
  public TableSet(String... tables) {
    super(Arrays.asList(tables));
  }
}
