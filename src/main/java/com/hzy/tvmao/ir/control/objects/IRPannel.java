/*
 * IR panel that loads the remote's IrData and the user's replacement IrData list from IRKeyDao
 * when first needed, and sends pulses through IRManager. The key-based send paths resolve a key
 * through sendReplacedIr. That method prefers a replacement whose first key has the same fid, then
 * passes the chosen frequency and pulse to a listener that transmits them. getIRData runs init on
 * first use, so the remote and device ids must be set before that.
 */
package com.hzy.tvmao.ir.control.objects;

import android.text.TextUtils;

import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.IRManager;
import com.hzy.tvmao.model.db.dao.IRKeyDao;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.StringUtil;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

import java.util.List;

public class IRPannel extends Pannel {

    private static final long serialVersionUID = -776500753455006033L;

    public IRPannel() {
        setPannelType(Type.IR);
    }

    @Override
    public void init() {
        // replaceIrDataList is assigned only here. If setIRdata supplies data first, getIRData
        // skips init and this list stays unassigned.
        mIRData = IRKeyDao.getInstance().getIrData(getRemoteId());
        replaceIrDataList = IRKeyDao.getInstance().getReplacedIrData(getDeviceId(), getRemoteId());
    }

    /**
     * Saves the replacement to the database first, then adds it to the in-memory list so that
     * later sends use it without a reload.
     */
    public void addReplaceBadKey(IrData irData) {
        IRKeyDao.getInstance().saveBadKeyReplace(getDeviceId(), getRemoteId(), irData);
        replaceIrDataList.add(irData);
    }

    /**
     * First finds the first non-null key whose fkey matches, ignoring case; if none matches, it
     * logs the miss and never calls the listener. It then matches replacements by fid, not by
     * fkey. For example, if "power" resolves to fid 1 and a replacement's first key has fid 1, the
     * listener receives that replacement's own frequency and pulse.
     */
    public void sendReplacedIr(IrData irData, String fkey, OnIrDataReplacedListener l) {

        IrKey targetKey = null;

        List<IrKey> keys = irData.keys;
        if (keys != null) {
            for (IrKey k : keys) {
                if (k != null && StringUtil.equalsIgnoreCase(fkey, k.fkey)) {
                    targetKey = k;
                    break;
                }
            }
        }

        if (targetKey == null) {
            LogUtil.d("fkey->" + fkey + "not found");
            return;
        }

        for (IrData ird : replaceIrDataList) {

            if (ird.keys == null || ird.keys.size() == 0) {
                continue;
            }

            // Only the first key of each replacement is checked; the first replacement that
            // matches wins.
            IrKey replaceKey = ird.keys.get(0);

            if (replaceKey.fid == targetKey.fid) {

                if (l != null) {
                    l.onReplaced(ird, replaceKey);
                }

                LogUtil.d("replace from:" + irData.fre + "," + targetKey.pulse);
                LogUtil.d("replace to:" + ird.fre + "," + replaceKey.pulse);
                return;
            }
        }
        // No replacement matched, so the remote's own key and frequency are used.
        if (l != null) {
            l.onReplaced(irData, targetKey);
        }
    }

    public void setIRdata(IrData irdata) {
        mIRData = irdata;
    }

    public IrData getIRData() {
        if (mIRData == null) {
            init();
        }
        return mIRData;
    }

    /**
     * Sends the key; "back" and "menu" fall back to "exit" and "homepage"
     * when the remote has no pulse for them.
     * 
     * @param fkey
     *            the fkey
     */
    public void sendIRCommand(String fkey) {
        IrData irData = getIRData();
        if (irData != null) {
            if (StringUtil.equals(fkey, "back")) {
                sendBackCommand(fkey);
            } else if (StringUtil.equals(fkey, "menu")) {
                sendMenuCommand(fkey);
            } else {
                LogUtil.d("prepare send ir key :  " + fkey);
                sendReplacedIr(irData, fkey, new OnIrDataReplacedListener() {
                    @Override
                    public void onReplaced(IrData irData, IrKey irKey) {
                        IRManager.i().sendIr(irData.fre, irKey.pulse);
                    }
                });
            }
        }
    }

