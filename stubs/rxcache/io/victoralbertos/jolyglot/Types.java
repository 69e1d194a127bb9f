// Stand-in for Jolyglot's io.victoralbertos.jolyglot.Types: builds generic array and parameterized types.
package io.victoralbertos.jolyglot;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Builds GenericArrayType and ParameterizedType values that compare by component, or by raw type
 * and arguments. The owner type is always null, and the argument array is copied on the way in and
 * on the way out.
 */
public final class Types {
    private Types() {
    }

    public static GenericArrayType arrayOf(final Type componentType) {
        return new GenericArrayType() {
            @Override
            public Type getGenericComponentType() {
                return componentType;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof GenericArrayType && componentType.equals(((GenericArrayType) o).getGenericComponentType());
            }

            @Override
            public int hashCode() {
                return componentType.hashCode();
            }
        };
    }

    public static ParameterizedType newParameterizedType(final Type rawType, Type... typeArguments) {
        final Type[] args = typeArguments.clone();
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return args.clone();
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof ParameterizedType && rawType.equals(((ParameterizedType) o).getRawType())
                        && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments());
            }

            @Override
            public int hashCode() {
                return rawType.hashCode() ^ Arrays.hashCode(args);
            }
        };
    }
}
