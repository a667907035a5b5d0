package config;

/**
 * Process-wide switch set by the updater's builder (NotificationChannelBuilder.setLegacyMode).
 */
public class LegacyModeConfig {

    private static boolean enabled;

    private LegacyModeConfig() {
    }

    public static void setEnabled(boolean enabled) {
        LegacyModeConfig.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
