// Stand-in for Fabric Loader's ModInitializer: the entrypoint named "main" in fabric.mod.json.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
