// Stand-in for DataFixerUpper's Either, which no registry here serves.
package com.mojang.datafixers.util;

import java.util.function.Consumer;

/**
 * Only ifLeft exists here, while DataFixerUpper's Either offers much more.
 */
public abstract class Either<L, R> {
    public static <L, R> Either<L, R> left(L value) {
        return new Either<>() {
            public Either<L, R> ifLeft(Consumer<? super L> consumer) {
                consumer.accept(value);
                return this;
            }
        };
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>() {
            public Either<L, R> ifLeft(Consumer<? super L> consumer) { return this; }
        };
    }

    public abstract Either<L, R> ifLeft(Consumer<? super L> consumer);
}
