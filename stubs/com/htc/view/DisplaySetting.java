package com.htc.view;

import android.view.Surface;

/**
 * Stand-in for HTC's 3D display API (com.htc.view.DisplaySetting), which only an HTC 3D device
 * has. It stands for such a device: it takes every format and keeps the last one it was given.
 */
public class DisplaySetting
{
	public static int ii_format = 0;

	public static boolean setStereoscopic3DFormat(Surface io_surface, int ai_format)
	{
		ii_format = ai_format;
		return true;
	}
}
