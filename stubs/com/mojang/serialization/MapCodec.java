// Stand-in for DataFixerUpper's MapCodec: here only a decoder from a JSON object to the value.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface MapCodec<T> {
    T decode(JsonObject json);
}
