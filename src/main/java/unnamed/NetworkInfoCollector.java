/*
 * Gathers device network details into JSON for the caller: per-network link data from
 * ConnectivityManager, raw interface addresses, Wi-Fi connection, DHCP, scan results and saved
 * networks, proxy settings and traffic counters. Each public method reads the system service it
 * needs from the application context and builds a fresh JSON result, so the methods share no state
 * and can be called in any order. The JSONObject args passed in act as a set of opt-in flags and
 * request lists that decide which optional keys are added. Most methods catch every Throwable and
 * return whatever was built before the failure.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkInfoCollector
{
	/**
	 * Returns one JSON object per network; from Lollipop it walks Network handles with
	 * LinkProperties and NetworkCapabilities, and below that it walks connected NetworkInfo
	 * entries. A throw partway through keeps the networks already added to r and drops the rest.
	 */
	public static JSONArray getNetworks(Context context, JSONObject args)
	{
		JSONArray r = new JSONArray();
		try {
			Context c = context.getApplicationContext();
			ConnectivityManager mgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (null == mgr) return r;

			// Read once up front and compared against every network below to set the "active"
			// flag.
			NetworkInfo activeNet = mgr.getActiveNetworkInfo();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Network[] infos = mgr.getAllNetworks();
				if (infos.length > 0) {
					for (Network net : infos) {
						JSONObject tmp = new JSONObject();
						LinkProperties props = mgr.getLinkProperties(net);
						if (null != props) {
							tmp.put("iface", props.getInterfaceName());
							List<LinkAddress> linkAddresses = props.getLinkAddresses();
							if (! IpAddressUtils.isNullOrEmpty(linkAddresses)) {
								JSONArray tmpAddr = new JSONArray();
								for (LinkAddress linkAddress : linkAddresses) {
									if (null == linkAddress) continue;
									InetAddress addr = linkAddress.getAddress();
									if (null == addr) continue;
									JSONObject addrObj = new JSONObject();
									String ipAddr = addr.getHostAddress(); //getHostAddress: Returns the IP address string in textual representation.
									// Well-known behaviour: getCanonicalHostName may do a reverse
									// lookup and can block, and it returns the literal address
									// when that lookup fails, hence the equality check on the next
									// line.
									String hostAddr = addr.getCanonicalHostName(); //getCanonicalHostName: Gets the fully qualified domain name for this IP address, or if that's not possible, the literal IP address string.
									if (! TextUtils.equals(hostAddr, ipAddr)) addrObj.put("hostname", hostAddr);
									addrObj.put("addr", ipAddr);
									// args.optBoolean defaults to false, so prefix lengths are
									// added only when the caller asks for them.
									if (args.optBoolean("prefixLen")) addrObj.put("prefixLen", linkAddress.getPrefixLength());
									tmpAddr.put(addrObj);
								}
								tmp.put("addrs", tmpAddr);

								// The DHCP server is read only inside the non-empty addresses
								// branch, so a network with no link addresses never gets a "dhcp"
								// key, even on R and later.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
									if (args.optBoolean("dhcpServer")) {
										Inet4Address dhcpAddress = props.getDhcpServerAddress();
										if (null != dhcpAddress) {
											String ipAddr = dhcpAddress.getHostAddress();
											String hostAddr = dhcpAddress.getCanonicalHostName();
											JSONObject dhcpObj = new JSONObject();
											if (! TextUtils.equals(hostAddr, ipAddr)) dhcpObj.put("hostname", hostAddr);
											dhcpObj.put("addr", ipAddr);
											tmp.put("dhcp", dhcpObj);
										}
									}
								}
							}
							ProxyInfo proxyInfo = props.getHttpProxy();
							if (null != proxyInfo) tmp.put("proxy", proxyInfoToJson(proxyInfo));
							else {
								// Reflection on getProxyForNetwork is opt-in through
								// args.proxy.useRef and is tried only when LinkProperties holds no
								// proxy; any failure just leaves "proxy" out.
								JSONObject proxyArgs = args.optJSONObject("proxy");
								if (null != proxyArgs && proxyArgs.optBoolean("useRef")) {
									try {
										Object proxyObj = ConnectivityManager.class.getMethod("getProxyForNetwork", Network.class).invoke(mgr, net);
										if (proxyObj instanceof ProxyInfo)
											tmp.put("proxy", proxyInfoToJson((ProxyInfo)proxyObj));
									} catch (Throwable tt) { /* ignore */ }
								}
							}
							List<InetAddress> dnsServers = props.getDnsServers();
							if (! IpAddressUtils.isNullOrEmpty(dnsServers)) {
								for (int tt=0;tt<dnsServers.size();++tt) {
									InetAddress dnsAddr = dnsServers.get(tt);
									if (null == dnsAddr) continue; // Skip.
									JSONObject dnsObj = new JSONObject();
									String ipAddr = dnsAddr.getHostAddress();
									String hostAddr = dnsAddr.getCanonicalHostName();
									if (! TextUtils.equals(hostAddr, ipAddr)) dnsObj.put("hostname", hostAddr);
									dnsObj.put("addr", ipAddr);
									// Keys are numbered from one in list order, so two servers
									// give "dns1" and "dns2"; a null entry skips its number,
									// leaving a gap.
									tmp.put(String.format(Locale.ENGLISH, "dns%d", tt + 1), dnsObj);
								}
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
								if (props.isPrivateDnsActive())
									tmp.put("privateDnsActive", true);
								String privateDnsServerName = props.getPrivateDnsServerName();
								if (! TextUtils.isEmpty(privateDnsServerName))
									tmp.put("privateDnsName", privateDnsServerName);
							}
							String domains = props.getDomains();
							if (! TextUtils.isEmpty(domains))
								tmp.put("domains", domains);
						}
						NetworkCapabilities caps = mgr.getNetworkCapabilities(net);
						if (null != caps) {
							// Only the transport and capability ids listed by the caller are
							// tested; without a list, no "trans" or "caps" key appears.
							JSONArray transArray = args.optJSONArray("trans");
							if (null != transArray) putTransports(tmp, caps, transArray);
							JSONArray capsArray = args.optJSONArray("caps");
							if (null != capsArray) putCapabilities(tmp, caps, capsArray);
						}
						// Stays null when caps or the active network is missing, and then the
						// network is not marked active.
						Boolean isActiveNetwork = null;
						if (null != caps && null != activeNet) {
							final int activeNetType = activeNet.getType();
							// A VPN network counts as active only when the active type is VPN;
							// other networks match when the active type and one of the four
							// transports agree, e.g. TYPE_WIFI with TRANSPORT_WIFI.
							if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
								isActiveNetwork = ConnectivityManager.TYPE_VPN == activeNetType;
							else
								isActiveNetwork = (ConnectivityManager.TYPE_MOBILE == activeNetType && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
										|| (ConnectivityManager.TYPE_WIFI == activeNetType && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
										|| (ConnectivityManager.TYPE_ETHERNET == activeNetType && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
										|| (ConnectivityManager.TYPE_BLUETOOTH == activeNetType && caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
						}
						if (null != isActiveNetwork && isActiveNetwork)
							tmp.put("active", true);
						// A network that yielded no properties, no capabilities and no active flag
						// gives an empty object, which is dropped.
						if (tmp.length() > 0) r.put(tmp);
					}
				}
			} else {
				NetworkInfo[] infos = mgr.getAllNetworkInfo();
				if (infos.length > 0) {
					// The legacy path uses type names rather than interfaces and adds the metered
					// flag only for the network whose type equals the active one.
					for (NetworkInfo info : infos) {
						// Если интерфейс опрелены типом, но не настроен, игнорируем его.
						if (null == info || !info.isConnected()) continue;

						JSONObject tmp = new JSONObject();
						String typeName = info.getTypeName();
						if (! TextUtils.isEmpty(typeName)) tmp.put("type", typeName);
						String subtypeName = info.getSubtypeName();
						if (! TextUtils.isEmpty(subtypeName)) tmp.put("subtype", subtypeName);
						if (args.optBoolean("state")) tmp.put("state", info.getDetailedState());
						if (args.optBoolean("reason")) {
							String reason = info.getReason();
							if (! TextUtils.isEmpty(reason)) tmp.put("reason", reason);
						}
						String extraInfo = info.getExtraInfo();
						if (! TextUtils.isEmpty(extraInfo)) tmp.put("extraInfo", extraInfo);
						// Roaming is always written on this path, so every kept entry has at least
						// this key.
						tmp.put("roaming", info.isRoaming());
						if (null != activeNet && info.getType() == activeNet.getType()) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
								if (PackageManager.PERMISSION_GRANTED == PermissionUtils.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE"))
									tmp.put("metered", mgr.isActiveNetworkMetered());
							tmp.put("active", true);
						}
						if (tmp.length() > 0) r.put(tmp);
					}
				}
			}
		} catch (Throwable e) { /* ignore */ }
		return r;
	}

	/**
	 * Strips one pair of surrounding double quotes, e.g. "\"Home\"" becomes "Home"; a string
	 * without both quotes comes back unchanged.
	 */
	private static String unquote(String s) {
		return s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}

	/**
	 * Turns saved Wi-Fi configurations into JSON; a throw keeps the entries already added and
	 * drops the rest.
	 */
	private static JSONArray wifiConfigsToJson(List<WifiConfiguration> configuredNetworks, JSONObject args) {
		JSONArray r = new JSONArray();
		try {
			for (WifiConfiguration config : configuredNetworks) {
				JSONObject net = new JSONObject();
				String ssid = unquote(config.SSID);
				net.put("ssid", ssid);
				if (config.hiddenSSID) net.put("hidden", true);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
					net.put("enterprise", null != config.enterpriseConfig && WifiEnterpriseConfig.Eap.NONE != config.enterpriseConfig.getEapMethod());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					ProxyInfo proxyInfo = config.getHttpProxy();
					if (proxyInfo != null) net.put("proxy", proxyInfoToJson(proxyInfo));
				}
				JSONArray securityModes = new JSONArray();
				// Bit i of allowedKeyManagement maps to the name at KeyMgmt.strings[i], so each
				// set bit adds that mode name to "security".
				for (int i = 0; i < WifiConfiguration.KeyMgmt.strings.length; i++) {
					if (config.allowedKeyManagement.get(i)) {
						securityModes.put(WifiConfiguration.KeyMgmt.strings[i]);
					}
				}
				net.put("security", securityModes);
				// Unlike the proxy flag in getNetworks, useRef defaults to true here; each
				// reflected field sits in its own try so a field the platform lacks skips only
				// that key.
				if (args.optBoolean("useRef", true)) {
					// creatorName
					try {
						Field f = WifiConfiguration.class.getField("creatorName");
						String creatorName = (String) f.get(config);
						// The system uid name and the literal text "null" are treated as no
						// creator and left out; the same filter applies to lastUpdateName below.
						if (!TextUtils.isEmpty(creatorName) && !"android.uid.system:1000".equals(creatorName) && !"null".equals(creatorName)) {
							net.put("creator", creatorName);
						}
					} catch (Throwable e) { /* ignore */ }
					// lastUpdateName
					try {
						Field f = WifiConfiguration.class.getField("lastUpdateName");
						String lastUpdateName = (String) f.get(config);
						if (!TextUtils.isEmpty(lastUpdateName) && !"android.uid.system:1000".equals(lastUpdateName) && !"null".equals(lastUpdateName)) {
							net.put("modifier", lastUpdateName);
						}
					} catch (Throwable e) { /* ignore */ }
					// trusted
					try {
						Field f = WifiConfiguration.class.getField("trusted");
						boolean v = f.getBoolean(config);
						net.put("trusted", v);
					} catch (Throwable e) { /* ignore */ }
					// validatedInternetAccess / validated
					try {
						Field f = WifiConfiguration.class.getField("validatedInternetAccess");
						boolean v = f.getBoolean(config);
						net.put("validated", v);
					} catch (Throwable e) { /* ignore */ }
					// dhcpServer
					try {
						Field f = WifiConfiguration.class.getField("dhcpServer");
						String v = (String) f.get(config);
						if (!TextUtils.isEmpty(v)) net.put("dhcpServer", v);
					} catch (Throwable e) { /* ignore */ }
					// numAssociation -> assocs
					try {
						Field f = WifiConfiguration.class.getField("numAssociation");
						int v = f.getInt(config);
						net.put("assocs", v);
					} catch (Throwable e) { /* ignore */ }
					// meteredHint /metered
					try {
						Field f = WifiConfiguration.class.getField("meteredHint");
						boolean v = f.getBoolean(config);
						net.put("metered", v);
					} catch (Throwable e) { /* ignore */ }
				}
				r.put(net);
			}
		} catch (Throwable e) { /* ignore */ }
		return r;
	}

	/**
	 * Reads the four counters before building JSON; well-known: TrafficStats returns UNSUPPORTED
	 * (-1) where a counter is not available, and that value is stored as is.
	 */
	public static JSONObject getTrafficStats()
	{
		JSONObject r = new JSONObject();
		long mobileDataTx = android.net.TrafficStats.getMobileTxBytes();
		long mobileDataRx = android.net.TrafficStats.getMobileRxBytes();
		long totalDataTx  = android.net.TrafficStats.getTotalTxBytes();
		long totalDataRx  = android.net.TrafficStats.getTotalRxBytes();
		try {
			r.put("mobileTx", mobileDataTx);
			r.put("mobileRx", mobileDataRx);
			r.put("totalTx",  totalDataTx);
			r.put("totalRx",  totalDataRx);
		} catch (JSONException e) { e.printStackTrace(); }
		return r;
	}

	/**
	 * Tries three proxy sources in order: the reflected ConnectivityManager.getProxy with
	 * ProxyProperties accessors, then the http.proxyHost and http.proxyPort system properties,
	 * then the global settings.
	 */
	public static JSONObject getProxySettings(Context context)
	{
		JSONObject r = new JSONObject();
		Context c = context.getApplicationContext();
		ConnectivityManager mgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == mgr) return r;

		try {
			Object proxy = ConnectivityManager.class.getMethod("getProxy").invoke(mgr);
			// A non-null proxy returns here, so later sources are skipped; a null proxy or any
			// reflection failure falls through to the system properties.
			if (proxy != null) {
				Class proxyProps = Class.forName("android.net.ProxyProperties");
				Object hostObj = proxyProps.getMethod("getHost").invoke(proxy);
				if (hostObj instanceof String && ((String)hostObj).length() > 0) r.put("host", hostObj);
				r.put("port", proxyProps.getMethod("getPort").invoke(proxy));
				Object exclusionObj = proxyProps.getMethod("getExclusionList").invoke(proxy);
				if (exclusionObj instanceof String && ((String)exclusionObj).length() > 0) r.put("exclusionList", exclusionObj);
				return r;
			}
		} catch (Throwable t) { /* ignore */ }

		try {
			String proxyHost = System.getProperty("http.proxyHost");
			String proxyPort = System.getProperty("http.proxyPort");
			if (! TextUtils.isEmpty(proxyHost)) r.put("host", proxyHost);
			if (! TextUtils.isEmpty(proxyPort)) r.put("port", proxyPort);
			// This returns even when both properties are empty, so the global settings below run
			// only if reading the properties throws.
			return r;
		} catch (Throwable t) {
			// Fall back to the global proxy settings
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				try {
					ContentResolver c_resolv = context.getContentResolver();
					String proxyHost = android.provider.Settings.Global.getString(c_resolv, "global_http_proxy_host");
					if (! TextUtils.isEmpty(proxyHost)) r.put("host", proxyHost);
					// A default of -1 marks an unset port, so only values of zero or more are
					// stored.
					int proxyPort = android.provider.Settings.Global.getInt(c_resolv, "global_http_proxy_port", -1);
					if (proxyPort >= 0) r.put("port", proxyPort);
					String exclusionList = android.provider.Settings.Global.getString(c_resolv, "global_http_proxy_exclusion_list");
					if (!TextUtils.isEmpty(exclusionList)) r.put("exclusionList", exclusionList);
				} catch (Throwable t1) { /* ignore */ }
			}
			return r;
		}
	}

	/**
	 * Converts a ProxyInfo into host, port and a filtered exclusion array; empty items are
	 * dropped, and the array is left out when nothing remains.
	 */
	private static JSONObject proxyInfoToJson(ProxyInfo info) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("host", info.getHost());
		result.put("port", info.getPort());
		String[] exclusionList = info.getExclusionList();
		if (null != exclusionList && exclusionList.length > 0) {
			JSONArray array = new JSONArray();
			for (String item: exclusionList) {
				if (!TextUtils.isEmpty(item))
					array.put(item);
			}
			if (array.length() > 0) {
				result.put("exclusionList", array);
			}
		}
		return result;
	}

	/**
	 * Lists non-loopback addresses of every Java NetworkInterface, keyed by display name; an
	 * interface whose only addresses are loopback ends with an empty array and is left out.
	 */
	public static JSONObject getInterfaceAddresses(JSONObject args)
	{
		JSONObject r = new JSONObject();
		try {
			Enumeration<NetworkInterface> netEnum = NetworkInterface.getNetworkInterfaces();
			if (null != netEnum && netEnum.hasMoreElements()) {
				while (netEnum.hasMoreElements()) {
					NetworkInterface netObj = netEnum.nextElement();
					List<InterfaceAddress> addresses = netObj.getInterfaceAddresses();
					if (IpAddressUtils.isNullOrEmpty(addresses)) continue;

					JSONObject tmp = new JSONObject();
					String displayName = netObj.getDisplayName();
					// A missing display name falls back to the current entry count, e.g. "2" when
					// two interfaces are already stored; an interface with a repeated name
					// replaces the earlier entry.
					if (TextUtils.isEmpty(displayName)) displayName = String.valueOf(r.length());

					JSONArray tmpAddr = new JSONArray();
					for (InterfaceAddress address : addresses) {
						InetAddress inetAddress = address.getAddress();
						if (null == inetAddress ||
							inetAddress.isLoopbackAddress()) continue;

						JSONObject addrData = new JSONObject();
						String inetAddr = inetAddress.getHostAddress();
						String hostAddress = inetAddress.getCanonicalHostName();
						if (! TextUtils.equals(hostAddress, inetAddr)) addrData.put("hostname", hostAddress);

						// fe80::6076:560:20bb:5428%wlan0

						int sCharIdx = 0;
						// For IPv6 the scope suffix after "%" is cut, e.g. "fe80::1%eth0" has "%"
						// at index 7 and becomes "fe80::1"; an index of 0 or -1 leaves the text
						// unchanged.
						if (inetAddress instanceof Inet6Address) {
							int sCharEndIdx;
							if (null != inetAddr && (sCharEndIdx = inetAddr.indexOf("%")) > 0) // Ipv6 special-case, проверяем символ интерфейса fe80::6076:560:20bb:5428%wlan0 (страшно выглядит)
								sCharIdx = sCharEndIdx;

							if (sCharIdx > 0 && null != inetAddr)
								inetAddr = inetAddr.substring(0, sCharIdx);
						}
						addrData.put("addr", inetAddr);

						if (args.optBoolean("prefixLen")) addrData.put("prefixLen", address.getNetworkPrefixLength());
						tmpAddr.put(addrData);
					}
					if (tmpAddr.length() > 0) {
						tmp.put("addrs", tmpAddr);
						r.put(displayName, tmp);
					}
				}
			}
		} catch (Throwable e) { /* ignore */ }
		return r;
	}

	/**
	 * Writes the requested capability ids the network has into "caps", and derives "metered" when
	 * the request includes NET_CAPABILITY_NOT_METERED.
	 */
	private static void putCapabilities(JSONObject obj, NetworkCapabilities caps, JSONArray capsRequest) throws JSONException {
		JSONArray capsResult = new JSONArray();
		Boolean metered = null;
		for (int idx = 0; idx < capsRequest.length(); ++idx) {
			// Entries that are not integers read as -1 and are skipped.
			final int nct = capsRequest.optInt(idx, -1);
			// metered is the inverse of NOT_METERED: a network without that capability is stored
			// as metered true, and the id itself is then not listed in "caps".
			if (NetworkCapabilities.NET_CAPABILITY_NOT_METERED == nct) metered = !caps.hasCapability(nct);
			if (-1 == nct || !caps.hasCapability(nct)) continue;
			capsResult.put(nct);
		}
		obj.put("caps", capsResult);
		if (null != metered) obj.put("metered", metered);
	}

	/**
	 * Builds the Wi-Fi view from WifiManager; optional sections are gated by args flags, and a
	 * throw returns the keys written so far.
	 */
	public static JSONObject getWifiInfo(Context context, JSONObject args)
	{
		JSONObject r = new JSONObject();
		try {
			Context c = context.getApplicationContext();
			WifiManager wfMgr = (WifiManager)c.getSystemService(Context.WIFI_SERVICE);
			if (null == wfMgr) return r;

			WifiInfo wfInfo = wfMgr.getConnectionInfo();
			String ssid = wfInfo.getSSID();
			// "<unknown ssid>" is the placeholder WifiManager reports when the SSID cannot be
			// read, so it is left out rather than stored as a name.
			if (!"<unknown ssid>".equals(ssid)) {
				if (!TextUtils.isEmpty(ssid))
					r.put("ssid", Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? unquote(ssid) : ssid);
			}

			int i = wfInfo.getIpAddress();
			// Only non-zero values are written, so 0 (no address) is skipped.
			if (i != 0) r.put("ipAddr", IpAddressUtils.intToIp(i));

			if (args.optBoolean("frequency") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				i = wfInfo.getFrequency();
				// Stored with a unit suffix, e.g. 2412 becomes "2412MHz"; zero or negative values
				// are skipped.
				if (i > 0) r.put("freq", i + "MHz");
			}

			if (args.optBoolean("linkSpeed")) {
				i = wfInfo.getLinkSpeed();
				if (i > 0) r.put("linkSpeed", i + "Mbps");
			}

			if (args.optBoolean("signalLevel")) {
				i = wfInfo.getRssi();
				// Readings at or below -127 are skipped; other RSSI values are scaled by
				// calculateSignalLevel into levels from 0 to 99.
				if (i > -127) r.put("signalLevel", WifiManager.calculateSignalLevel(i, 100));
			}

			// Unlike the other flags, dhcpInfo defaults to true, so DHCP data is included unless
			// the caller sets it to false.
			if (args.optBoolean("dhcpInfo", true)) {
				DhcpInfo dhcpInfo = wfMgr.getDhcpInfo();
				JSONObject tmp = new JSONObject();
				tmp.put("ipAddr", IpAddressUtils.intToIp(dhcpInfo.ipAddress));
				tmp.put("gw", IpAddressUtils.intToIp(dhcpInfo.gateway));
				tmp.put("nm", IpAddressUtils.intToIp(dhcpInfo.netmask));
				tmp.put("dns1", IpAddressUtils.intToIp(dhcpInfo.dns1));
				tmp.put("dns2", IpAddressUtils.intToIp(dhcpInfo.dns2));
				tmp.put("dhcpAddr", IpAddressUtils.intToIp(dhcpInfo.serverAddress));
				tmp.put("leaseDur", dhcpInfo.leaseDuration);
				r.put("dhcp", tmp);
			}

			if (args.optBoolean("scanResults")) {
				// Location permission is required from M onward. Through P, either coarse or fine
				// location satisfies it. From Q, only fine location does. Before M, no
				// location check applies.
				if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
						(
								(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
										(
												PackageManager.PERMISSION_GRANTED == PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
												PackageManager.PERMISSION_GRANTED == PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
										)
								) ||
								(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
										(
												PackageManager.PERMISSION_GRANTED == PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
										)
								)
						)
				) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				) {
					// A second gate after the location check: results are read only when
					// ACCESS_WIFI_STATE is granted as well.
					if (PackageManager.PERMISSION_GRANTED == PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
						List<android.net.wifi.ScanResult> results = wfMgr.getScanResults();
						JSONArray array = new JSONArray();
						for (android.net.wifi.ScanResult sr : results) {
							JSONObject tmp = new JSONObject();
							tmp.put("ssid", sr.SSID);
							if (args.optBoolean("frequency"))
								tmp.put("freq", sr.frequency);
							tmp.put("caps", sr.capabilities);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && args.optBoolean("channelWidth")) {
								// channelWidth is used as an index into this list, so 0 gives
								// "20MHz" and 4 gives "80+80MHz".
								tmp.put("channelWidth", new String[]
									{
										"20MHz",
										"40MHz",
										"80MHz",
										"160MHz",
										"80+80MHz"
									}[sr.channelWidth]
								);
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								CharSequence venueName = sr.venueName;
								if (!TextUtils.isEmpty(venueName))
									tmp.put("venueName", venueName);
							}
							if (args.optBoolean("signalLevel"))
								tmp.put("signalLevel", WifiManager.calculateSignalLevel(sr.level, 100));
							array.put(tmp);
						}
						r.put("scanResults", array);
					}
				}
			}
			// The confNets object works as both the switch and the options: its presence enables
			// saved networks, and it is passed on as args to wifiConfigsToJson.
			JSONObject confNets = args.optJSONObject("confNets");
			if (null != confNets) {
				List<WifiConfiguration> confNetsResult = wfMgr.getConfiguredNetworks();
				if (! IpAddressUtils.isNullOrEmpty(confNetsResult)) {
					JSONArray tmp = wifiConfigsToJson(confNetsResult, confNets);
					if (tmp.length() > 0) r.put("confNets", tmp);
				}
			}
		} catch (Throwable e) { /* ignore */ }
		return r;
	}

	/**
	 * Same filtering as putCapabilities but for transports: non-integer entries and transports the
	 * network lacks are dropped, and "trans" is always written, even when empty.
	 */
	private static void putTransports(JSONObject data, NetworkCapabilities caps, JSONArray transRequest) throws JSONException {
		JSONArray transResult = new JSONArray();
		for (int idx = 0; idx < transRequest.length(); ++idx) {
			final int nt = transRequest.optInt(idx, -1);
			if (-1 == nt || !caps.hasTransport(nt)) continue;
			transResult.put(nt);
		}
		data.put("trans", transResult);
	}
}
