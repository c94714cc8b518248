/*
 * Builds a JSON summary of installed packages, driven by a set of rule overrides. buildReport
 * reads each optional rule section and picks PackageManager flags so the package list carries
 * permissions or services only when those sections ask for them. It then fills the report in a
 * fixed order: total and system counts, optional categories, groups, requested and service
 * permission counts, intent query results, device admin and accessibility service matches, and
 * finally a hash of all version codes. Each helper writes into the shared report or returns a
 * sub-object. A helper's JSON failure drops only its own section, while any other throwable in
 * buildReport stops the report where it is.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A utility class for collecting and preparing information about the packages installed on the device.
 */

public final class PackageSnapshot {

    /**
     * Builds a JSON report of the current state of the installed packages.
     *
     * @param context a context used for gathering information.
     * @param rules   a set of rules in the format of keyOverrides that define what kind of information should be
     *                included in the report.
     * @return a JSON report containing information about the installed packages.
     */
    public static JSONObject buildReport(Context context, KeyOverride[] rules) {

        // Created outside the try so that any sections written before a failure are still
        // returned.
        final JSONObject json = new JSONObject();
        try {
            // A null result from any of these lookups leaves the corresponding section out of the
            // report.
            final JSONArray groups = JsonUtils.getArrayOverride(rules, "groups");
            final JSONObject perms = JsonUtils.getObjectOverride(rules, "perms");
            final JSONObject servicePerms = JsonUtils.getObjectOverride(rules, "servicePerms");
            final JSONArray intents = JsonUtils.getArrayOverride(rules, "intents");
            final JSONArray appCategories = JsonUtils.getArrayOverride(rules, "categories");
            final JSONArray adminPackages = JsonUtils.getArrayOverride(rules, "admins");
            final JSONArray accessibilityServicePackages = JsonUtils.getArrayOverride(rules, "accessibilityServices");

            // GET_PERMISSIONS fills requestedPermissions and GET_SERVICES fills services on each
            // PackageInfo. The permission counters below read those arrays, so each flag is added
            // only when its section is requested.
            int flags = 0;
            if (perms != null) {
                flags |= PackageManager.GET_PERMISSIONS;
            }

            if (servicePerms != null) {
                flags |= PackageManager.GET_SERVICES;
            }

            final PackageManager packageManager = context.getPackageManager();
            final List<PackageInfo> packageInfoList = IpAddressUtils.getInstalledPackages(packageManager, flags);
            // total counts every package returned, before the caller's own package is excluded in
            // any later count.
            json.put("total", packageInfoList.size());

            // Called whether or not categories were requested, because it also writes the
            // system-app count.
            fillSystemCategories(appCategories, packageInfoList, json);

            if (groups != null) {
                // collectPackageIds looks packages up by name, so the list is first turned into a
                // map keyed by package name.
                fillGroups(groups, IpAddressUtils.mapByPackageName(packageInfoList), json);
            }

            // If the "perms" is specified, we will insert to the result another JSON object with all
            // the given permissions and how many packages contain each one of them
            if (perms != null) {
                final String myPackageName = context.getPackageName();
                try {
                    // Without a "names" array the perms section is quietly left out. A malformed
                    // "names" value is reported and also left out.
                    if (perms.has("names")) {
                        json.put("perms",
                                collectRequestedPerms(packageInfoList, myPackageName,
                                        perms.getJSONArray("names"), perms.optBoolean("installTime"))
                        );
                    }
                } catch (JSONException ignore) {
                    ErrorReporter.report();
                }
            }

            // If the "servicePerms" is specified, we will insert to the result another JSON object with all
            // the given service permissions and how many packages contain each one of them
            if (servicePerms != null) {

                // Collected once and shared across all permission checks to decide each entry's
                // isRunning flag.
                HashSet<String> runningServices = IpAddressUtils.getRunningServices(context);

                final String myPackageName = context.getPackageName();
                try {
                    if (servicePerms.has("names")) {
                        json.put("servicePerms",
                                collectServicePerms(packageInfoList, myPackageName,
                                        servicePerms.getJSONArray("names"), runningServices,
                                        servicePerms.optBoolean("installTime"))
                        );
                    }

                } catch (JSONException ignore) {
                    ErrorReporter.report();
                }
            }

            if (intents != null) {
                fillIntents(intents, packageManager, json);
            }

            if (adminPackages != null) {
                // Admin and accessibility matches both go through fillPackageSet. They differ only
                // in the name set supplied and the output key.
                fillPackageSet(adminPackages, IpAddressUtils.getActiveAdmins(context), "admins", json);
            }

            if (accessibilityServicePackages != null) {
                fillPackageSet(accessibilityServicePackages, IpAddressUtils.getEnabledAccessibilityServices(context),
                        "accessibilityServices", json);
            }

            // Computed over the full package list, whichever sections were requested.
            long versionHash = computeVersionHash(packageInfoList);
            json.put("versionHash", versionHash);

        } catch (Throwable e) {
            // Any failure here, including one from platform calls, stops further sections; the
            // partly filled json is still returned.
            ErrorReporter.report();
        }

        return json;
    }

