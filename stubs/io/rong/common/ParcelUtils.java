// Stand-in for io.rong.common.ParcelUtils (RongCloud IM SDK, vendor-only, not reachable here): null-safe parcel
// reads and writes; each value is preceded by a presence flag.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST);
            out.writeString(value);
        } else {
            out.writeInt(NOT_EXIST);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        if (value != null) {
            out.writeInt(EXIST);
            out.writeParcelable(value, 0);
        } else {
            out.writeInt(NOT_EXIST);
        }
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == EXIST) {
            return in.readParcelable(cls.getClassLoader());
        }
        return null;
    }
}
