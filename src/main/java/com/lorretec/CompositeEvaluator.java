/*
 * Combines jsoup evaluators into AND and OR tests over an element. Both subclasses keep their
 * parts in the shared evaluators list and cache its size in count through updateCount. The
 * matching loops use count as their bound, so any change to the list must be followed by
 * updateCount or the new parts are ignored.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public abstract class CompositeEvaluator extends Evaluator {
    public int count = 0;
    public final ArrayList<Evaluator> evaluators = new ArrayList<>();

    public void updateCount() {
        this.count = this.evaluators.size();
    }

    public static final class And extends CompositeEvaluator {
        public And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        public And(Collection<Evaluator> evaluators) {
            this.evaluators.addAll(evaluators);
            updateCount();
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Walks the parts from last to first and stops at the first failure; an And with no
            // parts matches every element.
            for (int i = this.count - 1; i >= 0; i--) {
                if (!this.evaluators.get(i).matches(root, element)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            // Parts are joined with no separator, printing them back to back as one compound
            // selector.
            return StringUtil.join(this.evaluators, "");
        }
    }

    public static final class Or extends CompositeEvaluator {
        public Or(Evaluator... evaluators) {
            List list = Arrays.asList(evaluators);
            if (this.count > 1) {
                this.evaluators.add(new And(list));
            } else {
                this.evaluators.addAll(list);
            }
            updateCount();
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Checks parts in order and returns on the first match; with no parts, as after the
            // no-argument constructor, nothing matches.
            for (int i = 0; i < this.count; i++) {
                if (this.evaluators.get(i).matches(root, element)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            // Parts are comma-separated, in the form of a selector group.
            return StringUtil.join(this.evaluators, ", ");
        }

        public Or() {
        }
    }
}
