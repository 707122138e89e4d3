// Stand-in for Minecraft's Box (class_238): an axis-aligned box between two corners.
package net.minecraft;

/**
 * Corners stay as given, whereas Minecraft's Box sorts them into minimum and maximum.
 */
public record class_238(class_243 min, class_243 max) {
	public class_238 method_1014(double value) {
		class_243 grow = new class_243(value, value, value);
		return new class_238(min.method_1020(grow), max.method_1020(grow.method_1021(-1)));
	}

	public boolean intersects(class_238 other) {
		return min.field_1352 < other.max.field_1352 && max.field_1352 > other.min.field_1352
				&& min.field_1351 < other.max.field_1351 && max.field_1351 > other.min.field_1351
				&& min.field_1350 < other.max.field_1350 && max.field_1350 > other.min.field_1350;
	}
}
