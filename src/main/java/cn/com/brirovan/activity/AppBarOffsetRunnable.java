/*
 * Shows the activity's toolbar title once the app bar offset reaches minus half the head layout
 * height (height 400: offset -200 or lower), otherwise hides it.
 */
package cn.com.brirovan.activity;

import android.view.View;

class AppBarOffsetRunnable implements Runnable {
  final   LiveDetailActivity activity;
  final int  offset;

  AppBarOffsetRunnable(LiveDetailActivity activity,int o) {
    this.activity=activity;
    this.offset=o;
  }

  @Override
  public void run() {
    if (this.offset <= -activity.headLayout.getHeight() / 2) {
      activity.toolbarTitleText.setVisibility(View.VISIBLE);
    } else {
      activity.toolbarTitleText.setVisibility(View.GONE);
    }
  }
}
