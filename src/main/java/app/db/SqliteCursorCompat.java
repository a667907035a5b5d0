/*
 * Calls a SQLiteCursor setting only on Android versions that have it and does nothing on older
 * ones.
 */
package app.db;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.NonNull;

public final class SqliteCursorCompat {

  private SqliteCursorCompat() {}

  /** API 28+ 设置游标行窗口是否仅前向填充。 */
  public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean forwardOnly) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cursor.setFillWindowForwardOnly(forwardOnly);
    }
  }
}
