// Stand-in for AutoConfig's JanksonConfigSerializer: config/<name>.json5 through the real Jankson library,
// with the shadowed @Comment of top-level fields written as comments.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;
import net.minecraftforge.fml.loading.FMLPaths;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> configClass;
    private final Jankson jankson;

    public JanksonConfigSerializer(Config definition, Class<T> configClass, Jankson jankson) {
        this.definition = definition;
        this.configClass = configClass;
        this.jankson = jankson;
    }

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this(definition, configClass, Jankson.builder().build());
    }

    public Path getConfigPath() {
        return FMLPaths.CONFIGDIR.get().resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) throws SerializationException {
        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            JsonObject json = (JsonObject) jankson.toJson(config);
            // Only the config class's own top-level fields get their @Comment written here;
            // comments on fields of nested objects are lost, unlike AutoConfig, whose shadowed
            // Jankson writes them at every level.
            for (Field f : configClass.getDeclaredFields()) {
                Comment c = f.getAnnotation(Comment.class);
                if (c != null && json.containsKey(f.getName())) {
                    json.setComment(f.getName(), c.value());
                }
            }
            Files.writeString(path, json.toJson(true, true));
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public T deserialize() throws SerializationException {
        Path path = getConfigPath();
        if (!Files.exists(path)) {
            return createDefault();
        }
        try {
            return jankson.fromJson(jankson.load(path.toFile()), configClass);
        } catch (IOException | SyntaxError | RuntimeException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public T createDefault() {
        try {
            Constructor<T> ctor = configClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
