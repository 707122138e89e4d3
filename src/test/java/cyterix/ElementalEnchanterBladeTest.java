/*
 * Exercises the blade after one start: it checks the registry and the combat group, then drives
 * players through attacks, swings, ticks and uses. It reads the outcome off the target's health,
 * fire and effects, the player's messages and the world's sound and particle lists. watch
 * snapshots a target before an action and reports only what that action changed, and swing sets
 * the age so that a swing is seen starting at a chosen age. The blade is static state shared by
 * all tests, while each test that needs a world builds a fresh one, so its lists start empty.
 */
package cyterix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod once through the stand-in loader (its "main" and "client" entrypoints) and plays the blade on the
 * player class as woven at build time. Random outcomes are repeated until missing one is below 1 in 10^9.
 */
class ElementalEnchanterBladeTest {
	/**
	 * Expected effects for each element, in the order watch reports them: fire comes first,
	 * written as "fire " plus the float seconds (8 seconds reads "fire 8.0"), and then the other
	 * effects in the order they were added.
	 */
	private static final Map<String, List<String>> ELEMENT_EFFECTS = Map.of(
			"Fire", List.of("fire 8.0", "weakness"), "Ice", List.of("slowness", "mining_fatigue"),
			"Lightning", List.of("glowing"), "Poison", List.of("poison", "nausea"), "Necrotic", List.of("wither", "hunger"),
			"Radiant", List.of("blindness"), "Void", List.of("levitation", "darkness"), "Arcane", List.of("unluck", "weakness"));
	/** What the player's own attack deals with the blade: 1 plus the blade's 154. */
	private static final float BASE_DAMAGE = 155.0f;

	private static class_1792 blade;

	@BeforeAll
	static void start() throws Exception {
		StandInLoader.start();
		blade = ElementalEnchanterBlade.ElementalEnchanterBlade_ITEM;
	}

	/** What the target took from an action, and the element and critical strike named in the player's messages. */
	private record Hit(String element, boolean critical, float damage, List<String> effects) {
	}

	private static class_1657 playerWithBlade(class_1937 world) {
		class_1657 player = new class_1657(world, 0, 64, 0);
		player.mainHand = blade.method_7854();
		return player;
	}

	/**
	 * Reports only this action's effect on the target. Damage is health before minus health after,
	 * which is negative if the target was healed. Effects are those appended after the earlier
	 * count, and messages are cleared first so the element comes from this action alone.
	 */
	private static Hit watch(class_1657 player, class_1309 target, Runnable action) {
		float health = target.health;
		int effectCount = target.effects.size();
		// method_5639 overwrites fireSeconds rather than adding to it, so after zeroing it any
		// positive value was set by this action.
		target.fireSeconds = 0;
		player.messages.clear();
		action.run();
		List<String> effects = new ArrayList<>(target.fireSeconds > 0 ? List.of("fire " + target.fireSeconds) : List.of());
		target.effects.subList(effectCount, target.effects.size()).forEach(effect -> effects.add(effect.effect()));
		// Keeps the word after "✦ " in the first message that contains " Strike!", so "✦ Fire
		// Strike!" gives "Fire"; with no such message the element is null.
		String element = player.messages.stream().map(message -> message.text().string()).filter(text -> text.contains(" Strike!"))
				.map(text -> text.replaceAll(".*✦ (\\w+) Strike!.*", "$1")).findFirst().orElse(null);
		return new Hit(element, messages(player, "CRITICAL ELEMENTAL STRIKE!") > 0, health - target.health, effects);
	}

	private static Hit attack(class_1657 player, class_1309 target) {
		// attack takes BASE_DAMAGE and then calls the item's post-hit method, so the reported
		// damage covers both.
		return watch(player, target, () -> player.attack(target));
	}

	/** A whole swing that the mixin sees start at the given age: the first tick ages the player, the second shows the swing. */
	private static void swing(class_1657 player, int startAge) {
		// tick raises field_6012 before it updates the swing, so startAge 120 sets 119 and the
		// first tick makes it 120.
		player.field_6012 = startAge - 1;
		player.swingHand();
		// swingTicks climbs from 1 to 6, so field_6251 reads 1/6 up to 5/6, is 0 again on the
		// sixth tick (6 % 6) and stays 0 on the seventh.
		for (int tick = 0; tick < 7; tick++) {
			player.tick();
		}
	}

	private static long messages(class_1657 player, String part) {
		return player.messages.stream().filter(message -> message.text().string().contains(part)).count();
	}

