package com.rendazo.android.saas.base.data;

/**
 * description:合同上传附件类型
 */
public enum ContractFileTypes {
    /**
     * OTHERS_TYPE is -1, outside the 1–8 range, so comparisons on value order must treat it
     * separately.
     */
    IMAGE_TYPE(1),//图片
    VIDEO_TYPE(2),//视频
    FILE_DOC_TYPE(3),//doc
    FILE_PDF_TYPE(4),//PDF
    FILE_ZIP_TYPE(5),//ZIP
    FILE_EXCEL_TYPE(6),//excel
    FILE_PPT_TYPE(7),//PPT
    FILE_DWG_TYPE(8),//dwg
    OTHERS_TYPE(-1);//其他

    private final int fileType;

    ContractFileTypes(int typeValue) {
        fileType = typeValue;
    }

    public final int getFileType() {
        return fileType;
    }

}
