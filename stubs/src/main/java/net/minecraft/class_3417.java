// Stand-in for Minecraft's SoundEvents (class_3417): each sound is its plain name.
package net.minecraft;

public final class class_3417 {
	public static final String field_14865 = "entity.lightning_bolt.thunder";
	public static final String field_15016 = "entity.player.attack.crit";
	public static final String field_15119 = "block.enchantment_table.use";
	public static final String field_15152 = "entity.generic.explode";
}
