// Stand-in for Bukkit's YAML configuration, old and new API alike: a file over the defaults of a resource.
package org.bukkit.util.config;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public Configuration(File file, InputStream defaults) throws IOException {
		this.file = file;
		this.values = read(file.exists() ? new FileInputStream(file) : null);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		if (in == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream stream = in) {
			Map<String, Object> map = new Yaml().load(stream);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public Configuration options() {
		return this;
	}

	/**
	 * Copies at once, whereas Bukkit only records the flag for later use.
	 */
	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public String getString(String path, String def) {
		values.putIfAbsent(path, def);
		return getString(path);
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			// A failed write throws here, whereas Bukkit's saveConfig logs the error and carries
			// on.
			throw new UncheckedIOException(e);
		}
	}
}
