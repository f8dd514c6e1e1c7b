/*
 * Empty subclass that exposes the share library's Weibo callback activity in this package.
 */
package net.dravator.d0330;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
