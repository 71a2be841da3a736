// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk), a share service that is not served: it hands
 * the title, text and image URL to Android's share sheet and reports to the callback whether the
 * sheet could be opened. Settings that only shape ShareSDK's own pages have no effect here.
 */
public class OnekeyShare {
    private String platform;
    private String title;
    private String text = "";
    private String imageUrl;
    private String site;
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setDialogMode(boolean dialogMode) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setVenueName(String venueName) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = new Platform(platform);
        if (imageUrl == null) {
            callback.onError(target, Platform.ACTION_SHARE, new IllegalStateException("no image to share"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.isEmpty() ? imageUrl : text + "\n" + imageUrl);
        Intent chooser = Intent.createChooser(send, site + " - " + platform);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
        } catch (ActivityNotFoundException e) {
            callback.onError(target, Platform.ACTION_SHARE, e);
        }
    }
}