	@Test
	void startRegistersTheBladeWithItsStats() {
		assertSame(blade, class_7923.field_41178.get(class_2960.method_60655("elemental-enchanter-blade-6donjw4z", "cyterix")));
		// maxCount 1 replaces the settings default of 64, and attackSpeed 3.0 is the settings base
		// of 4 plus the item's own value, so the blade passes -1.
		assertEquals(1, blade.maxCount);
		assertEquals(154.0f, blade.attackDamage);
		assertEquals(3.0f, blade.attackSpeed);
	}

	@Test
	void combatGroupHoldsTheBlade() {
		assertEquals(List.of(blade), ItemGroupEvents.buildEntries(class_7706.field_40202));
		assertEquals(List.of(), ItemGroupEvents.buildEntries("building_blocks"));
	}

	@Test
	void bladeGlintsAndItsDefaultStackHoldsIt() {
		assertTrue(blade.method_7886(new class_1799(blade)));
		assertSame(blade, blade.method_7854().method_7909());
	}

	@Test
	void hitsApplyEveryElementWithItsEffects() {
		class_3218 world = new class_3218();
		class_1657 player = playerWithBlade(world);
		// A hit deals at most 155 + 10 + 25 = 190, so 250 hits take at most 47,500 of the 100000
		// health.
		class_1309 target = new class_1309(world, 2, 64, 0, 100000);
		Set<String> elements = new HashSet<>();
		for (int i = 0; i < 250; i++) {
			Hit hit = attack(player, target);
			// A hit without a strike message gives a null element, and Map.of rejects a null
			// lookup with NullPointerException, so the test fails in that case as well.
			assertEquals(ELEMENT_EFFECTS.get(hit.element()), hit.effects(), hit.element());
			assertTrue(player.messages.stream().allMatch(class_1657.Message::overlay));
			elements.add(hit.element());
		}
		assertEquals(ELEMENT_EFFECTS.keySet(), elements);
		assertEquals(250, world.sounds.stream().filter("entity.lightning_bolt.thunder"::equals).count());
		assertTrue(world.particles.stream().map(class_3218.Burst::type).toList()
				.containsAll(List.of("flame", "electric_spark", "soul_fire_flame", "enchant")));
	}

	@Test
	void sneakUsePrintsTheStatsAndPlainUsePasses() {
		class_3218 world = new class_3218();
		class_1657 player = playerWithBlade(world);
		player.sneaking = true;
		assertEquals(class_1269.field_5812, blade.method_7836(world, player, class_1268.field_5808));
		assertEquals(5, player.messages.size());
		assertFalse(player.messages.stream().anyMatch(class_1657.Message::overlay));
		assertEquals("§e• Elements: §dFire, Ice, Lightning, Poison, Necrotic, Radiant, Void, Arcane", player.messages.get(3).text().string());
		assertEquals(List.of("block.enchantment_table.use"), world.sounds);

		player.messages.clear();
		player.sneaking = false;
		assertEquals(class_1269.field_5811, blade.method_7836(world, player, class_1268.field_5808));
		assertEquals(List.of(), player.messages);
	}

	@Test
	void swingsSendShockwavesWithinFourBlocks() {
		class_3218 world = new class_3218();
		class_1657 player = playerWithBlade(world);
		class_1309 near = new class_1309(world, 2, 64, 0, 1000);
		class_1309 beyond = new class_1309(world, 4.5, 64, 0, 100000);
		int shockwaves = 0;
		for (int i = 0; i < 100; i++) {
			Hit hit = watch(player, near, () -> swing(player, 1));
			if (hit.damage() > 0) {
				shockwaves++;
				assertEquals(1, messages(player, "Elemental Shockwave! §c⚡ §7(1 enemies hit)"));
				assertTrue(hit.damage() >= 8 && hit.damage() < 20, "damage " + hit.damage());
				assertEquals(1, hit.effects().size());
				assertTrue(List.of("slowness", "weakness", "fire 4.0", "poison").contains(hit.effects().get(0)), hit.effects().get(0));
			} else {
				assertEquals(0, messages(player, "Shockwave"));
			}
		}
		assertTrue(shockwaves > 0);
		assertEquals(100000, beyond.health);
		assertEquals(List.of(), beyond.effects);
		assertEquals(0, beyond.fireSeconds);
	}

