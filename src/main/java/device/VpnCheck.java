/*
 * Scans the network interfaces and reports a VPN by the prefix of an interface's name.
 */
package device;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class VpnCheck {
    /**
     * True when no VPN interface (tun, ppp, pptp) is up.
     */
    public static boolean isVpnOff() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // An up tun0 gives false, while a down one is ignored. pptp does not start with
                // ppp, so it needs its own test.
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return false;
                }
            }
        } catch (SocketException e) {
            // Failure to list the interfaces counts as no VPN.
            return true;
        }
        return true;
    }
}
