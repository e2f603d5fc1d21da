// Stand-in for Forge's LazyOptional: a lazily resolved, invalidatable capability value.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<? extends T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T get() {
        if (!valid || supplier == null) return null;
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }
    public boolean isPresent() { return get() != null; }
    public void ifPresent(Consumer<? super T> consumer) { T v = get(); if (v != null) consumer.accept(v); }
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return Optional.ofNullable(get()).map(mapper); }
    public Optional<T> resolve() { return Optional.ofNullable(get()); }
    public T orElse(T other) { T v = get(); return v != null ? v : other; }
    public T orElseThrow() { T v = get(); if (v == null) throw new IllegalStateException("LazyOptional is empty"); return v; }
    /**
     * Notifies no listeners, unlike Forge's invalidate, which also runs the callbacks added with
     * addListener.
     */
    public void invalidate() { if (this != EMPTY) valid = false; }
    /**
     * Forge's LazyOptional has no revive: once invalidated, it stays empty.
     */
    public void revive() { if (this != EMPTY) valid = true; }
}
