/*
 * Builds the about screen from layout and string resources, setting the title and a version line
 * made from the stored version text.
 */
package com.pridavio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the version and what the app does.
 */
public class About extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		setTitle(R.string.about_name);
		TextView txtVersion = (TextView)findViewById(R.id.txtVersion);
		txtVersion.setText("Version " + getString(R.string.version_text_value));
	}
}
