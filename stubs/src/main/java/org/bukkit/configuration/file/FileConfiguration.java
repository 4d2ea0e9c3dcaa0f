// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() { return this; }

	/**
	 * Fixed true here; Bukkit returns the stored setting, false by default.
	 */
	public boolean copyDefaults() { return true; }

	public String getString(String path) { return (String) values.get(path); }
}
