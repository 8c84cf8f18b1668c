/*
 * Subclasses WBShareCallBackActivity and adds nothing, so every behavior comes from that Umeng
 * base activity.
 */
package com.ixtatra.fruit.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
