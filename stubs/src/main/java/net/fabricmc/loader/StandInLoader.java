// Stand-in for Fabric Loader: reads the mod's fabric.mod.json, applies its mixins with the real Mixin library and calls its entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInLoader {
	private StandInLoader() {
	}

	/** Build step: applies the mod's mixins to the compiled classes under the given folder and rewrites them in place. */
	public static void main(String[] args) throws Exception {
		Path classes = Path.of(args[0]);
		MixinBootstrap.init();
		List<String> mixinPackages = new ArrayList<>();
		for (JsonElement config : readJson("fabric.mod.json").getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
			mixinPackages.add(readJson(config.getAsString()).get("package").getAsString().replace('.', '/') + "/");
		}
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();

		List<Path> files;
		try (Stream<Path> walk = Files.walk(classes)) {
			files = walk.filter(file -> file.toString().endsWith(".class")).toList();
		}
		for (Path file : files) {
			String path = classes.relativize(file).toString();
			byte[] bytes = Files.readAllBytes(file);
			// mixin classes are not loaded as classes, and a class woven by an earlier build is left as it is
			if (mixinPackages.stream().anyMatch(path::startsWith)
					|| new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged")) {
				continue;
			}
			String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
			byte[] woven = transformer.transformClassBytes(name, name, bytes);
			if (woven != bytes) {
				Files.write(file, woven);
			}
		}
	}

	/** Start: creates the mod's "main" entrypoints and initializes them, then its "client" ones, as a client does. */
	public static void start() throws ReflectiveOperationException, IOException {
		JsonObject entrypoints = readJson("fabric.mod.json").getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
		}
	}

	private static Object create(JsonElement className) throws ReflectiveOperationException {
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}

	private static JsonObject readJson(String resource) throws IOException {
		try (var reader = new InputStreamReader(StandInLoader.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
