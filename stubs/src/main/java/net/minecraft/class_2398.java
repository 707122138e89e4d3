// Stand-in for Minecraft's ParticleTypes (class_2398): each particle type is its plain name.
package net.minecraft;

public final class class_2398 {
	public static final String field_11205 = "crit";
	public static final String field_11208 = "enchanted_hit";
	public static final String field_11215 = "enchant";
	public static final String field_11216 = "dragon_breath";
	public static final String field_11220 = "totem_of_undying";
	public static final String field_11236 = "explosion";
	public static final String field_11240 = "flame";
	public static final String field_22246 = "soul_fire_flame";
	public static final String field_29644 = "electric_spark";
}
