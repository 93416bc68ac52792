/*
 * Checks that SDKHelper's data-change methods turn '#'-separated strings into DataEye calls,
 * observed as the messages logged under tag DataEye.
 */
package com;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// 统计：native 层的数据变化记录为 DataEye 事件
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	private final SDKHelper helper = SDKHelper.getInstance();

	/**
	 * Keeps logging order, so each assertion checks the sequence as well as the events.
	 */
	private static List<String> events() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataEye")) {
			events.add(item.msg);
		}
		return events;
	}

	@Test
	public void playerGender() {
		// Flag 1 maps to gender 1 and flag 0 to gender 2.
		helper.PlayerDataChange("player#1");
		helper.PlayerDataChange("player#0");
		assertEquals(Arrays.asList("DCAccount.setGender 1", "DCAccount.setGender 2"), events());
	}

	@Test
	public void checkPoints() {
		helper.CheckPointChange("State#Begin#L1");
		helper.CheckPointChange("State#Complete#L1");
		helper.CheckPointChange("State#Fail#L1");
		// Gold fields are amount, total and level, then type and reason; the reason moves first,
		// giving reward,gold,100,500,L2.
		helper.CheckPointChange("GetGold#100#500#L2#gold#reward");
		helper.CheckPointChange("Buy#sword#weapon#2#300#gold#shop#L3");
		assertEquals(Arrays.asList("DCLevels.begin L1", "DCLevels.complete L1", "DCLevels.fail L1,退出关卡",
				"DCCoin.gainInLevel reward,gold,100,500,L2",
				"DCItem.buyInLevel sword,weapon,2,300,gold,shop,L3"), events());
	}

	@Test
	public void items() {
		helper.ItemChange("Buy#sword#weapon#2#300#gold#shop");
		helper.ItemChange("Get#gem#material#5#reward");
		helper.ItemChange("Use#potion#drug#1#battle");
		// With one field fewer the item id doubles as its type: potion,potion,3,battle.
		helper.ItemChange("Use#potion#3#battle");
		assertEquals(Arrays.asList("DCItem.buy sword,weapon,2,300,gold,shop", "DCItem.get gem,material,5,reward",
				"DCItem.consume potion,drug,1,battle", "DCItem.consume potion,potion,3,battle"), events());
	}

	@Test
	public void gold() {
		helper.GoldChange("Get#100#600#gold#reward");
		// Fields are amount, total, coin type and reason, the reason moving first:
		// sword,gold,50,550.
		helper.GoldChange("Use#50#550#gold#sword");
		assertEquals(Arrays.asList("DCCoin.gain reward,gold,100,600", "DCCoin.lost sword,gold,50,550"), events());
	}

	@Test
	public void emptyDataRecordsNothing() {
		// Empty strings must log no event and throw nothing.
		helper.PlayerDataChange("");
		helper.CheckPointChange("");
		helper.ItemChange("");
		helper.GoldChange("");
		assertEquals(0, events().size());
	}
}
