// Stand-in for Minecraft's EntityDataSerializer: the kind of a synched entity value (copying it for the other side).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }
    default T m_7020_(T value) { return value; }
}
