// 替身：QuickSDK 的订单实体，保存游戏设置的值。
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setCpOrderID(String v) { values.put("cpOrderID", v); }
	public void setGoodsName(String v) { values.put("goodsName", v); }
	public void setCount(int v) { values.put("count", v); }
	public void setAmount(double v) { values.put("amount", v); }
	public void setGoodsDesc(String v) { values.put("goodsDesc", v); }
	public void setGoodsID(String v) { values.put("goodsID", v); }
	public void setExtrasParams(String v) { values.put("extrasParams", v); }

	@Override
	public String toString() {
		return values.toString();
	}
}
