/*
 * Registers the tonic item at mod load, under the mod id with path "gartador" and settings given
 * 16, then adds it to a creative tab. The static field holds the registered instance for the tab
 * listener to read.
 */
package gartador;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import gartador.item.ThousandHeartTonicItem;

public class ThousandHeartTonic implements ModInitializer {

	/**
	 * Doubles as the registry namespace, logger name and sound-id namespace, so changing it
	 * renames all three.
	 */
	public static final String MOD_ID = "thousand-heart-tonic-wrz4k3cz";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Item
	public static class_1792 ThousandHeartTonic_ITEM;

	/**
	 * The tab lambda reads the field only when the tab is filled, which happens after registration
	 * has assigned it.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Thousand Heart Tonic Mod!");

		// Register Item
		ThousandHeartTonic_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "gartador"),
				new ThousandHeartTonicItem(new class_1792.class_1793().method_7889(16))
		);

		// Add to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
				.register(entries -> entries.method_45421(ThousandHeartTonic_ITEM));
	}

}
