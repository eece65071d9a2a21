/*
 * Kotlin one-argument function that casts its argument to DataTypeModel and returns
 * DataTypeConverter.convert's result; an argument of any other type throws ClassCastException.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel;

import kotlin.jvm.functions.Function1;

public final class ItemMapperFunction implements Function1 {
    public ItemMapperFunction() {
    }

    @Override
    public final Object invoke(Object o) {
        return DataTypeConverter.convert((DataTypeModel) o);
    }

    /**
     * The int argument is ignored and the mapper built is the same as with the no-argument
     * constructor.
     */
    public ItemMapperFunction(int i) {
    }
}
