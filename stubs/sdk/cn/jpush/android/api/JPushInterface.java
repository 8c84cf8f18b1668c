// Stand-in for the JPush Android SDK's JPushInterface: only the intent action and extra key the app reads.
package cn.jpush.android.api;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
}
