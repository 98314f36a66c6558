package com.pridavio;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Browses folders from CProtMain.is_buf_file_fold. A picked file goes back to MainActivity through
 * CProtMain.is_buf_file_name and is_buf_file_fold, with RESULT_OK.
 */
public class AndroidFileBrowser extends ListActivity
{
	private static final String IS_UP_ROW = "..";

	private File io_cur_dir = null;
	private ArrayList<String> ia_rows = new ArrayList<String>();
	private ArrayList<File> ia_files = new ArrayList<File>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.file_row, ia_rows));
		if (!browseTo(new File(CProtMain.is_buf_file_fold)))
		{
			browseTo(new File(CIni.IS_ROOT_DIR));
		}
	}

	/**
	 * Lists the folder: a row to go up, unless at the root, then its folders and its files. A
	 * folder that can't be listed leaves the rows as they were and returns false.
	 */
	private boolean browseTo(File io_dir)
	{
		File[] ia_dir_files = io_dir.listFiles();
		if (ia_dir_files == null)
		{
			Toast l_oToast = Toast.makeText(this, "The folder " + io_dir.getPath() + " cannot be read!", Toast.LENGTH_SHORT);
			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return false;
		}
		Arrays.sort(ia_dir_files);

		io_cur_dir = io_dir;
		setTitle(io_dir.getPath());
		ia_rows.clear();
		ia_files.clear();
		if (io_dir.getParentFile() != null)
		{
			ia_rows.add(IS_UP_ROW);
			ia_files.add(io_dir.getParentFile());
		}
		for (File io_file : ia_dir_files)
		{
			if (io_file.isDirectory())
			{
				ia_rows.add(io_file.getName() + "/");
				ia_files.add(io_file);
			}
		}
		for (File io_file : ia_dir_files)
		{
			if (!io_file.isDirectory())
			{
				ia_rows.add(io_file.getName());
				ia_files.add(io_file);
			}
		}
		((ArrayAdapter<?>)getListAdapter()).notifyDataSetChanged();
		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		File io_file = ia_files.get(position);
		if (io_file.isDirectory())
		{
			browseTo(io_file);
			return;
		}
		CProtMain.is_buf_file_name = io_file.getPath();
		CProtMain.is_buf_file_fold = io_cur_dir.getPath();
		setResult(RESULT_OK);
		finish();
	}
}
