// Stand-in for the library's configuration entry: its key and default value.
package com.calvovel.libraryferret.conf;

public record Props(String key, String defaultValue) {
}
