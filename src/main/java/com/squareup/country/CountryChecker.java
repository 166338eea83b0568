/*
 * Answers whether a latitude and longitude lie inside, or within a given distance of, fixed
 * outlines of Canada, Japan or the United States. Each country is a Region of one or more closed
 * rings of LineSegments, built once in the static block from longitude-latitude arrays. inCountry
 * picks the region by code and tests the point with an even-odd crossing count against every ring.
 * If that fails, it turns the distance into degrees and checks whether a circle of that radius
 * around the point reaches any edge. All geometry is flat in degrees, with no wrap at the
 * antimeridian.
 */
package com.squareup.country;

import java.util.Locale;

/**
 * Detects country bounds from geodata.
 */
public class CountryChecker {

  /**
   * Returns true if we think that the coordinates of this location are within {@code meters} of the
   * outline of {@code countryCode}.
   *
   * Only a handful of countries are supported. If the country isn't supported, throws
   * {@link IllegalArgumentException}.
   */
  public static boolean inCountry(String countryCode, double latitude, double longitude,
      double meters) {
    // The Point constructor takes latitude first, the reverse of the order in the outline arrays.
    return country(countryCode).roughlyContains(new Point(latitude, longitude), meters);
  }

  /**
   * Matching ignores case under Locale.US, so "ca" and "Ca" both select Canada; a null code fails
   * in toUpperCase before the switch.
   */
  private static Region country(String country) {
    switch (country.toUpperCase(Locale.US)) {
      case "CA":
        return CANADA;
      case "JP":
        return JAPAN;
      case "US":
        return USA;
      default:
        throw new IllegalArgumentException(
            "No region data for country " + country.toUpperCase(Locale.US));
    }
  }

  /**
   * Outlines are given as longitude, latitude pairs.
   */
  private static final Region CANADA;
  private static final Region JAPAN;
  /**
   * The only region made of several rings: the contiguous states, Hawaii, Alaska, and a piece of
   * Alaska east of the antimeridian.
   */
  private static final Region USA;

  /**
   * Each ring repeats its first pair at the end. Because getEdges still wraps the last point back
   * to the first, the final edge has zero length, which never toggles the crossing test and gives
   * no point closer than a real vertex.
   */
  private static final double[] CANADA_POINTS = new double[] {
      -141.328125, 69.626511,
      -141.328125, 60.196156,
      -137.592773, 58.699776,
      -135.615234, 59.489727,
      -130.341797, 55.153767,
      -133.989258, 54.290882,
      -132.670898, 51.862923,
      -124.672852, 48.429199,
      -123.266602, 48.136768,
      -122.871094, 48.370850,
      -122.783203, 48.951366,
      -94.965820, 48.922501,
      -94.702148, 48.574791,
      -89.560547, 47.724545,
      -88.286133, 48.019325,
      -82.836914, 45.213005,
      -82.573242, 43.612217,
      -82.424927, 43.032761,
      -82.861633, 42.376808,
      -83.095093, 42.313877,
      -83.147278, 42.220383,
      -83.169250, 42.018692,
      -83.073120, 41.808174,
      -82.661133, 41.652393,
      -82.298584, 41.666756,
      -78.912048, 42.809505,
      -78.909302, 42.954411,
      -79.140015, 43.448933,
      -76.717529, 43.592327,
      -76.267090, 44.142799,
      -74.849854, 44.980343,
      -71.493530, 44.984226,
      -71.306763, 45.224613,
      -70.823364, 45.205261,
      -70.581665, 45.402306,
      -69.208374, 47.409504,
      -69.054565, 47.163574,
      -68.878784, 47.129951,
      -68.241577, 47.286682,
      -67.824097, 47.036438,
      -67.846069, 45.648609,
      -67.500000, 45.537136,
      -67.576904, 45.467834,
      -67.478027, 45.367584,
      -67.560425, 45.278751,
      -67.434082, 45.108421,
      -67.181396, 45.092915,
      -67.038574, 44.863655,
      -67.055054, 42.916206,
      -65.017090, 42.751045,
      -51.899414, 44.793530,
      -50.141602, 48.107430,
      -56.865234, 61.980267,
      -63.808594, 73.327858,
      -74.794922, 76.247818,
      -73.037109, 78.954559,
      -68.818359, 79.889740,
      -67.675781, 80.718185,
      -63.105469, 81.505302,
      -62.314453, 81.873642,
      -59.414062, 82.402420,
      -63.457031, 82.983406,
      -71.367188, 83.257095,
      -82.529297, 83.121605,
      -124.892578, 76.537292,
      -141.328125, 69.626511,
  };

