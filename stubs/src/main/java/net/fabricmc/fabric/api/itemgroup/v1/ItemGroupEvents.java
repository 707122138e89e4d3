// Stand-in for Fabric API's ItemGroupEvents: listeners that add entries to an item group as the host builds it.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;

public final class ItemGroupEvents {
	private static final Map<String, List<ModifyEntries>> LISTENERS = new HashMap<>();

	public interface ModifyEntries {
		void modifyEntries(Entries entries);
	}

	/** The entry list of a group being built. */
	public interface Entries {
		void method_45421(class_1792 item);
	}

	public interface Event {
		void register(ModifyEntries listener);
	}

	public static Event modifyEntriesEvent(String group) {
		return LISTENERS.computeIfAbsent(group, key -> new ArrayList<>())::add;
	}

	/** What the host does when it builds a group: every listener of that group adds its entries. */
	public static List<class_1792> buildEntries(String group) {
		List<class_1792> items = new ArrayList<>();
		LISTENERS.getOrDefault(group, List.of()).forEach(listener -> listener.modifyEntries(items::add));
		return items;
	}
}
