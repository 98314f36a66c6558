/*
 * Activity that lists device facts as name/value rows: OS release, maker, model, serial, CPU ABI,
 * display, memory, and the total and free space of several storage directories. onCreate collects
 * everything in one pass into ia_sys_info_list, using newlines for multi-line values. It then
 * hands the list to a SystemInfoAdapter, which renders each row.
 */
package com.pridavio;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ListActivity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;

public class SystemInfoActivity extends ListActivity
{
	public ArrayList<SystemInfoItem> ia_sys_info_list = null;
	public SystemInfoAdapter io_adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// An existing list is emptied, so a repeated onCreate does not duplicate rows.
		if (ia_sys_info_list == null)
		{
			ia_sys_info_list = new ArrayList<SystemInfoItem>();
		}
		else
		{
			ia_sys_info_list.clear();
		}

		Context io_ctx = this.getApplicationContext();
		WindowManager wm = (WindowManager)io_ctx.getSystemService(Context.WINDOW_SERVICE);
		Display io_disp = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		io_disp.getMetrics(displayMetrics);
		ActivityManager am = (ActivityManager)io_ctx.getSystemService(Context.ACTIVITY_SERVICE);
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo(mi);
		int li_disp_width = displayMetrics.widthPixels;
		int li_disp_height = displayMetrics.heightPixels;
		float lf_refresh_rate = io_disp.getRefreshRate();
		String is_val = android.os.Build.VERSION.RELEASE.toString();
		SystemInfoItem io_sys_info_item = new SystemInfoItem("Android version", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		is_val = Build.MANUFACTURER;
		io_sys_info_item = new SystemInfoItem("Manufacturer", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		is_val = Build.MODEL;
		io_sys_info_item = new SystemInfoItem("Model", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		is_val = Build.SERIAL;
		io_sys_info_item = new SystemInfoItem("Serial number", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		is_val = Build.CPU_ABI;
		io_sys_info_item = new SystemInfoItem("CPU", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		is_val = "-Size:    " + li_disp_width + "x" + li_disp_height;
		is_val += "\n-Density:";
		is_val += " " + displayMetrics.densityDpi + " DPI";
		is_val += "\n-Refresh:";
		// keep only the integer part of the refresh rate
		String  is_val2 = "  " + lf_refresh_rate;
		// The text of a finite float contains a dot. For 60.0 the string "  60.0" has its dot at
		// index 4, so "  60" is kept and the line reads "-Refresh:  60 FPS".
		int li_dot = is_val2.indexOf(".");
		is_val += is_val2.substring(0, li_dot) + " FPS";
		io_sys_info_item = new SystemInfoItem("Display", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		is_val = "-Available: " + CUtil.getStringSize(mi.availMem);
		is_val += "\n-Low limit: ";
		is_val2 = CUtil.getStringSize(mi.threshold);
		// Both memory prefixes are 12 characters. One extra space is added when the threshold text
		// is shorter, which lines the values up when they differ by a single character.
		if (is_val2.length() < CUtil.getStringSize(mi.availMem).length()) is_val += " ";
		is_val += is_val2;
		io_sys_info_item = new SystemInfoItem("Memory", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		File io_dir = Environment.getExternalStorageDirectory();
		File io_dir_parent = io_dir.getParentFile();
		// Storages are listed as the readable subdirectories of the external storage directory's
		// parent, one Total/Free block each.
		if (io_dir != null)
		{
			File[] ia_files = null;
			if (io_dir_parent != null) ia_files = io_dir_parent.listFiles();

			// With no parent, an unlistable parent or an empty listing, only the external storage
			// directory itself is reported.
			if (io_dir_parent == null || ia_files == null || ia_files.length < 1)
			{
				is_val = io_dir.getPath() + "\n  Total: " + CUtil.getStringSize(io_dir.getTotalSpace());
				is_val += "\n  Free:  " + CUtil.getStringSize(io_dir.getUsableSpace());
			}
			else
			{
				is_val = "";
				int li_cnt = 0;
				for (File io_file: ia_files)
				{
					if (io_file.isDirectory() && io_file.canRead()) 
					{
						// li_cnt puts a newline between blocks but not before the first.
						// Afterwards it also shows whether any directory qualified.
						if (li_cnt != 0) is_val += "\n";
						is_val += io_file.getPath() + "\n  Total: " + CUtil.getStringSize(io_file.getTotalSpace());
						is_val += "\n  Free:  " + CUtil.getStringSize(io_file.getUsableSpace());
						li_cnt++;
					}
				}
				// No entry was a readable directory, so the code falls back to the external
				// storage directory; is_val is still "" at this point.
				if (li_cnt == 0)
				{
					is_val += io_dir.getPath() + "\n  Total: " + CUtil.getStringSize(io_dir.getTotalSpace());
					is_val += "\n  Free:  " + CUtil.getStringSize(io_dir.getUsableSpace());
				}
			}
			io_sys_info_item = new SystemInfoItem("Storages", is_val);
			ia_sys_info_list.add(io_sys_info_item);
		}
		// The data, download-cache and root directories are each reported with the same Total/Free
		// layout.
		io_dir = Environment.getDataDirectory();
		is_val = io_dir.getPath() + "\n  Total: " + CUtil.getStringSize(io_dir.getTotalSpace());
		is_val += "\n  Free:  " + CUtil.getStringSize(io_dir.getUsableSpace());
		io_sys_info_item = new SystemInfoItem("User data directory", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		io_dir = Environment.getDownloadCacheDirectory();
		is_val = io_dir.getPath() + "\n  Total: " + CUtil.getStringSize(io_dir.getTotalSpace());
		is_val += "\n  Free:  " + CUtil.getStringSize(io_dir.getUsableSpace());
		io_sys_info_item = new SystemInfoItem("Download/cache directory", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		io_dir = Environment.getRootDirectory();
		is_val = io_dir.getPath() + "\n  Total: " + CUtil.getStringSize(io_dir.getTotalSpace());
		is_val += "\n  Free:  " + CUtil.getStringSize(io_dir.getUsableSpace());
		io_sys_info_item = new SystemInfoItem("Android OS directory", is_val);
		ia_sys_info_list.add(io_sys_info_item);
		io_adapter = new SystemInfoAdapter(this, this, ia_sys_info_list);
		setListAdapter(io_adapter);
	}

}
