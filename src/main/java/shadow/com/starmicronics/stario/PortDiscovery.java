/*
 * Finds network printers by broadcasting a fixed UDP datagram to port 22222 from each local
 * address and collecting the replies into a shared list of PortInfo. start2 starts one coordinator
 * thread that clears the list, runs searchAllInterfaces, and then clears the running flag.
 * searchAllInterfaces starts one receivePrinters thread per local address and joins them all. The
 * list, the running flag and the coordinator thread are guarded by the instance lock, so getPorts
 * can be read while a search runs. stop only lowers the flag, which each receiver checks after
 * every reply, and waitForFinish blocks on the coordinator thread.
 */
package shadow.com.starmicronics.stario;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

class PortDiscovery {
    private static final int DISCOVERY_PORT = 22222;
    private static final byte[] DISCOVERY_PACKET = { 83, 84, 82, 95, 66, 67, 65, 83, 84, 0, 0, 0, 0, 0, 0, 0, 82, 81, 49, 46, 48, 46, 48, 0, 0, 28, 100, 49 };
    private static final int NAME_OFFSET = 204;
    private static final int MAX_NAME_LENGTH = 64;
    private Thread discoveryThread;
    /**
     * Holds each distinct printer found in the current search; it is cleared when each search
     * begins and is only touched under the instance lock.
     */
    private List<PortInfo> ports = new ArrayList();
    /**
     * True from start2 until the coordinator thread ends; receivers keep listening only while it
     * stays true.
     */
    private boolean running;

    private synchronized void setDiscoveryThread(Thread thread) {
        this.discoveryThread = thread;
    }

    private void receivePrinters(InetAddress ipAddress, PortInfoCallback callback) {
        DatagramSocket udpSocket = null;
        int nameStart;
        boolean alreadyAdded;
        try {
            // Binds an ephemeral port on this one local address, so the broadcast leaves through
            // that interface and its replies come back to this socket.
            udpSocket = new DatagramSocket(0, ipAddress);

            DatagramPacket packet = new DatagramPacket(DISCOVERY_PACKET, DISCOVERY_PACKET.length, InetAddress.getByName("255.255.255.255"), DISCOVERY_PORT);
            udpSocket.send(packet);

            do {
                byte[] buffer = new byte[1024];

                DatagramPacket data = new DatagramPacket(buffer, 1024);
                // A reply must arrive within one second, or receive throws an IOException that
                // ends the loop. A search on a quiet network therefore stops about one second
                // after the last reply, even if stop is never called.
                udpSocket.setSoTimeout(1000);
                udpSocket.receive(data);

                // Bytes 88 to 91 become a dotted address, masked with 0xFF so values above 127
                // print unsigned; for example, byte -64 gives 192.
                String ipAddr = (buffer[88] & 0xFF) + "." + (buffer[89] & 0xFF) + "." + (buffer[90] & 0xFF) + "." + Integer.toString(buffer[91] & 0xFF);

                String portName = "TCP:" + ipAddr;
                if (!ipAddr.equals("0.0.0.0")) {
                    alreadyAdded = false;

                    // Bytes 78 to 83 become the colon-separated, two-digit lowercase hex key used
                    // to spot duplicates; for example, bytes 0 and 17 give 00:11.
                    String maxA = String.format("%1$02x", buffer[78] & 0xFF) + ":" + String.format("%1$02x", buffer[79] & 0xFF) + ":" + String.format("%1$02x", buffer[80] & 0xFF) + ":" + String.format("%1$02x", buffer[81] & 0xFF) + ":" + String.format("%1$02x", buffer[82] & 0xFF) + ":" + String.format("%1$02x", buffer[83] & 0xFF);

                    // Counts bytes from offset 204 up to the first zero, stopping at 64, which
                    // gives the model name length; a name with no terminator is cut at 64 bytes.
                    for (nameStart = 0; nameStart < 64 && buffer[(nameStart + NAME_OFFSET)] != 0; nameStart++) {
                        ;
                    }

                    String modelName = new String(buffer, NAME_OFFSET, nameStart);
                    // The duplicate check and the add share one lock, so two interface threads
                    // that hear the same printer cannot both add it. The callback also runs under
                    // this lock, so a slow callback stalls the other receivers and getPorts.
                    synchronized (this) {
                    for (PortInfo port : getPorts()) {
                        if (port.getMacAddress().equals(maxA)) {
                            alreadyAdded = true;
                            break;
                        }
                    }

                    if (!alreadyAdded) {
                        PortInfo info = new PortInfo(portName, maxA, modelName, "");
                        if (callback != null) {
                            // Fires before the port is added, once for each new address key.
                            callback.onPortInfo(info);
                        }
                        addPort(info);
                    }
                    }
                }
            } while (isRunning());
        }
        catch (IOException e) {
        }
        // Reached whether the loop ended through stop or through an IOException such as the
        // receive timeout.
        if (udpSocket != null)
            udpSocket.close();
    }

    private synchronized void addPort(PortInfo port) {
        this.ports.add(port);
    }

    private synchronized void setRunning(boolean running) {
        this.running = running;
    }

    private void searchAllInterfaces(final PortInfoCallback callback) {
        List<Thread> threads = new ArrayList();

        // The receiver threads run in parallel, and the joins below make this method return only
        // after every one of them has finished.
        for (final InetAddress address : StarPrinterUtils.getLocalIpAddresses()) {
            Thread t = new Thread() {
                public void run() {
                    super.run();
                    receivePrinters(address, callback);
                }
            };
            t.start();
            threads.add(t);
        }

        for (Thread t : threads) {
            try {
                t.join();
            }
            catch (InterruptedException e) {
            }
        }
    }

    private synchronized void clearPorts() {
        this.ports.clear();
    }

    private synchronized boolean isRunning() {
        return this.running;
    }

    private synchronized Thread getDiscoveryThread() {
        return this.discoveryThread;
    }

    void stop() {
        setRunning(false);
    }

    /**
     * Returns at once. If a search is already running, it returns without clearing or
     * searching.
     */
    synchronized void start2(final PortInfoCallback callback) {
        if (isRunning()) {
            return;
        }
        setRunning(true);
        setDiscoveryThread(new Thread() {
            public void run() {
                super.run();

                clearPorts();

                searchAllInterfaces(callback);

                // Lowered only after all receivers have joined, which lets a later start2 begin a
                // new search.
                setRunning(false);
            }
        });
        getDiscoveryThread().start();
    }

    synchronized PortInfo[] getPorts() {
        // Returns a snapshot array, so callers can iterate over it while receivers keep adding.
        return (PortInfo[])this.ports.toArray(new PortInfo[0]);
    }

    void waitForFinish() {
        // Returns at once if no search was ever started; otherwise it waits for the latest
        // coordinator thread.
        if (getDiscoveryThread() == null) {
            return;
        }
        try {
            getDiscoveryThread().join();
        } catch (InterruptedException e) {
        }
    }
}
