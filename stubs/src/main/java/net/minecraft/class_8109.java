// Stand-in for Minecraft's DamageSources (class_8109): method_48802 is a player's attack.
package net.minecraft;

public class class_8109 {
	public class_1282 method_48802(class_1657 player) {
		return new class_1282(player);
	}
}
