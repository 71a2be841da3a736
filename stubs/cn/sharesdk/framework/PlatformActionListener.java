// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's PlatformActionListener (cn.sharesdk): the outcome of a share.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
