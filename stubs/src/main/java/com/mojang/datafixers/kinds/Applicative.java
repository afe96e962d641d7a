// Stand-in for the host's com.mojang.datafixers.kinds.Applicative (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/** The subset of an applicative that {@link com.mojang.datafixers.Products} needs. */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu extends K1 {
    }

    <A> App<F, A> point(A value);

    /** Stand-in: combines the values of {@code args} (in order) with {@code function}. */
    <R> App<F, R> standInApply(Function<List<Object>, R> function, List<? extends App<F, ?>> args);
}
