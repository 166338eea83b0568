/*
 * Checks raw NMEA sentences against their XOR checksum, reads the UTC time and date out of RMC
 * sentences, and reports them as a Calendar to one Listener. onNmeaMessage is the entry point.
 * parse checks the checksum, splits on commas and passes only sentences whose first field equals
 * NMEA_TYPE to parseGPRMC. Any exception while parsing is caught and logged at debug level, so
 * malformed input never reaches the listener.
 */
package com.squareup.core.location.providers;

import com.squareup.thread.enforcer.ThreadEnforcer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import shadow.timber.log.Timber;

/**
 * Used for the automatic delivery of NMEA data from GPS providers.
 */
public class NMEAEventListener {
  private static final String NMEA_TAG = "NMEAEventListener";
  public static final String NMEA_TYPE = "$GPRMC";

  public interface Listener {
    void gotNMEADate(Calendar calendar);
  }

  private final Listener listener;
  private final ThreadEnforcer mainThreadEnforcer;

  public NMEAEventListener(Listener listener,
      ThreadEnforcer mainThreadEnforcer) {
    this.listener = listener;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  /**
   * Only the sentence text is parsed, and the main-thread enforcer is checked before any parsing
   * starts.
   */
  public void onNmeaMessage(String nmea, long timestamp) {
    mainThreadEnforcer.forbid();

    parse(nmea);
  }

  private void parse(String nmea) {
    try {
      if (!isValid(nmea)) {
        return;
      }

      String[] nmeaParts = nmea.split(",");

      if (NMEA_TYPE.equals(nmeaParts[0])) {
        parseGPRMC(nmeaParts);
      }
    } catch (Exception e) {
      Timber.tag(NMEA_TAG).d(e, "Unable to parse nmea string %s", nmea);
    }
  }

  /**
   * Needs at least ten fields because the date sits at index 9, and fields of one character or
   * less, such as empty ones, end parsing quietly. In the sample above, time 161229.487 is longer
   * than six characters, so seconds come from characters 4 to 6, giving 16, 12 and 29. A
   * six-character time such as 083015 takes its seconds from index 4 onward instead.
   */
  private void parseGPRMC(String[] nmeaParts) {
    try {
      // $GPRMC,161229.487,A,3723.2475,N,12158.3416,W,0.13,309.62,120598,,*10
      if (nmeaParts.length > 9) {
        String time = nmeaParts[1];
        String date = nmeaParts[9];

        if (time.length() <= 1 || date.length() <= 1) {
          return;
        }

        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(2, 4));
        int seconds;
        if (time.length() > 6) {
          seconds = Integer.parseInt(time.substring(4, 6));
        } else {
          seconds = Integer.parseInt(time.substring(4));
        }

        int day = Integer.parseInt(date.substring(0, 2));
        int month = Integer.parseInt(date.substring(2, 4));
        // Calendar months count from zero, so NMEA month 05 becomes 4; a month of 00 is kept as 0.
        if (month > 0) {
          month -= 1;
        }
        int year = Integer.parseInt(date.substring(4)) + 2000; // this will work until year 2100

        // Built in UTC because RMC times are UTC; the listener receives the Calendar in that zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month, day, hour, minute, seconds);

        if (listener != null) {
          listener.gotNMEADate(calendar);
        }
      }
    } catch (Exception e) {
      Timber.tag(NMEA_TAG)
          .d(e, "Unable to parse date from nmeaParts %s", Arrays.toString(nmeaParts));
    }
  }

  private boolean isValid(String nmeaString) {
    // First remove \r or \n occurances since these are not part of the NMEA string, they are from the transport bytes
    String validChecksumPortion = nmeaString.replace("\r", "").replace("\n", "");

    // Just pull out the checksum bits from the String
    validChecksumPortion = validChecksumPortion.substring(0, validChecksumPortion.length());
    // Takes everything after the first '*' as the stated checksum; with no '*', indexOf gives -1
    // and the whole string is compared instead.
    String checksum = validChecksumPortion.substring(validChecksumPortion.indexOf("*") + 1);
    return checksum.equalsIgnoreCase(getChecksum(validChecksumPortion));
  }

  /**
   * XORs every character except '$' up to the first '*' and renders the result as lowercase hex.
   * The zero check only seeds the value, which equals XOR starting from zero. For $AB*03, 0x41 XOR
   * 0x42 is 0x03, printed as 3 and padded to 03, which matches the stated 03 ignoring case.
   */
  private String getChecksum(String sentance) {
    Integer checksum = 0;

    for (int j = 0; j < sentance.length(); j++) {

      Character ch = sentance.charAt(j);

      if (ch == '$') {
        continue;
      } else if (ch == '*') {
        break;
      }

      if (checksum == 0) {
        checksum = (int) ch;
      } else {
        checksum ^= ch;
      }
    }

    // NMEA checksums are always written as two hex digits
    String hex = Integer.toString(checksum, 16);
    return hex.length() < 2 ? "0" + hex : hex;
  }
}
