// Stand-in for Minecraft's StatusEffectInstance (class_1293): the effect's name and its settings.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
	public class_1293(String effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}
}