    /**
     * Resolves one intent description against the package manager and reports how many components
     * match it. The intent gets only the non-empty values among action, data and package. The MIME
     * type is applied only together with data and is ignored when no data string is given. An
     * unknown type, content providers below KitKat, or any failure of the query each return an
     * empty object. With installTimeRequested, latestInstallTime is the newest firstInstallTime
     * among resolved packages, or 0 if none could be looked up.
     */
    private static JSONObject queryIntentInfo(PackageManager packageManager, String type,
                                              String _action, String _data, String _mimeType, String _pkg, int _flags, boolean installTimeRequested) {

        final JSONObject result = new JSONObject();
        final Intent queryIntent = new Intent();

        if (!TextUtils.isEmpty(_action)) {
            queryIntent.setAction(_action);
        }

        if (!TextUtils.isEmpty(_data)) {
            Uri data = Uri.parse(_data);
            if (!TextUtils.isEmpty(_mimeType)) {
                queryIntent.setDataAndType(data, _mimeType);
            } else {
                queryIntent.setData(data);
            }
        }

        if (!TextUtils.isEmpty(_pkg)) {
            queryIntent.setPackage(_pkg);
        }

        List<ResolveInfo> resolveInfoList;

        try {
            // The default case is listed first but still matches only types not named below.
            switch (type) {
                default:
                    return result;

                case "activity":
                    resolveInfoList = packageManager.queryIntentActivities(queryIntent, _flags);
                    break;

                case "service":
                    resolveInfoList = packageManager.queryIntentServices(queryIntent, _flags);
                    break;

                case "receiver":
                    resolveInfoList = packageManager.queryBroadcastReceivers(queryIntent, _flags);
                    break;

                case "contentProviders":
                    // queryIntentContentProviders was added in KitKat, so older platforms report
                    // nothing for this type.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        return result;

                    resolveInfoList = packageManager.queryIntentContentProviders(queryIntent, _flags);
                    break;
            }
        } catch (Throwable ignore) {
            return result;
        }

        // count includes every resolved entry, even one whose package cannot be identified or
        // looked up below.
        final int resolveCount = resolveInfoList.size();

        long installTime = 0;
        if (installTimeRequested) {
            String packageName;
            for (ResolveInfo resolveInfo : resolveInfoList) {
                // Activities and receivers resolve through activityInfo, services through
                // serviceInfo, and providers through providerInfo, which exists only from KitKat.
                if (resolveInfo.activityInfo != null) {
                    packageName = resolveInfo.activityInfo.packageName;
                } else if (resolveInfo.serviceInfo != null) {
                    packageName = resolveInfo.serviceInfo.packageName;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                        resolveInfo.providerInfo != null) {
                    packageName = resolveInfo.providerInfo.packageName;
                } else {
                    packageName = null;
                }

                if (!TextUtils.isEmpty(packageName)) {

                    try {
                        // A package with several matching components is looked up once per
                        // component, and repeats do not change the maximum. For example, install
                        // times 1000 and 2500 give 2500.
                        final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            final long firstInstallTime = packageInfo.firstInstallTime;
                            if (firstInstallTime > installTime) {
                                installTime = firstInstallTime;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignore) {
                    }
                }
            }
        }

        try {
            result.put("count", resolveCount);
            if (installTimeRequested) {
                result.put("latestInstallTime", installTime);
            }

        } catch (JSONException ignore) {
        }

        return result;
    }


    /**
     * Counts how many entries of packagesArray name a package in packageNamesSet, and lists the
     * ids of those matches. Only object entries with a non-empty "name" are considered. A match
     * without an "id" still counts but adds no id, since -1 marks an absent id. For example,
     * entries {"name":"a","id":3} and {"name":"b"} against the set {a, b} give count 2 and data
     * [{"id":3}]. "data" is written only when at least one id was added.
     */
    private static JSONObject collectMatchingIds(HashSet<String> packageNamesSet,
                                                 JSONArray packagesArray) {
        final int arrayLen = packagesArray.length();
        JSONObject jsonObject;
        String packageName;
        int packageId;
        JSONArray data = null;
        int numPackages = 0;

        for (int i = 0; i < arrayLen; i++) {
            jsonObject = packagesArray.optJSONObject(i);

            if (jsonObject != null) {
                packageId = jsonObject.optInt("id", -1);
                packageName = jsonObject.optString("name");

                if (!TextUtils.isEmpty(packageName) && packageNamesSet.contains(packageName)) {

                    numPackages++;

                    if (packageId != -1) {
                        try {
                            if (data == null) {
                                data = new JSONArray();
                            }

                            // Add it to the array
                            JSONObject packageObject = new JSONObject();
                            packageObject.put("id", packageId);
                            data.put(packageObject);
                        } catch (JSONException ignore) {
                        }
                    }
                }
            }
        }

        JSONObject stats = new JSONObject();
        try {
            stats.put("count", numPackages);
            if (data != null) {
                stats.put("data", data);
            }
        } catch (JSONException ignore) {
        }
        return stats;
    }

    /**
     * Maps each requested permission name to the number of packages that declare at least one
     * service protected by exactly that permission. The caller's own package is skipped, as are
     * packages with no name or no services. Each package counts at most once per permission,
     * because the scan stops at its first matching service. isRunning is left out when no
     * running-service set is given or no matching service has a name. It becomes true once any
     * matching service name appears in runningServices and then stays true; otherwise it is false.
     * Duplicate names in permissionsToSearch overwrite the same key with the same result.
     */
    private static JSONObject collectServicePerms(List<PackageInfo> packageInfoList,
                                                  String myPackageName,
                                                  JSONArray permissionsToSearch,
                                                  HashSet<String> runningServices,
                                                  boolean installTimeRequested) {

        final JSONObject entry = new JSONObject();
        final int permsLen = permissionsToSearch.length();

        PackageInfo packageInfo;
        ServiceInfo[] services;
        ServiceInfo service;
        int packagesCount;

        for (int k = 0; k < permsLen; k++) {
            final String permToCheck = permissionsToSearch.optString(k);
            if (!TextUtils.isEmpty(permToCheck)) {
                // Count the number of packages that got this permission
                packagesCount = 0;
                Boolean isRunning = null;
                long latestInstallTime = 0L;

                for (Iterator<PackageInfo> i = packageInfoList.iterator(); i.hasNext(); ) {
                    packageInfo = i.next();

                    // This is me!
                    if (packageInfo.packageName == null ||
                            packageInfo.packageName.equals(myPackageName)) {
                        continue;
                    }

                    // Does this package have services?
                    if (packageInfo.services == null ||
                            packageInfo.services.length <= 0) {
                        continue;
                    }

                    services = packageInfo.services;
                    for (int m = 0, servicesLen = services.length; m < servicesLen; m++) {
                        service = services[m];
                        if (permToCheck.equals(service.permission)) {
                            packagesCount++;
                            if (installTimeRequested) {
                                final long firstInstallTime = packageInfo.firstInstallTime;
                                if (firstInstallTime > latestInstallTime) {
                                    latestInstallTime = firstInstallTime;
                                }
                            }

                            // Only the first matching service of each package is checked against
                            // the running set, because both paths end at a break.
                            if (runningServices != null && service.name != null) {
                                if (runningServices.contains(service.name)) {
                                    isRunning = true;
                                    break;
                                } else if (isRunning == null) {
                                    isRunning = false;
                                }
                            }
                            break;
                        }
                    }
                }
                try {
                    JSONObject permInfo = new JSONObject();
                    permInfo.put("count", packagesCount);
                    if (isRunning != null) {
                        permInfo.put("isRunning", isRunning);
                    }
                    // latestInstallTime stays 0 when no package matched.
                    if (installTimeRequested) {
                        permInfo.put("latestInstallTime", latestInstallTime);
                    }
                    entry.put(permToCheck, permInfo);
                } catch (JSONException ignore) {
                }
            }
        }

        return entry;
    }

    /**
     * @param myPackageName    package name of current sdk user - will not be considered when checking a permission.
     * @param permsToSearch    permissions to collect data about
     * @param includeTimestamp flag to determine if latest install time should be returned in the result or not.
     */
    private static JSONObject collectRequestedPerms(List<PackageInfo> packageInfoList,
                                                    String myPackageName,
                                                    JSONArray permsToSearch,
                                                    boolean includeTimestamp) {
        // For each non-empty permission name, counts the packages other than the caller's own
        // whose requestedPermissions contain it. The break below counts each package once. With
        // includeTimestamp, the entry also carries the newest firstInstallTime among those
        // packages, or 0 when none match. For example, two other packages requesting the
        // permission, installed at 1000 and 3000, give {"count":2,"latestInstallTime":3000}.
        final JSONObject entry = new JSONObject();

        final int permsLen = permsToSearch.length();
        for (int k = 0; k < permsLen; k++) {
            final String permToCheck = permsToSearch.optString(k);
            if (!TextUtils.isEmpty(permToCheck)) {
                // count the number of packages that requested this permission
                int packagesCount = 0;
                long latestInstallTime = 0L;

                for (PackageInfo packageInfo : packageInfoList) {
                    if (packageInfo.packageName == null ||
                            packageInfo.packageName.equals(myPackageName)) { // This is me!
                        continue;
                    }

                    final String[] requestedPerms = packageInfo.requestedPermissions;
                    if (requestedPerms == null || requestedPerms.length <= 0) {
                        continue;
                    }

                    for (String requestedPerm : requestedPerms) {
                        if (permToCheck.equals(requestedPerm)) {
                            packagesCount++;
                            if (includeTimestamp) {
                                final long installTime = packageInfo.firstInstallTime;
                                if (installTime > latestInstallTime) {
                                    latestInstallTime = installTime;
                                }
                            }
                            // no need to keep looking in this PackageInfo
                            break;
                        }
                    }
                }

                try {
                    JSONObject permInfo = new JSONObject();
                    permInfo.put("count", packagesCount);
                    if (includeTimestamp) {
                        permInfo.put("latestInstallTime", latestInstallTime);
                    }
                    entry.put(permToCheck, permInfo);

                } catch (JSONException ss) {
                    // do nothing
                }
            }
        }

        return entry;
    }

    /**
     * Counts which listed packages are installed and returns their ids and, optionally, their
     * install times. Entries may be objects with "name" and "id", or plain name strings. optInt
     * gives id 0 when an object has no "id", so every matched object entry yields an id object,
     * while matched plain strings add none. For example, [{"name":"a","id":5}, "b"] with both
     * installed gives count 2 and data [{"id":5}]. When requested, latestInstallTime is the newest
     * firstInstallTime among matches, and 0 when nothing matched.
     */
    private static JSONObject collectPackageIds(Map<String, PackageInfo> packagesById,
                                                JSONArray packagesArray,
                                                boolean includeInstallTime) {
        final int arrayLen = packagesArray.length();
        PackageInfo packageInfo;
        int packagesCount = 0;
        long latestInstallTime = 0L;
        JSONObject jsonObject;
        String packageName;
        Integer packageId;
        JSONArray data = new JSONArray();

        for (int i = 0; i < arrayLen; i++) {
            packageId = null;
            jsonObject = packagesArray.optJSONObject(i);
            if (jsonObject != null) {
                packageName = jsonObject.optString("name");
                packageId = jsonObject.optInt("id");

            } else {
                packageName = packagesArray.optString(i);
            }

            // containsKey is used, so a name mapped to a null PackageInfo still counts but
            // contributes no install time.
            if (packagesById.containsKey(packageName)) {
                packagesCount++;

                packageInfo = packagesById.get(packageName);
                if (packageInfo != null && includeInstallTime) {
                    final long installTime = packageInfo.firstInstallTime;
                    if (installTime > latestInstallTime) {
                        latestInstallTime = installTime;
                    }
                }

                if (packageId != null) {
                    try {
                        JSONObject packageObject = new JSONObject();
                        packageObject.put("id", packageId);

                        if (packageInfo != null && includeInstallTime) {
                            packageObject.put("installTime", packageInfo.firstInstallTime);
                        }

                        data.put(packageObject);
                    } catch (JSONException ignore) {
                    }

                }
            }
        }

        JSONObject stats = new JSONObject();

        try {
            stats.put("count", packagesCount);

            // An empty data array is left out rather than written.
            if (data.length() > 0) {
                stats.put("data", data);
            }

            if (includeInstallTime) {
                stats.put("latestInstallTime", latestInstallTime);
            }

        } catch (JSONException ignore) {
        }

        return stats;
    }

    /**
     * Writes an "intents" object that maps each valid entry's id, as a string, to its
     * queryIntentInfo result. An entry needs an id, an action or data, and a type of activity,
     * service, receiver or, from KitKat, contentProviders; other entries are skipped. Entries
     * sharing an id overwrite one another. A non-object entry throws JSONException, which is
     * reported and drops the whole intents section, because the final put is never reached.
     */
    private static void fillIntents(JSONArray intentsToCheck, PackageManager packageManager, JSONObject json) {

        final JSONObject intents = new JSONObject();

        try {

            for (int i = 0; i < intentsToCheck.length(); i++) {

                final JSONObject intent = intentsToCheck.getJSONObject(i);

                if (!intent.has("id") || (!intent.has("action") && !intent.has("data"))) {
                    // missing mandatory id, or both action and data
                    continue;
                }

                final String type = intent.optString("type");
                if (!("activity".equals(type) || "service".equals(type) || "receiver".equals(type)
                                || "contentProviders".equals(type))
                        || ("contentProviders".equals(type) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                    // invalid or unsupported intent type.
                    continue;
                }

                final JSONObject info = queryIntentInfo(packageManager, type,
                        intent.optString("action"), intent.optString("data"), intent.optString("mimeType"),
                        intent.optString("package"), intent.optInt("flags"), intent.optBoolean("installTime")
                );

                // optInt turns a non-numeric id into 0, so such entries share the key "0".
                intents.put(String.valueOf(intent.optInt("id")), info);
            }

            json.put("intents", intents);
        } catch (JSONException e) {
            ErrorReporter.report();
        }
    }

    /**
     * Stores the collectMatchingIds result for one package set under fieldName. A JSON failure is
     * reported and the field left out.
     */
    private static void fillPackageSet(JSONArray packagesToCheck, HashSet<String> packageSet,
                                       String fieldName, JSONObject json) {
        try {
            json.put(fieldName, collectMatchingIds(packageSet, packagesToCheck));
        } catch (JSONException e) {
            String.format("Error filling %s packages result", fieldName);
            ErrorReporter.report();
        }
    }

    /**
     * Counts system packages, meaning those flagged FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP. From
     * Android O, when categories were requested, it also tallies packages per application
     * category, split into system and non-system counts. Packages without applicationInfo are
     * ignored entirely. The "categories" output holds only requested categories that had at least
     * one package. Each has "system" and "data" counts, written only when above zero.
     */
    private static void fillSystemCategories(JSONArray categories,
                                             List<PackageInfo> packageInfoList,
                                             JSONObject json) {

        try {
            Map<Integer, ToggleState> categoriesMap = new HashMap<>();

            boolean packageIsSystemApp;
            int categoryId, systemAppsCount = 0;

            for (PackageInfo packageInfo : packageInfoList) {
                final ApplicationInfo info = packageInfo.applicationInfo;

                if (info != null) {
                    // An updated system app counts as a system app too.
                    packageIsSystemApp = (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0;

                    if (packageIsSystemApp) {
                        systemAppsCount++;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && categories != null) {
                        categoryId = info.category;
                        if (categoryId != ApplicationInfo.CATEGORY_UNDEFINED) {
                            final ToggleState stateCount = categoriesMap.get(categoryId);
                            if (stateCount != null) {
                                if (packageIsSystemApp) {
                                    stateCount.activeCount++;
                                } else {
                                    stateCount.inactiveCount++;
                                }
                            } else {
                                // The first package of a category creates its ToggleState from
                                // that package's system flag. Later packages increment activeCount
                                // for system apps and inactiveCount otherwise.
                                categoriesMap.put(categoryId, new ToggleState(packageIsSystemApp));
                            }
                        }
                    }
                }
            }

            // Add system apps counter
            json.put("system", systemAppsCount);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && categories != null) {

                // Failures in the categories part are caught here, so the system count already
                // written stays in the report.
                try {
                    JSONObject result = new JSONObject();
                    for (int i = 0; i < categories.length(); i++) {
                        // Non-numeric entries fall back to CATEGORY_UNDEFINED and are skipped.
                        categoryId = categories.optInt(i, ApplicationInfo.CATEGORY_UNDEFINED);
                        if (categoryId != ApplicationInfo.CATEGORY_UNDEFINED) {
                            final ToggleState stateCount = categoriesMap.get(categoryId);
                            if (stateCount != null) {
                                final String key = String.valueOf(categoryId);
                                JSONObject value = new JSONObject();

                                if (stateCount.activeCount > 0) {
                                    value.put("system", stateCount.activeCount);
                                }

                                if (stateCount.inactiveCount > 0) {
                                    value.put("data", stateCount.inactiveCount);
                                }

                                result.put(key, value);
                            }
                        }
                    }

                    json.put("categories", result);
                } catch (Throwable e) {
                    ErrorReporter.report();
                }
            }
        } catch (JSONException e) {
            ErrorReporter.report();
        }
    }

    /**
     * Writes a "groups" object keyed by each group's "name", or by its array index as a string
     * when it has none. Each key holds collectPackageIds stats for the group's "packages" list.
     * Groups without "packages" are left out. A non-object group aborts the whole section through
     * the reported JSONException.
     */
    private static void fillGroups(JSONArray groups, Map<String, PackageInfo> packagesById,
                                   JSONObject json) {
        final JSONObject result;
        try {
            result = new JSONObject();
            JSONObject group;
            for (int i = 0; i < groups.length(); i++) {
                group = groups.getJSONObject(i);
                final String groupId = group.optString("name", String.valueOf(i));
                if (group.has("packages")) {
                    result.put(
                            groupId,
                            collectPackageIds(packagesById, group.getJSONArray("packages"),
                                    group.optBoolean("installTime"))
                    );
                }
            }

            json.put("groups", result);
        } catch (JSONException e) {
            ErrorReporter.report();
        }
    }


    /**
     * Folds version codes in list order as result * 31 + versionCode, starting from 7, so the
     * value depends on both the codes and their order. For example, codes 1 and 2 give 7*31+1 =
     * 218, then 218*31+2 = 6760. Long overflow wraps silently.
     */
    private static long computeVersionHash(List<PackageInfo> packages) {
        long result = 7;
        for (int i = 0; i < packages.size(); i++) {
            result = result * 31 + packages.get(i).versionCode;
        }
        return result;
    }
}
