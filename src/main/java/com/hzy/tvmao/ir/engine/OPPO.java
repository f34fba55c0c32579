/*
 * Sends infrared patterns through an external remote-control service that is reached by binding an
 * Android service. start binds to that service. The connection callback wraps the returned IBinder
 * in HonorIControl, and sendIr forwards each pattern through a raw Binder transaction. stop
 * unbinds. Until the connection callback has run, mControl is null and sendIr does nothing.
 */
package com.hzy.tvmao.ir.engine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.SystemUtil;
import com.seldeno.sdk.KKSDK;

public class OPPO implements BaseIR {

	private HonorIControl mControl;

	/**
	 * Fails with NoClassDefFoundError when the package hosting the service is not installed, so an
	 * instance exists only where that service can be bound.
	 */
	public OPPO() {
		if (!SystemUtil.isAppInstalled(KKSDK.getContext(),
				"com.uei.quicksetsdk.oppo")) {
			throw new NoClassDefFoundError();
		}
	}

	public ServiceConnection _controlServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			System.out.println("Honor.onServiceConnected");
			// The only assignment of mControl; each new connection replaces the proxy.
			mControl = new HonorIControl(service);
		}

		public void onServiceDisconnected(ComponentName name) {
			System.out.println("Honor.onServiceDisconnected");
		}
	};

	@Override
	public void sendIr(int frequency, int[] pattern) {
		if (mControl != null) {
			try {
				long start = System.currentTimeMillis();
				mControl.transmit(frequency, pattern);
				long actualTime = System.currentTimeMillis() - start;
				// Sums the pattern durations and sleeps for (sum minus elapsed millis) / 1000 ms.
				// For example, pattern {9000, 4500} with 20 ms spent transmitting sleeps (13500 -
				// 20) / 1000 = 13 ms.
				int totalTime = 0;
				for (int i = 0; i < pattern.length; i++) {
					totalTime += pattern[i];
				}
				Thread.sleep((totalTime - actualTime) / 1000);
				LogUtil.d("sendIR spend time " + totalTime);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void start() {
		Intent it = new Intent("com.uei.control.IControl");
		it.setClassName("com.uei.quicksetsdk.oppo", "com.uei.control.Service");
		KKSDK.getContext().bindService(it, _controlServiceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	public void stop() {
		KKSDK.getContext().unbindService(_controlServiceConnection);
	}

	public class HonorIControl {
		public static final String DESCRIPTOR = "com.uei.control.IControl";
		/**
		 * The descriptor and the code FIRST_CALL_TRANSACTION + 17 must match the remote interface
		 * for the call to reach its transmit method.
		 */
		public static final int TRANSACTION_transmit = IBinder.FIRST_CALL_TRANSACTION + 17;
		private IBinder _controlService;

		public HonorIControl(IBinder service) {
			_controlService = service;
		}

		public int transmit(int carrierFreq, int[] pattern)
				throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			int _result;
			// Writes the token, the frequency and the pattern in the order the remote side reads
			// them. Any failure, including an exception reported in the reply, yields -1 instead
			// of propagating, and both parcels are recycled in every case.
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(carrierFreq);
				_data.writeIntArray(pattern);
				_controlService.transact(TRANSACTION_transmit, _data, _reply,
						0);
				_reply.readException();
				_result = _reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				_result = -1;
			} finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}
	}

	@Override
	public String getName() {
		return "Honor";
	}
}
