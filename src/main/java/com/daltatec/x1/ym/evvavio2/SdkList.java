/*
 * Maps the numeric SDK id from YMGameSDKManager to the channel name that PjPlatformSdk passes to
 * PlatformHelper.setDitchName.
 */
package com.daltatec.x1.ym.evvavio2;

import java.io.Serializable;
import java.util.HashMap;

public class SdkList implements Serializable {
	
	/**
	 * Ids cover 0–6, 10–40 and 63. Ids 7–9 and 41–62 are absent, and ids 1 and 25 map to the same
	 * name.
	 */
	HashMap<Integer, String> sdk_map = new HashMap<Integer, String>();
	
	public SdkList() {
		sdk_map.put(0, "demo");
		sdk_map.put(1, "youmi");
		sdk_map.put(2, "baidu");
		sdk_map.put(3, "wdj");
		sdk_map.put(4, "360");
		sdk_map.put(5, "dangle");
		sdk_map.put(6, "xiaomi");
		
		sdk_map.put(10, "91");
		sdk_map.put(11, "oppo");
		sdk_map.put(12, "huawei");
		sdk_map.put(13, "vivo");
		sdk_map.put(14, "meizu");
		sdk_map.put(15, "uc");
		sdk_map.put(16, "yyb");
		sdk_map.put(17, "3g");
		sdk_map.put(18, "jingli");
		
		sdk_map.put(19, "jifeng");
		sdk_map.put(20, "mumayi");
		sdk_map.put(21, "kupai");
		sdk_map.put(22, "lianx");
		sdk_map.put(23, "49you");
		sdk_map.put(24, "4399");
		sdk_map.put(25, "youmi");
		sdk_map.put(26, "anzhi");
		
		sdk_map.put(27, "37wan");
		sdk_map.put(28, "yyh");
		sdk_map.put(29, "youku");
		sdk_map.put(30, "mztx");
		sdk_map.put(31, "yiwan");
		sdk_map.put(32, "xiongma");
		sdk_map.put(33, "muzhi");
		sdk_map.put(34, "dianxin");
		
		sdk_map.put(35, "kugou");
		sdk_map.put(36, "ydmm");
		sdk_map.put(37, "ydmmqt");
		sdk_map.put(38, "youlong");
		sdk_map.put(39, "baofeng");
		sdk_map.put(40, "douyu");
		
		sdk_map.put(63, "pj");
	}
	
	/**
	 * The int id from getSDKId is autoboxed. Any id not in the table, or null, returns null.
	 */
	public String getSdkName(Integer id) {
		return sdk_map.get(id);
	}
}
