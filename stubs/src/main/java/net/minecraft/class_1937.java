// Stand-in for Minecraft's World (class_1937): its entities and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
	}

	/**
	 * Only the sound's name is kept, whereas the game plays the sound at the position to nearby
	 * players.
	 */
	public void method_43128(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public class_8109 method_48963() {
		return new class_8109();
	}
}
