package cyterix.mixin;

import cyterix.ElementalEnchanterBlade;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * State is per player instance, except RANDOM, which all players share.
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    private static final Random RANDOM = new Random();
    private boolean elemental_enchanter_blade$wasSwinging = false;

    /**
     * Triggers area damage and wielder buffs when a swing starts while holding the Elemental Enchanter Blade
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void elemental_enchanter_blade$onPlayerTick(CallbackInfo ci) {
        // The cast through Object is needed because this mixin class does not itself extend
        // class_1657.
        class_1657 player = (class_1657) (Object) this;

        // Check if player is currently swinging their sword
        boolean isSwinging = player.field_6251 > 0;

        // Detect when swing starts (swing progress transitions from 0 to > 0)
        if (isSwinging && !elemental_enchanter_blade$wasSwinging) {
            // This point is reached once per swing, on the tick field_6251 first becomes positive.
            // The flag is then updated on every tick regardless of the branch taken. Only the main
            // hand is checked, and only when field_9236 is false.
            class_1799 mainHandStack = player.method_5998(class_1268.field_5808);

            // Check if player is holding the Elemental Enchanter Blade
            if (!player.method_37908().field_9236 && mainHandStack.method_7909() == ElementalEnchanterBlade.ElementalEnchanterBlade_ITEM) {
                // Apply enhanced area damage effect
                elemental_enchanter_blade$applyAreaDamage(player);

                // Apply enhanced buffs for wielder
                elemental_enchanter_blade$applyWielderBuffs(player);
            }
        }

        // Update the tracking state
        elemental_enchanter_blade$wasSwinging = isSwinging;
    }

    /**
     * Applies elemental area damage to nearby entities
     */
    private void elemental_enchanter_blade$applyAreaDamage(class_1657 player) {
        // Each qualifying swing has a 20% chance to trigger a shockwave.
        if (player.method_37908() instanceof class_3218 serverWorld) {
            // Random chance for elemental shockwave
            if (RANDOM.nextFloat() < 0.2f) {
                class_243 playerPos = player.method_19538();
                // The box grows 4 on each side, and the predicate then trims it to a squared
                // distance of at most 16. Entities in the box corners are therefore excluded.
                double radius = 4.0;

                // Find entities within elemental shockwave radius
                List<class_1309> nearbyEntities = serverWorld.method_8390(
                    class_1309.class,
                    player.method_5829().method_1014(radius),
                    entity -> entity != player &&
                            entity.method_5805() &&
                            entity.method_5858(player) <= radius * radius
                );

                // Particles, sound, damage and the message happen only if at least one entity
                // matched. The damage per entity is 8 plus nextFloat times 12, ranging from 8 up
                // to but not including 20. For example, a draw of 0.5 gives 14.
                if (!nearbyEntities.isEmpty()) {
                    // Create elemental shockwave particles
                    serverWorld.method_65096(class_2398.field_11236,
                        playerPos.field_1352, playerPos.field_1351 + 1.0, playerPos.field_1350,
                        8, 2.0, 1.0, 2.0, 0.0);

                    serverWorld.method_60511(null, playerPos.field_1352, playerPos.field_1351, playerPos.field_1350,
                        class_3417.field_15152, class_3419.field_15248, 0.4f, 1.3f);

                    // Apply effects to all nearby entities
                    for (class_1309 entity : nearbyEntities) {
                        // Base damage
                        float damage = 8.0f + (RANDOM.nextFloat() * 12.0f); // 8-20 damage

                        // Deal damage to each target
                        entity.method_64397(serverWorld, serverWorld.method_48963().method_48802(player), damage);

                        // Apply a random effect to each target
                        switch (RANDOM.nextInt(4)) {
                            // nextInt(4) gives each outcome a 1 in 4 chance, drawn independently
                            // for every entity.
                            case 0:
                                entity.method_6092(new class_1293(class_1294.field_5909, 60, 1));
                                break;
                            case 1:
                                entity.method_6092(new class_1293(class_1294.field_5911, 60, 1));
                                break;
                            case 2:
                                entity.method_5639(4.0f);
                                break;
                            case 3:
                                entity.method_6092(new class_1293(class_1294.field_5899, 60, 0));
                                break;
                        }

                        // Create individual hit effects
                        class_243 entityPos = entity.method_19538();
                        serverWorld.method_65096(class_2398.field_22246,
                            entityPos.field_1352, entityPos.field_1351 + 1.0, entityPos.field_1350,
                            5, 0.3, 0.5, 0.3, 0.1);
                    }

                    // Notify player of successful elemental shockwave
                    player.method_7353(class_2561.method_43470("§c⚡ Elemental Shockwave! §c⚡ §7(" + nearbyEntities.size() + " enemies hit)"), true);
                }
            }
        }
    }

    /**
     * Applies enhanced buffs for players using the Elemental Enchanter Blade
     */
    private void elemental_enchanter_blade$applyWielderBuffs(class_1657 player) {
        // Buffs apply only when a swing start lands on a tick count divisible by 60. For example,
        // tick 120 qualifies and tick 121 does not, so they are not granted on a fixed timer.
        if (player.field_6012 % 60 == 0) { // Every 3 seconds
            // Base wielder buffs
            player.method_6092(new class_1293(class_1294.field_5910, 100, 1, true, false));

            player.method_6092(new class_1293(class_1294.field_5904, 100, 0, true, false));

            player.method_6092(new class_1293(class_1294.field_5917, 100, 1, true, false));

            // Random chance for elemental mastery bonus
            if (RANDOM.nextFloat() < 0.3f) {
                // The roll happens only after the modulo check passes, so this branch fires on 30%
                // of the qualifying ticks.
                player.method_6092(new class_1293(class_1294.field_5924, 80, 1, true, false));
                player.method_6092(new class_1293(class_1294.field_5898, 200, 1, true, false));
            }

            // Rare elemental synergy effect
            if (RANDOM.nextFloat() < 0.1f) {
                // This roll is independent of the one above, so both apply together 0.3 times 0.1,
                // or 3%, of the time.
                player.method_6092(new class_1293(class_1294.field_5907, 100, 1, true, false));
                player.method_6092(new class_1293(class_1294.field_5918, 200, 0, true, false));

                // Visual effect for rare bonus
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    // The buffs above apply regardless of world type. Only the particles and the
                    // message depend on this check.
                    class_243 pos = player.method_19538();
                    serverWorld.method_65096(class_2398.field_11220,
                        pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                        15, 0.5, 0.8, 0.5, 0.1);

                    player.method_7353(class_2561.method_43470("§6✨ Elemental Mastery Activated! ✨"), true);
                }
            }
        }
    }

    /**
     * Adds enhanced critical hit effects and elemental chaos when attacking
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void elemental_enchanter_blade$enhancedAttack(class_1297 target, CallbackInfo ci) {
        // Runs at the head of attack, before its own logic. It acts only for the main-hand blade,
        // a class_1309 target and a class_3218 world.
        class_1657 player = (class_1657) (Object) this;
        // The off hand is never checked.
        class_1799 weapon = player.method_5998(class_1268.field_5808);

        // Check if player is holding the Elemental Enchanter Blade
        if (weapon.method_7909() == ElementalEnchanterBlade.ElementalEnchanterBlade_ITEM &&
            target instanceof class_1309 livingTarget && player.method_37908() instanceof class_3218 serverWorld) {

            // Random chance for enhanced strike
            if (RANDOM.nextFloat() < 0.25f) {
                // Calculate bonus damage
                float bonusDamage = 15.0f + (RANDOM.nextFloat() * 10.0f); // 15-25 bonus damage

                // Apply additional damage
                livingTarget.method_64397(serverWorld,
                    serverWorld.method_48963().method_48802(player), bonusDamage);

                // Create enhanced strike effects
                class_243 targetPos = target.method_19538();

                // Elemental explosion effect
                serverWorld.method_65096(class_2398.field_11205,
                    targetPos.field_1352, targetPos.field_1351 + 1.0, targetPos.field_1350,
                    20, 0.6, 0.8, 0.6, 0.2);

                // This burst and the one above are spawned only on the 25% enhanced strike. The
                // bonus damage is 15 plus nextFloat times 10, so a draw of 0.4 gives 19.
                serverWorld.method_65096(class_2398.field_11208,
                    targetPos.field_1352, targetPos.field_1351 + 1.0, targetPos.field_1350,
                    15, 0.4, 0.6, 0.4, 0.15);

                // Enhanced sound effect
                serverWorld.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                    class_3417.field_15016, class_3419.field_15248, 0.8f, 0.8f);

                player.method_7353(class_2561.method_43470("§4💥 CRITICAL ELEMENTAL STRIKE! 💥"), true);
            }

            // Apply knock-up effect along the player-target line
            class_243 knockback = target.method_19538().method_1020(player.method_19538()).method_1029().method_1021(1.5);
            // Applies on every qualifying attack, not only the enhanced ones. Only the x and z of
            // the 1.5-length vector are used, and y is fixed at 0.3. Any height difference between
            // the two positions therefore makes the horizontal push shorter than 1.5.
            target.method_5762(knockback.field_1352, 0.3, knockback.field_1350);
            target.field_6037 = true;
        }
    }
}
