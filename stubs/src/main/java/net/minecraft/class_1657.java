// Stand-in for Minecraft's PlayerEntity (class_1657): swings, attacks and the messages it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	private static final int SWING_TICKS = 6;

	public record Message(class_2561 text, boolean overlay) {
	}

	public final List<Message> messages = new ArrayList<>();
	private int swingTicks = SWING_TICKS;

	public class_1657(class_1937 world, double x, double y, double z) {
		super(world, x, y, z, 20.0f);
	}

	/** Starts a swing of the main hand: field_6251 rises above 0 from the next tick until the swing ends. */
	public void swingHand() {
		swingTicks = 0;
	}

	@Override
	public void tick() {
		super.tick();
		if (swingTicks < SWING_TICKS) {
			swingTicks++;
		}
		field_6251 = swingTicks % SWING_TICKS / (float) SWING_TICKS;
	}

	/** Deals 1 plus the held item's attack damage to a living target, then lets the item react to the hit. */
	public void attack(class_1297 target) {
		if (target instanceof class_1309 living && method_37908() instanceof class_3218 world) {
			class_1792 item = mainHand.method_7909();
			living.method_64397(world, world.method_48963().method_48802(this), 1.0f + item.attackDamage);
			item.method_7873(mainHand, living, this);
		}
	}

	public void method_7353(class_2561 text, boolean overlay) {
		messages.add(new Message(text, overlay));
	}
}
