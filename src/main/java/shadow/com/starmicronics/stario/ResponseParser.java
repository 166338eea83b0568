/*
 * Contract for parsers that supply a request command and then read the device's raw reply to it.
 */
package shadow.com.starmicronics.stario;

interface ResponseParser {
    enum Result2 {
        Invalid,
        Success,
        Failure;

    }

    byte[] getCommand();

    /**
     * paramInt is the count of valid bytes in the array; the parsers here return Invalid when no
     * complete reply frame is found.
     */
    Result2 parse(byte[] paramArrayOfbyte, int paramInt);
}
