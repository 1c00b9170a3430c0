/*
 * Robolectric test of one scene-recognition round on faked hardware. The fakes are a registered
 * LTE cell whose own signal fields are unavailable, a signal snapshot that has them, one active
 * SIM subscription, an enabled LE-capable bluetooth adapter and an accelerometer. The test starts
 * the client, calls sceneRecognizeUI and drives the TaskRunner and main loopers until the scan
 * window closes. It then checks the one LocationData delivered: cell values taken from the
 * snapshot, the SIM's carrier name and slot, bluetooth results with one entry per address and the
 * strongest first, and sensor samples keyed by sensor name.
 */
package com.melvarex.x.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.melvarex.x.cellinfo.model.BaseStation;
import com.melvarex.x.collect.entities.LocationData;
import com.melvarex.x.task.TaskRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One round of scene recognition: the cell list merged with the signal snapshot and labelled with
 * the SIM, the bluetooth devices strongest first, the sensor samples.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SWLocationClientTest {

    @Test
    public void roundMergesWhatTheDeviceReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location and bluetooth permissions are all granted before the client is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);

        // a registered LTE cell without RSRP; the signal snapshot has it
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(100).setCi(2001).setPci(5).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(CellInfo.UNAVAILABLE)
                        .setRsrq(CellInfo.UNAVAILABLE).setRssnr(CellInfo.UNAVAILABLE).build())
                .build();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte));
        // The same cell is given to both the direct cell list and the cell-info callbacks, so it
        // is found whichever way the client asks.
        shadowOf(tm).setCallbackCellInfos(Collections.singletonList(lte));
        List<CellSignalStrength> strengths = new ArrayList<>();
        strengths.add(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).setRssnr(30).setCqi(7).build());
        // This snapshot carries RSRP -95, RSRQ -10, RSSNR 30 and CQI 7, which the cell itself
        // lacks; the assertions expect the cell to end up with -95 and 30.
        shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(strengths).build());
        SubscriptionManager sm = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // One active subscription in slot 0; its carrier name and slot index are what the cell is
        // expected to be labelled with.
        shadowOf(sm).setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
                .setCarrierName("中国移动").buildSubscriptionInfo());

        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The adapter is enabled and the LE feature is declared, so the client has what a BLE scan
        // needs.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is the only sensor registered, so it is the only sensor expected among
        // the samples.
        shadowOf(sensorManager).addSensor(accelerometer);

        final List<LocationData> got = new ArrayList<>();
        // Initialised directly, not through ELBSSDKInitializer.
        SWLocationClient.initialization(app, false);
        SWLocationClient client = SWLocationClient.getInstance();
        client.registerLocationListener(new LocationListener() {
            @Override
            public void onError(int code, String msg) {
                // Any error report fails the test at once.
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onLocationSuccess(int code, String msg, LocationData locationData) {
                got.add(locationData);
            }
        });
        client.start();
        // Asserts that the round call returns true before anything is driven.
        assertTrue(client.sceneRecognizeUI());
        ShadowLooper task = shadowOf(TaskRunner.getInstance().getHandler().getLooper());
        task.idle();
        shadowOf(Looper.getMainLooper()).idle();
        // Task looper, then main looper, then task looper again, so work passed between the two
        // threads gets through before the scan callback is looked up below.
        task.idle();

        // two devices heard, one of them twice (the last reading counts)
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        scan.onScanResult(0, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:01"), null, -70, 0));
        scan.onScanResult(0, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:02"), null, -60, 0));
        // Address 02 is heard at -60 and then at -40; only the later -40 should remain, and it
        // outranks 01 at -70.
        scan.onScanResult(0, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:02"), null, -40, 0));
        // samples for the sensor's one second
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        // A real second passes between the two accelerometer samples, and both are expected in the
        // result.
        Thread.sleep(1000);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0.1f, 9.7f}).build());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the scan window ends
        // After the main looper's timers fire, both loopers are drained once more so the merged
        // result reaches the listener.
        task.idle();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one delivery for one round.
        assertEquals(1, got.size());
        LocationData data = got.get(0);
        BaseStation cell = data.getBaseStations().get(0);
        assertEquals(Integer.valueOf(2001), cell.getCi());
        assertEquals(Integer.valueOf(-95), cell.getRsrp());
        assertEquals(Integer.valueOf(30), cell.getRssnr());
        // The expected normalised signal for this cell's readings is 3.0, within 0.001.
        assertEquals(3.0f, cell.getNormalizedSignal(), 0.001f);
        assertEquals("中国移动", cell.getOperatorName());
        assertEquals(Integer.valueOf(0), cell.getSimSlotIndex());
        // Three readings from two addresses leave two results.
        assertEquals(2, data.getBluetoothResults().size());
        assertEquals("00:11:22:33:44:02", data.getBluetoothResults().get(0).getAddress());
        assertEquals(-40, data.getBluetoothResults().get(0).getRssi());
        // Samples are keyed by the name '加速度' (acceleration).
        List<float[]> samples = data.getSensorSamples().get("加速度");
        assertNotNull(samples);
        assertEquals(2, samples.size());
        // get(1) is the second reading, so samples keep their order of arrival.
        assertEquals(9.7f, samples.get(1)[2], 0.001f);
    }
}
