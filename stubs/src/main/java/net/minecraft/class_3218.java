// Stand-in for Minecraft's ServerWorld (class_3218): keeps the particle bursts spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	public record Burst(String type, class_243 pos, int count) {
	}

	public final List<Burst> particles = new ArrayList<>();

	public class_3218() {
		super(false);
	}

	/**
	 * Only records the burst, ignoring spread and speed; Minecraft sends particles to players.
	 */
	public void method_65096(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Burst(type, new class_243(x, y, z), count));
	}

	public void method_60511(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
		method_43128(source, x, y, z, sound, category, volume, pitch);
	}
}