  private static final double[] JAPAN_POINTS = new double[] {
      122.607422, 24.966141,
      122.387695, 23.644524,
      127.133789, 23.765238,
      132.934570, 30.977610,
      136.433716, 32.426338,
      139.965820, 32.268555,
      141.372070, 34.234512,
      145.546875, 41.475658,
      147.788086, 43.484814,
      149.062500, 44.871445,
      148.974609, 46.134171,
      140.844727, 45.706181,
      137.460938, 39.368279,
      135.966797, 37.090240,
      131.704102, 36.066860,
      129.265137, 34.728069,
      127.485352, 32.879585,
      128.199463, 31.910206,
      129.111328, 31.690783,
      128.803711, 29.535231,
      126.166992, 26.549223,
      122.607422, 24.966141,
  };

  private static final double[] USA_LOWER_48_POINTS = new double[] {
      -89.64843, 28.613449,
      -86.000977, 29.123373,
      -81.89209, 24.282021,
      -79.80468, 24.28702,
      -78.72802, 31.690781,
      -73.564453, 34.66935,
      -73.125, 39.774761,
      -69.697258, 41.046211,
      -69.257812, 43.38908,
      -66.83716763836452, 44.86113005173958,
      -67.39580194974376, 45.60484337357584,
      -67.76029106074121, 45.68088812953847,
      -67.77289436794136, 47.11489869717518,
      -68.20785686023099, 47.35414970664186,
      -69.46144945601371, 47.52728050482649,
      -70.25387372818527, 46.26749207921919,
      -70.80172891129178, 45.39105586128523,
      -71.41582732718797, 45.28135411236569,
      -71.49811309841469, 45.01419917275972,
      -74.83889942213428, 44.98277252549069,
      -75.16435031291938, 44.88982001901014,
      -75.5766707224182, 44.64477492078156,
      -76.73268931878444, 43.85527846769016,
      -79.10320030514794, 43.3802094926352,
      -79.05166873571979, 43.20839378114604,
      -79.07187647951315, 43.07922602343857,
      -79.01933566062038, 43.05246772471322,
      -79.03098286178374, 42.99599637609961,
      -78.90554324521814, 42.91204757354978,
      -78.93485005881843, 42.82908157165929,
      -82.52853066652914, 41.84677527817833,
      -83.10937950167497, 41.99351257373405,
      -83.12830845901668, 42.23678302167702,
      -83.08507535393268, 42.3045794132588,
      -83.04982264970887, 42.3210036476675,
      -82.95795851296181, 42.33989496433784,
      -82.83007948149768, 42.3725879879736,
      -82.51524035423658, 42.61364058244705,
      -82.51016464028137, 42.6672085457981,
      -82.4663934792617, 42.76521891227083,
      -82.48119138967947, 42.80848803671012,
      -82.46127108959809, 42.92244462053022,
      -82.41927630242591, 42.96350732114534,
      -82.64966663434444, 45.41897057464788,
      -83.56610337684917, 45.81391036533321,
      -83.39886099347954, 46.01399950633045,
      -83.63425124251737, 46.13358092361239,
      -83.96341319496501, 46.05788601956072,
      -84.13904060026874, 46.38443476773122,
      -84.09821879198284, 46.53038600742423,
      -84.52735230538484, 46.48311159441694,
      -84.67350508463598, 46.55416651006013,
      -84.84321021646979, 46.88778776423334,
      -88.39564833296032, 48.25704865913837,
      -89.71326120337409, 48.0102476682207,
      -90.871423937512, 48.26082162143116,
      -91.46080060658774, 48.08904211775194,
      -92.1578107201409, 48.36894710277051,
      -92.38419256857124, 48.26675693226872,
      -92.43514661710662, 48.44056215816503,
      -92.84329481413427, 48.61170359596006,
      -93.23779778077468, 48.65792289745992,
      -93.48583483699480, 48.58102308819185,
      -94.20980558796833, 48.70050098605077,
      -94.66190434691515, 48.78586836783331,
      -94.80312973087314, 49.32966104896065,
      -95.15971750271663, 49.38869244789277,
      -95.15668225820417, 48.99735787795527,
      -95.30132701257240, 49.01222623722904,
      -123.321930, 49.001619 ,
      -123.008278, 48.830939 ,
      -123.00084083037660, 48.76884299993444 ,
      -123.26565551609520, 48.69686189690497 ,
      -123.20526130399100, 48.56357585275347 ,
      -123.16081246272160, 48.40911884480889 ,
      -123.25476811960550, 48.28867451126866 ,
      -123.74165604442980, 48.23846115412992 ,
      -124.29797195134130, 48.35004361345916 ,
      -124.80826340030090, 48.46569090223986 ,
      -124.628899 , 46.25584,
      -125.288078 , 39.909729,
      -122.915031 , 35.924641,
      -120.646362 , 33.610039,
      -117.597649 , 32.312672,
      -117.184288 , 32.524811,
      -117.018120 , 32.541019,
      -115.208130 , 32.602360,
      -111.643059 , 31.316099,
      -107.770378 , 31.306709,
      -107.407829 , 31.742180,
      -106.704712 , 31.597250,
      -105.836792 , 31.081160,
      -104.040520 , 28.613449,
      -101.645500 , 28.960079,
      -101.228020 , 27.098249,
      -95.0097580 , 24.607059,
      -89.64843, 28.613449,
  };

