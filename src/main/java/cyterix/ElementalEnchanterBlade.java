package cyterix;

import cyterix.item.ElementalEnchanterBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. Registers the blade item and adds it to one item group.
 */
public class ElementalEnchanterBlade implements ModInitializer {
	/**
	 * Serves as both the logger name and the namespace of the item id, so changing it renames the
	 * registered item.
	 */
	public static final String MOD_ID = "elemental-enchanter-blade-6donjw4z";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Item declaration
	public static class_1792 ElementalEnchanterBlade_ITEM;

	/**
	 * ElementalEnchanterBlade_ITEM stays null until this runs. The mixin compares held items
	 * against it, so it must be assigned here before any world ticks.
	 */
	@Override
	public void onInitialize() {
		// Registration order matters: the id and key are built first, the item is registered, and
		// only then is the group listener added.
		LOGGER.info("Initializing Elemental Enchanter Blade Mod!");

		// Create identifier for the item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "cyterix");

		// Create resource key for the item
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the item using lambda factory
		ElementalEnchanterBlade_ITEM = registerItem(
				itemKey,
				settings -> new ElementalEnchanterBladeItem(settings.method_7889(1)),
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_7889(1)
		);

		// Add item to its item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries ->
				entries.method_45421(ElementalEnchanterBlade_ITEM)
		);
	}

	/**
	 * Registers an item with the given factory pattern
	 *
	 * @param key            The registry key for the item
	 * @param factory        Factory function to create the item instance
	 * @param baseSettings   Base settings for the item
	 * @return               The registered item instance
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 baseSettings
	) {
		// Apply the registry key to settings
		class_1792.class_1793 settingsWithKey = baseSettings.method_63686(key);

		// Create item instance using the factory
		T item = factory.apply(settingsWithKey);

		// Register the item
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
