// Stand-in for the Umeng share SDK's ShareAction: the share board is a plain list dialog; share() stands in for the
// platform's own send screen (a dialog with the content): 分享 reports onResult, 取消 or Back onCancel. No network.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
	private final Activity activity;
	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private ShareBoardlistener boardlistener;
	private UMShareListener callback;
	private SHARE_MEDIA platform;
	private String text, title, url;
	private UMImage image;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = list;
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		boardlistener = listener;
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		callback = listener;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		this.url = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		this.image = image;
		return this;
	}

	/** Opens the share board: one row per platform of the display list. */
	public void open() {
		String[] names = new String[displayList.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = displayList[i].getShowWord();
		}
		new AlertDialog.Builder(activity).setTitle("分享到")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The SnsPlatform handed to the listener is always an empty object in this
						// stub, while the share SDK passes the board entry that was clicked.
						boardlistener.onclick(new SnsPlatform(), displayList[which]);
					}
				}).show();
	}

	public void share() {
		new AlertDialog.Builder(activity).setTitle(platform.getShowWord())
				.setMessage(title + "\n" + text + "\n" + url + "\n" + (image == null ? "" : image.getUrl()))
				.setPositiveButton("分享", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only onResult and onCancel are ever reported here; this stub never calls
						// onError, which the share SDK uses for a failed share.
						if (callback != null) {
							callback.onResult(platform);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (callback != null) {
							callback.onCancel(platform);
						}
					}
				}).show();
	}
}
