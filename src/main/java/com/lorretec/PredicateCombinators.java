/*
 * Builds a predicate that is true only when both given predicates accept the value, testing them
 * in order and stopping at the first rejection. Equality and hash code follow the component list,
 * so two such predicates built from the same components in the same order are equal.
 */
package com.lorretec;

import com.google.common.base.Predicate;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class PredicateCombinators {

    public static <T> Predicate<T> and(Predicate<? super T> first, Predicate<? super T> second) {
        // Null components fail here, when the predicate is built, rather than later when it is
        // applied.
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        List<Predicate<? super T>> components = Arrays.asList(first, second);
        return new AndPredicate<>(components);
    }

    public static class AndPredicate<T> implements Predicate<T>, Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Evaluation order and equality both follow this list's order; and() supplies a fixed-size
         * two-element list.
         */
        private final List<? extends Predicate<? super T>> components;

        public AndPredicate(List<? extends Predicate<? super T>> components) {
            this.components = components;
        }

        @Override // Predicate
        public boolean apply(T t) {
            // Later components are not evaluated once one returns false, and an empty list accepts
            // every value.
            for (int i = 0; i < this.components.size(); i++) {
                if (!this.components.get(i).apply(t)) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.lang.Object
        public boolean equals(@CheckForNull Object obj) {
            if (obj instanceof AndPredicate) {
                return this.components.equals(((AndPredicate) obj).components);
            }
            return false;
        }

        public int hashCode() {
            // The added constant keeps this hash from matching the hash of the bare list.
            return this.components.hashCode() + 306654252;
        }

        public String toString() {
            // Output has the form Predicates.and(p1,p2), with no space after each comma.
            StringBuilder builder = new StringBuilder("Predicates.and").append('(');
            boolean first = true;
            for (Object component : components) {
                if (!first) {
                    builder.append(',');
                }
                first = false;
                builder.append(component);
            }
            return builder.append(')').toString();
        }
    }
}
