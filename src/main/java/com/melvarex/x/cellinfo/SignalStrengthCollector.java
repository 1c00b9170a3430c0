/*
 * Takes one snapshot of the phone's signal strength into a single BaseStation and hands it to a
 * StationCallback as a list. collect picks the path by SDK level. From API 27 it calls
 * getSignalStrength reflectively, then copies per-type readings via fillFromCellSignal on Q and
 * later, or walks private fields via fillFromReflection before Q. Below API 27 it registers a
 * one-shot PhoneStateListener and races it against a 1000 ms timeout on the instance's handler. A
 * shared AtomicBoolean lets exactly one of the two deliver. normalizeSignal, buildCellKey and
 * allValid are static helpers that need no instance.
 */
package com.melvarex.x.cellinfo;

import android.os.Build;
import android.os.Handler;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.melvarex.x.cellinfo.model.BaseStation;
import com.melvarex.x.log.SWLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kept as a single instance; the handler below is bound to the thread that first calls
 * getInstance.
 */
class SignalStrengthCollector {
    private SignalStrengthCollector() {
        // Handler() binds to the calling thread's Looper and throws if that thread has none.
        handler = new Handler();
    }

    /**
     * InstanceHolder is initialized on the first call, so the constructor, and the Handler it
     * creates, run once on that caller's thread.
     */
    static SignalStrengthCollector getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns Integer.MAX_VALUE when wcdma is null or when getRscp cannot be called or fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static int getWcdmaRscp(CellSignalStrengthWcdma wcdma) {
        if (null == wcdma) {
            return Integer.MAX_VALUE;
        }
        try {
            Class clz = wcdma.getClass();
            // A missing method ends in the NoSuchMethodException branch, and any caught failure
            // falls through to the MAX_VALUE return.
            Method rscpMethod = clz.getMethod("getRscp");
            return (int) rscpMethod.invoke(wcdma);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Treats values within ±500 as tenths, e.g. 235 -> 23.5 and -873 -> -87.3. Larger values pass
     * through unchanged, e.g. 600 -> 600.0.
     */
    public static Float normalizeSignal(int value) {
        try {
            final String brand = Build.BRAND;
            // If Build.BRAND were null, equalsIgnoreCase would throw and the catch would return
            // the value unscaled.
            boolean isHuawei = brand.equalsIgnoreCase("Huawei") || brand.equalsIgnoreCase("Honor");
            // Huawei and Honor: small values are returned unscaled
            if (value <= 40 && value > -30 && isHuawei) return (float) value;
            // 500 and -500 still scale, to 50.0 and -50.0, while 501 stays 501.0. On the two
            // checked brands, 25 returns 25.0 where other devices give 2.5.
            if (value > 500 || value < -500) return (float) value;
            return value / 10.0f;
        } catch (Exception e) {
            e.printStackTrace();
            return (float) value;
        }
    }

    // Key from the first complete set of identifiers, or "" if none is complete
    public static String buildCellKey(BaseStation station) {
        // Identifier sets are tried in order: TAC/CI, LAC/CID, CID/SID/NID, then BID/SID/NID. The
        // radio type always comes first, e.g. TAC 100 and CI 2001 give type + "#100#2001".
        if (station == null) return "";

        // One list is refilled for each identifier set, and allValid decides whether that set is
        // complete.
        List<Integer> values = new ArrayList<>();
        values.add(station.getTac());
        values.add(station.getCi());
        // A TAC or CI that is 0, negative or MAX_VALUE fails here and falls through. For example,
        // TAC 0 with LAC 12 and CID 34 gives type + "#12#34".
        if (allValid(values)) {
            // Only the identifiers are checked, so a null radio type is joined in as the text
            // null.
            return station.getRadioType() + "#" +
                    station.getTac() + "#" + station.getCi();
        }
        values.clear();
        values.add(station.getLac());
        values.add(station.getCid());
        if (allValid(values)) {
            return station.getRadioType() + "#" + station.getLac() + "#" + station.getCid();
        }
        values.clear();
        values.add(station.getCid());
        values.add(station.getSid());
        values.add(station.getNid());
        if (allValid(values)) {
            return station.getRadioType() + "#" + station.getCid() + "#" + station.getSid() + "#" + station.getNid();
        }
        values.clear();
        values.add(station.getBid());
        values.add(station.getSid());
        values.add(station.getNid());
        if (allValid(values)) {
            return station.getRadioType() + "#" + station.getBid() + "#" + station.getSid() + "#" + station.getNid();
        }
        // The same empty string comes back for a null station, so the key alone does not tell the
        // two cases apart.
        return "";
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void fillFromCellSignal(BaseStation station, CellSignalStrength strength) {
        if (strength == null) {
            return;
        }
        if (strength instanceof CellSignalStrengthLte) {
            CellSignalStrengthLte lte = (CellSignalStrengthLte) strength;
            // LTE is the only branch that copies RSSI and the quality fields. GSM and WCDMA copy
            // only dBm and level.
            station.setCqi(lte.getCqi());
            station.setRsrp(lte.getRsrp());
            station.setRsrq(lte.getRsrq());
            station.setRssnr(lte.getRssnr());
            station.setLevel(lte.getLevel());
            station.setRssi(lte.getRssi());
            return;
        }
        if (strength instanceof CellSignalStrengthGsm) {
            CellSignalStrengthGsm gsm = (CellSignalStrengthGsm) strength;
            // GSM and WCDMA both write dbm, so when both are present the later one in the list
            // wins.
            station.setDbm(gsm.getDbm());
            station.setLevel(gsm.getLevel());
            return;
        }
        if (strength instanceof CellSignalStrengthWcdma) {
            CellSignalStrengthWcdma wcdma = (CellSignalStrengthWcdma) strength;
            station.setDbm(wcdma.getDbm());
            station.setLevel(wcdma.getLevel());
            return;
        }
        if (strength instanceof CellSignalStrengthCdma) {
            CellSignalStrengthCdma cdma = (CellSignalStrengthCdma) strength;
            station.setCdmaDbm(cdma.getCdmaDbm());
            station.setCdmaEcio(cdma.getCdmaEcio());
            station.setEvdoDbm(cdma.getEvdoDbm());
            station.setEvdoEcio(cdma.getEvdoEcio());
            station.setEvdoSnr(cdma.getEvdoSnr());
            station.setLevel(cdma.getLevel());
            return;
        }
        if (strength instanceof CellSignalStrengthNr) {
            CellSignalStrengthNr nr = (CellSignalStrengthNr) strength;
            station.setCsiRsrp(nr.getCsiRsrp());
            station.setCsiRsrq(nr.getCsiRsrq());
            station.setCsiSinr(nr.getCsiSinr());
            station.setSsRsrp(nr.getSsRsrp());
            station.setSsRsrq(nr.getSsRsrq());
            station.setSsSinr(nr.getSsSinr());
            station.setLevel(nr.getLevel());
            return;
        }
    }

    /**
     * Copies private SignalStrength fields by name. Integer.MAX_VALUE and the other listed values
     * mean "no reading" and are skipped. The first exception stops the loop, but fields already
     * copied stay set.
     */
    private void fillFromReflection(BaseStation station, SignalStrength signal) {
        try {
            Class clazz = signal.getClass();
            // getDeclaredFields covers only fields the runtime class declares itself, in no
            // guaranteed order, so whether the LTE or GSM strength is seen first is decided at run
            // time.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                //允许修改反射属性
                field.setAccessible(true);
                String fieldName = field.getName();
                Object value = field.get(signal);
                // Non-numeric fields are passed over. Only the names below are read, and they are
                // compared ignoring case.
                if (value instanceof Number) {
                    Number number = (Number) value;
                    if (fieldName.equalsIgnoreCase("mLteSignalStrength")) {
                        final int v = number.intValue();
                        // An LTE strength of 99 or -1 is skipped, while 25 is stored.
                        if (v != 99 && v != -1 && v != Integer.MAX_VALUE) {
                            station.setSignalStrength(v);
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mLteRsrp")) {
                        final int v = number.intValue();
                        // For RSRP and RSRQ, 0 also counts as no reading.
                        if (v != Integer.MAX_VALUE && v != 0) {
                            station.setRsrp(number.intValue());
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mLteRsrq")) {
                        final int v = number.intValue();
                        if (v != Integer.MAX_VALUE && v != 0) {
                            station.setRsrq(number.intValue());
                        }
                    }
                    // RSSNR filters only MAX_VALUE, so 0 and negative values are copied.
                    if (fieldName.equalsIgnoreCase("mLteRssnr") && number.intValue() != Integer.MAX_VALUE) {
                        station.setRssnr(number.intValue());
                    }
                    if (fieldName.equalsIgnoreCase("mLteCqi")) {
                        final int v = number.intValue();
                        if (v != Integer.MAX_VALUE && v != -1) {
                            station.setCqi(number.intValue());
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mGsmSignalStrength")) {
                        // GSM strength is used only when no LTE strength was stored earlier in the
                        // field walk, so LTE wins whenever it comes first.
                        Integer lastStrength = station.getSignalStrength();
                        final int v = number.intValue();
                        if (lastStrength == null && v != 99 && v != -1 && v != Integer.MAX_VALUE) {
                            station.setSignalStrength(v);
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mGsmBitErrorRate")) {
                        final int v = number.intValue();
                        if (v != 99 && v != -1 && v != Integer.MAX_VALUE) {
                            station.setBitErrorRate(v);
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mCdmaDbm")) {
                        final int v = number.intValue();
                        // CDMA and EVDO dBm treat -120 and -1 as no reading. The Ec/Io fields
                        // below use -160 and -1, and EVDO SNR uses only -1.
                        if (v != -120 && v != -1) {
                            station.setCdmaDbm(number.intValue());
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mCdmaEcio")) {
                        final int v = number.intValue();
                        if (v != -160 && v != -1) {
                            station.setCdmaEcio(number.intValue());
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mEvdoDbm")) {
                        final int v = number.intValue();
                        if (v != -120 && v != -1) {
                            station.setEvdoDbm(number.intValue());
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mEvdoEcio")) {
                        final int v = number.intValue();
                        if (v != -160 && v != -1) {
                            station.setEvdoEcio(number.intValue());
                        }
                    }
                    if (fieldName.equalsIgnoreCase("mEvdoSnr") && number.intValue() != -1) {
                        station.setEvdoSnr(number.intValue());
                    }
                    // The WCDMA strength and ASU fields are copied with no sentinel filtering.
                    if (fieldName.equalsIgnoreCase("mWcdmaSignalStrength")) {
                        station.setWcdmaSignalStrength(number.intValue());
                    }
                    if (fieldName.equalsIgnoreCase("mWcdmaRscpAsu")) {
                        station.setWcdmaRscpAsu(number.intValue());
                    }
                    if (fieldName.equalsIgnoreCase("mWcdmaRscp") && number.intValue() != Integer.MAX_VALUE) {
                        station.setWcdmaRscp(number.intValue());
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only logged, and collect still adds the partly filled station to
            // its list.
            SWLog.tag("e").w(e, "reflectField fail");
        }
    }

    /**
     * Set in the private constructor. It is used only by postTimeout and the listener's
     * removeCallbacks, both on the pre-API-27 path.
     */
    private Handler handler;

    private void postTimeout(Runnable runnable) {
        // The timeout is 1000 ms.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Returns false for a null or empty list. It also returns false if any element is null,
     * Integer.MAX_VALUE, zero or negative.
     */
    public static boolean allValid(List<Integer> values) {
        // [100, 2001] is valid, while [100, 0] and [100, null] are not.
        if (values == null || values.isEmpty()) return false;
        for (Integer v : values) {
            if (null == v || v == Integer.MAX_VALUE || v <= 0) return false;
        }
        return true;
    }

    /**
     * The callback receives exactly one list per call. The list is empty on a null signal, on a
     * timeout or on any exception. Otherwise it holds a single station.
     */
    synchronized void collect(final TelephonyManager tm, final StationCallback callback) {
        // With no callback, nothing is read and no listener is registered.
        if (null == callback) return;
        try {
            final ArrayList<BaseStation> stations = new ArrayList<>();
            final BaseStation station = new BaseStation();
            int version = Build.VERSION.SDK_INT;
            // From API 27, getSignalStrength is invoked through reflection, and any lookup or
            // invoke failure ends in the catch below.
            if (version > 26) {
                // getDeclaredMethod sees only methods declared by the manager's runtime class, so
                // a subclass that does not redeclare it ends in the catch with an empty list.
                Method _getSignalStrengthMethod = tm.getClass().getDeclaredMethod("getSignalStrength");
                _getSignalStrengthMethod.setAccessible(true);
                SignalStrength signal = (SignalStrength) _getSignalStrengthMethod.invoke(tm);
                if (null == signal) {
                    callback.onStations(stations);
                    return;
                }
                if (version >= Build.VERSION_CODES.Q) {
                    final List<CellSignalStrength> strengths = signal.getCellSignalStrengths();
                    // All reported strengths are merged into the one station created above.
                    for (CellSignalStrength cell : strengths) {
                        fillFromCellSignal(station, cell);
                    }
                } else {
                    fillFromReflection(station, signal);
                }
                // The station is added even when no strength filled any field, so the list then
                // holds one station whose readings are all unset.
                stations.add(station);
                callback.onStations(stations);
            } else {
                // Before API 27 the result comes asynchronously from a one-shot listener, guarded
                // by the timeout.
                final AtomicBoolean pending = new AtomicBoolean(true);
                // The timeout runnable is built before the listener exists, so it reads the
                // listener through this reference when it runs.
                final AtomicReference<PhoneStateListener> listenerRef = new AtomicReference<>();
                // Delivers an empty result if no signal update arrives in time
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (pending.compareAndSet(true, false)) {
                            tm.listen(listenerRef.get(), PhoneStateListener.LISTEN_NONE);
                            callback.onStations(new ArrayList<BaseStation>());
                        }
                    }
                };
                final StationCallback stationCallback = callback; // PhoneStateListener has a field named callback
                final PhoneStateListener listener = new PhoneStateListener() {
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signal) {
                        super.onSignalStrengthsChanged(signal);
                        if (!pending.compareAndSet(true, false)) return;
                        // The flag is cleared and the timeout cancelled before delivering, so the
                        // timeout cannot also report.
                        handler.removeCallbacks(runnable);
                        // The listener unregisters itself, so later signal updates are ignored.
                        tm.listen(this, PhoneStateListener.LISTEN_NONE);
                        // This reflective copy is the only fill on this path, since the
                        // CellSignalStrength route needs Q.
                        fillFromReflection(station, signal);
                        ArrayList<BaseStation> stations = new ArrayList<>();
                        stations.add(station);
                        stationCallback.onStations(stations);
                    }
                };
                listenerRef.set(listener);
                // collect returns here before any result, so its lock does not cover the wait. A
                // second collect can register its own listener meanwhile, with its own pending
                // flag.
                tm.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                postTimeout(runnable);
            }
        } catch (Exception e) {
            // Failures are reported as an empty list, never as an exception to the caller.
            SWLog.tag("e").w(e, "getBaseStation fail");
            // Covers only work done during the call. The listener and the timeout run later,
            // outside this try.
            callback.onStations(new ArrayList<BaseStation>());
        }
    }

    private static class InstanceHolder {
        private static SignalStrengthCollector instance = new SignalStrengthCollector();
    }
}
