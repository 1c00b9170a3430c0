package com.rendazo.android.saas.network;

/**
 * 描述：强制升级异常
 */
public final class ForcedUpDatingException extends Exception{

}
