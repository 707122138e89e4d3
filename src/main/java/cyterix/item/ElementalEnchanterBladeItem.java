/*
 * Defines an item with fixed combat stats whose hits add a random elemental outcome. On a hit,
 * method_7873 does this work only when the attacker's world is a class_3218. In that case
 * applyRandomElementalEffect picks one index into ELEMENTAL_TYPES, runs the matching switch branch
 * and names the element to a player attacker. Then createElementalEffects spawns particles at the
 * target and a sound plays, before the super call. Both helpers draw from one static RANDOM shared
 * by every instance. Using the item while method_5715 is true prints a fixed stats summary.
 */
package cyterix.item;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class ElementalEnchanterBladeItem extends class_1792 {

    // Sword stats - only damage and attack speed modified
    private static final float EXTRA_DAMAGE = 150.0f; // Attack damage bonus
    private static final float ATTACK_SPEED = -1.0f;  // Attack speed modifier

    // Elemental effect system
    private static final Random RANDOM = new Random();
    /**
     * Array order must match the switch cases in applyRandomElementalEffect, because the same
     * index picks both the branch and the label shown to the player; reordering one without the
     * other mismatches them.
     */
    private static final String[] ELEMENTAL_TYPES = {
        "Fire", "Ice", "Lightning", "Poison", "Necrotic", "Radiant", "Void", "Arcane"
    };

    /**
     * The incoming settings already carry method_7889(1) from registration; the constructor adds
     * the damage and speed constants through method_66333 before handing them to the superclass.
     */
    public ElementalEnchanterBladeItem(class_1792.class_1793 settings) {
        super(settings
            // Combat attributes
            .method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED)
        );
    }

    /**
     * Returns true for every stack, whatever its contents.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Returns the default stack for this item
     */
    public class_1799 method_7854() {
        // Each call builds a fresh class_1799 around this item, so callers never share one
        // instance.
        return new class_1799(this);
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // All elemental work is skipped unless the attacker's world is a class_3218; the super
        // call below still runs either way.
        if (attacker.method_37908() instanceof class_3218 serverWorld) {
            // Apply random elemental effect
            applyRandomElementalEffect(target, attacker, serverWorld);

            // Create environmental particle effects
            createElementalEffects(target, serverWorld);

            // Special sound effect for elemental hit
            serverWorld.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                class_3417.field_14865, class_3419.field_15248, 0.3f, 1.5f);
        }
        super.method_7873(stack, target, attacker);
    }

    private void applyRandomElementalEffect(class_1309 target, class_1309 attacker, class_3218 world) {
        // nextInt(8) yields 0 to 7, one value per ELEMENTAL_TYPES entry, each equally likely; for
        // example, 2 selects the Lightning branch and the "Lightning" label.
        int elementType = RANDOM.nextInt(ELEMENTAL_TYPES.length);

        // No default branch is needed because elementType is always within 0 to 7.
        switch (elementType) {
            case 0: // Fire
                target.method_5639(8.0f);
                target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
                break;

            case 1: // Ice
                target.method_6092(new class_1293(class_1294.field_5909, 100, 3));
                target.method_6092(new class_1293(class_1294.field_5901, 100, 2));
                break;

            case 2: // Lightning - extra damage from players
                // The extra 10.0 damage applies only when the attacker is a class_1657; other
                // attackers still give the class_1293 below.
                if (attacker instanceof class_1657 player) {
                    target.method_64397(world, world.method_48963().method_48802(player), 10.0f);
                }
                target.method_6092(new class_1293(class_1294.field_5912, 100, 0));
                break;

            case 3: // Poison
                target.method_6092(new class_1293(class_1294.field_5899, 100, 2));
                target.method_6092(new class_1293(class_1294.field_5916, 100, 1));
                break;

            case 4: // Necrotic
                target.method_6092(new class_1293(class_1294.field_5920, 100, 2));
                target.method_6092(new class_1293(class_1294.field_5903, 100, 2));
                break;

            case 5: // Radiant - also heals the attacker
                target.method_6092(new class_1293(class_1294.field_5919, 60, 0));
                // The attacker gets method_6025(2.0f) whatever its type, unlike the Lightning
                // bonus.
                attacker.method_6025(2.0f); // Heal attacker
                break;

            case 6: // Void
                target.method_6092(new class_1293(class_1294.field_5902, 40, 1));
                target.method_6092(new class_1293(class_1294.field_38092, 100, 0));
                break;

            case 7: // Arcane
                target.method_6092(new class_1293(class_1294.field_5908, 200, 2));
                target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
                break;
        }

        // Show elemental type message to player
        if (attacker instanceof class_1657 player) {
            // Reuses elementType, so the label always names the branch just applied.
            player.method_7353(class_2561.method_43470("§6✦ " + ELEMENTAL_TYPES[elementType] + " Strike! §6✦"), true);
        }
    }

    /**
     * Four bursts always spawn 1.0 above the target's position; a fifth, lower one spawns only
     * sometimes.
     */
    private void createElementalEffects(class_1309 target, class_3218 world) {
        class_243 pos = target.method_19538();

        // Base effects - always shown
        world.method_65096(class_2398.field_11240, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            15, 0.3, 0.5, 0.3, 0.1);

        // Elemental particles
        world.method_65096(class_2398.field_29644, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            10, 0.4, 0.6, 0.4, 0.05);

        world.method_65096(class_2398.field_22246, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            8, 0.2, 0.4, 0.2, 0.08);

        world.method_65096(class_2398.field_11215, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            20, 0.5, 0.7, 0.5, 0.15);

        // Occasional environmental effects
        if (RANDOM.nextFloat() < 0.3f) {
            // nextFloat returns values in [0, 1), so the check passes about 3 hits in 10.
            world.method_65096(class_2398.field_11216, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                5, 0.3, 0.3, 0.3, 0.02);
        }
    }

    /**
     * Acts only when method_5715 is true; the chat lines go out whatever world.field_9236 holds,
     * while the sound plays only when it is false.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Check if player is sneaking for special ability
        if (user.method_5715()) {
            // Display blade stats to player
            user.method_7353(class_2561.method_43470("§6§l=== Elemental Enchanter Blade ==="), false);
            user.method_7353(class_2561.method_43470("§e• Damage: §c154.0 §7(+150% base stats)"), false);
            user.method_7353(class_2561.method_43470("§e• Speed: §a3.0 attacks/sec"), false);
            // Built from ELEMENTAL_TYPES, so this line follows the array: "Fire, Ice, Lightning,
            // Poison, Necrotic, Radiant, Void, Arcane".
            user.method_7353(class_2561.method_43470("§e• Elements: §d" + String.join(", ", ELEMENTAL_TYPES)), false);
            user.method_7353(class_2561.method_43470("§e• Enchantments: §bAll max level"), false);

            // Sound feedback
            if (!world.field_9236) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15119, class_3419.field_15248, 0.5f, 1.2f);
            }

            return class_1269.field_5812;
        }

        // Without the sneak check passing, the use is reported with field_5811 and nothing is
        // shown.
        return class_1269.field_5811;
    }
}
