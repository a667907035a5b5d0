/*
 * Fluent holder of notification settings: each setter stores one value and returns this so that
 * calls chain, and each getter reads that value back. Nothing here builds or posts a notification;
 * it only carries a NotificationChannel, a ShareReporter, a DownloadStateListener, a list of
 * DownloadCallback objects and several flags and ints for whatever reads the getters. The instance
 * initializer gives every field its default before any constructor body runs. setLegacyMode
 * differs from the other setters: it calls the static LegacyModeConfig.setEnabled instead of
 * storing a field, so no getter here reports it.
 */
package app.notification;

import android.app.NotificationChannel;

import androidx.annotation.ColorInt;

import app.lifecycle.DownloadCallback;
import app.lifecycle.DownloadStateListener;

import config.LegacyModeConfig;

import share.ShareReporter;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelBuilder {
    private NotificationChannel channel;
    private ShareReporter actionFactory;
    private DownloadStateListener iconSpec;
    private int notificationId;
    private boolean enabled;
    /**
     * Final and created once in the initializer, so addAction and getActions always work on this
     * same list.
     */
    private final List<DownloadCallback> actions;
    private boolean lights;
    private boolean vibrate;
    private boolean ongoing;
    /**
     * These four ints start at -1, and their setters store any value unchecked, so -1 only means
     * the setter was never called.
     */
    private int visibility;
    private int importance;
    private int lockScreenVisibility;
    private int timeoutSeconds;

    {
        // Runs before any constructor body, so every instance starts with id 1011, enabled, lights
        // and vibrate on, ongoing off, and an empty action list.
        this.notificationId = 1011;
        this.enabled = true;
        this.actions = new ArrayList<DownloadCallback>();
        this.lights = true;
        this.vibrate = true;
        this.ongoing = false;
        this.visibility = -1;
        this.importance = -1;
        this.lockScreenVisibility = -1;
        this.timeoutSeconds = -1;
    }

    public NotificationChannelBuilder setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getImportance() {
        return this.importance;
    }

    public int getLockScreenVisibility() {
        return this.lockScreenVisibility;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public ShareReporter getActionFactory() {
        return this.actionFactory;
    }

    public NotificationChannel getChannel() {
        return this.channel;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public DownloadStateListener getIconSpec() {
        return this.iconSpec;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing through it changes what this
     * builder holds.
     */
    public List<DownloadCallback> getActions() {
        return this.actions;
    }

    public boolean isOngoing() {
        return this.ongoing;
    }

    public boolean isLights() {
        return this.lights;
    }

    public boolean isVibrate() {
        return this.vibrate;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public NotificationChannelBuilder setIconSpec(final DownloadStateListener iconSpec) {
        this.iconSpec = iconSpec;
        return this;
    }

    /**
     * Stores the value as given; importance stays -1 if this is never called.
     */
    public NotificationChannelBuilder setImportance(@ColorInt final int importance) {
        this.importance = importance;
        return this;
    }

    public NotificationChannelBuilder setLockScreenVisibility(final int lockScreenVisibility) {
        this.lockScreenVisibility = lockScreenVisibility;
        return this;
    }

    public NotificationChannelBuilder setVisibility(final int visibility) {
        this.visibility = visibility;
        return this;
    }

    public NotificationChannelBuilder setTimeoutSeconds(final int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    /**
     * Returns this for chaining like the other setters, but the flag is kept in LegacyModeConfig,
     * not in this object.
     */
    public NotificationChannelBuilder setLegacyMode(final boolean legacyMode) {
        LegacyModeConfig.setEnabled(legacyMode);
        return this;
    }

    public NotificationChannelBuilder setOngoing(final boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationChannelBuilder setActionFactory(final ShareReporter actionFactory) {
        this.actionFactory = actionFactory;
        return this;
    }

    public NotificationChannelBuilder setLights(final boolean lights) {
        this.lights = lights;
        return this;
    }

    public NotificationChannelBuilder setChannel(final NotificationChannel channel) {
        this.channel = channel;
        return this;
    }

    public NotificationChannelBuilder setNotificationId(final int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    /**
     * Appends in call order; duplicates and null are kept as given, since ArrayList accepts both.
     */
    public NotificationChannelBuilder addAction(final DownloadCallback downloadCallback) {
        this.actions.add(downloadCallback);
        return this;
    }

    public NotificationChannelBuilder setVibrate(final boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }
}
