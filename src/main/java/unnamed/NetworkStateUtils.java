/*
 * Gathers network facts for reporting: interface addresses, proxy settings, connection type,
 * internet reachability, metered state, the Wi-Fi SSID and a summary of saved Wi-Fi
 * configurations. Each static method stands alone, asks the platform services itself and catches
 * its own failures, turning them into an empty object, null, false or a fixed text such as
 * "FAILURE" or "N/A" instead of throwing. Several reads depend on the API level and fall back to
 * older or hidden platform members reached through reflection.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NetworkStateUtils
{
	
	
	/**
	 * Builds an object keyed by interface display name, each value holding one address's hostname
	 * and textual address; any exception, including one raised midway through the loop, yields a
	 * new empty object rather than the partly filled one.
	 */
	public static JSONObject getNetworkInterfacesInfo()
	{
		try 
		{
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			
			JSONObject j = new JSONObject();
			
			while (interfaces.hasMoreElements()) 
			{ 
				NetworkInterface networkInterface = interfaces.nextElement(); 
				
				Enumeration<InetAddress> addrs = networkInterface.getInetAddresses(); 
				
				// Interfaces with no addresses are skipped entirely and never appear as keys.
				if (addrs.hasMoreElements()) 
				{ 
					String iface = networkInterface.getDisplayName(); 
					
					while (addrs.hasMoreElements()) 
					{ 
						InetAddress address = addrs.nextElement(); 
						
						JSONObject o = new JSONObject();
						
						// getCanonicalHostName may do a reverse lookup per address, so this call
						// can block on the network.
						o.put("hostname", address.getCanonicalHostName());

						o.put("addr", address.getHostAddress());
						
						// Each address overwrites the previous entry for the same interface name,
						// so only the last address enumerated per interface ends up in the result.
						j.put(iface, o);
					}
				}
				
			}
			
			return j;
		}
		catch (final Exception e) 
		{}
		
		return new JSONObject();
	}
	
	
	
	/**
	 * Returns {host, port, exclusionList} or null when no proxy is found or every lookup fails.
	 */
	public static String[] getProxySettings(final Context c)
	{
		// On N and later the public getDefaultProxy is tried first; if it returns null or throws,
		// the reflective path below is still attempted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			try 
			{
				ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
				
				ProxyInfo info = connectivityManager.getDefaultProxy();
				
				if (info != null)
				{
				    final String used_host = info.getHost();
				    final int port = info.getPort();
				    
				    // A null exclusion list is reported as an empty string so the array always has
				    // three non-null slots from this branch.
				    final String used_exclusion = info.getExclusionList() != null ? IpAddressUtils.join(info.getExclusionList()) : "";
	
					// Example: host proxy.local on port 8080 with no exclusion list gives
					// {"proxy.local", "8080", ""}.
					return new String[] {used_host, String.valueOf(port), used_exclusion};
				}
			}
			catch (final Exception e)
			{}
		}
			
		// Older platforms expose the proxy only through the hidden getProxy() / ProxyProperties API
		try
		{
			Class<?> ProxyProperties;
	
			Method getHost;
			Method getPort;
			Method getExclusionList;
	
			try 
			{
				// A missing getProxy method raises NoSuchMethodException, caught by the inner
				// handler so the method ends with null; other reflection failures reach the outer
				// handler with the same outcome.
				Method getProxy = ConnectivityManager.class.getMethod("getProxy");
	
				// getProxy is invoked on the ConnectivityManager; if getSystemService returned
				// null, invoke throws and the outer catch leads to null.
				Object proxyPropertiesInstance = getProxy.invoke((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE));
	
				// A null proxy object means no proxy is set, and null is returned without trying
				// the reflective getters.
				if (proxyPropertiesInstance == null)
					return null;
	
				ProxyProperties = Class.forName("android.net.ProxyProperties");
	
				String[] result = new String[3];
	
				getHost = ProxyProperties.getMethod("getHost");
				
				result[0] = (String)getHost.invoke(proxyPropertiesInstance);
				
				getPort = ProxyProperties.getMethod("getPort");
				
				// getPort comes back boxed, so String.valueOf turns 3128 into "3128", and a null
				// result into the text "null".
				result[1] = String.valueOf(getPort.invoke(proxyPropertiesInstance));
				
				getExclusionList = ProxyProperties.getMethod("getExclusionList");
				
				// Unlike the N branch, a null exclusion list stays null here instead of becoming
				// an empty string.
				result[2] = (String)getExclusionList.invoke(proxyPropertiesInstance);
	
				// The reflective result is returned only when a host was read; a null host falls
				// through to the final null.
				if (result[0] != null)
					return result;
			} 
			catch (NoSuchMethodException e1)
			{}
		} 
		catch (final Exception e) 
		{}
		
		return null;
	}

	
	/**
	 * Returns "WiFi", "DATA", "OFFLINE", or "FAILURE" when the lookup throws; other transports
	 * such as Ethernet report "OFFLINE".
	 */
	public static String getNetworkType(final Context c)
	{
		try
		{
			// Both checks require isConnected, so a network that is still connecting or is
			// suspended reports "OFFLINE".
			NetworkInfo info = NetworkUtils.getActiveNetworkInfo(c);

			boolean result = (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);

			if (result)
				return "WiFi";
			
			// The active network is fetched again rather than reusing info, so WiFi and mobile
			// checks each see a fresh state.
			info = NetworkUtils.getActiveNetworkInfo(c);

			result = (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);

			if (result)
				return "DATA";
			
			return "OFFLINE";
		}
		catch (final Exception e)
		{
			return "FAILURE";
		}
	}
	
	
	@SuppressWarnings({ "deprecation" })
	public static boolean isInternetConnected(final Context context)
	{
		try
		{
			// A null service gives false at once; any exception in the checks below also ends in
			// false.
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm == null) 
				return false;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
			{
				// getActiveNetwork exists only from M, which is why the capability check sits
				// behind the version test.
				Network net = cm.getActiveNetwork();
				
				// When M or later has no active Network, this falls through to the legacy
				// NetworkInfo check instead of returning false.
				if (net != null) 
				{
					NetworkCapabilities n = cm.getNetworkCapabilities(net);
					
					// Requires internet capability and one of cellular, WiFi or Ethernet
					// transport; VPN-only or other transports give false.
					return n != null && n.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && (n.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || n.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || n.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
				}
			}
			
			NetworkInfo ni = cm.getActiveNetworkInfo();

			// The legacy path applies the same transport rule through NetworkInfo types and again
			// requires isConnected.
			return ni != null && ni.isConnected() && (ni.getType() == ConnectivityManager.TYPE_MOBILE || ni.getType() == ConnectivityManager.TYPE_WIFI || ni.getType() == ConnectivityManager.TYPE_ETHERNET);
		} 
		catch (final Exception ignored) 
		{}
		
		return false;
	}
	
	
	
	/**
	 * Returns "true" or "false" as text, or "N/A" below Jelly Bean or on any failure.
	 */
	public static String getMeteredState(final Context c)
	{
		try
		{
			// Below Jelly Bean the call is skipped and "N/A" is returned; a null
			// ConnectivityManager throws here and also leads to "N/A".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				return String.valueOf(((ConnectivityManager) c.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).isActiveNetworkMetered());
		}
		catch (final Exception e)
		{}
		
		return "N/A";
	}
	
	
	
	public static String getWifiSsid(final Context c)
	{
		try
		{
			final WifiManager wifimanager =  (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			        
			// A null WifiManager or connection info throws here, and a null SSID throws on the
			// comparison below; both reach the catch, which uses the same fallback name.
			final String ssid = wifimanager.getConnectionInfo().getSSID();
	
			// The placeholder SSID is returned when location or permission rules hide the real
			// name, so the fallback name source is used instead.
			return ssid.equals("<unknown ssid>") ? NetworkNames.getNetworkName(c) : ssid;
		}
		catch (final Exception e)
		{
			return NetworkNames.getNetworkName(c);
		}
	}
	
	
	@SuppressWarnings("deprecation")
	public static JSONObject getWifiConfigurationsInfo(final Context c)
	{
		// result is created outside the try, so whatever was written before a failure is still
		// returned, possibly only the empty networks array.
		JSONObject result = new JSONObject();
		
		try
		{
			WifiManager wifiManager = (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			
			final List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
			
			JSONArray networks = new JSONArray();
			
			// The array is attached before it is filled; org.json keeps the array object itself,
			// so networks appended later in the loop appear in the result.
			result.put("networks", networks);
			
			// These counters become the top-level totals; each counts networks, except
			// associations, which sums the per-network counts.
			int hidden = 0;
			int enterprise = 0;
			int custom = 0;
			int validatedNetwork = 0;
			int associations = 0;
			int meteredHint = 0;
			
			if (configuredNetworks != null)
			{
				// Hidden WifiConfiguration fields, read via reflection when the platform has them

				Field creatorName = null;
				
				// Each hidden field is looked up once before the loop; a field the platform lacks
				// stays null and its data is left out for every network.
				try
				{
					creatorName = WifiConfiguration.class.getField("creatorName");
				}
				catch (final Throwable ignored)
				{}
				
				
				Field lastUpdateName = null;
				
				try
				{
					lastUpdateName = WifiConfiguration.class.getField("lastUpdateName");
				}
				catch (final Throwable ignored)
				{}
				
				
				Field validatedInternetAccess = null;
				
				try 
				{
					validatedInternetAccess = WifiConfiguration.class.getField("validatedInternetAccess");
				} 
				catch (final Throwable ignored)
				{}
				
				Field defaultGwMacAddress = null;
				
				try 
				{
					defaultGwMacAddress = WifiConfiguration.class.getField("defaultGwMacAddress");
				} 
				catch (final Throwable ignored)
				{}
				
				
				Field numAssociation = null;
				
				try 
				{
					numAssociation = WifiConfiguration.class.getField("numAssociation");
				} 
				catch (final Throwable ignored)
				{}
				
				
				Field meteredHintF = null;
				
				try 
				{
					meteredHintF = WifiConfiguration.class.getField("meteredHint");
				} 
				catch (final Throwable ignored)
				{}

				for (final WifiConfiguration w : configuredNetworks)
				{
					JSONObject n = new JSONObject();
					
					// The SSID is stored as the configuration holds it, without the quote trimming
					// NetworkNames applies.
					n.put("ssid", w.SSID);
					
					if (w.hiddenSSID)
					{
						hidden++;
						
						// Written only when true, so networks that are not hidden carry no
						// "hidden" key.
						n.put("hidden", w.hiddenSSID);
					}
					
					boolean enterprise_wifi = false;
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
					{
						// An EAP method of Eap.NONE means no EAP is configured, so only networks with
						// a real method count as enterprise.
						enterprise_wifi = (w.enterpriseConfig != null && w.enterpriseConfig.getEapMethod() != WifiEnterpriseConfig.Eap.NONE);

						if (enterprise_wifi)
						{
							enterprise++;
							
							n.put("enterprise", enterprise_wifi);
						}
					}
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
					{
						ProxyInfo proxyInfo = w.getHttpProxy();
						
						if (proxyInfo != null)
						{
							// Stored as [host, port, exclusions], with the port as a number and a
							// null exclusion list as an empty string.
							JSONArray proxy = new JSONArray(Arrays.asList(proxyInfo.getHost(), proxyInfo.getPort(), proxyInfo.getExclusionList() != null ? IpAddressUtils.join(proxyInfo.getExclusionList()) : ""));

							n.put("proxy", proxy);
						}
					}

					// A network counts as custom when created or last modified by something other than the system
					boolean has_custom = false;
					
					try
					{
						if (creatorName != null)
						{
							String creatorN = (String)creatorName.get(w);
							
							// Both a real null and the literal string "null" are treated as
							// absent, as is the system uid name; any other value marks the network
							// as custom.
							if (creatorN != null && !"null".equals(creatorN) && !"android.uid.system:1000".equals(creatorN))
							{
								has_custom = true;
								
								custom++;
								
								n.put("creator", creatorN);
							}
							else
								n.put("creator", null);
						}
					}
					catch (final Throwable ignored)
					{}

			
					try
					{
						if (lastUpdateName != null)
						{
							String lastModifier = (String)lastUpdateName.get(w);

							if (lastModifier != null && !"null".equals(lastModifier) && !"android.uid.system:1000".equals(lastModifier))
							{
								// A network with both a non-system creator and a non-system last
								// modifier is counted once in custom, because has_custom was set
								// by the creator check.
								if (!has_custom)
									custom++;
								
								n.put("lastModifier", lastModifier);
							}
							else
								n.put("lastModifier", null);
						}
					}
					catch (final Throwable ignored)
					{}
					
					
					try
					{
						if (validatedInternetAccess != null)
						{
							// getBoolean reads the primitive field directly; an access failure
							// skips only this field for this network.
							boolean _validatedInternetAccess = validatedInternetAccess.getBoolean(w);
							
							n.put("validated", _validatedInternetAccess);
							
							if (_validatedInternetAccess)
								validatedNetwork++;
						}
					}
					catch (final Throwable ignored)
					{}

					
					try
					{
						if (defaultGwMacAddress != null)
						{
							String defaultGwMac = (String)defaultGwMacAddress.get(w);
							
							// The literal string "null" is normalised to a JSON null.
							n.put("defaultGatewayMac", "null".equals(defaultGwMac) ? null : defaultGwMac);
						}
					}
					catch (final Throwable ignored)
					{}


//					SECURITY MODE
					
					JSONArray security = new JSONArray();
					
					// Bits are checked only up to the length of the name table, so set bits beyond
					// it are ignored.
					for (int j = 0; j < WifiConfiguration.KeyMgmt.strings.length; j ++)
						if (w.allowedKeyManagement.get(j))
							security.put(WifiConfiguration.KeyMgmt.strings[j]);
					
					// A network with bit 1 set in allowedKeyManagement gets the name at index 1 of
					// KeyMgmt.strings; a network with no bits set gets an empty array.
					n.put("security", security);
					
					if (numAssociation != null)
					{
						try
						{
							// Association counts are summed across all networks into the top-level
							// associations total.
							int numA = numAssociation.getInt(w);
							
							associations += numA;
							
							n.put("associations", numA);
						}
						catch (final Throwable ignored)
						{}
					}
					
					// meteredHint is counted and written only when true, so a network without the
					// flag has no "meteredHint" key rather than false.
					if (meteredHintF != null)
					{
						try
						{
							boolean mh = meteredHintF.getBoolean(w);
							
							if (mh)
							{
								meteredHint++;
								
								n.put("meteredHint", mh);
							}
						}
						catch (final Throwable ignored)
						{}
					}
					
					// Each network is appended even when every reflective read failed, so it holds
					// at least its security list.
					networks.put(n);
				}
			}
				
			// Totals are written even when the configured list is null, so callers get zero counts
			// and an empty networks array.
			result.put("validatedNetwork", validatedNetwork);
			result.put("hidden", hidden);
			result.put("enterprise", enterprise);
			result.put("custom", custom);
			result.put("meteredHint", meteredHint);
			result.put("associations", associations);
		}
		catch (final Throwable ignored)
		{}
		
		return result;
	}
	
}
