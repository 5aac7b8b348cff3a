// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk).
package com.netease.nimlib.sdk;

/** Start-up options; the in-memory SDK has no push wake-up or process priority to tune. */
public class SDKOptions {
    public boolean disableAwake;
    public boolean improveSDKProcessPriority = true;
}
