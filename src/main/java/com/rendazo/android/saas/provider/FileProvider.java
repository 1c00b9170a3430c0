package com.rendazo.android.saas.provider;

/**
 * 描述：自定义的 FileProvider
 */
public final class FileProvider extends androidx.core.content.FileProvider {

}