    private void sendMenuCommand(String fkey) {
        IrData irData = getIRData();
        // The fallback checks only the remote's own keys; any replacement is then applied, by fid,
        // to whichever key was chosen.
        if (irData != null && StringUtil.equals(fkey, "menu")) {
            String pulse = IRControl.getPulseByKey(irData.keys, fkey);
            if (TextUtils.isEmpty(pulse)) {
                fkey = "homepage";
            }
            LogUtil.d("prepare send ir key :  " + fkey);
            sendReplacedIr(irData, fkey, new OnIrDataReplacedListener() {
                @Override
                public void onReplaced(IrData irData, IrKey irKey) {
                    IRManager.i().sendIr(irData.fre, irKey.pulse);
                }
            });
        }
    }

    private void sendBackCommand(String fkey) {
        IrData irData = getIRData();
        if (irData != null && StringUtil.equals(fkey, "back")) {
            String pulse = IRControl.getPulseByKey(irData.keys, fkey);
            if (TextUtils.isEmpty(pulse)) {
                fkey = "exit";
            }
            LogUtil.d("prepare send ir key :  " + fkey);
            sendReplacedIr(irData, fkey, new OnIrDataReplacedListener() {
                @Override
                public void onReplaced(IrData irData, IrKey irKey) {
                    IRManager.i().sendIr(irData.fre, irKey.pulse);
                }
            });
        }
    }

    /**
     * Splits the number into decimal digits and sends each as a key. 123 sends 1, 2, 3. 45 sends
     * 4, 5. 105 sends 1, 0, 5, because the tens digit is kept when there is a hundreds digit. 7
     * sends only 7. 1234 sends "12", then 3, then 4.
     */
    public void sendChannelNum(int num) {
        IrData irData = getIRData();
        if (irData != null) {
            final int n100 = num / 100;
            final int n10 = (num - n100 * 100) / 10;
            final int n1 = num % 10;

            LogUtil.d("sending channel num :" + num);

            if (n100 != 0) {
                LogUtil.d("sending channel num seperately: " + n100);
                sendReplacedIr(irData, n100 + "", new OnIrDataReplacedListener() {
                    public void onReplaced(IrData irData, IrKey irKey) {
                        // The leading digits pass 300L as a third argument to sendIr; the final
                        // digit uses the two-argument call.
                        IRManager.i().sendIr(irData.fre, irKey.pulse, 300L);
                    }
                });
            }

            if (n10 != 0 || n100 != 0) {
                LogUtil.d("sending channel num seperately: " + n10);
                sendReplacedIr(irData, n10 + "", new OnIrDataReplacedListener() {
                    @Override
                    public void onReplaced(IrData irData, IrKey irKey) {
                        IRManager.i().sendIr(irData.fre, irKey.pulse, 300L);
                    }
                });
            }

            LogUtil.d("sending channel num seperately: " + n1);
            sendReplacedIr(irData, n1 + "", new OnIrDataReplacedListener() {
                @Override
                public void onReplaced(IrData irData, IrKey irKey) {
                    IRManager.i().sendIr(irData.fre, irKey.pulse);
                }
            });
        }
    }

    /**
     * Send ir fid.
     * 
     * @param fid
     *            the fid
     * @return true, if successful
     */
    public boolean sendIRFid(int fid) {
        // Sends by fid directly, so it skips replacement lookup. It returns false when there is no
        // data or no pulse, and otherwise returns sendIr's result.
        if (getIRData() == null)
            return false;
        if (TextUtils.isEmpty(getPulseByFid(fid)))
            return false;
        LogUtil.d("prepare send ir fid :  " + fid);
        return IRManager.i().sendIr(getIRData().fre, getPulseByFid(fid));
    }

    /**
     * Gets the pulse by fid.
     * 
     * @param fid
     *            the fid
     * @return the pulse by fid
     */
    public String getPulseByFid(int fid) {
        // Returns the pulse of the first non-null key with this fid, or null. It reads keys
        // straight from getIRData's result, so a caller should first confirm that data exists, as
        // sendIRFid does.
        String pulse = null;
        List<IrKey> keys = getIRData().keys;
        if (keys != null) {
            for (IrKey key : keys) {
                if (key != null && fid == key.fid) {
                    pulse = key.pulse;
                    break;
                }
            }
        }
        return pulse;
    }

    private IrData mIRData;

    private List<IrData> replaceIrDataList;

    /**
     * The listener receives the IrData whose frequency belongs with the given key, which may be a
     * replacement rather than the remote's own data.
     */
    public interface OnIrDataReplacedListener {
        void onReplaced(IrData replaceIrData, IrKey replaceKey);
    }

}
