// Stand-in for the umeng share SDK's WeChat callback screen, which no registry serves.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
