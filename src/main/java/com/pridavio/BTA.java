/*
 * Android screen that links this device to another over Bluetooth RFCOMM, either as host or as
 * client. As host it runs a BTS thread that accepts one connection and sends text. As client it
 * runs a BTC thread that connects to a picked paired device and receives text. Both threads report
 * through putStatus, which posts to the static handler ihnd_Mess on the main thread; the handler
 * shows plain text, or acts on comma-separated commands starting with R, S or F by rotating,
 * resizing or opening a file through MolecListActivity. The threads, handler and last status are
 * static fields shared with BTS and BTC, so onCreate must set ihnd_Mess before any putStatus.
 */
package com.pridavio;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BTA extends ListActivity 
{
	/**
	 * The same UUID is used by BTS to listen and by BTC to connect, so the two sides meet on one
	 * service record.
	 */
	public static final UUID l_uuid = UUID.fromString("e91521df-92b9-47bf-96d5-c52ee838f6f6");
	public static final int REQUEST_ENABLE_BT = 1;
	/**
	 * The what code for handler messages; every putStatus uses it, and the handler ignores any
	 * other code.
	 */
	public static final int MESSAGE_STRING = 1;
	/**
	 * At most one of these two threads is kept: enableHost and onListItemClick both call dropBT,
	 * which closes and clears both, before creating one.
	 */
	public static BTS s_bt_server;
	public static BTC s_bt_client;
	public static Handler ihnd_Mess;
	/**
	 * Last text received by the handler; init shows it instead of the paired count once any
	 * message has arrived, and being static it outlives the activity.
	 */
	public static String s_status;
	TextView txtStatus; 
	CheckBox chbEnableHost;
	/**
	 * Backs listAdapter directly, so the adapter must be notified after each change, and list
	 * positions index this list one to one.
	 */
	private final List<BluetoothDevice> discoveredDevices = new ArrayList<BluetoothDevice>();

	private ArrayAdapter<BluetoothDevice> listAdapter;

	public static void sendMessage(String s)
	{
		// Sends only while hosting; with no BTS it returns silently, and BTS itself drops the text
		// until a client has connected.
		if(s_bt_server == null)
			return;
		
		s_bt_server.sendMessage(s);
		Log.i(CIni.IS_LOG_MARK, "BTA.sendMessage: " + s + ".");
	}

	 /**
	  * Shows the message as a long toast and closes the screen; onCreate returns right after
	  * calling it, so no views are looked up.
	  */
	 private void errorExit(String message) 
	    {
	        Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
	        finish();
	    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth);

	     // A null default adapter means the device has no Bluetooth; init later relies on it being
	     // non-null.
	     BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	     if (bluetoothAdapter == null) 
	     {
	           errorExit("Bluetooth is not supported!");
	           return;
	     }
	     
	    chbEnableHost = (CheckBox) findViewById(R.id.chbEnableHost);
		txtStatus = (TextView) findViewById(R.id.txtStatus);

		
		// getView is overridden so each row shows the device name rather than the item's
		// toString().
		listAdapter = new ArrayAdapter<BluetoothDevice>(getBaseContext(), android.R.layout.simple_list_item_1, discoveredDevices) {

			@Override
			public View getView(final int position, final View convertView, final ViewGroup parent) {
				View vw = super.getView(position, convertView, parent);
				BluetoothDevice td = getItem(position);
				TextView tv = (TextView) vw.findViewById(android.R.id.text1);
				tv.setText(td.getName());
				return vw;
			}
		};
		setListAdapter(this.listAdapter);		
		
		/*msg handler*/
       ihnd_Mess =  new Handler() 
       {
            @Override
            public void handleMessage(Message msg) 
            {   
            	char chr;

            	switch (msg.what) 
            	{
                    case MESSAGE_STRING:          
                            // Stored before parsing, so even command messages become the status
                            // that init shows later.
                            s_status = (String) msg.obj;
                            
                            // Text shorter than three chars or without a comma at index 1 is shown
                            // as data, e.g. "connecting to ..."; commands look like "R,30,-15".
                            if(s_status.length() < 3 || s_status.charAt(1) != ',')
                            {
                                txtStatus.setText("Data has been got:\n" + s_status);	
                                return;
                            }
                            
                            // split drops trailing empty fields, so "R,30," yields two fields and
                            // fails the length check below.
                            String[] arr_par =  s_status.split(",");

                            chr = s_status.charAt(0);
                            try { // a field of "R" or "S" that is no number shows the message as data
                            // Example: "R,30,-15" splits into {"R","30","-15"} and rotates by 30
                            // and -15; a first char other than R, S or F, like "X,1", changes
                            // nothing, not even the status text.
                            switch(chr) 
                            {
                            case 'R':	
                            	// Rotate and resize commands are ignored while no protein is
                            	// loaded.
                            	if(arr_par.length == 3 && CProtMain.io_protein != null)
                            	{ 
                                    float rota_angle_x = Float.valueOf(arr_par[1]);
                                    float rota_angle_y = Float.valueOf(arr_par[2]);

                                    CProtMain.io_protein.rotate(rota_angle_x, rota_angle_y);
                    	            MainActivity.mCRendererObj.requestRender();
                            	}
                                break;                                       
                            case 'S':	
                            	if(arr_par.length == 3 && CProtMain.io_protein != null)
                            	{ 
                                    float resize_coef = Float.valueOf(arr_par[1]);
                                    float resize_size = Float.valueOf(arr_par[2]);

                                    CProtMain.io_protein.resize(resize_coef, resize_size);
                                    // The flags are set before requestRender so the frame it
                                    // triggers sees resizing on and rotation off.
                                    CIni.ibl_do_resize = true;
                                    CProtMain.io_protein.ibl_start_rotation = false;
                                    CProtMain.io_protein.ibl_start_resizing = true;
                                    MainActivity.mCRendererObj.requestRender();
                            	}
                                break;
                            case 'F':	
                            	// F takes exactly one field after the letter, e.g. "F,abc.pdb"; a
                            	// file name containing a comma splits into more fields and is
                            	// ignored.
                            	if(arr_par.length == 2)
                            	{ 
                                    MolecListActivity.openFile(arr_par[1]);
                                    MainActivity.mCRendererObj.requestRender();
                            	}
                                break;
                             }
                            } catch (NumberFormatException e) {
                                txtStatus.setText("Data has been got:\n" + s_status);
                            }
                             break;
                 }
            }
        };
        
        // Runs last, after listAdapter and the handler exist, because init fills the adapter and
        // may call putStatus.
        this.init();

	}

	/*drop bluetooth connection*/
	 void dropBT()
	 {
			// Each thread is interrupted before its sockets are closed; closing unblocks a pending
			// read or accept, and the thread then sees the interrupt flag and exits without an
			// error status.
			if(s_bt_server != null)
			{
				s_bt_server.interrupt();
				s_bt_server.cancel();
				s_bt_server = null;
			}
			
			if(s_bt_client != null)
			{
				s_bt_client.interrupt();
				s_bt_client.cancel();
				s_bt_client = null;
			}
	 }
		
	/**
	 * Starts the host server if the checkbox is checked, otherwise reloads the paired devices.
	 * 
	 * @param v the clicked view
	 */
	public void enableHost(final View v) 
	{ 

		// Any existing host or client is closed first, whether the box was just checked or
		// unchecked.
		this.dropBT();
		
		if (this.chbEnableHost.isChecked()) 
		{
            s_bt_server = new BTS();
			s_bt_server.start();
			
            // The device list is disabled while hosting, so a client connection cannot start
            // alongside the server.
            this.getListView().setEnabled(false);
		} 
		else
		{
			this.init();
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	}
	
	/**
	 * Handles the {@code OnListItemClick} event.
	 * 
	 * @see android.app.ListActivity#onListItemClick(android.widget.ListView, android.view.View, int, long)
	 */
	@Override
	public void onListItemClick(final ListView l, final View v, final int position, final long id) {
		this.dropBT();
		
		// position indexes discoveredDevices directly because that list backs the adapter.
		BluetoothDevice td = this.discoveredDevices.get(position);
		
		// The BTC constructor creates the socket on the main thread; start moves the blocking
		// connect onto the new thread.
		s_bt_client = new BTC(td);
		s_bt_client.start();
	}
	

	
	protected void init() 
	{
		// onCreate only calls this after finding an adapter; when Bluetooth is off, both controls
		// stay disabled until the screen is reopened.
		if (BluetoothAdapter.getDefaultAdapter().isEnabled()) 
		{
			this.chbEnableHost.setEnabled(true);
			// The list is disabled while it is rebuilt from the bonded set and is enabled again at
			// the end.
			this.getListView().setEnabled(false);
			
			Set<BluetoothDevice> paired_devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
			discoveredDevices.clear();
			listAdapter.notifyDataSetChanged();

			if (paired_devices.size() > 0) 
			{
				for (BluetoothDevice td : paired_devices) 
				{
					
					discoveredDevices.add(td);
					listAdapter.notifyDataSetChanged();
				}
			}
			
			 this.getListView().setEnabled(true);
			 
             // Before any message, the status shows the paired count, e.g. "Paired devices(2):";
             // this text goes through the handler too, so it appears with the "Data has been got"
             // prefix and becomes s_status.
             if(s_status == null)
             {
                 putStatus("Paired devices(" + paired_devices.size() + "):");
             }
             else
             {
            	 txtStatus.setText(s_status);	
             }
             
		} 
		else 
		{
			this.chbEnableHost.setEnabled(false);
			this.getListView().setEnabled(false);
			txtStatus.setText("Turn on Bluetooth in phone settings and reopen the window!");
		}
	}
	
	/**
	 * Callable from the BTS and BTC threads: the message is queued to the handler's main-thread
	 * looper, which does the UI work; ihnd_Mess must already be set by onCreate.
	 */
	public static void putStatus(String s_text) 
    {
    	ihnd_Mess.obtainMessage(MESSAGE_STRING, s_text).sendToTarget();
    }
}
