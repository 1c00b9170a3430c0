/*
 * Plain mutable holder, filled setter by setter by SignalStrengthCollector and read back by its
 * buildCellKey through short-name aliases. Most fields are wrapper types with plain getters and
 * setters, while timestamp and registered are primitives and default to 0 and false. Some
 * accessors share storage: the ASU pair with signalStrength, getRadioType with type, and getSid,
 * getNid and getBid with the system, network and base-station ids. toString prints only the fields
 * that are set, plus the two primitives.
 */
package com.melvarex.x.cellinfo.model;

/**
 * One cell as the phone reports it: identity (GSM/WCDMA/LTE/NR/CDMA), signal readings, the SIM it
 * belongs to. A field the phone does not report stays null.
 */
public class BaseStation {
    /**
     * Returned by getRadioType, which buildCellKey puts first in every key.
     */
    private Integer type;
    private Integer mcc;
    private Integer mnc;
    /**
     * LAC and CID form the second identifier set in buildCellKey, and CID also opens the third set
     * with SID and NID.
     */
    private Integer lac;
    private Integer cid;
    /**
     * CI and TAC form the first identifier set tried by buildCellKey, and both must be positive
     * and below MAX_VALUE to be used.
     */
    private Integer ci;
    private Integer tac;
    private Integer pci;
    /**
     * Held as Long, so unlike the other identifiers it can exceed Integer.MAX_VALUE.
     */
    private Long nci;
    private Integer psc;
    private Integer arfcn;
    private Integer bsic;
    private Integer earfcn;
    private Integer uarfcn;
    private Integer nrarfcn;
    private Integer bandwidth;
    private Integer asuLevel;
    /**
     * Written by every branch of fillFromCellSignal, so with several strengths the last one's
     * level remains.
     */
    private Integer level;
    /**
     * Written by the GSM and WCDMA branches of fillFromCellSignal.
     */
    private Integer dbm;
    /**
     * Set from the LTE branch, or by reflection from mLteRsrp and mLteRsrq, where 0 and MAX_VALUE
     * are skipped.
     */
    private Integer rsrp;
    private Integer rsrq;
    private Integer rssnr;
    private Integer rssi;
    private Integer cqi;
    private Integer timingAdvance;
    /**
     * Copied by reflection from mGsmBitErrorRate, with 99, -1 and MAX_VALUE left unset.
     */
    private Integer bitErrorRate;
    /**
     * The CSI and SS readings below are written only by the NR branch of fillFromCellSignal.
     */
    private Integer csiRsrp;
    private Integer csiRsrq;
    private Integer csiSinr;
    private Integer ssRsrp;
    private Integer ssRsrq;
    private Integer ssSinr;
    /**
     * The CDMA and EVDO readings are written by both the CDMA branch and the reflective field
     * walk.
     */
    private Integer cdmaDbm;
    private Integer cdmaEcio;
    private Integer evdoDbm;
    private Integer evdoEcio;
    private Integer evdoSnr;
    /**
     * Read through getNid, getSid and getBid when buildCellKey tries its last two identifier sets.
     */
    private Integer networkId;
    private Integer baseStationId;
    private Integer systemId;
    private Integer wcdmaEcNo;
    private Integer wcdmaRscp;
    private Integer wcdmaRssi;
    /**
     * The WCDMA strength and RSCP ASU are stored as read, so a raw no-reading value can appear
     * here.
     */
    private Integer wcdmaSignalStrength;
    private Integer wcdmaRscpAsu;
    /**
     * Storage behind both the signal-strength and ASU accessors. fillFromReflection lets the GSM
     * strength fill it only while it is still null.
     */
    private Integer signalStrength;
    private Float normalizedSignal;
    private String operatorName;
    private Integer simSlotIndex;
    private String cellInfoType;
    /**
     * Primitive, so it reads 0 until set and toString always prints it.
     */
    private long timestamp;
    private boolean registered;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public Integer getLac() {
        return lac;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getCi() {
        return ci;
    }

    public void setCi(Integer ci) {
        this.ci = ci;
    }

    public Integer getTac() {
        return tac;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public Integer getPci() {
        return pci;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public Long getNci() {
        return nci;
    }

    public void setNci(Long nci) {
        this.nci = nci;
    }

    public Integer getPsc() {
        return psc;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public Integer getArfcn() {
        return arfcn;
    }

    public void setArfcn(Integer arfcn) {
        this.arfcn = arfcn;
    }

    public Integer getBsic() {
        return bsic;
    }

    public void setBsic(Integer bsic) {
        this.bsic = bsic;
    }

    public Integer getEarfcn() {
        return earfcn;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public Integer getUarfcn() {
        return uarfcn;
    }

    public void setUarfcn(Integer uarfcn) {
        this.uarfcn = uarfcn;
    }

    public Integer getNrarfcn() {
        return nrarfcn;
    }

    public void setNrarfcn(Integer nrarfcn) {
        this.nrarfcn = nrarfcn;
    }

    public Integer getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(Integer bandwidth) {
        this.bandwidth = bandwidth;
    }

    public Integer getAsuLevel() {
        return asuLevel;
    }

    public void setAsuLevel(Integer asuLevel) {
        this.asuLevel = asuLevel;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getDbm() {
        return dbm;
    }

    public void setDbm(Integer dbm) {
        this.dbm = dbm;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public Integer getRsrq() {
        return rsrq;
    }

    public void setRsrq(Integer rsrq) {
        this.rsrq = rsrq;
    }

    public Integer getRssnr() {
        return rssnr;
    }

    public void setRssnr(Integer rssnr) {
        this.rssnr = rssnr;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public Integer getCqi() {
        return cqi;
    }

    public void setCqi(Integer cqi) {
        this.cqi = cqi;
    }

    public Integer getTimingAdvance() {
        return timingAdvance;
    }

    public void setTimingAdvance(Integer timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public Integer getBitErrorRate() {
        return bitErrorRate;
    }

    public void setBitErrorRate(Integer bitErrorRate) {
        this.bitErrorRate = bitErrorRate;
    }

    public Integer getCsiRsrp() {
        return csiRsrp;
    }

    public void setCsiRsrp(Integer csiRsrp) {
        this.csiRsrp = csiRsrp;
    }

    public Integer getCsiRsrq() {
        return csiRsrq;
    }

    public void setCsiRsrq(Integer csiRsrq) {
        this.csiRsrq = csiRsrq;
    }

    public Integer getCsiSinr() {
        return csiSinr;
    }

    public void setCsiSinr(Integer csiSinr) {
        this.csiSinr = csiSinr;
    }

    public Integer getSsRsrp() {
        return ssRsrp;
    }

    public void setSsRsrp(Integer ssRsrp) {
        this.ssRsrp = ssRsrp;
    }

    public Integer getSsRsrq() {
        return ssRsrq;
    }

    public void setSsRsrq(Integer ssRsrq) {
        this.ssRsrq = ssRsrq;
    }

    public Integer getSsSinr() {
        return ssSinr;
    }

    public void setSsSinr(Integer ssSinr) {
        this.ssSinr = ssSinr;
    }

    public Integer getCdmaDbm() {
        return cdmaDbm;
    }

    public void setCdmaDbm(Integer cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public Integer getCdmaEcio() {
        return cdmaEcio;
    }

    public void setCdmaEcio(Integer cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public Integer getEvdoDbm() {
        return evdoDbm;
    }

    public void setEvdoDbm(Integer evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public Integer getEvdoEcio() {
        return evdoEcio;
    }

    public void setEvdoEcio(Integer evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public Integer getEvdoSnr() {
        return evdoSnr;
    }

    public void setEvdoSnr(Integer evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    public Integer getNetworkId() {
        return networkId;
    }

    public void setNetworkId(Integer networkId) {
        this.networkId = networkId;
    }

    public Integer getBaseStationId() {
        return baseStationId;
    }

    public void setBaseStationId(Integer baseStationId) {
        this.baseStationId = baseStationId;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public Integer getWcdmaEcNo() {
        return wcdmaEcNo;
    }

    public void setWcdmaEcNo(Integer wcdmaEcNo) {
        this.wcdmaEcNo = wcdmaEcNo;
    }

    public Integer getWcdmaRscp() {
        return wcdmaRscp;
    }

    public void setWcdmaRscp(Integer wcdmaRscp) {
        this.wcdmaRscp = wcdmaRscp;
    }

    public Integer getWcdmaRssi() {
        return wcdmaRssi;
    }

    public void setWcdmaRssi(Integer wcdmaRssi) {
        this.wcdmaRssi = wcdmaRssi;
    }

    public Integer getWcdmaSignalStrength() {
        return wcdmaSignalStrength;
    }

    public void setWcdmaSignalStrength(Integer wcdmaSignalStrength) {
        this.wcdmaSignalStrength = wcdmaSignalStrength;
    }

    public Integer getWcdmaRscpAsu() {
        return wcdmaRscpAsu;
    }

    public void setWcdmaRscpAsu(Integer wcdmaRscpAsu) {
        this.wcdmaRscpAsu = wcdmaRscpAsu;
    }

    /**
     * The reflective field walk reads this to decide whether a GSM strength may still be stored.
     */
    public Integer getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    public Float getNormalizedSignal() {
        return normalizedSignal;
    }

    public void setNormalizedSignal(Float normalizedSignal) {
        this.normalizedSignal = normalizedSignal;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Integer getSimSlotIndex() {
        return simSlotIndex;
    }

    public void setSimSlotIndex(Integer simSlotIndex) {
        this.simSlotIndex = simSlotIndex;
    }

    public String getCellInfoType() {
        return cellInfoType;
    }

    public void setCellInfoType(String cellInfoType) {
        this.cellInfoType = cellInfoType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * The SignalStrength snapshot reports GSM/LTE strength in ASU, so it is the station's ASU value.
     */
    public Integer getSignalAsu() {
        return signalStrength;
    }

    /**
     * Writes the same field as setSignalStrength, so whichever call comes last wins.
     */
    public void setSignalAsu(Integer signalAsu) {
        this.signalStrength = signalAsu;
    }

    // short names of the key fields (SignalStrengthCollector.buildCellKey)
    public Integer getRadioType() {
        return type;
    }

    /**
     * The aliases have no setters of their own: setSystemId(7) makes getSid() return 7.
     */
    public Integer getSid() {
        return systemId;
    }

    public Integer getNid() {
        return networkId;
    }

    public Integer getBid() {
        return baseStationId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BaseStation{");
        if (type != null) sb.append("type=").append(type).append(", ");
        if (mcc != null) sb.append("mcc=").append(mcc).append(", ");
        if (mnc != null) sb.append("mnc=").append(mnc).append(", ");
        if (lac != null) sb.append("lac=").append(lac).append(", ");
        if (cid != null) sb.append("cid=").append(cid).append(", ");
        if (ci != null) sb.append("ci=").append(ci).append(", ");
        if (tac != null) sb.append("tac=").append(tac).append(", ");
        if (pci != null) sb.append("pci=").append(pci).append(", ");
        if (nci != null) sb.append("nci=").append(nci).append(", ");
        if (psc != null) sb.append("psc=").append(psc).append(", ");
        if (arfcn != null) sb.append("arfcn=").append(arfcn).append(", ");
        if (bsic != null) sb.append("bsic=").append(bsic).append(", ");
        if (earfcn != null) sb.append("earfcn=").append(earfcn).append(", ");
        if (uarfcn != null) sb.append("uarfcn=").append(uarfcn).append(", ");
        if (nrarfcn != null) sb.append("nrarfcn=").append(nrarfcn).append(", ");
        if (bandwidth != null) sb.append("bandwidth=").append(bandwidth).append(", ");
        if (asuLevel != null) sb.append("asuLevel=").append(asuLevel).append(", ");
        if (level != null) sb.append("level=").append(level).append(", ");
        if (dbm != null) sb.append("dbm=").append(dbm).append(", ");
        if (rsrp != null) sb.append("rsrp=").append(rsrp).append(", ");
        if (rsrq != null) sb.append("rsrq=").append(rsrq).append(", ");
        if (rssnr != null) sb.append("rssnr=").append(rssnr).append(", ");
        if (rssi != null) sb.append("rssi=").append(rssi).append(", ");
        if (cqi != null) sb.append("cqi=").append(cqi).append(", ");
        if (timingAdvance != null) sb.append("timingAdvance=").append(timingAdvance).append(", ");
        if (bitErrorRate != null) sb.append("bitErrorRate=").append(bitErrorRate).append(", ");
        if (csiRsrp != null) sb.append("csiRsrp=").append(csiRsrp).append(", ");
        if (csiRsrq != null) sb.append("csiRsrq=").append(csiRsrq).append(", ");
        if (csiSinr != null) sb.append("csiSinr=").append(csiSinr).append(", ");
        if (ssRsrp != null) sb.append("ssRsrp=").append(ssRsrp).append(", ");
        if (ssRsrq != null) sb.append("ssRsrq=").append(ssRsrq).append(", ");
        if (ssSinr != null) sb.append("ssSinr=").append(ssSinr).append(", ");
        if (cdmaDbm != null) sb.append("cdmaDbm=").append(cdmaDbm).append(", ");
        if (cdmaEcio != null) sb.append("cdmaEcio=").append(cdmaEcio).append(", ");
        if (evdoDbm != null) sb.append("evdoDbm=").append(evdoDbm).append(", ");
        if (evdoEcio != null) sb.append("evdoEcio=").append(evdoEcio).append(", ");
        if (evdoSnr != null) sb.append("evdoSnr=").append(evdoSnr).append(", ");
        if (networkId != null) sb.append("networkId=").append(networkId).append(", ");
        if (baseStationId != null) sb.append("baseStationId=").append(baseStationId).append(", ");
        if (systemId != null) sb.append("systemId=").append(systemId).append(", ");
        if (wcdmaEcNo != null) sb.append("wcdmaEcNo=").append(wcdmaEcNo).append(", ");
        if (wcdmaRscp != null) sb.append("wcdmaRscp=").append(wcdmaRscp).append(", ");
        if (wcdmaRssi != null) sb.append("wcdmaRssi=").append(wcdmaRssi).append(", ");
        if (wcdmaSignalStrength != null) sb.append("wcdmaSignalStrength=").append(wcdmaSignalStrength).append(", ");
        if (wcdmaRscpAsu != null) sb.append("wcdmaRscpAsu=").append(wcdmaRscpAsu).append(", ");
        if (signalStrength != null) sb.append("signalStrength=").append(signalStrength).append(", ");
        if (normalizedSignal != null) sb.append("normalizedSignal=").append(normalizedSignal).append(", ");
        if (operatorName != null) sb.append("operatorName=").append(operatorName).append(", ");
        if (simSlotIndex != null) sb.append("simSlotIndex=").append(simSlotIndex).append(", ");
        if (cellInfoType != null) sb.append("cellInfoType=").append(cellInfoType).append(", ");
        sb.append("timestamp=").append(timestamp).append(", ");
        sb.append("registered=").append(registered).append(", ");
        return sb.append('}').toString();
    }
}