  /**
   * A three-corner ring, closed by repeating the first corner.
   */
  private static final double[] USA_HAWAII_POINTS = new double[] {
      -165.344238, 24.846565,
      -144.096680, 25.264568,
      -156.159668, 14.732386,
      -165.344238, 24.846565,
  };

  private static final double[] USA_ALASKA_POINTS = new double[] {
      -129.462891, 53.748711,
      -130.166016, 57.350231,
      -136.318344, 60.716190,
      -140.141602, 60.930431,
      -140.317383, 71.622139,
      -167.475586, 71.230217,
      -169.804688, 67.441223,
      -168.38457, 65.38521,
      -172.68457, 63.89521,
      -173.68457, 60.09521,
      -169.998438, 55.822942,
      -175.341797, 52.829323,
      -179.999999, 53.229323,
      -179.999999, 52.329323,
      -179.914453, 51.013748,
      -174.814453, 51.013748,
      -164.970703, 53.225761,
      -146.293945, 57.373932,
      -143.305664, 57.868130,
      -129.462891, 53.748711,
  };

  /**
   * Longitudes here are positive because the geometry does not wrap at ±180. Together with the
   * Alaska ring that ends at -179.999999, this ring covers the island chain on both sides of that
   * line.
   */
  private static final double[] USA_ALASKA_WEST_POINTS = new double[] {
      179.999999, 53.229323,
      172.341797, 53.229323,
      172.341797, 52.000000,
      179.999999, 51.000000,
      179.999999, 53.229323,
  };

  /**
   * Holds one edge array per ring; a point belongs to the region if any single ring holds it, so
   * overlapping rings do not cancel each other out.
   */
  private static final class Region {
    private final LineSegment[][] polygonEdges;

    private Region(double[]... lngLats) {
      polygonEdges = new LineSegment[lngLats.length][];
      for (int i = 0; i < lngLats.length; i++) {
        polygonEdges[i] = getEdges(lngLats[i]);
      }
    }

    /**
     * Pair i is (lngLats[2i], lngLats[2i+1]), and edge i joins pair i to pair (i + 1) mod n,
     * closing the ring. The shift by one halves the array length, so an odd trailing value is
     * ignored, and an empty array throws on index 1.
     */
    private static LineSegment[] getEdges(double[] lngLats) {
      int n = lngLats.length >> 1;
      LineSegment[] edges = new LineSegment[n];
      Point p0 = new Point(lngLats[1], lngLats[0]);
      for (int i = 0; i < n; i++) {
        Point p1 = new Point(lngLats[((i + 1) % n) * 2 + 1], lngLats[((i + 1) % n) * 2]);
        edges[i] = new LineSegment(p0, p1);
        p0 = p1;
      }
      return edges;
    }

    /** Returns true if point is within the outline formed by {@code edges}. */
    private static boolean contains(LineSegment[] edges, Point p) {
      double x = p.longitude;
      double y = p.latitude;

      boolean inside = false;
      for (LineSegment e : edges) {
        double x0 = e.p0.longitude;
        double y0 = e.p0.latitude;
        double x1 = e.p1.longitude;
        double y1 = e.p1.latitude;
        // Even-odd ray casting toward increasing longitude. Because LineSegment orders endpoints
        // south to north, y1 - y0 is never negative, and the half-open range keeps horizontal
        // edges out of the count. The product test means the point lies west of where the edge
        // crosses its latitude. Example: for an edge from (lat 0, lng 0) to (lat 10, lng 0) and a
        // point at lat 5, at lng -1 the test -1 * 10 < 0 * 5 holds and the flag flips; at lng 1 it
        // does not.
        if ((y0 <= y && y < y1) && ((x - x0) * (y1 - y0) < (x1 - x0) * (y - y0))) {
          inside = !inside;
        }
      }
      return inside;
    }

    /** Returns true if circle {@code c} touches any of {@code edges}. */
    private static boolean intersects(LineSegment[] edges, Circle c) {
      for (LineSegment e : edges) {
        if (e.intersects(c)) {
          return true;
        }
      }
      return false;
    }

    /**
     * A flat approximation that takes one degree of latitude as 111 km everywhere.
     */
    private static final double METERS_PER_DEGREE_LATITUDE = 111000;

    private static double metersToLatitude(double meters) {
      return meters / METERS_PER_DEGREE_LATITUDE;
    }

