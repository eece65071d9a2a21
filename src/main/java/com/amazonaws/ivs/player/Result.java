/*
 * Result models an outcome that holds either an error or a value, never both, and rejects null on
 * either side. Value and Error are the two concrete branches. Each mapping, folding or callback
 * method runs the function for its own side and passes through or ignores the other, so a chain of
 * map and flatMap stops applying functions after the first Error. Callers check isOk or isError
 * before calling getValue or getError, because the base versions of those getters throw.
 */
package com.amazonaws.ivs.player;

import java.util.NoSuchElementException;
import java.util.Objects;

abstract class Result<Err, R> {
    public static <Err, R> Result<Err, R> error(Err error) {
        return new Result.Error<>(
                Objects.requireNonNull(error)
        );
    }

    /**
     * Returns a Value holding a new Unit, for operations that succeed without producing data.
     */
    public static <Err> Result<Err, Unit> success() {
        return new Result.Value<>(new Unit());
    }

    public static <Err, R> Result<Err, R> value(R value) {
        return new Result.Value<>(Objects.requireNonNull(value));
    }

    abstract public <U> Result<Err, U> flatMap(Function<R, Result<Err, U>> mapper);

    abstract public <U> U fold(Function<Err, U> errorMapper, Function<R, U> valueMapper);

    /**
     * On an Error this returns other. On a Value it returns the held value through getValue, which
     * Value overrides so it does not throw.
     */
    public R getOr(R other) {
        return fold(
            error -> other,
            value -> getValue()
        );
    }

    abstract public <U> Result<Err, U> map(Function<R, U> mapper);

    abstract public void run(Consumer<Err> errorFunction, Consumer<R> valueFunction);

    abstract public Result<Err, R> ifError(Consumer<Err> errorFunction);

    abstract public Result<Err, R> ifOk(Consumer<R> valueFunction);

    abstract public boolean isOk();

    abstract public boolean isError();

    /**
     * Both getters throw NoSuchElementException unless overridden. Value overrides only getValue
     * and Error only getError, so calling the wrong getter on either branch throws.
     */
    public Err getError() { throw new NoSuchElementException(); }

    public R getValue() { throw new NoSuchElementException(); }

    public static final class Value<Err, R> extends Result<Err, R> {
        private final R value;

        public Value(R value) {
            this.value = Objects.requireNonNull(value);
        }

        @Override
        public <U> Result<Err, U> flatMap(Function<R, Result<Err, U>> mapper) {
            return mapper.apply(value);
        }

        @Override
        public <U> U fold(Function<Err, U> errorMapper, Function<R, U> valueMapper) {
            return valueMapper.apply(value);
        }

        @Override
        public <U> Result<Err, U> map(Function<R, U> mapper) {
            U mappedValue = mapper.apply(this.value);
            // Result.value rejects null, so a mapper that returns null makes map throw
            // NullPointerException instead of producing a Value.
            return Result.value(mappedValue);
        }

        @Override
        public void run(Consumer<Err> errorFunction, Consumer<R> valueFunction) {
            valueFunction.accept(value);
        }

        @Override
        public Result<Err, R> ifError(Consumer<Err> errorFunction) {
            return this;
        }

        @Override
        public Result<Err, R> ifOk(Consumer<R> valueFunction) {
            // The consumer runs first, then the same instance is returned so further ifOk or
            // ifError calls can be chained.
            valueFunction.accept(value);
            return this;
        }

        @Override
        public R getValue() {
            return value;
        }

        @Override
        public boolean isOk() {
            return true;
        }

        @Override
        public boolean isError() {
            return false;
        }
    }

    public static class Error<Err, R> extends Result<Err, R> {
        private final Err error;

        public Error(Err error) {
            this.error = Objects.requireNonNull(error);
        }

        @Override
        public <U> Result<Err, U> flatMap(Function<R, Result<Err, U>> mapper) {
            // Rewraps the same error under the new value type without calling the mapper, so the
            // mapper never runs on an Error.
            return Result.error(error);
        }

        @Override
        public <U> U fold(Function<Err, U> errorMapper, Function<R, U> valueMapper) {
            return errorMapper.apply(error);
        }

        @Override
        public <U> Result<Err, U> map(Function<R, U> mapper) {
            return Result.error(error);
        }

        @Override
        public void run(Consumer<Err> errorFunction, Consumer<R> valueFunction) {
            errorFunction.accept(error);
        }

        @Override
        public Result<Err, R> ifError(Consumer<Err> errorFunction) {
            errorFunction.accept(error);
            return this;
        }

        @Override
        public Result<Err, R> ifOk(Consumer<R> valueFunction) {
            return this;
        }

        @Override
        public Err getError() {
            return error;
        }

        @Override
        public boolean isOk() {
            return false;
        }

        @Override
        public boolean isError() {
            return true;
        }
    }

    /**
     * Can be used to signal void
     */
    public static final class Unit { }
}
