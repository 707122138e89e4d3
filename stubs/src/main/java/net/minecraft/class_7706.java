// Stand-in for Minecraft's ItemGroups (class_7706): each group is its plain name.
package net.minecraft;

public final class class_7706 {
	public static final String field_40202 = "combat";
}
