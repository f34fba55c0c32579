/*
 * Sends IR through a service of an installed quickset package by binding to it and making a raw
 * binder transaction. The constructor rejects the engine when that package is missing. start
 * binds; the connection callback stores the binder in mControl, and until then sendIr sends
 * nothing. After each transmit the calling thread sleeps for roughly the length of the pattern.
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

/**
 * The Honor IR Engine 
 * This class is used to send IR code.
 * 
 */
public class Honor implements BaseIR {

	private HonorIControl mControl;

	public Honor() {
		if (!SystemUtil.isAppInstalled(KKSDK.getContext(), "com.uei.quicksetsdk.huawei"))
			throw new NoClassDefFoundError();
	}

	@Override
	public void sendIr(int Freq, int[] Code) {
		// Before onServiceConnected has run, the call returns silently.
		if (mControl != null) {
			try {
				long start = System.currentTimeMillis();
				mControl.transmit(Freq, Code);
				long deltaTimeUsuallyNearZero = System.currentTimeMillis() - start;
	
				// sum up the elapsed time of the IrSendData
				int totalDuration = 0;
				for (int index = 0; index < Code.length; index++) {
					totalDuration += Code[index];
				}
	
				// totalDuration is the sum of the pattern in microseconds and the delta is in
				// milliseconds. For example, a 67500 us pattern with a 2 ms delta sleeps 67498 /
				// 1000 = 67 ms.
				long chillTime = totalDuration - deltaTimeUsuallyNearZero;
				Thread.sleep(chillTime / 1000);
				LogUtil.d("sendIR spend time " + totalDuration);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void start() {
		Intent intent = new Intent("com.uei.control.IControl");
		intent.setClassName("com.uei.quicksetsdk.huawei",
				"com.uei.control.Service");
		KKSDK.getContext().bindService(intent, _controlServiceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	public void stop() {
		// Pairs with the bindService call in start and uses the same connection object.
		KKSDK.getContext().unbindService(_controlServiceConnection);
	}

	@Override
	public String getName() {
		return "Honor";
	}

	public ServiceConnection _controlServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			System.out.println("Honor.onServiceConnected");
			mControl = new HonorIControl(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			System.out.println("Honor.onServiceDisconnected");
		}
	};

	public class HonorIControl {
		private IBinder _controlService;

		public HonorIControl(IBinder object) {
			_controlService = object;
		}

		public static final int TRANSACTION_transmit = 18;
		public static final String DESCRIPTOR = "com.uei.control.IControl";

		/**
		 * Writes the interface token, frequency and pattern and sends them as transaction 18. A
		 * remote error rethrown by readException, or any other exception, is logged and turned
		 * into -1. finally recycles both parcels on every path.
		 */
		public int transmit(int frequency, int[] irData)
				throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			int _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(frequency);
				_data.writeIntArray(irData);
				_controlService.transact(TRANSACTION_transmit, _data, _reply, 0);
				_reply.readException();
				_result = _reply.readInt();
			} catch (Exception ex) {
				ex.printStackTrace();
				return -1;
			} finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}
	}
}
