/*
 * Components expose child components by typed key; each child is itself a component.
 */
package com.lorretec;

public interface Component {

    /**
     * 按键获取子组件
     */
    <E extends Child> E get(Key<E> key);

    /**
     * 子组件的键
     */
    interface Key<E extends Child> {
    }

    /**
     * 子组件
     */
    interface Child extends Component {
    }
}
