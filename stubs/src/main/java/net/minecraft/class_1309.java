// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, swing progress and a main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 extends class_1297 {
	public float health;
	public final List<class_1293> effects = new ArrayList<>();
	public float field_6251;
	public class_1799 mainHand = new class_1799(new class_1792(new class_1792.class_1793()));

	public class_1309(class_1937 world, double x, double y, double z, float health) {
		super(world, x, y, z);
		this.health = health;
	}

	public boolean method_5805() {
		return health > 0;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		health -= amount;
		return true;
	}

	/**
	 * Health rises without limit here, whereas Minecraft's heal stops at the maximum health.
	 */
	public void method_6025(float amount) {
		health += amount;
	}

	public void method_6092(class_1293 effect) {
		effects.add(effect);
	}

	public class_1799 method_5998(class_1268 hand) {
		return mainHand;
	}
}
