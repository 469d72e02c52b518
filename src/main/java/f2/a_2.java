package f2;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class a_2 {
    /**
     * True when no VPN interface (tun, ppp, pptp) is up.
     */
    public static boolean j() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return false;
                }
            }
        } catch (SocketException e) {
            return true;
        }
        return true;
    }
}
