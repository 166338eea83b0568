/*
 * Names the fields that DeviceInfoParser reads from a device reply.
 */
package shadow.com.starmicronics.stario;

enum InfoKey {
    BluetoothAddress, MacAddress, UsbSerialNumber;
}