	@Test
	void swingStartingOnAMultipleOfSixtyTicksBuffsTheWielder() {
		class_1657 player = playerWithBlade(new class_3218());
		// With 61 the age is 60 just before the first tick, yet no buff is expected.
		swing(player, 61);
		assertEquals(List.of(), player.effects);
		swing(player, 120);
		assertEquals(List.of("strength", "speed", "haste"), player.effects.subList(0, 3).stream().map(e -> e.effect()).toList());
	}

	@Test
	void attacksKnockTheTargetAwayAndSometimesStrikeCritically() {
		class_3218 world = new class_3218();
		class_1657 player = playerWithBlade(world);
		class_1309 target = new class_1309(world, 3, 64, 4, 100000);
		attack(player, target);
		// The target sits 5 blocks away along (3, 4), a unit direction of (0.6, 0.8). 1.5 times
		// that gives 0.9 and 1.2, plus 0.3 upward. Only the first attack is checked, since
		// method_5762 adds to velocity on every hit.
		assertEquals(0.9, target.velocity.field_1352, 1e-9);
		assertEquals(0.3, target.velocity.field_1351, 1e-9);
		assertEquals(1.2, target.velocity.field_1350, 1e-9);
		assertTrue(target.field_6037);

		int criticals = 0;
		for (int i = 0; i < 80; i++) {
			Hit hit = attack(player, target);
			// Strips the base 155 and Lightning's extra 10, so a Lightning critical that takes 182
			// leaves 17. Float health near 100000 moves in steps of 2^-7, hence the 0.01 margins.
			float bonus = hit.damage() - BASE_DAMAGE - (hit.element().equals("Lightning") ? 10 : 0);
			if (hit.critical()) {
				criticals++;
				assertTrue(bonus >= 14.99f && bonus < 25.01f, "critical bonus " + bonus);
			} else {
				assertEquals(0, bonus, 0.01f);
			}
		}
		assertTrue(criticals > 0);
	}

	@Test
	void mixinLeavesOtherItemsAndClientWorldsAlone() {
		class_3218 world = new class_3218();
		// unarmed holds the default item, which has 0 attackDamage and an empty post-hit method,
		// so its attacks take just 1 health.
		class_1657 unarmed = new class_1657(world, 0, 64, 0);
		// attack acts only in a class_3218 world, so for the client-world player only the swings
		// and ticks run.
		class_1937 clientWorld = new class_1937(true);
		for (class_1657 player : List.of(unarmed, playerWithBlade(clientWorld))) {
			class_1309 target = new class_1309(player.method_37908(), 2, 64, 0, 100000);
			for (int i = 0; i < 100; i++) {
				swing(player, 60);
				player.attack(target);
			}
			assertEquals(List.of(), player.messages);
			assertEquals(List.of(), player.effects);
			assertEquals(List.of(), target.effects);
			assertEquals(0, target.velocity.field_1352);
			assertFalse(target.field_6037);
		}
		assertEquals(List.of(), world.particles);
	}

	@Test
	void nonPlayerAttackerGetsEffectsButNoLightningBonus() {
		class_3218 world = new class_3218();
		class_1309 attacker = new class_1309(world, 0, 64, 0, 20);
		class_1309 target = new class_1309(world, 2, 64, 0, 1000);
		for (int i = 0; i < 200; i++) {
			blade.method_7873(blade.method_7854(), target, attacker);
		}
		assertEquals(1000, target.health);
		assertTrue(target.effects.stream().anyMatch(effect -> effect.effect().equals("glowing")));
		long radiant = target.effects.stream().filter(effect -> effect.effect().equals("blindness")).count();
		assertTrue(radiant > 0);
		// Radiant adds blindness and heals the attacker by 2, and the heal has no cap here, so 25
		// blindness entries mean 20 + 50 = 70 health.
		assertEquals(20 + 2 * radiant, attacker.health, "Radiant heals any attacker by 2");
	}

	@Test
	void shockwaveSparesThePlayerAndTheDead() {
		class_3218 world = new class_3218();
		class_1657 player = playerWithBlade(world);
		// A health of 0 makes method_5805 report the entity as not alive.
		class_1309 dead = new class_1309(world, 1, 64, 0, 0);
		for (int i = 0; i < 100; i++) {
			swing(player, 1);
		}
		assertEquals(0, messages(player, "Shockwave"));
		assertEquals(20, player.health);
		assertEquals(0, dead.health);
		assertEquals(List.of(), dead.effects);
	}
}
