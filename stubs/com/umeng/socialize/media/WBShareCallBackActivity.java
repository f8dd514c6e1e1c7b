// Stand-in for the umeng share SDK's Weibo callback screen, which no registry serves.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
