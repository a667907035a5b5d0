package share;

/**
 * The action factory an updater builder (NotificationChannelBuilder) may carry; the builder only
 * stores it and hands it back.
 */
public interface ShareReporter {
}
