// Stand-in for Minecraft's Entity (class_1297): a position in a world, velocity, age, fire and sneaking.
package net.minecraft;

public class class_1297 {
	private final class_1937 world;
	public class_243 pos;
	public class_243 velocity = new class_243(0, 0, 0);
	public int field_6012;
	public boolean field_6037;
	public float fireSeconds;
	public boolean sneaking;

	/** Spawns the entity into the world at the given position. */
	public class_1297(class_1937 world, double x, double y, double z) {
		this.world = world;
		pos = new class_243(x, y, z);
		world.entities.add(this);
	}

	public void tick() {
		field_6012++;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_243 method_19538() {
		return pos;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public void method_5639(float seconds) {
		fireSeconds = seconds;
	}

	public void method_5762(double x, double y, double z) {
		velocity = new class_243(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
	}

	/** A box 0.6 wide and 1.8 high standing on the entity's position. */
	public class_238 method_5829() {
		return new class_238(pos.method_1020(new class_243(0.3, 0, 0.3)), pos.method_1020(new class_243(-0.3, -1.8, -0.3)));
	}

	public double method_5858(class_1297 other) {
		class_243 d = pos.method_1020(other.pos);
		return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
	}
}
