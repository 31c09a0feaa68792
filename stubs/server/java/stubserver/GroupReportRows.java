package stubserver;

import com.google.gson.JsonObject;

/**
 * Rows of the group (company) reports (ReportEndpoints, reportDayCom/...) where they carry more than
 * a farm's own report row.
 */
final class GroupReportRows {

    private GroupReportRows() {
    }

    /**
     * ReportBirthComBean row of one farm and day: the farm's ReportDayBirthBean row, with the average
     * weights of the weaned litters and piglets that the group daily report reads. The app's weaning
     * (sow/turn) sends no weight, so nothing is weighed: "0".
     */
    static JsonObject birth(Store s, String farm, String day) {
        JsonObject o = ReportEndpoints.dayBirth(s, farm, day, day);
        o.addProperty("careNestAvgWeight", "0");
        o.addProperty("carePigAvgWeight", "0");
        return o;
    }
}
