/*
 * Runs the molecule viewer's main screen: it restores saved settings and atom colors, opens the
 * last molecule source, and sends menu picks to other screens or dialogs. onCreate reads mShPrefs
 * and mShPref2 into static fields of CIni, CProtMain and CUtil before the layout is set, then
 * calls CProtMain.openFile. The options menu, the context menu and the MainMenuDialog list all
 * route their picks through selectAllMenu. Screenshot and wallpaper picks first show the shared
 * MessageBox. Its OK button calls actionPerformed, which sets flags on the renderer view and
 * requests a frame so the renderer does the work.
 */
package com.pridavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.File;

public class MainActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
                                              MessageBox.OnPerformActionListener {
	
	/**
	 * Request code for the file browser; onActivityResult reacts to a successful result only when
	 * it carries this code.
	 */
	private static final int IDA_FILE = 7;

	/**
	 * Static handle to the running activity, set at the start of onCreate.
	 */
	public static MainActivity io_self = null;
	private static int ii_result;
	private Context io_ctx = null;
	/**
	 * Static reference to the GL view, assigned in onCreate after setContentView; other methods
	 * here use it to request frames.
	 */
	static public RendererView mCRendererObj;
	/**
	 * Per-activity preferences from getPreferences: stereo and view mode, load source, and the
	 * last opened file name and folder.
	 */
	public static SharedPreferences mShPrefs;
	/**
	 * Default shared preferences: atom colors, keyed by a prefix plus the atom name, and the stick
	 * and sphere radii.
	 */
	public static SharedPreferences mShPref2;
	public static boolean ibl_htc_interleaved = false;
	public TextView mTextStatus;
	public TextView io_MainMenuText;
	private ColorsDialog2 io_colors_dialog = null;
	MainMenuDialog io_main_menu_dialog = null;

	private long il_ad_counter = 0;
	private long il_ad_threshold = 5;
	
	private MessageBox io_message_box_dialog = null;
    private File io_save_directory = null;
    private File io_save_file = null;

    /**
     * Chooses what actionPerformed does after OK: 0 saves a screenshot, 1 sets the wallpaper. It
     * is set just before the message box is shown.
     */
    private int ii_message_box_action = 0;

	/**
	 * Both the options menu and the context menu are filled here, with item ids equal to the
	 * MainMenuDialog constants. There is no IDM_BTACT entry, so only the dialog list can reach
	 * that case.
	 */
	private void createAllMenu(Menu io_menu) {
		
		io_menu.add(0, MainMenuDialog.IDM_FILE, 0, " File..." );
		io_menu.add(0, MainMenuDialog.IDM_MOLEC, 0, " List..." );
		io_menu.add(0, MainMenuDialog.IDM_STATS, 0, " Mol Info..." );
		io_menu.add(0, MainMenuDialog.IDM_ATOMS, 0, " Atoms..." );
		io_menu.add(0, MainMenuDialog.IDM_COLRS, 0, " Colors..." );
		io_menu.add(0, MainMenuDialog.IDM_SETS, 0, " Settings..." );
		io_menu.add(0, MainMenuDialog.IDM_WALLP, 0, " Wallpaper..." );
		io_menu.add(0, MainMenuDialog.IDM_SCRSH, 0, " Screenshot..." );
		io_menu.add(0, MainMenuDialog.IDM_SYSIN, 0, " System Info..." );
		io_menu.add(0, MainMenuDialog.IDM_ABOUT, 0, " About..." );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu io_menu) {
		createAllMenu(io_menu);
		return super.onCreateOptionsMenu(io_menu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu io_cm, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(io_cm, v, menuInfo);
		createAllMenu(io_cm);
	}

	/**
	 * Takes the id from the item when ibl_is_local is true; otherwise it uses ii_item_id, and
	 * callers then pass a null item. A handled local pick returns the base onContextItemSelected
	 * result. Every other case returns false.
	 */
	public boolean selectAllMenu(MenuItem io_item, boolean ibl_is_local, int ii_item_id) {
		int ii_menu_id = 0;
		boolean ibl_done = false;

		if (ibl_is_local)
			ii_menu_id = io_item.getItemId();
		else
			ii_menu_id = ii_item_id;

		switch (ii_menu_id) {
		case MainMenuDialog.IDM_FILE:
			Intent io_intent = new Intent(this, AndroidFileBrowser.class);
			startActivityForResult(io_intent, IDA_FILE);
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_MOLEC:
			startActivity(new Intent(this, MolecListActivity.class));
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_STATS:
			startActivity(new Intent(this, Stats.class));
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_ATOMS:
			startActivity(new Intent(this, AtomListActivity.class));
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_COLRS:
			// Built on first use and kept, so later picks reuse the same dialog.
			if (io_colors_dialog == null) {
				io_colors_dialog = new ColorsDialog2(this, this);
			}
			io_colors_dialog.show();
			// The view renders only when dirty, so a redraw has to be requested.
			mCRendererObj.requestRender();
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_SETS:
			startActivity(new Intent(this, SetsActivity.class));
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_WALLP:
			createWallpaper();
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_SCRSH:
			createScreenshot();
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_SYSIN:
			startActivity(new Intent(this, SystemInfoActivity.class));
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_BTACT:
			startActivity(new Intent(this, BTA.class));
			ibl_done = true;
			break;
		case MainMenuDialog.IDM_ABOUT:
			startActivity(new Intent(this, About.class));
			ibl_done = true;
			break;
		}

		if (ibl_done)
			if (ibl_is_local)
				return super.onContextItemSelected(io_item);
			else
				return false;

		// Handle item selection
		return false;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem io_item) {
		return selectAllMenu(io_item, true, 0);
	}

	@Override
	public boolean onContextItemSelected(MenuItem io_item) {
		return selectAllMenu(io_item, true, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		io_self = this;

		io_ctx = this.getApplicationContext();

		// get preferences object
        mShPrefs = this.getPreferences(0);
		mShPref2 = PreferenceManager.getDefaultSharedPreferences(io_ctx);

        // fill parameters
        CIni.ii_par_value_stereo_mode = mShPrefs.getInt(CIni.is_par_name_stereo_mode, 0);
        CIni.ii_par_value_view_mode = mShPrefs.getInt(CIni.is_par_name_view_mode, 0);

        set_htc_orientation();

		setContentView(R.layout.main);
		
		mCRendererObj = (RendererView)findViewById(R.id.glview);
		mTextStatus = (TextView)findViewById(R.id.textStatus);
		io_MainMenuText = (TextView)findViewById(R.id.txtMainMenu);
		mTextStatus.setOnClickListener(this);
		io_MainMenuText.setOnClickListener(this);
		// A long press on the status line opens the context menu.
		registerForContextMenu(mTextStatus);
		
		// With RENDERMODE_WHEN_DIRTY no frame is drawn until requestRender is called, which is why
		// menu and dialog actions call it.
		mCRendererObj.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		CProtMain.io_activity = this;

        // prepare filename
        File io_wl_dir = Environment.getExternalStorageDirectory();
        // Default folder: the external storage path, or CIni.IS_ROOT_DIR when there is none. A
        // folder saved in preferences replaces it below.
        if (io_wl_dir == null)
        	CProtMain.is_buf_file_fold = CIni.IS_ROOT_DIR;
        else
	 	    CProtMain.is_buf_file_fold = io_wl_dir.getPath();

        // fill parameters
        CProtMain.ii_from_to_load = mShPrefs.getInt(CIni.is_par_name_from_to_load, CIni.II_PARVAL_LOAD_FROM_LIST);
        CProtMain.is_sel_mol_name = mShPrefs.getString(CIni.is_par_name_selected_mol_name, null);
        CProtMain.is_buf_file_name = mShPrefs.getString(CIni.is_par_name_opened_file_name, null);
        CProtMain.is_buf_file_fold = mShPrefs.getString(CIni.is_par_name_opened_file_fold, CProtMain.is_buf_file_fold);
        // Each color comes from mShPref2 under the prefix plus the atom name, with the ARGB
        // literal as the fallback. For example, carbon falls back to 0xFF666666, an opaque grey.
        CUtil.lo_carbon_color = new AtomColor('C', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('C'), 0xFF666666));
        CUtil.lo_nitrogen_color = new AtomColor('N', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('N'), 0xFF0000FF));
        CUtil.lo_oxygen_color = new AtomColor('O', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('O'), 0xFFFF0000));
        CUtil.lo_hydrogen_color = new AtomColor('H', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('H'), 0xFFFFFFFF));
        CUtil.lo_sulfur_color = new AtomColor('S', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('S'), 0xFFFFFF00));
        CUtil.lo_phosphorus_color = new AtomColor('P', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('P'), 0xFF66CC00));
        CUtil.lo_ferrum_color = new AtomColor('F', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('F'), 0xFFAA8833));
        CUtil.lo_bromine_color = new AtomColor('B', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('B'), 0xFFCC5533));
        CUtil.lo_magnesium_color = new AtomColor('M', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('M'), 0xFFAACCBB));
        CUtil.lo_iodine_color = new AtomColor('I', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('I'), 0xFFBB00BB));
        CUtil.lo_arsenicum_color = new AtomColor('A', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('A'), 0xFF55FF55));
        CUtil.lo_chlorum_color = new AtomColor('L', mShPref2.getInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName('L'), 0xFF00FF00));
        CUtil.setStickRadius(mShPref2.getInt(CIni.is_par_name_stick_radius, 120));
        CUtil.setLitSpRadius(mShPref2.getInt(CIni.is_par_name_litsp_radius, 150));
        MolecListActivity.fillAllMolecList();

        // open file
        ii_result = CProtMain.openFile();
        if (ii_result == 0) {
            CIni.ii_par_value_from_to_load = CProtMain.ii_from_to_load;
            CIni.is_par_value_opened_file_name = CProtMain.is_buf_file_name;
        } else
            if (CProtMain.ii_from_to_load == CIni.II_PARVAL_LOAD_FROM_FILE) CIni.ii_par_value_from_to_load = CIni.II_PARVAL_LOAD_FROM_LIST; // file was not opened


        // The flag is static, so it outlives a recreated activity. HTC stereo is set up only on
        // the first onCreate in the process; later ones only restore the window title.
        if(!CProtMain.ibl_first_was_done) {
			CProtMain.ibl_first_was_done = true;

			// set stereo mode, if HTC
			ibl_htc_interleaved = mCRendererObj.setHTCStereoMode(true);
		} else {
			CProtMain.setWindowTitle();
		}
	}

	@Override protected void onResume() {
        super.onResume();
        mCRendererObj.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCRendererObj.onPause();
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code IDA_FILE is handled; any other result leaves the state
        // unchanged.
        switch (resultCode) {
        case Activity.RESULT_OK: {
            switch (requestCode) {
		    case IDA_FILE:
                // A file was picked, so the load source is forced to file before openFile runs.
                CProtMain.ii_from_to_load = CIni.II_PARVAL_LOAD_FROM_FILE;
				ii_result = CProtMain.openFile();
		        // On success the source, name and folder go into CIni and are committed to
		        // mShPrefs, so the next onCreate reopens the same file. On failure nothing is
		        // saved.
		        if (ii_result == 0) {
                   CIni.ii_par_value_from_to_load = CIni.II_PARVAL_LOAD_FROM_FILE;
                   CIni.is_par_value_opened_file_name = CProtMain.is_buf_file_name;
                   CIni.is_par_value_opened_file_fold = CProtMain.is_buf_file_fold;
        	
        		   // save preferences
        		   mShPrefs.edit().putInt(CIni.is_par_name_from_to_load, CIni.ii_par_value_from_to_load).commit();
        		   mShPrefs.edit().putString(CIni.is_par_name_opened_file_name, CIni.is_par_value_opened_file_name).commit();
        		   mShPrefs.edit().putString(CIni.is_par_name_opened_file_fold, CIni.is_par_value_opened_file_fold).commit();
		        }
		    break;
            }
        break;
        }
        }
    }
    
    void set_htc_orientation() {
    	// HTC interleaved stereo needs a fixed landscape screen; every other mode lets the user
    	// choose.
    	if(CIni.ii_par_value_stereo_mode == CIni.WINLB_HTC_INTERLEA)
     	   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	else
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
    
    public void callMainMenuDialog() {
    	// Created lazily and reused on each tap of the status line or the menu text.
    	if (io_main_menu_dialog == null) {
    		io_main_menu_dialog = new MainMenuDialog(this, this);
    	}
    	io_main_menu_dialog.show();
    }

    @Override
	public void onClick(View v) {
    	callMainMenuDialog();
	}
    
	@Override 
	public boolean onLongClick(View v) {
		callMainMenuDialog();
		return false;
	}

    private void createWallpaper() {

        if (io_message_box_dialog == null) {
            io_message_box_dialog = new MessageBox(this, this);
        }
        ii_message_box_action = 1;
        // MessageBox copies is_label into its view on each show, so the label must be set first.
        io_message_box_dialog.is_label = "Do you want to set the currect screenshot as wallpaper?";
        io_message_box_dialog.show();

    }

    private void createScreenshot() {
        File io_direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Makes the Pictures/Screenshots folder; mkdirs does nothing if it already exists.
        io_save_directory = new File(io_direct.getAbsolutePath() + "/Screenshots");
        io_save_directory.mkdirs();

        String is_buf_file_name = "screenshot" + 0 + ".jpg";
        io_save_file = new File(io_save_directory, is_buf_file_name);

        // find the first free file name
        int ii_counter = 0;
        // Takes the first unused number. For example, with screenshot0.jpg and screenshot1.jpg
        // present, the loop stops at screenshot2.jpg.
        while (io_save_file.exists()) {
            ii_counter++;
            is_buf_file_name = "screenshot" + ii_counter + ".jpg";
            io_save_file = new File(io_save_directory, is_buf_file_name);
        }

        if (io_message_box_dialog == null) {
            io_message_box_dialog = new MessageBox(this, this);
        }
        ii_message_box_action = 0;
        io_message_box_dialog.is_label = "The screenshot will be saved into file\n" +
                io_save_file.getAbsolutePath() + ".";
        io_message_box_dialog.show();
    }

    @Override
    public void actionPerformed() {
        // Called after OK in the message box. It gives the chosen target to the renderer and asks
        // for a frame; the file or wallpaper is then made in that render pass.
        switch (ii_message_box_action) {
            case 0:
                mCRendererObj.io_save_directory = io_save_directory;
                mCRendererObj.io_save_file = io_save_file;
                mCRendererObj.ibl_create_screenshot = true;
                mCRendererObj.requestRender();
                break;

            case 1:
                mCRendererObj.ibl_create_wallpaper = true;
                mCRendererObj.requestRender();
                break;

            default: break;
        }
    }
}
