package cn.sharesdk.onekeyshare;

/**
 * Stand-in for ShareSDK's OnekeyShareTheme (cn.sharesdk), which is not served.
 */
public enum OnekeyShareTheme {
    CLASSIC
}
