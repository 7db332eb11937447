/*
 * When the application process is created, it stores the application as a static context, obtains
 * the analytics instance and turns on automatic initialization for messaging.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.application;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class ApplicationManager extends Application {

	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		FirebaseAnalytics.getInstance(this);

		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
	}
}
