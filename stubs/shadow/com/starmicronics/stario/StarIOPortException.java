// Stand-in for the Star printer SDK (shadow.com.starmicronics): the error a printer port reports.
package shadow.com.starmicronics.stario;

public class StarIOPortException extends Exception {
  public StarIOPortException(String message) {
    super(message);
  }
}
