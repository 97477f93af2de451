// Stand-in for the library's configuration of a structure or set: entries <name>.enabled, .spacing, .separation, .salt.
package com.calvovel.libraryferret.worldgen.structures;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;

import java.util.Map;
import java.util.stream.Stream;

public abstract class AwesomeStructureConfiguration {
    private final Props enabled;
    private final Props separation;
    private final Props spacing;
    private final Props salt;

    protected AwesomeStructureConfiguration(Props enabled, Props separation, Props spacing, Props salt) {
        this.enabled = enabled;
        this.separation = separation;
        this.spacing = spacing;
        this.salt = salt;
    }

    public interface Factory {
        AwesomeStructureConfiguration create(Props enabled, Props separation, Props spacing, Props salt);
    }

    public static AwesomeStructureConfiguration createStructureSetDefault(String name, int spacing, int separation, int salt, Factory factory) {
        return factory.create(new Props(name + ".enabled", "true"), new Props(name + ".separation", "" + separation),
                new Props(name + ".spacing", "" + spacing), new Props(name + ".salt", "" + salt));
    }

    public static AwesomeStructureConfiguration createStructureDefault(String name, Factory factory) {
        return createStructureSetDefault(name, 32, 8, 0, factory);
    }

    public static Props[] mapValuesToArray(Map<String, ? extends AwesomeStructureConfiguration> map) {
        return map.values().stream().flatMap((AwesomeStructureConfiguration c) -> Stream.of(c.enabled, c.separation, c.spacing, c.salt)).toArray(Props[]::new);
    }

    public static AwesomeStructureConfiguration getConfigurationOrNullPointer(Configuration configuration, Map<String, ? extends AwesomeStructureConfiguration> map, String key) {
        AwesomeStructureConfiguration entry = configuration == null ? null : map.get(key);
        if (entry == null) throw new NullPointerException("No configuration registered for " + key);
        return entry;
    }

    public abstract Configuration getConfigurationManager();

    public boolean isEnabled() {
        return Boolean.parseBoolean(getConfigurationManager().get(enabled));
    }

    public int getSpacing() {
        return Integer.parseInt(getConfigurationManager().get(spacing));
    }

    public int getSeparation() {
        return Integer.parseInt(getConfigurationManager().get(separation));
    }

    public int getSalt() {
        return Integer.parseInt(getConfigurationManager().get(salt));
    }
}
