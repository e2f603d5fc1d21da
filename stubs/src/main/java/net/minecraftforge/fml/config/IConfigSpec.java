// Stand-in for Forge's config spec interface: a spec binds itself to a loaded file.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Reads the file (written with defaults when absent), corrects invalid values and binds the spec to it. */
    void load(Path file);
}
