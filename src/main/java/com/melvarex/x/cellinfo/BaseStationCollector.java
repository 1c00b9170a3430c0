/*
 * Turns Android telephony cell data into BaseStation records and attaches SIM subscription details
 * to them. getBaseStation returns one serving cell synchronously. It asks the subclass hook
 * getCurrentCell first and falls back to the older CellLocation API. getBaseStations works
 * asynchronously: SignalStrengthCollector supplies a first list, then either a fresh cell-info
 * request (API 29+) or the getAllCells hook yields a second list, and combineBaseStations
 * annotates that second list with operator name, SIM slot and missing signal fields before passing
 * it to the callback. The CellInfo parsers form a chain, parseNrCellInfo to parseWcdmaInfo to
 * parseLegacyCellInfo, and each stage hands the same BaseStation object to the next.
 */
package com.melvarex.x.cellinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melvarex.x.cellinfo.model.BaseStation;
import com.melvarex.x.collect.util.ErrorReporter;
import com.melvarex.x.collect.util.PermissionUtil;
import com.melvarex.x.log.SWLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseStationCollector {
  /**
   * These codes are written by the CellInfo parsers through setType and read back by
   * fillSingleSimStations and mergeCellFields. A CellInfo parser that leaves the type null
   * discards the record.
   */
  private static final int TYPE_GSM = 1;
  private static final int TYPE_CDMA = 2;
  private static final int TYPE_WCDMA = 3;
  private static final int TYPE_LTE = 4;
  private static final int TYPE_NR = 5;
  /**
   * Used for the system services in combineBaseStations and getMccMnc, and for the target SDK
   * check in getBaseStations; getBaseStation does its permission check with its own Context
   * argument.
   */
  protected Context context;

  public BaseStationCollector(Context context) {
    this.context = context;
  }

  /**
   * Prefers the carrier name and falls back to the display name only when the carrier name is
   * empty or equals the no-service literal and a display name exists. A null subscription or API
   * below 22 gives an empty string.
   */
  private String getOperatorName(SubscriptionInfo subscriptionInfo) {
    CharSequence operator = "";
    if (subscriptionInfo == null) {
      return operator.toString();
    }
    if (Build.VERSION.SDK_INT >= 22) {
      operator = subscriptionInfo.getCarrierName();

      if (TextUtils.isEmpty(operator) || operator.equals("无服务")) {
        operator = TextUtils.isEmpty(subscriptionInfo.getDisplayName()) ? operator : subscriptionInfo.getDisplayName();
      }
    }
    return operator.toString();
  }

  /**
   * A null manager gives null, which getMccMnc treats the same as an empty string and so moves on
   * to the next source.
   */
  private static String getNetworkOperator(TelephonyManager tm) {
    return (tm != null) ? tm.getNetworkOperator() : null;
  }

  /**
   * Above API 21 this calls the int overload through reflection, and at API 21 the long overload;
   * below that, null is returned. A lookup or invocation failure is logged and also yields null.
   */
  private static String getSubscriberId(TelephonyManager tm, int subId) {
    String subscriberId = null;
    try {
      Class<?> aClass = Class.forName("android.telephony.TelephonyManager");
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        Method getSubscriberId = aClass.getMethod("getSubscriberId", Integer.TYPE);
        subscriberId = (String) getSubscriberId.invoke(tm, subId);
      } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
        Method getSubscriberId = aClass.getMethod("getSubscriberId", Long.TYPE);
        subscriberId = (String) getSubscriberId.invoke(tm, (long) subId);
      }
    } catch (Exception e) {
      SWLog.tag("e").w(e, e.getMessage());
    }
    return subscriberId;
  }

  /**
   * Needs ACCESS_COARSE_LOCATION. Without it, PHONECOLLECT_1 is reported when a reporter is given
   * and null is returned. Any exception, including a missing TelephonyManager, is logged and
   * yields null.
   */
  @SuppressLint("MissingPermission")
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public final BaseStation getBaseStation(Context context, ErrorReporter errorReporter) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      if (!PermissionUtil.hasPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
        if (errorReporter != null) {
          errorReporter.report(
                  "PHONECOLLECT_1",
                  "Get BaseStation needManifest.permission.ACCESS_FINE_LOCATION and Manifest.permission.ACCESS_COARSE_LOCATION",
                  Manifest.permission.ACCESS_FINE_LOCATION,
                  Manifest.permission.ACCESS_COARSE_LOCATION
          );
        }
        return null;
      }

      // A non-null result from the subclass wins. Only the legacy CellLocation path is timestamped
      // here, because the parseFirst helpers used by subclasses stamp their own records.
      BaseStation baseStation = this.getCurrentCell(tm);
      if (baseStation != null) {
        return baseStation;
      }
      CellLocation cellLocation = tm.getCellLocation();
      baseStation = parseCellLocation(cellLocation);
      if (baseStation != null) {
        baseStation.setTimestamp(System.currentTimeMillis());
      }
      return baseStation;
    } catch (Exception e) {
      SWLog.tag("e").w(e, "getBaseStation fail");
    }
    return null;
  }

  /**
   * Subclass hook for the serving cell. The protected parseFirstCell, parseFirstWcdmaCell and
   * parseFirstLegacyCell helpers each turn a CellInfo list into one timestamped record for it.
   */
  protected abstract BaseStation getCurrentCell(TelephonyManager tm);

  /**
   * Results arrive only through the callback, so a null callback means nothing is done. Without
   * permission the callback receives an empty list at once. Exceptions are only logged, so after
   * one the callback may never fire.
   */
  @SuppressLint("MissingPermission")
  public final void getBaseStations(Context context, ErrorReporter errorReporter, final StationCallback callback) {
    // Marks the cell-info request as handled, so a second onCellInfo or onError call returns early
    // instead of invoking the callback again.
    final AtomicBoolean ab = new AtomicBoolean(false);
    if (callback == null)
      return;
    try {
      if (PermissionUtil.hasPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 先采集基站信息，然后再获取当前基站信息进行合并
        SignalStrengthCollector.getInstance().collect(tm, new StationCallback() {
          @Override
          public void onResult(final List<BaseStation> stations) {
            // The fresh request path runs only when both the app's target SDK and the device are
            // at API 29 or above; otherwise the getAllCells hook supplies the list synchronously.
            if ((BaseStationCollector.this.context.getApplicationInfo().targetSdkVersion >= 29) && Build.VERSION.SDK_INT >= 29) {
              // API 29 及以上主动请求刷新基站信息
              requestCellInfoUpdate(tm, new TelephonyManager.CellInfoCallback() {
                @Override
                public void onCellInfo(@NonNull List<CellInfo> cellInfos) {
                  if (ab.get()) return;
                  List<CellInfo> allCellInfo = new ArrayList<>();
                  if (tm != null) {
                    allCellInfo = tm.getAllCellInfo();
                  }
                  // Cells reported by the update callback take priority, and getAllCellInfo only
                  // adds cells whose keys are not yet present.
                  List<BaseStation> baseStations = mergeCellInfos(cellInfos, allCellInfo);
                  combineBaseStations(stations, baseStations, callback);
                  ab.set(true);
                }

                @Override
                public void onError(int errorCode, @Nullable Throwable detail) {
                  super.onError(errorCode, detail);
                  if (ab.get()) return;
                  // On error there is no fresh data, so the cached getAllCellInfo list is parsed
                  // alone.
                  List<BaseStation> baseStations = new ArrayList<>();
                  if (tm != null) {
                    baseStations = parseCellInfoList(tm.getAllCellInfo());
                  }
                  combineBaseStations(stations, baseStations, callback);
                  ab.set(true);
                }
              });
            } else {
              List<BaseStation> baseStations = getAllCells(tm);
              combineBaseStations(stations, baseStations, callback);
            }
          }
        });
      } else {
        if (errorReporter != null) {
          errorReporter.report(
                  "PHONECOLLECT_1",
                  "Get BaseStation needManifest.permission.ACCESS_FINE_LOCATION and Manifest.permission.ACCESS_COARSE_LOCATION",
                  Manifest.permission.ACCESS_FINE_LOCATION,
                  Manifest.permission.ACCESS_COARSE_LOCATION
          );
        }
        // An empty list keeps the callback contract: a caller always gets a result when permission
        // is missing.
        callback.onResult(new ArrayList<BaseStation>());
      }
    } catch (Exception e) {
      SWLog.tag("e").w(e, "getBaseStations fail");
    }
  }

  /**
   * Subclass hook expected to start a cell-info refresh on tm and deliver the outcome to callback
   * through onCellInfo or onError.
   */
  protected abstract void requestCellInfoUpdate(TelephonyManager tm, TelephonyManager.CellInfoCallback callback);

  /**
   * Merges two CellInfo lists by SignalStrengthCollector.buildCellKey. If one side is null or
   * empty, only the other side is parsed. The LinkedHashMap keeps insertion order: callback cells
   * come first, and a cell from allCells is appended only for a new key. For example, callback [A,
   * B] and allCells [B', C] give [A, B, C].
   */
  @TargetApi(Build.VERSION_CODES.Q)
  private List<BaseStation> mergeCellInfos(List<CellInfo> cellInfosFromCallback, List<CellInfo> allCells) {
    if (cellInfosFromCallback == null || cellInfosFromCallback.isEmpty()) {
      List<BaseStation> baseStations = parseCellInfoList(allCells);
      return baseStations == null ? new ArrayList<BaseStation>() : baseStations;
    }
    if (allCells == null || allCells.isEmpty()) {
      return parseCellInfoList(cellInfosFromCallback);
    }
    Map<String, BaseStation> map = new LinkedHashMap<String, BaseStation>();
    List<BaseStation> callback = parseCellInfoList(cellInfosFromCallback);
    List<BaseStation> getAll = parseCellInfoList(allCells);
    for (BaseStation st : callback) {
      map.put(SignalStrengthCollector.buildCellKey(st), st);
    }
    for (BaseStation st : getAll) {
      String k = SignalStrengthCollector.buildCellKey(st);
      if (!map.containsKey(k)) map.put(k, st);
    }
    Collection<BaseStation> v = map.values();
    return new ArrayList<BaseStation>(v);
  }

  /**
   * Subclass hook that returns the current cell list when no asynchronous refresh is used.
   */
  protected abstract List<BaseStation> getAllCells(TelephonyManager tm);

  /**
   * As called from combineBaseStations, stations is the freshly parsed list that is annotated and
   * returned, and cellInfo is the SignalStrengthCollector list whose first entry supplies fill-in
   * values. The operator name and slot come from the first active subscription and default to an
   * empty string and -1.
   */
  private void fillSingleSimStations(Context context, StationCallback callback, List<BaseStation> stations, List<BaseStation> cellInfo) {
    CharSequence operatorName = "";
    int slotIndex = -1;
    if (Build.VERSION.SDK_INT >= 22) {
      try {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
        if (subscriptions != null && !subscriptions.isEmpty()) {
          SubscriptionInfo s = subscriptions.get(0);
          operatorName = getOperatorName(s);
          slotIndex = s.getSimSlotIndex();
        }
      } catch (Exception e) {
        SWLog.tag("e").w("getSubscriptionInfo fail");
      }
    }
    // Only registered cells can be chosen. filterRegistered never returns null, so in practice the
    // emptiness test decides.
    List<BaseStation> cellList1 = filterRegistered(stations);
    if (cellList1 != null && !cellList1.isEmpty()) {
      BaseStation single = null;
      // With two or more registered cells the first LTE cell is preferred; for example [GSM, LTE,
      // NR] picks the LTE entry. Otherwise, or when none is LTE, the first registered cell is
      // used.
      if (cellList1.size() >= 2) {
        for (BaseStation baseStation : cellList1) {
          if (baseStation.getType() == TYPE_LTE) {
            single = baseStation;
            break;
          }
        }
      }
      if (single == null) single = cellList1.get(0);

      single.setOperatorName(operatorName.toString());
      single.setSimSlotIndex(slotIndex);
      //填充基站信息
      if (cellInfo != null && !cellInfo.isEmpty()) {
        // Only fields still null on single are filled, so measured values are kept.
        mergeCellFields(single, cellInfo.get(0));
      }
      //设置数据
      stations.set(stations.indexOf(single), single);
    }
    // The callback receives the whole list, unregistered cells included, whether or not a cell was
    // annotated.
    callback.onResult(stations);
  }

  /**
   * Copies a value from other into target only when target's field is null and other's is not, so
   * parsed values are never overwritten. NR and LTE targets take CSI and SS values, and LTE also
   * takes RSRP, RSRQ, RSSNR and RSSI. GSM or WCDMA targets take the bit error rate, and CDMA and
   * WCDMA extras are chosen by the cellInfoType class name. A null on either side does nothing.
   */
  private void mergeCellFields(BaseStation target, BaseStation other) {
    if (other == null || target == null) return;
    if ((target.getType() == TYPE_NR) || (target.getType() == TYPE_LTE)) {
      if (other.getCsiRsrp() != null && target.getCsiRsrp() == null) {
        target.setCsiRsrp(other.getCsiRsrp());
      }
      if (other.getCsiRsrq() != null && target.getCsiRsrq() == null) {
        target.setCsiRsrq(other.getCsiRsrq());
      }
      if (other.getCsiSinr() != null && target.getCsiSinr() == null) {
        target.setCsiSinr(other.getCsiSinr());
      }
      if (other.getSsRsrp() != null && target.getSsRsrp() == null) {
        target.setSsRsrp(other.getSsRsrp());
      }
      if (other.getSsRsrq() != null && target.getSsRsrq() == null) {
        target.setSsRsrq(other.getSsRsrq());
      }
      if (other.getSsSinr() != null && target.getSsSinr() == null) {
        target.setSsSinr(other.getSsSinr());
      }
    }
    if (target.getType() == TYPE_LTE) {
      if (other.getRsrp() != null && target.getRsrp() == null) {
        target.setRsrp(other.getRsrp());
      }
      if (other.getRsrq() != null && target.getRsrq() == null) {
        target.setRsrq(other.getRsrq());
      }
      if (other.getRssnr() != null && target.getRssnr() == null) {
        target.setRssnr(other.getRssnr());
        // The normalized signal is recomputed from the copied RSSNR so the two fields stay
        // consistent.
        target.setNormalizedSignal(SignalStrengthCollector.normalizeSignal(other.getRssnr()));
      }
      // RSSI is derived from other's ASU as -113 + 2 * asu; for example, ASU 20 gives -73.
      if (target.getRssi() == null && other.getSignalAsu() != null) {
        target.setRssi(-113 + 2 * other.getSignalAsu());
      }
    }
    // 填充 cqi 字段
    if (other.getCqi() != null && target.getCqi() == null) {
      // CQI is copied for any cell type, not only LTE.
      target.setCqi(other.getCqi());
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
      // gsm or wcdma (4.3) 填充 Ber 字段
      if ((CellInfoGsm.class.getSimpleName().equals(target.getCellInfoType())
              || CellInfoWcdma.class.getSimpleName().equals(target.getCellInfoType())
      ) && other.getBitErrorRate() != null && target.getBitErrorRate() == null) {
        target.setBitErrorRate(other.getBitErrorRate());
      }
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // 17 起始填充 cdma 字段
      if (CellInfoCdma.class.getSimpleName().equals(target.getCellInfoType())) {
        if (other.getCdmaDbm() != null && target.getCdmaDbm() == null) {
          target.setCdmaDbm(other.getCdmaDbm());
        }
        if (other.getCdmaEcio() != null && target.getCdmaEcio() == null) {
          target.setCdmaEcio(other.getCdmaEcio());
        }
        if (other.getEvdoDbm() != null && target.getEvdoDbm() == null) {
          target.setEvdoDbm(other.getEvdoDbm());
        }
        if (other.getEvdoEcio() != null && target.getEvdoEcio() == null) {
          target.setEvdoEcio(other.getEvdoEcio());
        }
        if (other.getEvdoSnr() != null && target.getEvdoSnr() == null) {
          target.setEvdoSnr(other.getEvdoSnr());
        }
      }
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
      // 18 起始填充 wcdma 字段
      if (CellInfoWcdma.class.getSimpleName().equals(target.getCellInfoType())) {
        if (other.getWcdmaEcNo() != null && target.getWcdmaEcNo() == null) {
          target.setWcdmaEcNo(other.getWcdmaEcNo());
        }
        if (other.getWcdmaRscp() != null && target.getWcdmaRscp() == null) {
          target.setWcdmaRscp(other.getWcdmaRscp());
        }
        if (other.getWcdmaRssi() != null && target.getWcdmaRssi() == null) {
          target.setWcdmaRssi(other.getWcdmaRssi());
        }
      }
    }
  }

  /**
   * list is the SignalStrengthCollector result and cellInfo is the freshly parsed list. The fill
   * methods receive them swapped, so cellInfo is the list that is annotated and returned. An empty
   * fresh list yields an empty result, and list is then dropped.
   */
  @SuppressLint("MissingPermission")
  private void combineBaseStations(List<BaseStation> list, List<BaseStation> cellInfo, StationCallback callback) {
    try {
      if (cellInfo == null || cellInfo.isEmpty()) {
        callback.onResult(new ArrayList<BaseStation>());
        return;
      }

      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // A missing SubscriptionManager counts as one SIM. A count of 0, or API below 22, falls
        // through to the single-SIM path below.
        int simCount = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoCount() : 1;
        if (simCount == 1) {
          fillSingleSimStations(context, callback, cellInfo, list);
          return;
        }
        if (simCount >= 2) {
          //双卡双待
          fillDualSimStations(context, callback, cellInfo, list);
          return;
        }
      }

      //单卡、无卡或低版本
      fillSingleSimStations(context, callback, cellInfo, list);
    } catch (Exception e) {
      // Failures are only logged, and the callback is not invoked.
      SWLog.tag("e").w(e, "combineBaseStations failed");
    }
  }

  private static String getSimOperator(TelephonyManager tm) {
    return (tm != null) ? tm.getSimOperator() : null;
  }


  /**
   * Returns {mcc, mnc} from the first non-empty source among network operator, SIM operator and
   * the subscriber ID of subscription 0. A null context, no source, or a parse failure gives null.
   */
  private static int[] getMccMnc(Context context) {
    if (context == null) {
      return null;
    }

    final int[] ret = new int[2];
    TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String operator = getNetworkOperator(tManager);
    if (TextUtils.isEmpty(operator)) {
      operator = getSimOperator(tManager);
      if (TextUtils.isEmpty(operator)) {
        operator = getSubscriberId(tManager, 0);
      }
    }

    if (TextUtils.isEmpty(operator)) return null;

    try {
      // The first three characters are the MCC. The MNC is three digits only when the whole string
      // has exactly six characters, otherwise characters 3 to 4. For example "123456" gives {123,
      // 456} and "12345" gives {123, 45}.
      ret[0] = Integer.parseInt(operator.substring(0, 3));
      ret[1] = Integer.parseInt(operator.length() == 6 ? operator.substring(3, 6) : operator.substring(3, 5));
    } catch (Exception e) {
      SWLog.tag("e").w(e, e.getMessage());
      return null;
    }

    return ret;

  }

  /**
   * clist is annotated and returned, and the first entry of cellInfo supplies fill-in values.
   * card1 is the subscription in slot 0 when the first entry reports slot 0, otherwise the second
   * entry, and card2 is the other one. With fewer than two subscriptions both cards stay null, so
   * names become empty strings and slots stay -1.
   */
  @SuppressLint("MissingPermission")
  private void fillDualSimStations(Context context, StationCallback callback, List<BaseStation> clist, List<BaseStation> cellInfo) {
    List<SubscriptionInfo> subscriptions = null;
    SubscriptionInfo card1 = null;
    SubscriptionInfo card2 = null;
    int slotIndex1 = -1;
    int slotIndex2 = -1;
    if (Build.VERSION.SDK_INT >= 22) {
      try {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        subscriptions = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoList() : null;
        if (subscriptions != null && !subscriptions.isEmpty()) {
          if (subscriptions.size() >= 2) {
            card1 = subscriptions.get(0).getSimSlotIndex() == 0 ? subscriptions.get(0) : subscriptions.get(1);
            card2 = subscriptions.get(0).getSimSlotIndex() == 0 ? subscriptions.get(1) : subscriptions.get(0);
            slotIndex1 = card1.getSimSlotIndex();
            slotIndex2 = card2.getSimSlotIndex();
          }
        }

      } catch (Exception e) {
        SWLog.tag("e").w("getSubscriptionInfo fail");
      }
    }
    List<BaseStation> cellList = filterRegistered(clist);
    if (cellList != null && !cellList.isEmpty()) {
      BaseStation station1 = null;
      BaseStation station2 = null;
      // The number of registered cells decides the pairing. Two cells map in order. With three,
      // the CDMA entry is dropped. With one, the name comes from the first subscription whose
      // carrier name is not the no-service literal. Any other count leaves both stations null.
      if (cellList.size() == 2) {//两个都有基站
        station1 = cellList.get(0);
        station2 = cellList.get(1);
      } else if (cellList.size() == 3) {
        BaseStation station3 = null;
        for (int i = 0; i < cellList.size(); i++) {
          if (i == 0) station1 = cellList.get(i);
          else if (i == 1) station2 = cellList.get(i);
          else if (i == 2) station3 = cellList.get(i);
        }
        // The CDMA position is tested first, then third, then second. For example [LTE, CDMA, LTE]
        // keeps the first and third entries. With no CDMA entry, or API below 17, neither station
        // is annotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          if (CellInfoCdma.class.getSimpleName().equals(station1.getCellInfoType())) {
            station1 = station2;
            station2 = station3;
          } else if (CellInfoCdma.class.getSimpleName().equals(station3.getCellInfoType())) {
            // 第三个为 CDMA，保留前两个
          } else if (CellInfoCdma.class.getSimpleName().equals(station2.getCellInfoType())) {
            station2 = station3;
          } else {
            SWLog.tag("e").w("出现其他SIM基站情况 1");
            station1 = null;
            station2 = null;
          }
        } else {
          station1 = null;
          station2 = null;
        }
      } else if (cellList.size() == 1) {
        station1 = cellList.get(0);
        if (subscriptions != null) {
          for (SubscriptionInfo s : subscriptions) {
            if (Build.VERSION.SDK_INT >= 22 && !s.getCarrierName().equals("无服务")) {
              station1.setOperatorName(getOperatorName(s));
              break;
            }
          }
        }
      } else {
        SWLog.tag("e").w("出现其他SIM基站情况 2");
      }

      // Name and slot are set only when the name is still empty. So in the one-cell case, where a
      // name was already assigned, the slot index is not set either.
      if (station1 != null && TextUtils.isEmpty(station1.getOperatorName())) {
        station1.setOperatorName(getOperatorName(card1));
        station1.setSimSlotIndex(slotIndex1);
      }
      if (station2 != null && TextUtils.isEmpty(station2.getOperatorName())) {
        station2.setOperatorName(getOperatorName(card2));
        station2.setSimSlotIndex(slotIndex2);
      }
      //填充基站信息
      if (cellInfo != null && !cellInfo.isEmpty()) {
        SWLog.tag("e").w("BaseStationHelper getBaseStation with list = " + Arrays.toString(cellInfo.toArray()));
        // mergeCellFields returns early on a null target, so an unpaired station is skipped. Both
        // stations take fill-ins from the same first entry.
        mergeCellFields(station1, cellInfo.get(0));
        mergeCellFields(station2, cellInfo.get(0));
      } else {
        SWLog.tag("e").w("BaseStationHelper getBaseStation with list = null");

      }
      //设置数据
      if (station1 != null)
        clist.set(clist.indexOf(station1), station1);
      if (station2 != null)
        clist.set(clist.indexOf(station2), station2);
    }
    // The callback receives the whole list, whether or not a pairing was made.
    callback.onResult(clist);
  }

  /**
   * Keeps input order and returns a new list holding only registered entries. It is empty for null
   * or empty input and never null.
   */
  private List<BaseStation> filterRegistered(List<BaseStation> stations) {
    LinkedList<BaseStation> tmp = new LinkedList<BaseStation>();
    if (stations != null && !stations.isEmpty()) {
      for (BaseStation base : stations) {
        if (base.isRegistered()) tmp.add(base);
      }
    }
    return tmp;
  }

  /**
   * Reads CDMA base station, network and system IDs, or GSM cid, lac and psc, and adds MCC and MNC
   * through getMccMnc when available. The type is not set here; cellInfoType is the location's
   * class name. Other subclasses or null give null.
   */
  @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
  protected BaseStation parseCellLocation(CellLocation cellLocation) {
    try {
      BaseStation baseStation = null;
      if (cellLocation instanceof CdmaCellLocation) {
        baseStation = new BaseStation();
        CdmaCellLocation cellLocationNew = (CdmaCellLocation) cellLocation;
        final int baseStationId = cellLocationNew.getBaseStationId();
        final int networkId = cellLocationNew.getNetworkId();
        final int systemId = cellLocationNew.getSystemId();
        baseStation.setBaseStationId(baseStationId);
        baseStation.setNetworkId(networkId);
        baseStation.setSystemId(systemId);
      } else if (cellLocation instanceof GsmCellLocation) {
        baseStation = new BaseStation();
        //变量赋值
        GsmCellLocation cellLocationNew = (GsmCellLocation) cellLocation;
        final int cid = cellLocationNew.getCid();
        final int lac = cellLocationNew.getLac();
        final int psc = cellLocationNew.getPsc();
        //基站数据赋值
        baseStation.setCid(cid);
        baseStation.setLac(lac);
        baseStation.setPsc(psc);
      }

      if (baseStation != null) {
        //mcc,mnc
        int[] ret = getMccMnc(context);
        if (ret != null) {
          baseStation.setMcc(ret[0]);
          baseStation.setMnc(ret[1]);
        }
        //类型名
        baseStation.setCellInfoType(cellLocation.getClass().getSimpleName());
        return baseStation;
      }

    } catch (Exception e) {
      SWLog.tag("e").w(e, "getSignal fail");
    }
    return null;
  }

  /**
   * Runs only the first entry through the full NR, WCDMA and legacy chain and timestamps it; a
   * null or empty list gives null.
   */
  @RequiresApi(api = Build.VERSION_CODES.Q)
  protected final BaseStation parseFirstCell(List<CellInfo> cellInfo) {
    if (cellInfo == null || cellInfo.size() <= 0) {
      return null;
    }
    BaseStation baseStation = parseNrCellInfo(cellInfo.get(0));
    if (baseStation != null) baseStation.setTimestamp(System.currentTimeMillis());
    return baseStation;
  }

  /**
   * Runs the first entry through the legacy parser only, so NR and WCDMA cells yield null.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  protected final BaseStation parseFirstLegacyCell(List<CellInfo> cellInfo) {
    if (cellInfo == null || cellInfo.size() <= 0) {
      return null;
    }
    BaseStation baseStation = parseLegacyCellInfo(cellInfo.get(0), null);
    if (baseStation != null) baseStation.setTimestamp(System.currentTimeMillis());
    return baseStation;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  protected final List<BaseStation> parseLegacyCellList(List<CellInfo> cellInfos) {
    if (cellInfos == null || cellInfos.size() <= 0) {
      return Collections.emptyList();
    }
    List<BaseStation> stations = new ArrayList<BaseStation>();
    // One timestamp is shared by every record in the batch, and entries that cannot be parsed are
    // skipped.
    long timestamp = System.currentTimeMillis();
    for (int i = 0; i < cellInfos.size(); i++) {
      BaseStation base = parseLegacyCellInfo(cellInfos.get(i), null);
      if (base == null) continue;
      base.setTimestamp(timestamp);
      stations.add(base);
    }
    return stations;
  }

  /**
   * Fills the given station, or a new one, for GSM, LTE or CDMA. Any other cell leaves the type
   * null, so the method returns null, as it also does after an exception.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  protected final BaseStation parseLegacyCellInfo(CellInfo baseCellInfo, BaseStation baseStation) {
    try {
      if (baseStation == null)
        baseStation = new BaseStation();
      if (baseCellInfo instanceof CellInfoGsm) {//GSM手机
        baseStation.setRegistered(baseCellInfo.isRegistered());

        CellInfoGsm cellInfo = (CellInfoGsm) baseCellInfo;
        CellIdentityGsm cellIdentity = cellInfo.getCellIdentity();
        //获取字段赋值
        baseStation.setType(TYPE_GSM);
        baseStation.setMcc(cellIdentity.getMcc());
        baseStation.setMnc(cellIdentity.getMnc());
        baseStation.setLac(cellIdentity.getLac());
        baseStation.setCid(cellIdentity.getCid());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          baseStation.setArfcn(cellIdentity.getArfcn());
          baseStation.setBsic(cellIdentity.getBsic());
        }
        baseStation.setPsc(cellIdentity.getPsc());
        CellSignalStrengthGsm cell = cellInfo.getCellSignalStrength();
        baseStation.setAsuLevel(cell.getAsuLevel());
        baseStation.setLevel(cell.getLevel());
        baseStation.setDbm(cell.getDbm());
        // Bit error rate and timing advance are read only on API 29+, and a Throwable there is
        // logged without losing the GSM fields already set.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          // 误码率
          try {
            baseStation.setBitErrorRate(cell.getBitErrorRate());
            baseStation.setTimingAdvance(cell.getTimingAdvance());
          } catch (Throwable t) {
            SWLog.i("getBitErrorRate");
          }
        }
        SWLog.d("baseStationData = " + baseStation);
      } else if (baseCellInfo instanceof CellInfoLte) {//LTE手机
        baseStation.setRegistered(baseCellInfo.isRegistered());

        CellInfoLte cellInfo = (CellInfoLte) baseCellInfo;
        CellIdentityLte cellIdentity = cellInfo.getCellIdentity();
        //获取字段赋值
        baseStation.setType(TYPE_LTE);
        baseStation.setMcc(cellIdentity.getMcc());
        baseStation.setMnc(cellIdentity.getMnc());
        baseStation.setTac(cellIdentity.getTac());
        baseStation.setCi(cellIdentity.getCi());
        baseStation.setPci(cellIdentity.getPci());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
          baseStation.setEarfcn(cellIdentity.getEarfcn());
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
          baseStation.setBandwidth(cellIdentity.getBandwidth());
        }

        CellSignalStrengthLte signalStrength =
                cellInfo.getCellSignalStrength();

        baseStation.setAsuLevel(signalStrength.getAsuLevel());
        baseStation.setLevel(signalStrength.getLevel());
        baseStation.setDbm(signalStrength.getDbm());
        baseStation.setTimingAdvance(signalStrength.getTimingAdvance());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
          baseStation.setCqi(signalStrength.getCqi());
          int rsrp = signalStrength.getRsrp();//参考信号接收功率
          int rsrq = signalStrength.getRsrq();
          int rssnr = signalStrength.getRssnr();
          // The values MAX_VALUE, 0 and -1 are treated as unavailable and leave the field null, so
          // mergeCellFields can fill it later. For example, an RSRP of -95 is kept and MAX_VALUE
          // is skipped.
          if (rsrp != Integer.MAX_VALUE && rsrp != 0 && rsrp != -1) {
            baseStation.setRsrp(rsrp);
          }
          if (rsrq != Integer.MAX_VALUE && rsrq != 0 && rsrq != -1) {
            baseStation.setRsrq(rsrq);
          }
          if (rssnr != Integer.MAX_VALUE && rssnr != 0 && rssnr != -1) {
            baseStation.setRssnr(rssnr);
            baseStation.setNormalizedSignal(SignalStrengthCollector.normalizeSignal(rssnr));
          }
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
          baseStation.setRssi(signalStrength.getRssi());
        }
        SWLog.d("baseStationData = " + baseStation);
      } else if (baseCellInfo instanceof CellInfoCdma) {//CDMA手机
        baseStation.setRegistered(baseCellInfo.isRegistered());

        CellInfoCdma cellInfo = (CellInfoCdma) baseCellInfo;
        CellIdentityCdma cellIdentity = cellInfo.getCellIdentity();
        //获取字段赋值
        baseStation.setType(TYPE_CDMA);
        // The CDMA identity has no MCC or MNC, so these come from the operator strings.
        int[] ret = getMccMnc(context);
        if (ret != null) {
          baseStation.setMcc(ret[0]);
          baseStation.setMnc(ret[1]);
        }

        baseStation.setNetworkId(cellIdentity.getNetworkId());
        baseStation.setBaseStationId(cellIdentity.getBasestationId());
        baseStation.setSystemId(cellIdentity.getSystemId());

        CellSignalStrengthCdma cellSignalStrength = cellInfo.getCellSignalStrength();
        baseStation.setAsuLevel(cellSignalStrength.getAsuLevel());
        baseStation.setLevel(cellSignalStrength.getLevel());
        baseStation.setDbm(cellSignalStrength.getDbm());
        baseStation.setCdmaDbm(cellSignalStrength.getCdmaDbm());
        baseStation.setCdmaEcio(cellSignalStrength.getCdmaEcio());
        baseStation.setEvdoDbm(cellSignalStrength.getEvdoDbm());
        baseStation.setEvdoEcio(cellSignalStrength.getEvdoEcio());
        baseStation.setEvdoSnr(cellSignalStrength.getEvdoSnr());
        SWLog.d("baseStationData = " + baseStation);
      }
      if (baseStation.getType() != null) {
        baseStation.setCellInfoType(baseCellInfo.getClass().getSimpleName());
        return baseStation;
      }
    } catch (Exception e) {
      SWLog.tag("e").w(e, "getSignalMR1 fail");
    }
    return null;
  }

  /**
   * Handles WCDMA cells. Any other cell, or an exception, passes the same station on to
   * parseLegacyCellInfo.
   */
  @RequiresApi(api = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
  private BaseStation parseWcdmaInfo(CellInfo info, BaseStation station) {
    try {
      if (station == null) station = new BaseStation();
      if (info instanceof CellInfoWcdma) {
        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) info;
        //regist
        station.setRegistered(info.isRegistered());
        //对应的注册信息
        CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
        //类型
        station.setType(TYPE_WCDMA);
        station.setMcc(cellIdentityWcdma.getMcc());
        station.setMnc(cellIdentityWcdma.getMnc());
        station.setLac(cellIdentityWcdma.getLac());
        station.setCid(cellIdentityWcdma.getCid());
        station.setPsc(cellIdentityWcdma.getPsc());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
          station.setUarfcn(cellIdentityWcdma.getUarfcn());
        }
        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
        // Signal values are set only when a strength object is present; otherwise the identity
        // fields alone are kept.
        if (cellSignalStrengthWcdma != null) {
          station.setAsuLevel(cellSignalStrengthWcdma.getAsuLevel());
          station.setLevel(cellSignalStrengthWcdma.getLevel());
          station.setDbm(cellSignalStrengthWcdma.getDbm());
        }
        SWLog.d("baseStationData = " + station);
      }
      if (station.getType() != null) {
        station.setCellInfoType(info.getClass().getSimpleName());
        return station;
      }
    } catch (Exception e) {
      SWLog.tag("e").w(e, "getSignalMR2 fail");
    }
    return parseLegacyCellInfo(info, station);
  }

  @RequiresApi(api = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
  protected final BaseStation parseFirstWcdmaCell(List<CellInfo> cellInfo) {
    if (cellInfo == null || cellInfo.size() <= 0) {
      return null;
    }
    BaseStation baseStation = parseWcdmaInfo(cellInfo.get(0), null);
    if (baseStation != null) baseStation.setTimestamp(System.currentTimeMillis());
    return baseStation;
  }

  @RequiresApi(api = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
  protected final List<BaseStation> parseWcdmaCellList(List<CellInfo> cellInfos) {
    if (cellInfos == null || cellInfos.size() <= 0) {
      return Collections.emptyList();
    }
    List<BaseStation> stations = new ArrayList<BaseStation>();
    long timestamp = System.currentTimeMillis();
    for (int i = 0; i < cellInfos.size(); i++) {
      BaseStation base = parseWcdmaInfo(cellInfos.get(i), null);
      if (base == null) continue;
      base.setTimestamp(timestamp);
      stations.add(base);
    }
    return stations;
  }

  @RequiresApi(api = Build.VERSION_CODES.Q)
  protected final List<BaseStation> parseCellInfoList(List<CellInfo> cellInfos) {
    if (cellInfos == null || cellInfos.size() <= 0) {
      // The empty list returned here is immutable. This matters for callers: combineBaseStations
      // returns early on an empty list before any fill method would call set on it.
      return Collections.emptyList();
    }
    List<BaseStation> stations = new ArrayList<BaseStation>();
    long timestamp = System.currentTimeMillis();
    for (int i = 0; i < cellInfos.size(); i++) {
      BaseStation base = parseNrCellInfo(cellInfos.get(i));
      if (base == null) continue;
      base.setTimestamp(timestamp);
      stations.add(base);
    }
    return stations;
  }

  /**
   * Always starts from a new station and handles NR cells here. The MCC and MNC strings are parsed
   * only when non-empty.
   */
  @RequiresApi(api = Build.VERSION_CODES.Q)
  protected final BaseStation parseNrCellInfo(CellInfo cellInfo) {
    BaseStation baseStation = new BaseStation();
    try {

      if (cellInfo instanceof CellInfoNr) {
        baseStation.setRegistered(cellInfo.isRegistered());
        //部分字段需要API29
        CellInfoNr nr = (CellInfoNr) cellInfo;
        CellIdentityNr identity = (CellIdentityNr) nr.getCellIdentity();
        baseStation.setType(TYPE_NR);
        //    CellIdentity 基本
        String mcc = identity.getMccString();
        if (!TextUtils.isEmpty(mcc)) {
          baseStation.setMcc(Integer.valueOf(mcc));
        }
        String mnc = identity.getMncString();
        if (!TextUtils.isEmpty(mnc)) {
          baseStation.setMnc(Integer.valueOf(mnc));
        }
        baseStation.setPci(identity.getPci());
        baseStation.setNci(identity.getNci());
        baseStation.setNrarfcn(identity.getNrarfcn());
        baseStation.setTac(identity.getTac());
        CellSignalStrength signalStrength = nr.getCellSignalStrength();
        baseStation.setAsuLevel(signalStrength.getAsuLevel());
        baseStation.setLevel(signalStrength.getLevel());
        baseStation.setDbm(signalStrength.getDbm());
        CellSignalStrengthNr singal = (CellSignalStrengthNr) signalStrength;
        int csiRsrp = singal.getCsiRsrp();// CSI measurements
        int csiRsrq = singal.getCsiRsrq();
        int csiSinr = singal.getCsiSinr();
        int ssRsrp = singal.getSsRsrp();// SS measurements
        int ssRsrq = singal.getSsRsrq();
        int ssSinr = singal.getSsSinr();
        // For NR only MAX_VALUE counts as unavailable, unlike the LTE branch, which also rejects 0
        // and -1.
        if (csiRsrp != Integer.MAX_VALUE) {
          baseStation.setCsiRsrp(csiRsrp);
        }
        if (csiRsrq != Integer.MAX_VALUE) {
          baseStation.setCsiRsrq(csiRsrq);
        }
        if (csiSinr != Integer.MAX_VALUE) {
          baseStation.setCsiSinr(csiSinr);
        }
        if (ssRsrp != Integer.MAX_VALUE) {
          baseStation.setSsRsrp(ssRsrp);
        }
        if (ssRsrq != Integer.MAX_VALUE) {
          baseStation.setSsRsrq(ssRsrq);
        }
        if (ssSinr != Integer.MAX_VALUE) {
          baseStation.setSsSinr(ssSinr);
        }
        SWLog.d("baseStationData = " + baseStation);
      }
      if (baseStation.getType() != null) {
        baseStation.setCellInfoType(cellInfo.getClass().getSimpleName());
        return baseStation;
      }
    } catch (Exception e) {
      SWLog.tag("e").w(e, "getSignalN fail");
    }

    // For a cell that is not NR, the same station object, with its type still null, is passed down
    // the chain.
    return parseWcdmaInfo(cellInfo, baseStation);
  }

}
