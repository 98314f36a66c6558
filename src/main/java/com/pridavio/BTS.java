/*
 * Host side of the link. run opens an RFCOMM listening socket for BTA.l_uuid and calls accept in a
 * loop with a one-second timeout, so the interrupt flag is checked and the try counter reported
 * about once a second. The first accepted connection's output stream is kept and the thread ends.
 * sendMessage then writes to that stream from whichever thread calls BTA.sendMessage. The fields
 * are public, and cancel, possibly called from another thread through BTA.dropBT, closes and nulls
 * them.
 */
package com.pridavio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;

public class BTS extends Thread{

public OutputStream out_str;
public BluetoothServerSocket btss; /*listening socket on this device*/
public BluetoothSocket btso; /*connection to the other device*/

 public void run()
 {
	 // Counts accept attempts for the status, e.g. the third wait shows "try N 3".
	 int cnt = 0;
	 
	 BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
	 
	if(bta == null)
	{
		BTA.putStatus("Error in BTS.BluetoothAdapter.getDefaultAdapter()!");
		return; 
	}
	 
	try
	{
		BTA.putStatus("Calling BTS.listenUsingRfcommWithServiceRecord()..."); 		
        btss = bta.listenUsingRfcommWithServiceRecord("Molecule 3D", BTA.l_uuid);
        
        
	} catch (IOException e)
	{
		BTA.putStatus("Error in BTS.listenUsingRfcommWithServiceRecord()!");
		return;
	}


	if (btss == null)
    {
		BTA.putStatus("BTS.run.btss_for_server is null!");
        return;
    }
						    
    while (!Thread.currentThread().isInterrupted()) 
    {
        
    	cnt++;
    	
        try 
        {
      	  BTA.putStatus("Waiting for connect from other device(try N " + cnt + ")...");
      	  BluetoothServerSocket io_btss = btss; // read once: BTA.dropBT() may null it at any time
      	  if(io_btss == null)
      	      break;
      	  // Times out after 1000 ms; the timeout throws before assignment, so btso stays null
      	  // until a client connects.
      	  btso = io_btss.accept(1000);
         
        
        } catch (IOException e) {
            // accept also throws when its second passes; with Bluetooth off it throws at once, again and again
            if(!bta.isEnabled())
            {
                BTA.putStatus("Error in BTS.accept(): Bluetooth is off!");
                break;
            }
        }

         // Only one client is served: once a connection arrives, the loop ends whether or not the
         // stream is obtained.
         if(btso != null)
         {
       	        BTA.putStatus("Init of connect from device: <" + btso.getRemoteDevice().getName() + "...");
 
        	    try
        	    {
        	    	
        	    	out_str  = btso.getOutputStream();


             	    BTA.putStatus("Connect has been got from " + btso.getRemoteDevice().getName() + ".");
        	    
        	    } catch (IOException e) 
        	    {
        		    BTA.putStatus("Error in getting streams from socket!");
        		    this.cancel();
        		    break; 
                 
        	     }
        	    
        
        	    break;
        	    
            }
     }
    }

public void sendMessage(String s_msg) 
{
	
    if(out_str == null)
         return;

    // Encoded with the platform default charset, which BTC also uses when decoding each read.
    byte[] arr_snd = s_msg.getBytes();

    try {

          out_str.write(arr_snd);
          out_str.flush();

	} catch (IOException e) 
	{
		BTA.putStatus("Error in sending message to " + btso.getRemoteDevice().getName() + "!");
		this.cancel();
		return;
	}
}

public void cancel()
{
    try {
    	
        // Closes in the order stream, connection, listening socket, and nulls each one, so
        // repeating cancel does nothing.
        if(out_str != null)
        {
    	    out_str.close();
    	    out_str = null;
    	 }
    
        
        if(btso != null)
        {
            this.btso.close();
            this.btso = null;
        }
        
        if(btss != null)  
        {
            this.btss.close();
            this.btss = null;
        }

        
} catch (IOException e) 
{
        BTA.putStatus("Error in closing server socket!");
}
}

	
}
