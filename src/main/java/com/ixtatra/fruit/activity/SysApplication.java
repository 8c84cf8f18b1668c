/*
 * Keeps a static handle to the running Application, set in onCreate, and copies the display's
 * pixel width and height into Constants for views that size themselves from them; addActivity
 * appends to a list held only by this object.
 */
package com.ixtatra.fruit.activity;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

import com.ixtatra.fruit.others.Constants;

import java.util.LinkedList;
import java.util.List;

/**
 * The app's Application: keeps the opened activities and the screen size for the title bars.
 */
public class SysApplication extends Application {
	private static SysApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the metrics are read, so once onCreate has run getInstance returns the object
		// the system created.
		instance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Constants.screenWidth = dm.widthPixels;
		Constants.screenHeight = dm.heightPixels;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
