/*
 * Named flags with defaults, which ConfigFlag.get falls back to when the preferences hold no
 * value.
 */
package measurement;

public final class ConfigFlags {
    public static final ConfigFlag BATCH_UPLOAD_ENABLED = new ConfigFlag("batch_upload_enabled", true);
    /**
     * Long literals matter here, because getLong casts to Long and an Integer default would throw.
     */
    public static final ConfigFlag UPLOAD_LATENCY = new ConfigFlag("upload_latency", 3600000L);
    public static final ConfigFlag UPLOAD_DELAY = new ConfigFlag("upload_delay", 5000L);
    public static final ConfigFlag TRIGGER_URI_MAX_AGE = new ConfigFlag("trigger_uri_max_age", 2592000000L);
    /**
     * Has no default, so get returns null unless the preferences hold upload_url.
     */
    public static final ConfigFlag UPLOAD_URL = new ConfigFlag("upload_url", null);
}
