// Stand-in for Bukkit's FileConfiguration: the top-level values of a YAML file.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values;

	public void load(Path file) throws IOException {
		values = new Yaml().load(Files.readString(file));
	}

	/**
	 * A missing key gives the text "null"; Bukkit gives null.
	 */
	public String getString(String key) {
		return String.valueOf(values.get(key));
	}
}
