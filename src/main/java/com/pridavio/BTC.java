/*
 * Client side of the link. The constructor creates an RFCOMM socket to the chosen device for
 * BTA.l_uuid; run connects, opens the input stream, then manageConnectedSocket reads until the
 * stream ends or fails. Every step reports through BTA.putStatus, and each chunk read is posted as
 * one message for BTA's handler to parse. cancel closes the stream, then the socket; it is called
 * on failures in run and in reading, and by BTA.dropBT.
 */
package com.pridavio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;

public class BTC extends Thread
{
	
	public BluetoothSocket btso;
	public InputStream inp_str;
	
	public BTC(BluetoothDevice td)
	{
        BTA.putStatus("creating socket from " + td.getName() + "...");
		
		try
		{
	        // If this fails, btso stays null, and run reports that and exits.
	        btso = td.createRfcommSocketToServiceRecord(BTA.l_uuid);
	        BTA.putStatus("socket from " + td.getName() + " has been created.");

		} catch (IOException e) 
		{
            BTA.putStatus("error in BTC.createRfcommSocketToServiceRecord()!");
			return;
		}
	}
	
	
	public void run()
	{
		
         if(btso == null)
         { 
   		     BTA.putStatus("cannot get socket!");
   		     this.cancel();
             return;
         }
         
         BTA.putStatus("connecting to " + btso.getRemoteDevice().getName() + "...");
         
		 try
		 {
	            // Blocks until connected or failed, which is why it runs here on this thread
	            // rather than in the constructor.
	            btso.connect();
		 } catch (IOException e) 
		 {
             BTA.putStatus("cannot get connect to " + btso.getRemoteDevice().getName() + "!" +
            		 		"\nSet <Enable host control> on " + btso.getRemoteDevice().getName() +
            		 		        " device and try to reconnect again.");
             this.cancel();
             return;
		 }

		 BTA.putStatus("you almost connected to device: " + btso.getRemoteDevice().getName() + "."); 
		 
		 try 
		 {
			inp_str  = btso.getInputStream();
		
		 } catch (IOException e) 
		 {
		    BTA.putStatus("BTC.Error in getting streams from socket!");
		    this.cancel();
		    return;
		 }

         BTA.putStatus("you have connected to " + btso.getRemoteDevice().getName() + ".");  

         this.manageConnectedSocket(); 
	}
	  
/*waiting data from other device*/
public void manageConnectedSocket()
{
	int ii_rec_bytes = 0;
	// A read returns whatever bytes are available, up to 250, and those bytes become one message
	// for BTA's handler.
	byte[] arr_byt = new byte[250];
	String s_arr;
	
    while (!Thread.currentThread().isInterrupted()) 
    {
    	 
        try 
        {
              if(ii_rec_bytes == 0) // nothing has been read yet
              {
            	  BTA.putStatus("close the Bluetooth window and insert this device into VR glasses.");
              }
        	
              ii_rec_bytes = inp_str.read(arr_byt);
              if(ii_rec_bytes < 0) // the other device has closed the connection
                  break;
              // Decoded with the platform default charset, which is UTF-8 on Android.
              s_arr = new String(arr_byt, 0, ii_rec_bytes);
              BTA.putStatus(s_arr);


         } catch (IOException e) 
	     {
	        if(btso == null || Thread.currentThread().isInterrupted()) // dropped by BTA.dropBT()
	            return;
	        BTA.putStatus("error in reading data from " + btso.getRemoteDevice().getName() + "!");
            this.cancel();
            return;
	     }
     }
    

    BTA.putStatus("client thread of " + btso.getRemoteDevice().getName() + " has been finished.");
}


public void cancel()
{
    try {
    	
// Each field is nulled after closing, so a second cancel does nothing.
if(this.inp_str != null)
{
	this.inp_str.close();
	this.inp_str = null;
}

if(this.btso != null)
{
	this.btso.close();
	this.btso = null;
}
} catch (IOException e) 
{
    BTA.putStatus("error in closing server socket!");
}
}

}
