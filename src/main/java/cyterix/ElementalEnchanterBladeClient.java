/*
 * Client-side initializer restricted to the client environment; Fabric calls its hook at client
 * start, and the hook does nothing.
 */
package cyterix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ElementalEnchanterBladeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Client-side initialization
	}
}
