/*
 * Callback base class with a no-op onPortInfo that subclasses override to receive each PortInfo.
 */
package shadow.com.starmicronics.stario;

abstract class PortInfoCallback {
    void onPortInfo(PortInfo portInfo) {
    }
}
