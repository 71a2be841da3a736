/*
 * Implements the one-key share customization callback with an empty onShare, so share parameters
 * are left unmodified.
 */
package com.selletec.taxitotripDriver.bean;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
	}

}
