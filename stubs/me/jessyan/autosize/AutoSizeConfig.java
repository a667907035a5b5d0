// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not served here): the screen size, the design size
// (manifest meta-data design_width_in_dp / design_height_in_dp) and the adaptation switches.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private final UnitsManager mUnitsManager = new UnitsManager();
    private int mScreenWidth;
    private int mScreenHeight;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    /**
     * Stored but never read in this stub, so fragments never get their own adaptation; in
     * AutoSize, setting it adapts fragments that implement CustomAdapt.
     */
    private boolean isCustomFragment;
    private boolean isExcludeFontScale;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    AutoSizeConfig init(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        if (mApplication != application) {
            mInitDensity = -1;
        }
        mApplication = application;
        if (mInitDensity == -1) {
            mInitDensity = metrics.density;
            mInitDensityDpi = metrics.densityDpi;
            mInitScaledDensity = metrics.scaledDensity;
        }
        // The screen size is read only here, so after a rotation this stub keeps the old size;
        // AutoSizeConfig refreshes it on configuration changes.
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mDesignWidthInDp = meta.getInt("design_width_in_dp", 0);
                mDesignHeightInDp = meta.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: no global design size
        }
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        isCustomFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}
