/*
 * Tests the Bluetooth screen BTA against Robolectric's shadow adapter. It checks that paired
 * devices are listed and that text messages change the molecule, rotation, size or status line. It
 * also checks the host checkbox, which starts and stops BTA.s_bt_server, and a device tap, which
 * starts BTA.s_bt_client. These threads really run, so waitFor polls while idling the main looper,
 * and each thread test joins its thread and checks it ended with no uncaught error.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.PipedInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest
{
	/**
	 * Robolectric returns a device for any well-formed address; the shadow gives it the name the
	 * list shows.
	 */
	private static BluetoothDevice device(String address, String name)
	{
		BluetoothDevice io_dev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(io_dev).setName(name);
		return io_dev;
	}

	/** Pairs the devices, starts the app and opens Bluetooth... from the main menu. */
	private static BTA openBluetooth(BluetoothDevice... devices)
	{
		BluetoothAdapter io_adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(io_adapter).setEnabled(true);
		shadowOf(io_adapter).setBondedDevices(new LinkedHashSet<BluetoothDevice>(Arrays.asList(devices)));
		// A static, so it is reset before the screen starts and earlier tests leave nothing
		// behind.
		BTA.s_status = null;
		MainActivity io_act = AppTest.start();
		// Drawing a frame sets the 480-pixel width that the host test's rotation value is divided
		// by.
		AppTest.drawFrame();
		// Row 9 of the main menu opens Bluetooth..., as the intent check below confirms.
		AppTest.clickMainMenuRow(io_act, 9);
		Intent io_intent = shadowOf(io_act).getNextStartedActivity();
		assertEquals(BTA.class.getName(), io_intent.getComponent().getClassName());
		BTA io_bta = Robolectric.buildActivity(BTA.class, io_intent).setup().get();
		ShadowLooper.idleMainLooper();
		return io_bta;
	}

	/** Idles the main looper until the condition holds, for at most five seconds. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long il_end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < il_end);
			// Sleeping 10 ms per turn lets the other thread run; the assert fails the test once
			// 5000 ms have passed.
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
	}

	private static String status(BTA io_bta)
	{
		return ((TextView) io_bta.findViewById(R.id.txtStatus)).getText().toString();
	}

	@Test
	public void listsPairedDevicesAndObeysMessages()
	{
		BTA io_bta = openBluetooth(device("00:11:22:33:44:01", "Phone A"), device("00:11:22:33:44:02", "Glasses B"));

		ListView io_list = io_bta.getListView();
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < io_list.getAdapter().getCount(); i++)
			names.add(((TextView) io_list.getAdapter().getView(i, null, io_list).findViewById(android.R.id.text1)).getText().toString());
		assertEquals(new HashSet<String>(Arrays.asList("Phone A", "Glasses B")), names);
		assertTrue(status(io_bta), status(io_bta).contains("Paired devices(2):"));

		// After each message the main looper is idled before its effect is checked; "F,Ethane"
		// loads that molecule.
		BTA.putStatus("F,Ethane");
		ShadowLooper.idleMainLooper();
		assertEquals("Molecule 3D - Ethane", MainActivity.io_self.mTextStatus.getText().toString());
		assertEquals("C2-H6", CProtMain.io_protein.is_chem_formula);

		CAtom io_atom = CProtMain.io_protein.io_firs_atom;
		int[] before = { io_atom.ii_point0, io_atom.ii_point1, io_atom.ii_point2 };
		// An R message with one number leaves the atoms where they are; with two numbers it
		// rotates them.
		BTA.putStatus("R,1");
		ShadowLooper.idleMainLooper();
		assertEquals(before[0], io_atom.ii_point0);
		BTA.putStatus("R,0.5,0.3");
		ShadowLooper.idleMainLooper();
		int[] after = { io_atom.ii_point0, io_atom.ii_point1, io_atom.ii_point2 };
		assertNotEquals(Arrays.toString(before), Arrays.toString(after));
		// A rotation keeps each distance from the origin. The coordinates are ints, so the lengths
		// may differ by up to 5.
		assertEquals(Math.sqrt(before[0] * (double) before[0] + before[1] * (double) before[1] + before[2] * (double) before[2]),
		             Math.sqrt(after[0] * (double) after[0] + after[1] * (double) after[1] + after[2] * (double) after[2]), 5.0);

		// The flag is cleared first so the assert proves the S message set it again, with its
		// first number as the coefficient.
		CIni.ibl_do_resize = false;
		BTA.putStatus("S,1.5,200.0");
		ShadowLooper.idleMainLooper();
		assertEquals(1.5f, CIni.if_resize_coef, 0f);
		assertTrue(CIni.ibl_do_resize);

		// Text that matches no command, or a command whose numbers don't parse, only shows on the
		// status line.
		BTA.putStatus("hello");
		ShadowLooper.idleMainLooper();
		assertEquals("Data has been got:\nhello", status(io_bta));

		BTA.putStatus("R,a,b");
		ShadowLooper.idleMainLooper();
		assertEquals("Data has been got:\nR,a,b", status(io_bta));
	}

	@Test
	public void hostControlSendsTheHostsTurnsToTheConnectedDevice() throws Exception
	{
		BTA io_bta = openBluetooth(device("00:11:22:33:44:01", "Phone A"));

		// Unticked while the server waits for a device, it ends without an error.
		io_bta.chbEnableHost.performClick();
		final BTS io_waiting = BTA.s_bt_server;
		final Throwable[] ia_error = new Throwable[1];
		io_waiting.setUncaughtExceptionHandler((thread, error) -> ia_error[0] = error);
		waitFor(() -> status(io_bta).contains("(try N 1)"));
		io_bta.chbEnableHost.performClick();
		io_waiting.join(5000);
		assertFalse(io_waiting.isAlive());
		assertNull(ia_error[0]);

		io_bta.chbEnableHost.performClick();
		final BTS io_server = BTA.s_bt_server;
		assertNotNull(io_server);
		assertFalse(io_bta.getListView().isEnabled());
		// btss is set once the thread is listening, and only then can a shadow connection be made
		// to it.
		waitFor(() -> io_server.btss != null);
		BluetoothSocket io_peer = shadowOf(io_server.btss).deviceConnected(device("00:11:22:33:44:09", "Glasses B"));
		io_server.join(5000);
		assertFalse(io_server.isAlive());

		RendererView io_view = MainActivity.mCRendererObj;
		// A 50-pixel drag to the right on the 480-pixel-wide view is sent as R with -50·π/480 ≈
		// -0.327 and 0.0.
		io_view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		io_view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
		PipedInputStream io_sent = shadowOf(io_peer).getOutputStreamSink();
		assertTrue("nothing sent", io_sent.available() > 0);
		byte[] ia_buf = new byte[250];
		int ii_len = io_sent.read(ia_buf);
		assertEquals("R," + (-50 * (float) Math.PI) / 480 + ",0.0", new String(ia_buf, 0, ii_len));

		// Unticking clears the static and re-enables the device list, which stays disabled while
		// hosting.
		io_bta.chbEnableHost.performClick();
		assertNull(BTA.s_bt_server);
		assertTrue(io_bta.getListView().isEnabled());
	}

	/** Opens Bluetooth..., taps the paired host and waits until the client has its input stream. */
	private static BTA tapHost() throws Exception
	{
		BluetoothDevice io_host = device("00:11:22:33:44:01", "Phone A");
		BTA io_bta = openBluetooth(io_host);
		// Robolectric hands out one socket that knows no device; a real one knows its host.
		ReflectionHelpers.setField(io_host.createRfcommSocketToServiceRecord(BTA.l_uuid), "mDevice", io_host);

		AppTest.clickRow(io_bta.getListView(), 0);
		final BTC io_client = BTA.s_bt_client;
		assertNotNull(io_client);
		waitFor(() -> io_client.inp_str != null);
		return io_bta;
	}

	@Test
	public void tappedDeviceStartsClientThatObeysTheHost() throws Exception
	{
		BTA io_bta = tapHost();
		final BTC io_client = BTA.s_bt_client;
		try
		{
			CIni.ibl_do_resize = false;
			shadowOf(io_client.btso).getInputStreamFeeder().write("S,1.5,200.0".getBytes());
			// The client reads on its own thread, so the test waits for the coefficient instead of
			// idling once.
			waitFor(() -> CIni.if_resize_coef == 1.5f);
			assertTrue(CIni.ibl_do_resize);

			// The host closes the connection: the client ends and says so.
			shadowOf(io_client.btso).getInputStreamFeeder().close();
			waitFor(() -> status(io_bta).contains("client thread of Phone A has been finished."));
		}
		finally
		{
			// The finally stops the thread and clears the static even if an assert fails, so later
			// tests start with no client.
			io_client.interrupt();
			io_client.join(5000);
			BTA.s_bt_client = null;
		}
		assertFalse(io_client.isAlive());
	}

	@Test
	public void droppedClientEndsWithoutError() throws Exception
	{
		tapHost();
		BTC io_client = BTA.s_bt_client;
		final Throwable[] ia_error = new Throwable[1];
		io_client.setUncaughtExceptionHandler((thread, error) -> ia_error[0] = error);

		// As BTA.dropBT, with the blocked read failing only after cancel has closed the socket.
		io_client.cancel();
		io_client.interrupt();
		io_client.join(5000);
		BTA.s_bt_client = null;

		assertFalse(io_client.isAlive());
		assertNull(ia_error[0]);
	}
}
