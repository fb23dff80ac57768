// Stand-in for the GrowingIO analytics SDK's start configuration (com.growingio.android.sdk.autotrack),
// which is not served from Maven Central. It keeps the settings the app gives; GrowingAutotracker
// reads them when started. Members as the app calls them.
package com.growingio.android.sdk.autotrack;

public class AutotrackConfiguration {
    final String projectId;
    final String urlScheme;
    String serverHost;
    String dataSourceId;
    boolean debugEnabled;
    boolean androidIdEnabled;
    boolean requireAppProcessesEnabled;
    boolean dataCollectionEnabled = true;
    boolean autotrack = true;

    public AutotrackConfiguration(String projectId, String urlScheme) {
        this.projectId = projectId;
        this.urlScheme = urlScheme;
    }

    public AutotrackConfiguration setDataCollectionServerHost(String host) { this.serverHost = host; return this; }

    public AutotrackConfiguration setDataSourceId(String id) { this.dataSourceId = id; return this; }

    public AutotrackConfiguration setDebugEnabled(boolean enabled) { this.debugEnabled = enabled; return this; }

    public AutotrackConfiguration setAndroidIdEnabled(boolean enabled) { this.androidIdEnabled = enabled; return this; }

    public AutotrackConfiguration setRequireAppProcessesEnabled(boolean enabled) { this.requireAppProcessesEnabled = enabled; return this; }

    public AutotrackConfiguration setDataCollectionEnabled(boolean enabled) { this.dataCollectionEnabled = enabled; return this; }

    public AutotrackConfiguration setAutotrack(boolean enabled) { this.autotrack = enabled; return this; }
}
