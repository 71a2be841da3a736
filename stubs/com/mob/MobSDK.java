// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.mob;

import android.content.Context;

/**
 * Stand-in for the MobSDK of ShareSDK (com.mob), which is not served. The share stand-in in
 * cn.sharesdk needs no set-up, so init keeps nothing.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
