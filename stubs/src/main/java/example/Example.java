// Stand-in for the game: starts the mod through the stand-in loader and lets a player use the blade in a server world.
package example;

import java.util.List;

import cyterix.ElementalEnchanterBlade;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Example {
	public static void main(String[] args) throws Exception {
		StandInLoader.start();
		class_1792 blade = ElementalEnchanterBlade.ElementalEnchanterBlade_ITEM;
		System.out.println("Registered " + blade.registryKey.value() + ": " + (class_7923.field_41178.get(blade.registryKey.value()) == blade));
		System.out.println("Combat group: " + ItemGroupEvents.buildEntries(class_7706.field_40202).stream().map(item -> item.registryKey.value()).toList());

		class_3218 world = new class_3218();
		class_1657 player = new class_1657(world, 0, 64, 0);
		player.mainHand = blade.method_7854();
		List<class_1309> targets = List.of(new class_1309(world, 2, 64, 0, 5000), new class_1309(world, 0, 64, 3, 5000),
				new class_1309(world, 8, 64, 0, 5000));

		System.out.println("\n-- 16 attacks on the target at (2, 64, 0), each with a swing --");
		for (int i = 0; i < 16; i++) {
			player.swingHand();
			player.attack(targets.get(0));
			for (int tick = 0; tick < 7; tick++) {
				player.tick();
			}
		}
		printMessages(player);
		System.out.println("\n-- a swing that starts at age 120 --");
		player.field_6012 = 119;
		player.swingHand();
		player.tick();
		player.tick();
		printMessages(player);
		System.out.println("Player: health " + player.health + ", effects " + player.effects);

		System.out.println("\n-- use while sneaking, then standing --");
		player.sneaking = true;
		System.out.println("Use while sneaking: " + blade.method_7836(world, player, class_1268.field_5808));
		player.sneaking = false;
		System.out.println("Use while standing: " + blade.method_7836(world, player, class_1268.field_5808));
		printMessages(player);

		System.out.println("\nParticles: " + world.particles.size() + ", the first: " + world.particles.subList(0, 4));
		System.out.println("Sounds: " + world.sounds);
		for (class_1309 target : targets) {
			System.out.println("Target at " + target.method_19538() + ": health " + target.health + ", fire " + target.fireSeconds
					+ "s, velocity " + target.velocity + ", effects " + target.effects);
		}
	}

	private static void printMessages(class_1657 player) {
		player.messages.forEach(message -> System.out.println((message.overlay() ? "[overlay] " : "[chat] ") + message.text()));
		player.messages.clear();
	}
}
