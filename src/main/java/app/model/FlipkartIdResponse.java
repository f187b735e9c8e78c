/*
 * Parses the flipkartid answer into a list of AffiliateId records, one per app and store pair,
 * each read only through getters.
 */
package app.model;

/**
 * The affiliate settings of each app: HomeFragment saves the entries of the running app.
 */
public class FlipkartIdResponse extends ApiResponse<FlipkartIdResponse.AffiliateId> {

    /**
     * Gson sets each field from the JSON key of the same name. Keys that an answer leaves out stay
     * null, so those getters return null rather than an empty string.
     */
    public static class AffiliateId {
        private String appName;
        private String storeName;
        private String defaultId;
        private String affiliateId;
        private String affiliateToken;
        private String affiliateKey;
        private String trackingId;
        private String subId;

        public String getAppName() {
            return appName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getDefaultId() {
            return defaultId;
        }

        public String getAffiliateId() {
            return affiliateId;
        }

        public String getAffiliateToken() {
            return affiliateToken;
        }

        public String getAffiliateKey() {
            return affiliateKey;
        }

        public String getTrackingId() {
            return trackingId;
        }

        public String getSubId() {
            return subId;
        }
    }
}
