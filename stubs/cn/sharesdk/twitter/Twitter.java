// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.twitter;

/**
 * Stand-in for ShareSDK's Twitter platform (cn.sharesdk), which is not served: its name.
 */
public class Twitter {
    public static final String NAME = "Twitter";
}
