// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's ShareContentCustomizeCallback (cn.sharesdk), which is not served.
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