    /**
     * A degree of longitude shrinks with the cosine of latitude, and the 0.001 floor keeps the
     * divisor nonzero at the poles. At latitude 60 the cosine is 0.5, so 111,000 m becomes 2
     * degrees of longitude against 1 degree of latitude.
     */
    private static double metersToLongitude(double meters, double latitude) {
      double cosine = Math.cos(latitude * Math.PI / 180);
      return meters / (METERS_PER_DEGREE_LATITUDE * Math.max(cosine, 0.001));
    }

    private boolean contains(Point p) {
      for (LineSegment[] edges : polygonEdges) {
        if (Region.contains(edges, p)) {
          return true;
        }
      }
      return false;
    }

    /**
     * Inside any ring is enough; otherwise the point counts if a circle of the given size reaches
     * an edge. A distance of 0 meters gives a zero radius, which the strict comparison in
     * LineSegment.intersects never passes, so then only containment counts.
     */
    private boolean roughlyContains(Point p, double meters) {
      if (contains(p)) {
        return true;
      }

      double deltaLatitude = metersToLatitude(meters);
      double deltaLongitude = metersToLongitude(meters, p.latitude);
      // The larger of the two deltas makes the circle cover the distance in both directions, so at
      // high latitudes it reaches farther north and south than the given meters. In the
      // latitude-60 example above, the radius is 2 degrees.
      Circle c = new Circle(p, Math.max(deltaLatitude, deltaLongitude));
      for (LineSegment[] edges : polygonEdges) {
        if (Region.intersects(edges, c)) {
          return true;
        }
      }
      return false;
    }
  }

  private static final class Point {
    private final double latitude;
    private final double longitude;

    Point(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }
  }

  /**
   * Keeps the edge vector and its squared length from construction so that each distance check
   * reuses them.
   */
  private static final class LineSegment {

    private final Point p0;
    private final Point p1;
    private final double p0p1Latitude;
    private final double p0p1Longitude;
    private final double lengthSquared;

    LineSegment(Point p0, Point p1) {
      // Ordering the endpoints south to north is what the crossing test in Region.contains relies
      // on; the distance computation is symmetric and unaffected.
      if (p0.latitude > p1.latitude) {
        Point tmp = p0;
        p0 = p1;
        p1 = tmp;
      }
      this.p0 = p0;
      this.p1 = p1;
      p0p1Latitude = p1.latitude - p0.latitude;
      p0p1Longitude = p1.longitude - p0.longitude;
      this.lengthSquared = p0p1Latitude * p0p1Latitude + p0p1Longitude * p0p1Longitude;
    }

    private double squaredLength(double latitude, double longitude) {
      return latitude * latitude + longitude * longitude;
    }

    /**
     * Projects the point onto the segment and clamps the result to the endpoints. t stays unscaled
     * and is compared with lengthSquared, so the division happens only in the middle case; a
     * zero-length edge always has t of 0 and returns the endpoint distance without dividing.
     * Example: for a segment from (0, 0) to (0, 2) as latitude, longitude and a point at (1, 1), t
     * is 2, which lies between 0 and 4 and scales to 0.5. The nearest point is then (0, 1), at
     * squared distance 1.
     */
    private double squaredDistanceTo(Point e) {
      // t = ((roughLocation - p0) . (p1 - p0)) / ||p1 - p0||^2
      double eLatitude = e.latitude - p0.latitude;
      double eLongitude = e.longitude - p0.longitude;
      double t = eLatitude * p0p1Latitude + eLongitude * p0p1Longitude;
      if (t <= 0.0) {
        return squaredLength(p0.latitude - e.latitude, p0.longitude - e.longitude);
      } else if (t >= lengthSquared) {
        return squaredLength(p1.latitude - e.latitude, p1.longitude - e.longitude);
      } else {
        t /= lengthSquared;
        return squaredLength(p0.latitude + t * p0p1Latitude - e.latitude,
            p0.longitude + t * p0p1Longitude - e.longitude);
      }
    }

    /** Returns true if {@code c} intersects this line. */
    boolean intersects(Circle c) {
      // Compares squared values so no square root is needed; a distance exactly equal to the
      // radius does not count.
      return this.squaredDistanceTo(c.center) < c.radiusSquared;
    }
  }

  /**
   * Keeps only the squared radius, since its one use is against squared distances.
   */
  private static final class Circle {
    private final Point center;
    private final double radiusSquared;

    Circle(Point center, double radius) {
      this.center = center;
      this.radiusSquared = radius * radius;
    }
  }

  static {
    // Static initializers run in textual order, so this block must stay below the point arrays;
    // above them, the arrays would still be null here.
    CANADA = new Region(CANADA_POINTS);
    JAPAN = new Region(JAPAN_POINTS);
    USA = new Region(USA_LOWER_48_POINTS, USA_HAWAII_POINTS, USA_ALASKA_POINTS,
        USA_ALASKA_WEST_POINTS);
  }
}
