/*
 * Holds fixed lookup tables that turn numeric or string status codes into colour data and drawable
 * ids. A static block fills the five maps once, when the class is first initialised. INSTANCE
 * exists only to reach the getters. Report keys come from ReportPDFStatusType and ReportStatusType
 * values, while the project and approval keys are written as literals. A lookup with a code that
 * has no entry returns null, so callers must handle a missing key.
 */
package com.rendazo.android.saas.business.utils;

import com.rendazo.android.saas.business.R;
import com.rendazo.android.saas.business.data.ProjectApproveStatusData;
import com.rendazo.android.saas.business.data.ProjectStatusData;
import com.rendazo.android.saas.business.data.ReportApproveStatusData;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ProjectStatusUtils {

    @NotNull
    public static final ProjectStatusUtils INSTANCE = new ProjectStatusUtils();

    /**
     * Keyed by project status codes 2, 3 and 6 to 11. Codes such as 1, 4 and 5 have no entry. Keys
     * 10 and 11 hold equal pairs.
     */
    @NotNull
    private static final Map<Integer, ProjectStatusData> projectStatusMap;

    /**
     * Keys 1 to 4. Entries 1 to 3 put the same int in both slots, while entry 4 holds two
     * different ints.
     */
    @NotNull
    private static final Map<Integer, ProjectApproveStatusData> projectApproveStatusMap;

    /**
     * Keys are the strings "1" to "3", not ints, so a lookup with an Integer always misses.
     */
    @NotNull
    private static final Map<String, Integer> approveStatusMap;

    /**
     * Keyed by ReportStatusType values 2 to 4, each mapped to a drawable id. There is no entry for
     * 0 or 1.
     */
    @NotNull
    private static final Map<Integer, Integer> reportStatusMap;

    /**
     * Keyed by ReportPDFStatusType values 0 to 3, and each state pairs an int with a drawable id.
     */
    @NotNull
    private static final Map<Integer, ReportApproveStatusData> reportPdfStatusMap;

    /**
     * Private, so INSTANCE is the only object. All the data is static anyway.
     */
    private ProjectStatusUtils() {
    }

    /**
     * Returns the live mutable map rather than a copy, as every getter here does. A put or remove
     * by one caller changes what all other callers see.
     */
    @NotNull
    public final Map<Integer, ProjectStatusData> getProjectStatusMap() {
        return projectStatusMap;
    }

    @NotNull
    public final Map<String, Integer> getApproveStatusMap() {
        return approveStatusMap;
    }

    @NotNull
    public final Map<Integer, ProjectApproveStatusData> getProjectApproveStatusMap() {
        return projectApproveStatusMap;
    }

    @NotNull
    public final Map<Integer, ReportApproveStatusData> getReportPDFStatusMap() {
        return reportPdfStatusMap;
    }

    @NotNull
    public final Map<Integer, Integer> getReportStatusMap() {
        return reportStatusMap;
    }


    static {
        // mutableMapOf builds a LinkedHashMap, so iteration follows the order written here, not
        // key order. If a key were repeated, the later pair would overwrite the earlier one.
        projectStatusMap = MapsKt.mutableMapOf(TuplesKt.to(2, new ProjectStatusData(-15152538, 437832294)),
                TuplesKt.to(6, new ProjectStatusData(-14591, 452970241)),
                TuplesKt.to(7, new ProjectStatusData(-53543, 452931289)),
                TuplesKt.to(8, new ProjectStatusData(-6328321, 446656511)),
                TuplesKt.to(9, new ProjectStatusData(-15230724, 437754108)),
                TuplesKt.to(11, new ProjectStatusData(-10460570, -723724)),
                TuplesKt.to(3, new ProjectStatusData(-163005, -68885)),
                TuplesKt.to(10, new ProjectStatusData(-10460570, -723724)));


        approveStatusMap = MapsKt.mutableMapOf(TuplesKt.to("3", -113611),
                TuplesKt.to("2", -13336577),
                TuplesKt.to("1", -1000447));

        projectApproveStatusMap = MapsKt.mutableMapOf(TuplesKt.to(1, new ProjectApproveStatusData(-541696, -541696)),
                TuplesKt.to(2, new ProjectApproveStatusData(-13336577, -13336577)),
                TuplesKt.to(3, new ProjectApproveStatusData(-113611, -113611)),
                TuplesKt.to(4, new ProjectApproveStatusData(-9733224, 1714716671)));

        reportPdfStatusMap = MapsKt.mutableMapOf(TuplesKt.to(ReportPDFStatusType.TYPE_NO_GENERATE.getValue(),
                new ReportApproveStatusData(-6710887, R.drawable.business_pdf_no_load_icon)),
                TuplesKt.to(ReportPDFStatusType.TYPE_THE_GENERATING.getValue(),
                new ReportApproveStatusData(-13336577, R.drawable.business_pdf_load_icon)),
                TuplesKt.to(ReportPDFStatusType.TYPE_THE_GENERATED.getValue(),
                new ReportApproveStatusData(-13514341, R.drawable.business_pdf_success_icon)),
                TuplesKt.to(ReportPDFStatusType.TYPE_FAIL_GENERATE.getValue(),
                new ReportApproveStatusData(-42752, R.drawable.business_pdf_fail_icon)));

        reportStatusMap = MapsKt.mutableMapOf(TuplesKt.to(ReportStatusType.TYPE_THE_GENERATING.getValue(), R.drawable.business_report_load_icon),
                TuplesKt.to(ReportStatusType.TYPE_THE_GENERATED.getValue(), R.drawable.business_report_success_icon),
                TuplesKt.to(ReportStatusType.TYPE_THE_GENERATE_FAIL.getValue(), R.drawable.business_report_fail_icon));
    }
}
