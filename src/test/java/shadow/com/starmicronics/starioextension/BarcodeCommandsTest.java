/*
 * Checks that the ESC barcode command built for a Code39 barcode of the ASCII digits 12345 ends
 * its data with the record separator byte. The check joins every appended command and compares the
 * whole byte sequence.
 */
package shadow.com.starmicronics.starioextension;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BarcodeCommandsTest {
  @Test public void escBarcodeDataEndsWithRecordSeparator() throws Exception {
    List<byte[]> commands = new ArrayList<>();
    BarcodeCommands.appendEscBarcode(commands, "12345".getBytes("US-ASCII"),
        ICommandBuilder.BarcodeSymbology.Code39, ICommandBuilder.BarcodeWidth.Mode2, 40, true);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Joins the commands in the order they were appended, as they would be sent.
    for (byte[] command : commands) out.write(command);
    assertArrayEquals(new byte[] {0x1b, 'b', '4', '2', '2', 40, '1', '2', '3', '4', '5', 0x1e},
        out.toByteArray());
  }
}
