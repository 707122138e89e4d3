// Stand-in for Minecraft's StatusEffects (class_1294): each effect is its plain name.
package net.minecraft;

/**
 * Each effect here is a plain name string, whereas Minecraft's StatusEffects fields hold status
 * effect objects.
 */
public final class class_1294 {
	public static final String field_5898 = "absorption";
	public static final String field_5899 = "poison";
	public static final String field_5901 = "mining_fatigue";
	public static final String field_5902 = "levitation";
	public static final String field_5903 = "hunger";
	public static final String field_5904 = "speed";
	public static final String field_5907 = "resistance";
	public static final String field_5908 = "unluck";
	public static final String field_5909 = "slowness";
	public static final String field_5910 = "strength";
	public static final String field_5911 = "weakness";
	public static final String field_5912 = "glowing";
	public static final String field_5916 = "nausea";
	public static final String field_5917 = "haste";
	public static final String field_5918 = "fire_resistance";
	public static final String field_5919 = "blindness";
	public static final String field_5920 = "wither";
	public static final String field_5924 = "regeneration";
	public static final String field_38092 = "darkness";
}
