// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk), which is not served: its name.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
