// Stand-in for the library's configuration file, config/<modId>.properties under the working directory.
package com.calvovel.libraryferret.conf;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

/**
 * Written with every entry's default on first start, read back as the user edited it on later
 * starts; a key missing from the file takes its default.
 */
public class Configuration {
    private final Properties values = new Properties();

    public Configuration(String modId, Props... props) {
        Path file = Path.of("config", modId + ".properties");
        try {
            if (Files.exists(file)) {
                values.load(new StringReader(Files.readString(file)));
                return;
            }
            Files.createDirectories(file.getParent());
            Files.write(file, Arrays.stream(props).map(prop -> prop.key() + "=" + prop.defaultValue()).toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String get(Props prop) {
        return values.getProperty(prop.key(), prop.defaultValue());
    }
}
