// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.onekeyshare;

/**
 * Stand-in for ShareSDK's OnekeyShareTheme (cn.sharesdk), which is not served.
 */
public enum OnekeyShareTheme {
    CLASSIC
}
