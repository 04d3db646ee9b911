/*
 * Checks under Robolectric that the package's launch intent resolves to MainActivity with the
 * splash theme, launcher icon and app name. It then checks that a launched activity has switched
 * to AppTheme, whose colorPrimary is the app's own colour.
 */
package com.galdavia.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherStartsMainActivityUnderAppTheme() {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
		ActivityInfo info = pm.resolveActivity(launch, 0).activityInfo;
		assertEquals(MainActivity.class.getName(), info.name);
		assertEquals(R.style.Theme_App_SplashScreen, info.theme);
		assertEquals(R.mipmap.ic_launcher, info.applicationInfo.icon);
		assertEquals(context.getString(R.string.app_name), info.loadLabel(pm).toString());

		// setup() runs onCreate, so the theme id read next reflects the setTheme call made there
		// rather than the manifest's splash theme.
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(R.style.AppTheme, activity.getThemeResId());
		TypedValue colour = new TypedValue();
		// Passing true resolves references, so colour.data holds the colour itself, not a resource
		// id.
		activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, colour, true);
		assertEquals(activity.getColor(R.color.colorPrimary), colour.data);
	}
}
