// Stand-in for org.ipify.Ipify (ipify client, not served). The real call asks api.ipify.org for
// the public address; this one answers without the network: the first address of an interface
// that is up and not loopback (IPv4 before IPv6), or the loopback address when there is none.
package org.ipify;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class Ipify {

    private Ipify() {
    }

    /**
     * useHttps is ignored here, since no request is made.
     */
    public static String getPublicIp(boolean useHttps) throws IOException {
        InetAddress found = null;
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || nif.isLoopback()) {
                continue;
            }
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                    continue;
                }
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
                if (found == null) {
                    found = address;
                }
            }
        }
        return (found != null ? found : InetAddress.getLoopbackAddress()).getHostAddress();
    }
}
