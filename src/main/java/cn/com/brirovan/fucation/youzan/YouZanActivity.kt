/*
 * An activity screen that adds nothing beyond what BaseActivity provides.
 */
package cn.com.brirovan.fucation.youzan

import cn.com.brirovan.activity.BaseActivity

class YouZanActivity : BaseActivity() {
}
