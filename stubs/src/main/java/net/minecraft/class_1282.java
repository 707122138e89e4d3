// Stand-in for Minecraft's DamageSource (class_1282): names the entity that dealt the damage.
package net.minecraft;

public record class_1282(class_1297 attacker) {
}
