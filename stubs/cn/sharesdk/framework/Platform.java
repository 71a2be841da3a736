// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (cn.sharesdk), which is not served: the named target of a share.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** What a share hands to the platform; the share stand-in takes it from OnekeyShare. */
    public static class ShareParams {
    }
}
