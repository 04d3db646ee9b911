package com.galdavia.app;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The manifest starts this activity under the splash theme; it leaves it for the app's own.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
	}
}
