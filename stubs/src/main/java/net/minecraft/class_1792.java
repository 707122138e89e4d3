// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793), with the item defaults.
package net.minecraft;

public class class_1792 {
	public final int maxCount;
	public final float attackDamage;
	public final float attackSpeed;
	public final class_5321<class_1792> registryKey;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		registryKey = settings.registryKey;
		attackDamage = settings.attackDamage;
		attackSpeed = settings.attackSpeed;
	}

	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public static class class_1793 {
		private int maxCount = 64;
		private float attackDamage;
		private float attackSpeed = 4.0f;
		private class_5321<class_1792> registryKey;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> registryKey) {
			this.registryKey = registryKey;
			return this;
		}

		/** The weapon's damage adds to the material's bonus; its speed adds to the player's base of 4. */
		public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
			this.attackDamage = attackDamage + material.attackDamageBonus();
			this.attackSpeed = 4.0f + attackSpeed;
			return this;
		}
	}
}
